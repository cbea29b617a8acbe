/*
 * Shows the question and answer passed in the arguments, under the keys FaqFragment writes, with a
 * back button.
 */
package com.dalralia.gen_procuratura.main.handling.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentFaqDetailBinding
import com.dalralia.gen_procuratura.utils.extensions.backStack

/**
 * One question ("question") and its answer ("answer").
 */
class FaqDetailFragment : BaseFragment() {
    /**
     * BIND attaches the binding to the view inflated in onCreateView; the delegate does not
     * inflate a view of its own.
     */
    private val binding: FragmentFaqDetailBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_faq_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener { backStack() }
        // A missing argument or bundle sets null, which shows empty text rather than failing.
        binding.title.text = arguments?.getString("question")
        binding.detail.text = arguments?.getString("answer")
    }
}
