/*
 * Lists the frequent questions from string resources and opens the detail screen for the tapped
 * one. The adapter reports only a position. This fragment turns that position into the question
 * and answer strings it puts in the navigation bundle.
 */
package com.dalralia.gen_procuratura.main.handling.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentFaqBinding
import com.dalralia.gen_procuratura.utils.extensions.backStack

/**
 * Frequent questions about appeals; a question opens its answer. Questions and answers are the
 * faq_questions and faq_answers arrays, paired by position.
 */
class FaqFragment : BaseFragment() {
    private val binding: FragmentFaqBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_faq, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener { backStack() }

        val questions = resources.getStringArray(R.array.faq_questions).toList()
        // Answers are matched to questions by index, so faq_answers needs an entry for every
        // question. If it has fewer, tapping a later question throws.
        val answers = resources.getStringArray(R.array.faq_answers)
        // A new adapter is made on each view creation. The keys question and answer are the ones
        // FaqDetailFragment reads.
        binding.faqRecyclerView.adapter = FaqAdapter(questions) { position ->
            findNavController().navigate(
                R.id.action_faqFragment_to_faqDetailFragment,
                bundleOf("question" to questions[position], "answer" to answers[position])
            )
        }
    }
}
