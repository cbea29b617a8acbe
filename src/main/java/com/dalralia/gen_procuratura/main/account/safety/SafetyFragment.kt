/*
 * Shows the security settings screen: setting or removing the password, changing the password and
 * a biometric login switch, all backed by viewModel.secureStorage. Click listeners are attached
 * once in onViewCreated. setupViews runs on every onResume, so the screen shows changes made in
 * the password screens it navigates to. The switch writes its state straight to storage, and
 * setupViews can force that stored flag off.
 */
package com.dalralia.gen_procuratura.main.account.safety

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.biometric.BiometricManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentSafetyBinding
import com.dalralia.gen_procuratura.main.account.AccountViewModel

class SafetyFragment : BaseFragment() {

	/**
	 * BIND attaches the binding to the view inflated in onCreateView instead of inflating a second
	 * layout.
	 */
	private val binding by viewBinding<FragmentSafetyBinding>(CreateMethod.BIND)

	private val viewModel by viewModels<AccountViewModel>()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_safety, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initClicks()
	}

	/**
	 * With no stored password, the button offers setup and changing is disabled. Once a password
	 * exists, the button offers deletion.
	 */
	private fun setupViews() {
        with(viewModel.secureStorage) {
            if (userPassword == null) {
                binding.setupPassword.text = getString(R.string.account_setup_pass)
                binding.changePassword.isEnabled = false
            } else {
                binding.setupPassword.text = getString(R.string.account_delete_pass)
                binding.changePassword.isEnabled = true
            }

            // Biometric login is only available once a password is set and the device supports it
            if (userPassword != null &&
            BiometricManager.from(requireContext()).canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS
            ) {
                binding.textFaceId.alpha = 1.0f
                binding.faceIdSwitch.isEnabled = true
            } else {
                binding.textFaceId.alpha = 0.5f
                binding.faceIdSwitch.isEnabled = false
                // When there is no password or no usable strong or weak biometric, the stored flag
                // is reset to false, so the switch below shows off.
                bioEnabled = false
            }

            // The change listener is already attached by now, so this fires it only when the value
            // differs, and it writes the same value back.
            binding.faceIdSwitch.isChecked = bioEnabled
        }
	}

	override fun onResume() {
		super.onResume()
		setupViews()
	}

	private fun initClicks() {
        with(binding) {
            backBtn.setOnClickListener { findNavController().popBackStack() }
            setupPassword.setOnClickListener {
                // The destination is decided at click time from current storage, matching the
                // label that setupViews chose.
                if (viewModel.secureStorage.userPassword == null) {
                    findNavController().navigate(R.id.action_safetyFragment_to_setupPasswordFragment)
                } else {
                    findNavController().navigate(R.id.action_safetyFragment_to_deletePasswordFragment)
                }
            }
			changePassword.setOnClickListener { findNavController().navigate(R.id.action_safetyFragment_to_newPasswordFragment) }
            faceIdSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.secureStorage.bioEnabled = isChecked
            }
        }
	}
}
