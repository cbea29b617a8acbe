/*
 * Runs the login screen. onCreateView inflates the layout and the binding attaches to that view
 * afterwards. Email and password edits are copied into the view model's login model, and each
 * field is validated when it loses focus. The login click is handed to the view model. The view
 * model's error, button-state and loading LiveData then drive the snackbar, the login button, the
 * inputs and the progress bar. Observers are registered before the listeners and the initial view
 * setup.
 */
package com.dalralia.gen_procuratura.main.auth.login

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.cusom_views.snackbar.CustomSnackbar
import com.dalralia.gen_procuratura.databinding.FragmentLoginBinding
import com.dalralia.gen_procuratura.main.auth.data.dto.AuthLoginModel
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener
import com.dalralia.gen_procuratura.utils.extensions.validateEmail
import com.dalralia.gen_procuratura.utils.extensions.validatePassword

class LoginFragment : BaseFragment() {

    /**
     * CreateMethod.BIND attaches to the view returned by onCreateView instead of inflating a new
     * one, so onCreateView must keep inflating fragment_login.
     */
    private val binding by viewBinding<FragmentLoginBinding>(CreateMethod.BIND)
    private val loginViewmodel by viewModels<LoginViewmodel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObserve()
        initClicks()
        initView()
    }

    private fun initView() {
        binding.run {
            register.run { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }

            // Each edit writes the text into the model from authLoginModel(), using an empty
            // string for null, then asks the view model to recompute whether login is allowed.
            email.setTextChangeListener { txt, _, _, _ ->
                loginViewmodel.authLoginModel().username = txt ?: ""
                loginViewmodel.toggleBtn()
            }

            // Validation runs only when focus leaves the field, so no error is shown while the
            // user is still typing.
            email.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) emailLayout.validateEmail((v as EditText).text.toString(), true)
            }

            pwd.setTextChangeListener { txt, _, _, _ ->
                loginViewmodel.authLoginModel().password = txt ?: ""
                loginViewmodel.toggleBtn()
            }

            pwd.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) pwdLayout.validatePassword((v as EditText).text.toString())
            }

            // The button starts disabled and only changes when isBtnEnabled or isLoading emits.
            login.isEnabled = false
        }
    }

    private fun initClicks() {
        binding.run {
            register.setOnClickListener {
                findNavController().navigate(R.id.action_LoginFragment_to_RegisterFragment)
            }

            changePwd.setOnClickListener {
                findNavController().navigate(R.id.action_LoginFragment_to_RestorePasswordFragment)
            }

            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }

            login.setOnClickListener {
                // The request uses a new AuthLoginModel built from the fields' current text, not
                // the model kept up to date by the text listeners.
                loginViewmodel.login(
                    AuthLoginModel(
                        email.text.toString(),
                        pwd.text.toString()
                    )
                ) {
                    val i = Intent()

                    // A missing extra defaults to true, so toAccount is added only when isWelcome
                    // was explicitly false.
                    if (!self.intent.getBooleanExtra("isWelcome", true)) {
                        i.putExtra("toAccount", true)
                    }

                    startMainActivity(i, true)
                }
            }
        }
    }

    private fun initObserve() {
        // A null message shows nothing; otherwise the snackbar attaches to the fragment's root
        // view.
        loginViewmodel.error.observe(viewLifecycleOwner) { messgHyphenated ->
            messgHyphenated?.let {
                CustomSnackbar.make(
                    view as ViewGroup, null, messgHyphenated,
                    self.resources.getDimension(R.dimen._24sdp).toInt()
                ).show()
            }
        }

        loginViewmodel.isBtnEnabled.observe(viewLifecycleOwner) {
            // A null value returns early and leaves the button as it is.
            binding.login.isEnabled = it ?: return@observe
        }

        loginViewmodel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading ?: return@observe
            binding.run {
                // While loading, the button is disabled whatever isBtnEnabled holds. Once loading
                // ends, it is enabled only if isBtnEnabled is true. For example, true and loading
                // gives disabled, and true and not loading gives enabled.
                login.isEnabled =
                    loginViewmodel.isBtnEnabled.value != null &&
                            loginViewmodel.isBtnEnabled.value != false && !isLoading
                email.isEnabled = !isLoading
                pwd.isEnabled = !isLoading

                loaderProgressbar.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }
    }
}
