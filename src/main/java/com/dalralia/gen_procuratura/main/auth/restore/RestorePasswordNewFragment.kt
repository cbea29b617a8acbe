/*
 * Collects and checks a new password as the user types, storing it in the shared restore view
 * model and submitting it from the change button. Typing, focus changes and the view model's
 * loading state all decide whether the change button is enabled: it needs a password that passes
 * isValidPassword and a confirmation that matches it exactly. Focus loss shows field errors
 * through the input layouts. The view model's error stream shows a snackbar, and a successful
 * restore navigates to the success screen.
 */
package com.dalralia.gen_procuratura.main.auth.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.cusom_views.snackbar.CustomSnackbar
import com.dalralia.gen_procuratura.databinding.FragmentRestorePasswordNewBinding
import com.dalralia.gen_procuratura.utils.extensions.isValidPassword
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener
import com.dalralia.gen_procuratura.utils.extensions.validatePassword
import com.dalralia.gen_procuratura.utils.extensions.validatePasswordConfirm

class RestorePasswordNewFragment: BaseFragment() {

    /**
     * CreateMethod.BIND binds to the view already returned by onCreateView rather than inflating
     * its own, so the layout inflated there must match this binding class.
     */
    private val binding: FragmentRestorePasswordNewBinding by viewBinding(CreateMethod.BIND)

    /**
     * Scoped to the host activity, so the restore model filled in here is the same instance the
     * other restore screens use.
     */
    private val authRestoreViewModel: RestoreViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_restore_password_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClicks()
        initView()
        initObserve()
    }

    private fun initObserve() {
        // Null errors are skipped, so only non-null messages raise a snackbar.
        authRestoreViewModel.error.observe(viewLifecycleOwner) {
            it?.let {
                CustomSnackbar.make(view as ViewGroup, null, it, self.resources.getDimension(R.dimen._24sdp).toInt()).show()
            }
        }
        authRestoreViewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {

                // While loading, the button stays disabled even when both fields agree. For
                // example, pwd "abc12345" and confirm "abc12345" give enabled only once isLoading
                // is false.
                binding.change.isEnabled =
                    binding.pwd.text.toString().isValidPassword() && binding.pwd.text.toString() == binding.pwdConfirm.text.toString() && !it
                binding.pwd.isEnabled = !it
                binding.pwdConfirm.isEnabled = !it
                binding.loaderProgressbar.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    private fun initView() {
        with(binding) {
            pwd.setTextChangeListener { s, _, _, _: Int ->
                authRestoreViewModel.authRestoreModel().newPassword = s?: ""
                change.isEnabled = pwd.text.toString().isValidPassword() && pwd.text.toString() == pwdConfirm.text.toString()
            }
            pwd.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    val v1 = v as EditText
                    pwdLayout.validatePassword(v1.text.toString())
                    // The confirmation is rechecked only when it already has text, so leaving the
                    // first field does not flag a confirmation the user has not reached yet.
                    if (pwdConfirm.text.toString().isNotEmpty()) {
                        pwdConfirmLayout.validatePasswordConfirm(
                            pwdConfirm.text.toString(),
                            v1.text.toString()
                        )
                    }
                }
            }

            pwdConfirm.setTextChangeListener { s, start, before, count: Int ->
                change.isEnabled = pwd.text.toString().isValidPassword() && pwd.text.toString() == pwdConfirm.text.toString()
            }
            pwdConfirm.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    val v1 = v as EditText
                    pwdConfirmLayout.validatePasswordConfirm(
                        pwd.text.toString(),
                        v1.text.toString()
                    )
                }
            }
        }
    }

    private fun initClicks() {
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.change.setOnClickListener {
            // Navigation runs only through the callback passed to restore, so the user stays on
            // this screen unless that callback is invoked.
            authRestoreViewModel.restore {
                findNavController().navigate(R.id.action_RestorePasswordNewFragment_to_RestorePasswordSuccessFragment)
            }
        }
    }

}
