/*
 * Shows the end of the password restore flow, with a single confirm button that navigates to the
 * login screen. Its view is inflated in onCreateView, and the click listener is set once the view
 * exists.
 */
package com.dalralia.gen_procuratura.main.auth.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.FragmentRestorePasswordSuccessBinding

class RestorePasswordSuccessFragment: Fragment() {

    /**
     * Bound to the view returned by onCreateView, so it is only usable between onViewCreated and
     * view destruction.
     */
    val binding: FragmentRestorePasswordSuccessBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_restore_password_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClicks()
    }

    private fun initClicks() {
        binding.confirm.setOnClickListener {
            // The target comes from the navigation action, so where login ends up in the back
            // stack depends on that action.
            findNavController().navigate(R.id.action_RestorePasswordSuccessFragment_to_LoginFragment)
        }
    }

}
