/*
 * Shows the quiz rating table using the quiz screen's QuizViewModel scoped to this fragment. The
 * observers handle loading, errors and the ratings result, and getRatings is then called to start
 * the request. Each result arrives as a pair: the rows go into a new adapter, and the flag decides
 * whether the offer to take the quiz is shown.
 */
package com.dalralia.gen_procuratura.main.account.quiz_ratings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentQuizRatingsBinding
import com.dalralia.gen_procuratura.main.account.quiz_ratings.data.QuizRatingAdapter
import com.dalralia.gen_procuratura.main.more.quiz.QuizViewModel

/**
 * The signed-in user's quiz rating table; a user not yet in it is offered the quiz.
 */
class QuizRatingsFragment : BaseFragment() {
    private val binding by viewBinding(FragmentQuizRatingsBinding::bind)
    private val viewModel: QuizViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_quiz_ratings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener { findNavController().popBackStack() }
        binding.quizStartBtn.setOnClickListener { findNavController().navigate(R.id.quizFragment) }

        // The loader is hidden with GONE, not INVISIBLE, so it takes no space while idle.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.loaderProgressbar.visibility = if (it) View.VISIBLE else View.GONE
        }
        // A null error is skipped, so clearing the error shows no empty message.
        viewModel.error.observe(viewLifecycleOwner) {
            if (it != null) showMessage(self, it)
        }
        // first: whether the current user is in the table
        viewModel.ratings().observe(viewLifecycleOwner) {
            // A fresh adapter replaces the old one on every emission, so a repeated result redraws
            // the whole list.
            binding.rcView.adapter = QuizRatingAdapter(self, it.second)
            binding.quizNotYetLayout.visibility = if (it.first) View.GONE else View.VISIBLE
        }
        // The request starts only after all observers are registered, so loading, error and result
        // emissions all reach this view.
        viewModel.getRatings()
    }
}
