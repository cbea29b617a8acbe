/*
 * Runs the sign-up screen, where each text or checkbox edit writes into the model object held by
 * an activity-scoped view model and then asks that view model to recompute whether the register
 * button is enabled. Losing focus on a field runs inline validation on its input layout. Observers
 * mirror the view model's enabled, error and loading LiveData onto the widgets. Tapping register
 * calls sendCode, and the screen moves to the confirmation destination only when the view model
 * invokes the callback.
 */
package com.dalralia.gen_procuratura.main.auth.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.cusom_views.snackbar.CustomSnackbar
import com.dalralia.gen_procuratura.databinding.FragmentRegisterBinding
import com.dalralia.gen_procuratura.utils.extensions.makeLinks
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener
import com.dalralia.gen_procuratura.utils.extensions.validateEmail
import com.dalralia.gen_procuratura.utils.extensions.validatePassword
import com.dalralia.gen_procuratura.utils.extensions.validatePasswordConfirm

class RegisterFragment : BaseFragment() {

    private val binding: FragmentRegisterBinding by viewBinding()
    /**
     * Scoped to the host activity, so the same instance and its field values outlive this
     * fragment's view and are shared with any fragment of that activity requesting this type.
     */
    private val authRegisterViewmodel by activityViewModels<RegisterViewmodel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the shared view model's data before listeners and observers are attached, since
        // the activity-scoped instance may still hold values from an earlier visit.
        authRegisterViewmodel.resetData()
        initClicks()
        initView()
        initObserve()

    }

    private fun initView() {
        // A null text is stored as an empty string, and every keystroke triggers a fresh
        // enabled-state check.
        binding.email.setTextChangeListener { s: String?, _: Int, _: Int, _: Int ->
            authRegisterViewmodel.authRegisterModel().email = s ?: ""
            authRegisterViewmodel.toggleRegisterBtn()
        }

        binding.email.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Validation runs only when focus leaves the field, not on every keystroke.
                binding.emailLayout.validateEmail(
                    (v as EditText).text.toString(),
                    disableError = true
                )
            }
        }

        binding.pwd.setTextChangeListener { s: String?, _: Int, _: Int, _: Int ->
            authRegisterViewmodel.authRegisterModel().password = s ?: ""
            authRegisterViewmodel.toggleRegisterBtn()
        }

        binding.pwd.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                binding.pwdLayout.validatePassword(
                    (v as EditText).text.toString()
                )
                // The confirmation is rechecked against the changed password only if something was
                // typed there, so an untouched confirm field shows no error.
                if (binding.pwdConfirm.text.toString().isNotEmpty()) {
                    binding.pwdConfirmLayout.validatePasswordConfirm(
                        binding.pwdConfirm.text.toString(),
                        v.text.toString()
                    )
                }
            }
        }

        binding.pwdConfirm.setTextChangeListener { s: String?, _: Int, _: Int, _: Int ->
            authRegisterViewmodel.authRegisterModel().passwordConfirm = s ?: ""
            authRegisterViewmodel.toggleRegisterBtn()
        }

        binding.pwdConfirm.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                binding.pwdConfirmLayout.validatePasswordConfirm(
                    binding.pwd.text.toString(),
                    (v as EditText).text.toString()
                )
            }
        }

        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            authRegisterViewmodel.authRegisterModel().isAcceptedPrivacyPolicy = isChecked
            authRegisterViewmodel.toggleRegisterBtn()
        }

        // Makes the privacy-policy phrase inside the label text clickable, opening the policy
        // screen.
        binding.tvPolicy.makeLinks(
            Pair(
                resources.getString(R.string.checkbox_privacy_policy_selected),
                View.OnClickListener {
                    findNavController().navigate(R.id.action_RegisterFragment_to_PrivacyPolicyFragment)
                },
            )
        )
    }

    private fun initObserve() {
        authRegisterViewmodel.isRegisterBtnEnabled().observe(viewLifecycleOwner) {
            // A null value is ignored and the button keeps its current state.
            if (it != null) {
                binding.register.isEnabled = it
            }
        }

        authRegisterViewmodel.error.observe(viewLifecycleOwner) {
            if (it != null) {
                // Each non-null error message is shown as a snackbar attached to this fragment's
                // root view, with the dimension truncated to whole pixels.
                CustomSnackbar.make(
                    view as ViewGroup,
                    null,
                    it,
                    self.resources.getDimension(R.dimen._24sdp).toInt()
                ).show()
            }
        }

        authRegisterViewmodel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                // The button is enabled only when the last enabled value is true and nothing is
                // loading. For example, with the value true and loading true, the button is
                // disabled; when loading turns false, it is re-enabled. A null or false value
                // keeps it off.
                binding.register.isEnabled = authRegisterViewmodel.isRegisterBtnEnabled().value != null
                                && authRegisterViewmodel.isRegisterBtnEnabled().value != false && !it
                binding.email.isEnabled = !it
                binding.pwd.isEnabled = !it
                binding.pwdConfirm.isEnabled = !it
                binding.checkbox.isEnabled = !it
                // GONE frees the loader's space when it is hidden.
                binding.loaderProgressbar.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

    }

    private fun initClicks() {
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.register.setOnClickListener {
            // Navigation happens only when the view model invokes this callback, so a failed send
            // leaves the user on this screen.
            authRegisterViewmodel.sendCode {
                findNavController().navigate(R.id.action_RegisterFragment_to_RegisterConfirmFragment)
            }
        }
    }

}
