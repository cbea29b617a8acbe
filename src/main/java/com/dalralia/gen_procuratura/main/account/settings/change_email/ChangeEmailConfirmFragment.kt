/*
 * Confirms an e-mail change with a code. The screen shows the new address highlighted inside a
 * hint and accepts a pin of at least four characters. It sends that pin to
 * ChangeEmailViewModel.checkCode. onViewCreated sets up the view first, then the observers, then
 * the click handlers. The view model's error and isLoading streams drive the form, and the
 * callback given to checkCode opens the success screen with a "msg" argument.
 */
package com.dalralia.gen_procuratura.main.account.settings.change_email

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.cusom_views.snackbar.CustomSnackbar
import com.dalralia.gen_procuratura.databinding.FragmentChangeEmailConfirmBinding
import com.dalralia.gen_procuratura.utils.extensions.getColorByAttributeId
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener

class ChangeEmailConfirmFragment : BaseFragment() {
    /**
     * CreateMethod.BIND binds to the view that onCreateView inflates instead of inflating a new
     * one, so that layout must match FragmentChangeEmailConfirmBinding.
     */
    private val binding: FragmentChangeEmailConfirmBinding by viewBinding(CreateMethod.BIND)
    private val changeEmailViewModel: ChangeEmailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_change_email_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initObserve()
        initClicks()
    }

    private fun initClicks() {
        binding.apply {
            backBtn.setOnClickListener { findNavController().popBackStack() }
            // Navigation sits in the callback handed to checkCode, so it happens only when
            // checkCode invokes that callback.
            confirm.setOnClickListener { changeEmailViewModel.checkCode(pinView.text.toString()) {
                findNavController().navigate(
                    R.id.accountSettingsChangeEmailConfirmFragment_to_accountInfoChangedSuccessFragment,
                    Bundle().apply {
                        putString(
                            "msg",
                            resources.getString(R.string.account_changed_email_success)
                        )
                    })
            }
            }
        }
    }


    private fun setupView() {
        binding.apply {
            val email = arguments?.getString("email", "") ?: ""
            // The span's range comes from str.indexOf(email), which finds the first occurrence. If
            // the format text repeats the address, only its first appearance is coloured.
            val str = String.format(resources.getString(R.string.auth_sent_code_new), email)
            val spannable = SpannableString(str)
            // Highlight the e-mail address inside the description text
            spannable.setSpan(
                ForegroundColorSpan(
                    getColorByAttributeId(
                        self,
                        R.attr.brand_color
                    )
                ),
                str.indexOf(email),
                str.indexOf(email) + email.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            confirmCodeDesc.text = spannable
            // The confirm button is enabled only for four or more characters. For example, "123"
            // leaves it disabled and "1234" enables it.
            pinView.setTextChangeListener { text, start, lengthBefore, lengthAfter ->
                binding.confirm.isEnabled = !text.isNullOrEmpty() && text.length >= 4
            }
        }
    }


    private fun initObserve() {
        changeEmailViewModel.error.observe(viewLifecycleOwner) {
            // The pin is cleared on every error emission, including null ones. The snackbar is
            // shown only for a non-null message.
            binding.pinView.setText("")
            it?.let {
                CustomSnackbar.make(
                    view as ViewGroup, null, it, self.resources.getDimension(
                        R.dimen._16sdp).toInt()
                ).show()            }
        }

        changeEmailViewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let { loading ->
                binding.apply {
                    // This repeats the four-character rule from setupView and adds the loading
                    // check, so the two rules must be changed together.
                    confirm.isEnabled =
                        pinView.text.toString().isNotEmpty() && pinView.text.toString().length >= 4 && !loading
                    // Disabling the pin while loading stops the code from being edited during a
                    // pending check.
                    pinView.isEnabled = !loading
                    loaderProgressbar.isVisible = loading
                }
            }
        }
    }
}
