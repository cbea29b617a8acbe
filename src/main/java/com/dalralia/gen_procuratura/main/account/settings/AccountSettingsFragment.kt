/*
 * Shows account settings whose controls depend on the sign-in type read from the view model's
 * secureStorage. onViewCreated sets up the views, wires the click handlers and starts observing
 * the loading and error LiveData, and onResume applies the account type again. The loading
 * observer and setupView both set whether the change buttons are enabled, so whichever ran last
 * decides. The buttons lead to the change email and change password screens, back on logout, or
 * out to EsiaAuthActivity.
 */
package com.dalralia.gen_procuratura.main.account.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.cusom_views.snackbar.CustomSnackbar
import com.dalralia.gen_procuratura.databinding.FragmentAccountSettingsBinding
import com.dalralia.gen_procuratura.main.account.EsiaAuthActivity
import com.dalralia.gen_procuratura.utils.SecureStorage

class AccountSettingsFragment : BaseFragment() {

    /**
     * The binding attaches to the view returned by onCreateView rather than inflating its own, so
     * it can be used only from onViewCreated onward.
     */
    private val binding by viewBinding<FragmentAccountSettingsBinding>(CreateMethod.BIND)
    private val authSettingsViewModel by viewModels<AccountSettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment inflates the layout itself because the binding delegate only binds to this
        // view.
        return inflater.inflate(R.layout.fragment_account_settings, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The views are configured first; the loading observer then keeps the change buttons
        // disabled for ESIA accounts.
        setupView()
        initClicks()
        initObserve()
    }

    // Signing in through Gosuslugi returns here from EsiaAuthActivity, so the views follow the
    // account type again.
    override fun onResume() {
        super.onResume()
        setupView()
    }

    // Email and password can only be changed for email accounts; ESIA accounts hide the "connect Gosuslugi" button.
    private fun setupView() = with(binding) {
        with(authSettingsViewModel.secureStorage) {
            // An authType that is neither EMAIL nor ESIA matches no branch and leaves the layout's
            // default states in place.
            if (authType == SecureStorage.AuthType.EMAIL) {
                changeEmail.isEnabled = true
                changePwd.isEnabled = true
                accountTypeIcon.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.ic_email_40))
                accountTypeIcon.visibility = View.VISIBLE
                connectGos.visibility = View.VISIBLE
            } else if (authType == SecureStorage.AuthType.ESIA) {
                changeEmail.isEnabled = false
                changePwd.isEnabled = false
                accountTypeIcon.setImageDrawable(ContextCompat.getDrawable(self, R.drawable.ic_gos_uslugi_28))
                accountTypeIcon.visibility = View.VISIBLE
                connectGos.visibility = View.GONE
            }
        }
    }

    private fun initClicks() = with(binding) {
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        changeEmail.setOnClickListener {
            findNavController().navigate(R.id.action_accountSettingsFragment_to_accountSettingsChangeEmailFragment)
        }
        changePwd.setOnClickListener {
            findNavController().navigate(R.id.action_accountSettingsFragment_to_accountSettingsChangePasswordFragment)
        }
        logout.setOnClickListener {
            // The back stack is popped only when the view model calls this callback.
            authSettingsViewModel.logout {
                findNavController().popBackStack()
            }
        }
        connectGos.setOnClickListener {
            startActivity(Intent(self, EsiaAuthActivity::class.java))
        }
    }

    private fun initObserve() = with(binding) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched after that.
        authSettingsViewModel.isLoading.observe(viewLifecycleOwner) {
            logout.isEnabled = !it
            // Each loading change works out the state again. While loading, every button is off.
            // Once loading ends, an ESIA account gives !false && false, so the change buttons stay
            // disabled.
            changeEmail.isEnabled = !it && authSettingsViewModel.secureStorage.authType != SecureStorage.AuthType.ESIA
            changePwd.isEnabled = !it && authSettingsViewModel.secureStorage.authType != SecureStorage.AuthType.ESIA
            connectGos.isEnabled = !it

            loaderProgressbar.visibility = if (it) View.VISIBLE else View.GONE
        }
        authSettingsViewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let {
                // The snackbar is attached to the fragment's root view, which must be a ViewGroup.
                // The _20sdp dimension is converted to whole pixels by toInt, which truncates.
                CustomSnackbar.make(
                    view as ViewGroup,
                    null,
                    it,
                    self.resources.getDimension(R.dimen._20sdp).toInt(),
                ).show()
            }
        }
    }

}
