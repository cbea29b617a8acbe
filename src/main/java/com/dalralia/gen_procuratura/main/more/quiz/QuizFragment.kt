/*
 * Shows the quiz intro screen: it inflates the layout itself, binds it through the view binding
 * delegate, then observes the quiz supplied by QuizViewModel. When a quiz with questions arrives,
 * the loader is hidden, the title, description and image are filled in, and the start button is
 * wired to open the questions screen with the questions and title as arguments. A null or empty
 * question list skips the intro and navigates straight to results. The back button pops the back
 * stack.
 */
package com.dalralia.gen_procuratura.main.more.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentQuizBinding
import com.dalralia.gen_procuratura.utils.extensions.loadIfEnabled
import com.dalralia.gen_procuratura.utils.helper.AppSettings

class QuizFragment : BaseFragment() {
    /**
     * CreateMethod.BIND binds to the view returned by onCreateView instead of inflating one, so
     * onCreateView must keep inflating fragment_quiz.
     */
    private val binding by viewBinding<FragmentQuizBinding>(CreateMethod.BIND)
    private val viewModel: QuizViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_quiz, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupQuiz()
    }

    private fun setupQuiz() {
        val binding = binding


        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // binding is never touched after that.
        viewModel.getQuiz().observe( viewLifecycleOwner
        ) { quizModel ->
            // No questions left means the quiz is finished, so go straight to the results
            if (quizModel.randomQuestions.isNullOrEmpty()){

                findNavController().navigate(R.id.action_quizFragment_to_quizResultsFragment)
            } else {
                binding.loaderProgressbar.visibility = View.GONE
                binding.wrapperCL.visibility = View.VISIBLE

                binding.title.text = quizModel.title
                binding.description.text = quizModel.description

                binding.image.setColorFilter(AppSettings(requireContext()).getColorFilter())
                binding.image.loadIfEnabled(
                    requireContext(),
                    quizModel.image.toString()
                )
                binding.startBtn.isEnabled = true
                // The listener captures this emission's quizModel, and each new emission replaces
                // it, so the click always passes the latest questions.
                binding.startBtn.setOnClickListener {
                    findNavController().navigate(
                        R.id.action_quizFragment_to_quizQuestionsFragment,
                        bundleOf(
                            "questions" to quizModel.randomQuestions,
                            "title" to quizModel.title,
                        )
                    )
                }
            }

        }
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

    }
}
