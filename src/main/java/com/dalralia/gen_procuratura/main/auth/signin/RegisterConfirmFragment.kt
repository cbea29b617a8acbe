/*
 * Shows the screen for the code sent to the registration e-mail, and on confirm chains the code
 * check, registration and login before opening the main activity. The register view model is
 * shared with the activity, so its authRegisterModel() supplies the e-mail and password, while the
 * login view model belongs to this fragment alone. The layout is inflated in onCreateView and only
 * bound afterwards, so the binding is first usable in onViewCreated. Error and loading LiveData
 * from the register view model drive the pin field, snackbar, confirm button and progress bar.
 */
package com.dalralia.gen_procuratura.main.auth.signin

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.cusom_views.snackbar.CustomSnackbar
import com.dalralia.gen_procuratura.databinding.FragmentRegisterConfirmBinding
import com.dalralia.gen_procuratura.main.auth.data.dto.AuthLoginModel
import com.dalralia.gen_procuratura.main.auth.login.LoginViewmodel
import com.dalralia.gen_procuratura.utils.extensions.getColorByAttributeId
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener

class RegisterConfirmFragment : BaseFragment() {

    private val binding by viewBinding(FragmentRegisterConfirmBinding::class.java, CreateMethod.BIND)
    /**
     * Scoped to the activity, so every fragment of that activity gets this same instance and its
     * state outlives this fragment.
     */
    private val registerViewmodel: RegisterViewmodel by activityViewModels()
    private val loginViewmodel: LoginViewmodel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_register_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClicks()
        initView()
        initObserve()
    }

    private fun initView() {
        binding.run {

            val texCode = String.format(
                resources.getString(R.string.auth_sent_code),
                registerViewmodel.authRegisterModel().email
            )

            // Highlight the e-mail address inside the description text
            val ss = SpannableString(texCode)
            val spanClickCode = ForegroundColorSpan(getColorByAttributeId(self, R.attr.brand_color))

            ss.setSpan(
                spanClickCode,
                texCode.indexOf(registerViewmodel.authRegisterModel().email),
                texCode.indexOf(registerViewmodel.authRegisterModel().email) + registerViewmodel.authRegisterModel().email.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            confirmCodeDesc.text = ss

            // A code of "123" keeps confirm disabled, while "1234" or longer enables it.
            pinView.setTextChangeListener { s, _, _, _ ->
                confirm.isEnabled = !s.isNullOrEmpty() && s.length >= 4
            }
        }
    }

    private fun initClicks() {
        binding.run {

            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }

            // Check the code, then register, log in and open the main screen
            confirm.setOnClickListener {
                // Each step starts inside the previous step's callback, so registration and login
                // are issued one after another and never in parallel.
                registerViewmodel.checkCode(pinView.text.toString()) {
                    registerViewmodel.register {
                        loginViewmodel.login(
                            AuthLoginModel(
                                registerViewmodel.authRegisterModel().email,
                                registerViewmodel.authRegisterModel().password
                            )
                        ) {
                            val intent = Intent()

                            // The extra defaults to true when absent, so toAccount is added only
                            // when the activity was started with isWelcome explicitly set to
                            // false.
                            if (!self.intent.getBooleanExtra("isWelcome", true)) {
                                intent.putExtra("toAccount", true)
                            }

                            startMainActivity(
                                intent,
                                true
                            )
                        }
                    }
                }
            }
        }
    }


    private fun initObserve() {
        registerViewmodel.error.observe(viewLifecycleOwner) {
            // The pin is cleared on every emission, null included, so the code must be typed again
            // after an error.
            binding.pinView.setText("")
            if (it != null) {
                CustomSnackbar.make(
                    viewGroup = view as ViewGroup,
                    title = null,
                    msg = it, self.resources.getDimension(R.dimen._24sdp).toInt()
                ).show()
            }
        }

        registerViewmodel.isLoading.observe(viewLifecycleOwner) {
            // Null values are ignored and leave the button and loader as they were.
            it?.let {isLoading->
                binding.run {
                    // The rule from the pin listener is repeated here and also blocks the button
                    // while loading, so a valid code is re-enabled only once loading ends.
                    confirm.isEnabled =
                        !pinView.text.isNullOrEmpty() && pinView.text.toString().length >= 4 && !isLoading
                    loaderProgressbar.visibility = if (!isLoading) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
