/*
 * Shows the notice before a violation report and routes by the user's choice: agreeing moves on to
 * the appeal info screen, declining goes to the not-agree screen. Nothing is stored or sent here;
 * the screen only navigates.
 */
package com.dalralia.gen_procuratura.main.handling.minor_violation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentMinorViolationBinding
import com.dalralia.gen_procuratura.utils.extensions.backStack

/**
 * The notice before reporting a violation: agreeing goes on to the appeal to the prosecutor's
 * office, starting with the choice of the office.
 */
class MinorViolationFragment : BaseFragment() {
    /**
     * BIND attaches the binding to the view inflated in onCreateView; the delegate does not
     * inflate a view of its own.
     */
    private val binding: FragmentMinorViolationBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_minor_violation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener { backStack() }
        binding.agree.setOnClickListener {
            // This is the only way from this screen into the appeal flow.
            findNavController().navigate(R.id.action_minorViolationFragment_to_appealInfoFragment)
        }
        binding.notAgree.setOnClickListener {
            // Declining leaves the flow without opening any form.
            findNavController().navigate(R.id.action_minorViolationFragment_to_appealNotAgreeFragment)
        }
    }
}
