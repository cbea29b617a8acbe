/*
 * Handles the code-entry step of password restore. It shows the sent-code message with the email
 * highlighted and writes each change of the pin view into the shared RestoreViewModel's model. The
 * confirm button is enabled once the code reaches four characters. Confirm calls checkCode and
 * moves to the new-password screen only through its success callback. Observers on error and
 * isLoading clear the pin, show a snackbar, and lock the inputs while a request runs.
 */
package com.dalralia.gen_procuratura.main.auth.restore

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.cusom_views.snackbar.CustomSnackbar
import com.dalralia.gen_procuratura.databinding.FragmentRestorePasswordConfirmBinding
import com.dalralia.gen_procuratura.utils.extensions.getColorByAttributeId
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener

class RestorePasswordConfirmFragment : BaseFragment() {
    /**
     * BIND attaches to the view returned by onCreateView, so the manual inflate there is what the
     * binding wraps.
     */
    private val binding by viewBinding<FragmentRestorePasswordConfirmBinding>(CreateMethod.BIND)

    /**
     * Activity-scoped, so the email and code are shared with the other restore screens in the same
     * activity.
     */
    private val authRestoreViewModel: RestoreViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_restore_password_confirm, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClicks()
        initObserve()
        initView()
    }


    private fun initView() {
        binding.apply {

            val formatString = resources.getString(R.string.auth_sent_code)
            val text = String.format(formatString, authRestoreViewModel.authRestoreModel().email)
            val spannable: Spannable = SpannableString(text)
            spannable.setSpan(
                ForegroundColorSpan(getColorByAttributeId(self, R.attr.brand_color)),
                text.indexOf(authRestoreViewModel.authRestoreModel().email),
                text.indexOf(authRestoreViewModel.authRestoreModel().email)
                        + authRestoreViewModel.authRestoreModel().email.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            confirmCodeDesc.setText(spannable)
            pinView.setTextChangeListener { text, _, _, _ ->
                authRestoreViewModel.authRestoreModel().code = text ?: ""
                confirm.isEnabled = authRestoreViewModel.authRestoreModel().code.length >= 4
            }
        }
    }


    private fun initClicks() {
        binding.apply {
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }
            // Navigation runs only inside checkCode's callback, so the screen stays put when the
            // check does not succeed.
            confirm.setOnClickListener {
                authRestoreViewModel.checkCode {
                    findNavController().navigate(R.id.action_RestorePasswordConfirmFragment_to_RestorePasswordNewFragment)
                }
            }
        }
    }


    private fun initObserve() {
        authRestoreViewModel.error.observe(viewLifecycleOwner) {
            // The pin is cleared on every error emission, even a null one; the snackbar appears
            // only for non-null messages.
            binding.pinView.setText("")
            it?.let {
                CustomSnackbar.make(
                    view as ViewGroup,
                    null,
                    it,
                    self.resources.getDimension(R.dimen._24sdp).toInt()
                ).show()
            }
        }
        authRestoreViewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let { isLoading ->
                binding.confirm.isEnabled =
                    authRestoreViewModel.authRestoreModel().code.length >= 4 && !isLoading
                binding.pinView.isEnabled = !isLoading
                binding.loaderProgressbar.isVisible = isLoading
            }
        }
    }
}
