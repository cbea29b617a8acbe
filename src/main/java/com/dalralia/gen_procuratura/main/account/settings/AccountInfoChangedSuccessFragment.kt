/*
 * A confirmation screen whose title text comes from the "msg" argument. Its done button pops the
 * back stack down to the account settings screen, dropping every screen above it.
 */
package com.dalralia.gen_procuratura.main.account.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentAccountChangedSuccessBinding

/**
 * Shown after an e-mail or password change with the message passed as "msg"; done goes back to
 * the account settings.
 */
class AccountInfoChangedSuccessFragment : BaseFragment() {

    private val binding by viewBinding(FragmentAccountChangedSuccessBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_account_changed_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments or a "msg" entry the title is set to null, which leaves the text
        // empty.
        binding.title.text = arguments?.getString("msg")
        binding.doneBtn.setOnClickListener {
            // False keeps accountSettingsFragment and removes only what lies above it; if that
            // destination is not on the back stack, nothing is popped.
            findNavController().popBackStack(R.id.accountSettingsFragment, false)
        }
    }
}
