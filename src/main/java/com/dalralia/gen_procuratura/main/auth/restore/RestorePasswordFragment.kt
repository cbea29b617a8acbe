/*
 * Collects an email for password restore and asks the shared view model to send a code, moving to
 * the confirm screen on success. Typed text is copied into the view model's restore model, which
 * gates the restore button. Loading updates from the view model lock the inputs and show a
 * progress bar, and errors appear as a snackbar.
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
import com.dalralia.extension.validator.isEmailValid
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.cusom_views.snackbar.CustomSnackbar
import com.dalralia.gen_procuratura.databinding.FragmentRestorePasswordBinding
import com.dalralia.gen_procuratura.utils.extensions.setTextChangeListener
import com.dalralia.gen_procuratura.utils.extensions.validateEmail

class RestorePasswordFragment : BaseFragment() {

    /**
     * Binding with BIND wraps the view returned by onCreateView, so the layout must be inflated
     * there.
     */
    private val binding: FragmentRestorePasswordBinding by viewBinding(CreateMethod.BIND)
    /**
     * Scoped to the activity, so the restore model outlives this fragment and is shared with other
     * fragments of the same activity.
     */
    private val authRestoreViewModel: RestoreViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_restore_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClicks()
        initObserve()
        initView()
    }

    private fun initView() {
        binding.run {
            email.setTextChangeListener { s, _, _, _ ->
                authRestoreViewModel.authRestoreModel().email = s ?: ""
                authRestoreViewModel.authRestoreModel().email = s ?: ""
                // Null text gives false, so the button stays disabled until the email passes
                // validation.
                restore.isEnabled = s?.isEmailValid() ?: false
            }
            // The email is checked only when the field loses focus, so the error does not flicker
            // while typing.
            email.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) emailLayout.validateEmail(
                    (view as EditText).text.toString(),
                    true
                )
            }
        }
    }

    private fun initClicks() {

        binding.run {
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }

            restore.setOnClickListener {
                // Navigation happens only when sendCode invokes this callback.
                authRestoreViewModel.sendCode {
                    findNavController().navigate(R.id.action_RestorePasswordFragment_to_RestorePasswordConfirmFragment)
                }
            }
        }
    }

    private fun initObserve() {
        authRestoreViewModel.run {
            error.observe(viewLifecycleOwner) {
                // Null errors are skipped, so no empty snackbar is shown.
                it?.let {
                    CustomSnackbar.make(
                        view as ViewGroup,
                        null,
                        it,
                        self.resources.getDimension(R.dimen._24sdp).toInt()
                    ).show()
                }
            }


            isLoading.observe(viewLifecycleOwner) {
                it?.let { show ->
                    binding.run {
                        // The button reads the stored email, not the field: a valid email while
                        // loading gives false, and gives true once loading ends.
                        restore.isEnabled = authRestoreViewModel.authRestoreModel().email.isEmailValid() && !show
                        email.isEnabled = !show
                        loaderProgressbar.visibility = if (show) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
