/*
 * Drives the change-password screen. The layout is inflated in onCreateView and bound afterwards,
 * then onViewCreated wires the field listeners, click handlers and view-model observers, in that
 * order. Typing into the old and new password fields copies the text into the view model's
 * changePasswordModel(), while the confirmation field is only compared locally by toggleBtn.
 * Leaving a field runs its layout validation. The change click asks the view model to change the
 * password and, on its completion callback, navigates to the success screen, while the loading
 * state locks the inputs and errors appear as a snackbar.
 */
package com.dalralia.gen_procuratura.main.account.settings.change_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.cusom_views.snackbar.CustomSnackbar
import com.dalralia.gen_procuratura.databinding.FragmentChangePasswordBinding
import com.dalralia.gen_procuratura.utils.extensions.isValidPassword
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener
import com.dalralia.gen_procuratura.utils.extensions.validatePassword
import com.dalralia.gen_procuratura.utils.extensions.validatePasswordConfirm

class ChangePasswordFragment : BaseFragment() {

    /**
     * CreateMethod.BIND binds to the view returned by onCreateView, so that method must keep
     * inflating fragment_change_password itself.
     */
    private val binding: FragmentChangePasswordBinding by viewBinding(CreateMethod.BIND)
    private val changePasswordViewModel: ChangePasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initClicks()
        initObserve()
    }

    private fun initObserve() = with(binding) {
        // While loading, every input is disabled. Once loading finishes, the button comes back
        // only if toggleBtn still passes, so an invalid form stays disabled after loading goes
        // from true to false.
        changePasswordViewModel.isLoading.observe(viewLifecycleOwner) {
            loaderProgressbar.isVisible = it
            oldPwd.isEnabled = !it
            newPwd.isEnabled = !it
            newPwdConfirm.isEnabled = !it
            change.isEnabled = toggleBtn() && !it

        }
        // Null errors are skipped, and any non-null value is shown over the fragment's root view.
        changePasswordViewModel.error.observe(viewLifecycleOwner) {
            it?.let { error ->
                CustomSnackbar.make(
                    view as ViewGroup,
                    null,
                    error,
                    self.resources.getDimension(R.dimen._16sdp).toInt()
                ).show()
            }
        }
    }

    private fun initClicks() = with(binding) {
        change.setOnClickListener {
            // The lambda runs as the view model's completion callback, and navigation passes the
            // success text under the "msg" key.
            changePasswordViewModel.changePassword {
                val bundle = bundleOf(
                    "msg" to resources.getString(R.string.account_changed_password_success)
                )
                findNavController().navigate(
                    R.id.accountSettingsChangePasswordFragment_to_accountInfoChangedSuccessFragment,
                    bundle
                )
            }
        }
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setupView() = with(binding) {
        // A null text is stored as an empty string, and the button state is recomputed on each
        // keystroke.
        oldPwd.setTextChangeListener { s, _, _, _ ->
            changePasswordViewModel.changePasswordModel().password = s ?: ""
            change.isEnabled = toggleBtn()
        }
        oldPwd.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) oldPwdLayout.validatePassword(
                (v as EditText).text.toString(),
            )
        }
        newPwd.setTextChangeListener { s, _, _, _ ->
            changePasswordViewModel.changePasswordModel().newPassword = s ?: ""
            change.isEnabled = toggleBtn()
        }
        newPwd.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                newPwdLayout.validatePassword(
                    (v as EditText).text.toString()
                )
                // The confirmation is rechecked only when it already has text, so leaving the
                // new-password field doesn't flag an untouched confirmation.
                if (newPwdConfirm.text.toString().isNotEmpty())
                    newPwdConfirmLayout.validatePasswordConfirm(
                        newPwdConfirm.text.toString(),
                        v.text.toString()
                    )
            }
        }
        // Confirmation text isn't stored in the model and only matters through toggleBtn's
        // equality check.
        newPwdConfirm.setTextChangeListener { _, _, _, _ ->
            change.isEnabled = toggleBtn()
        }
        newPwdConfirm.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) newPwdConfirmLayout.validatePasswordConfirm(
                newPwd.text.toString(),
                (v as EditText).text.toString()
            )
        }

    }

    // The change button is enabled only when both passwords are valid and the confirmation matches.
    fun toggleBtn(): Boolean = with(binding) {
        oldPwd.text.toString().isValidPassword() &&
                newPwd.text.toString().isValidPassword() &&
                newPwd.text.toString() == newPwdConfirm.text.toString()

    }
}
