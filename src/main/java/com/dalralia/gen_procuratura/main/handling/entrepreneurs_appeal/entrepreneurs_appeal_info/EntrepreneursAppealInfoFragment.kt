/*
 * Shows the hotline notice and leads to the entrepreneurs' appeal form. The send button and the
 * continue-without-signing-in button use the same navigation action. Signing in therefore only
 * decides whether the sign-in stub is visible, not where the user ends up.
 */
package com.dalralia.gen_procuratura.main.handling.entrepreneurs_appeal.entrepreneurs_appeal_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentEntrepreneursAppealInfoBinding
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.backStack

/**
 * The notice of the entrepreneurs' hotline: continuing opens the appeal form.
 */
class EntrepreneursAppealInfoFragment : BaseFragment() {
    /**
     * BIND attaches the binding to the view inflated in onCreateView; the delegate does not
     * inflate a view of its own.
     */
    private val binding: FragmentEntrepreneursAppealInfoBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_entrepreneurs_appeal_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A signed-in user is not offered to sign in.
        binding.authStub.isVisible = !SecureStorage.getInstance(requireContext()).isUserLoggedIn

        binding.backBtn.setOnClickListener { backStack() }
        binding.sendBtn.setOnClickListener {
            // Navigates without arguments, exactly as the button below does, so the form cannot
            // tell which button was used.
            findNavController().navigate(R.id.action_entrepreneursAppealInfoFragment_to_entrepreneursAppealFragment)
        }
        binding.continueWithoutAuthorizationBtn.setOnClickListener {
            findNavController().navigate(R.id.action_entrepreneursAppealInfoFragment_to_entrepreneursAppealFragment)
        }
    }
}
