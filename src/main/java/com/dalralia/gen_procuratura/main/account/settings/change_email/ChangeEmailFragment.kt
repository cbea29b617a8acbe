/*
 * Lets the user enter a new email address and request a confirmation code for it. onViewCreated
 * registers the view model observers first, then the click handlers, then the input listeners. A
 * valid address enables the change button, and pressing it asks ChangeEmailViewModel to send a
 * code. On success the fragment navigates to the confirm screen, passing the typed address under
 * the "email" key. Loading and error LiveData drive the spinner, input locking and snackbar
 * messages.
 */
package com.dalralia.gen_procuratura.main.account.settings.change_email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.extension.validator.isEmailValid
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.cusom_views.snackbar.CustomSnackbar
import com.dalralia.gen_procuratura.databinding.FragmentChangeEmailBinding
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener
import com.dalralia.gen_procuratura.utils.extensions.validateEmail

class ChangeEmailFragment : BaseFragment() {
    /**
     * Binds to the view inflated in onCreateView, so it is usable only while that view exists.
     */
    val binding by viewBinding(FragmentChangeEmailBinding::bind)
    private val changeEmailViewModel by viewModels<ChangeEmailViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_change_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserve()
        initClicks()
        setupView()
    }

    private fun setupView() {
        with(binding) {
            // Re-checks the address on every text change, so the button is enabled exactly while
            // the current text passes isEmailValid.
            email.setTextChangeListener { s, start, before, count ->
                change.isEnabled = s?.isEmailValid() == true
            }
            // Field-level validation is shown only when focus leaves the field, not while typing.
            email.setOnFocusChangeListener { view, focused ->
                if (!focused) {
                    emailLayout.validateEmail((view as EditText).text.toString(), true)
                }
            }
        }
    }

    private fun initClicks() {
        binding.change.setOnClickListener {
            changeEmailViewModel.sendCode(
                binding.email.text.toString(),
                onSendCodeSuccess = {
                    val bundle = Bundle()
                    bundle.putString("email",binding.email.text.toString())
                    findNavController()
                        .navigate(R.id.action_accountSettingsChangeEmailFragment_to_accountSettingsChangeEmailConfirmFragment,bundle)
                }
            )
        }
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initObserve() {
        // Null errors are skipped; the snackbar attaches to the fragment's root view, cast to
        // ViewGroup.
        changeEmailViewModel.error.observe(viewLifecycleOwner) {
            it?.let {
                CustomSnackbar.make(
                    view as ViewGroup,
                    null,
                    it,
                    self.resources.getDimension(R.dimen._16sdp).toInt()
                ).show()
            }
        }
        changeEmailViewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                // While loading, the button is always disabled; once loading ends, it is
                // re-enabled only if the email is still valid.
                binding.change.isEnabled = binding.email.text.toString().isEmailValid() && !it
                binding.email.isEnabled = !it
                binding.loaderProgressbar.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }
}
