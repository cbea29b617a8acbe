/*
 * Shows the outcome of a quiz whose answers arrive as a JSON array string under the "answers"
 * argument. When answers are present, they are sent through the view model, and the returned score
 * both picks the result text and is kept for the share subject. After the score arrives, logged-in
 * users get ratings loaded and others see the unauthenticated block. Without answers, only a
 * logged-in user gets the alternative congratulation text and a ratings load.
 */
package com.dalralia.gen_procuratura.main.more.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.cusom_views.snackbar.CustomSnackbar
import com.dalralia.gen_procuratura.databinding.FragmentQuizResultsBinding
import com.dalralia.gen_procuratura.main.account.quiz_ratings.data.QuizRatingAdapter
import org.json.JSONArray

class QuizResultsFragment : BaseFragment() {
    private val binding by viewBinding(FragmentQuizResultsBinding::bind)
    private val viewModel: QuizViewModel by viewModels()
    /**
     * Read lazily from the arguments and null when there are no arguments or the key is absent.
     */
    private val answers by lazy { arguments?.getString("answers") }
    /**
     * Stays 0 until the score observer runs, so sharing before then takes the else branch of
     * subjectString.
     */
    private var totalResult = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_quiz_results, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserve()
        initClicks()
    }

    private fun initClicks() {
        // Throws if the fragment is not hosted by a NavController
        findNavController()
        // Each quit button pops the back stack, and each try-again button navigates to the quiz
        // screen.
        binding.quitBtn.setOnClickListener { findNavController().popBackStack() }
        binding.quitBtn2.setOnClickListener { findNavController().popBackStack() }
        binding.tryAgainBtn.setOnClickListener {
            findNavController().navigate(R.id.action_quizResultsFragment_to_quizFragment)
        }
        binding.tryAgainBtn2.setOnClickListener {
            findNavController().navigate(R.id.action_quizResultsFragment_to_quizFragment)
        }
        binding.shareBtn.setOnClickListener {
            ShareCompat.IntentBuilder(requireContext()).setType("text/plain")
                .setChooserTitle(getString(R.string.share))
                .setText("https://play.google.com/store/apps/details?id=com.dalralia.gen_procuratura")
                .setSubject(subjectString).startChooser()
        }
    }

    /**
     * For example, a score of 1 picks share_subject_2, 3 picks share_subject_3, and 0 or 7 picks
     * share_subject_1, with the number formatted into the text.
     */
    private val subjectString: String
        get() = when (totalResult) {
            1 -> getString(R.string.share_subject_2, totalResult.toString())
            2, 3, 4 -> getString(R.string.share_subject_3, totalResult.toString())
            else -> getString(R.string.share_subject_1, totalResult.toString())
        }

    private fun initObserve() {
        // An empty string counts as no answers, while a non-empty string that is not a JSON array
        // makes the JSONArray constructor throw.
        if (!answers.isNullOrEmpty()) {
            viewModel.sendAnswers(JSONArray(answers)).observe(viewLifecycleOwner) {
                totalResult = it.result!!
                // Negative scores and scores above 10 get the same text as 10, and only 3–4 and
                // 6–8 pass the number into their strings.
                binding.result.text = when (it.result) {
                    0 -> getString(R.string.quiz_result_0)
                    1 -> getString(R.string.quiz_result_1)
                    2 -> getString(R.string.quiz_result_2)
                    3, 4 -> getString(R.string.quiz_result_3_4, it.result.toString())
                    5 -> getString(R.string.quiz_result_5)
                    6, 7, 8 -> getString(R.string.quiz_result_6_8, it.result.toString())
                    9 -> getString(R.string.quiz_result_9)
                    10 -> getString(R.string.quiz_result_10)
                    else -> getString(R.string.quiz_result_10)
                }
                // In this branch ratings are requested only once a score has been received.
                if (viewModel.secureStorage.isUserLoggedIn)
                    viewModel.getRatings()
                else
                    binding.clWithoutAuth.visibility = View.VISIBLE
            }
        } else if (viewModel.secureStorage.isUserLoggedIn) {
            binding.tvQuizCongratulations.text = self.getString(R.string.quiz_result_congratulations_2)
            viewModel.getRatings()
        }
        // Registered whether or not either branch above ran.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.loaderProgressbar.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
        viewModel.error.observe(viewLifecycleOwner) {
            if (it != null)
                // Assumes the fragment's root view is a ViewGroup.
                CustomSnackbar.make(
                    view as ViewGroup, null, it,
                    self.resources.getDimension(R.dimen._16sdp).toInt()
                ).show()
        }
        viewModel.ratings().observe(viewLifecycleOwner) {
            // The layout manager and adapter are rebuilt on every emission, and only the pair's
            // second value reaches the adapter.
            with(binding.rcView) {
                layoutManager = LinearLayoutManager(self)
                adapter = QuizRatingAdapter(self, it.second)
            }
            binding.authCL.visibility = View.VISIBLE
        }
    }
}
