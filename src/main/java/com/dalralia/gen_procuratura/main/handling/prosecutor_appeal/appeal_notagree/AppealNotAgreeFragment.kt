/*
 * Shows the screen for a prosecutor appeal that was not agreed to. It inflates its layout, and
 * once the view exists its return button navigates to the handling screen.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_notagree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentAppealNotAgreeBinding

class AppealNotAgreeFragment : BaseFragment() {
    private val binding by viewBinding(FragmentAppealNotAgreeBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_appeal_not_agree, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is read only here, after onCreateView has returned the inflated view, so the
        // bound button is always present.
        binding.comebackBtn.setOnClickListener {
            findNavController().navigate(R.id.action_appealNotAgreeFragment_to_handlingFragment)
        }
    }
}
