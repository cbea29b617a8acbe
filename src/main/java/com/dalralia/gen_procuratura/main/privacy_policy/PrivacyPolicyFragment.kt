/*
 * Shows fixed policy text from string resources under a title, with a back button that pops the
 * navigation stack and a control that scrolls the text back to the top.
 */
package com.dalralia.gen_procuratura.main.privacy_policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentPrivacyPolicyBinding

/**
 * The privacy policy text, opened from the policy links of the registration and appeal forms.
 */
class PrivacyPolicyFragment : BaseFragment() {

    /**
     * CreateMethod.BIND binds to the view already inflated in onCreateView, so binding is usable
     * only from onViewCreated on.
     */
    private val binding by viewBinding<FragmentPrivacyPolicyBinding>(CreateMethod.BIND)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_privacy_policy, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.privacy_policy_title)
        binding.tvPolicy.setText(R.string.privacy_policy_text)
        binding.backBtn.setOnClickListener {
            // Popping returns to whichever screen opened this one.
            findNavController().popBackStack()
        }
        binding.tvUp.setOnClickListener {
            binding.nestedScroll.smoothScrollTo(0, 0)
        }
    }
}
