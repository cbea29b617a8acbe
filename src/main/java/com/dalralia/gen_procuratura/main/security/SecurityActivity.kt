/*
 * Runs a four-digit PIN lock screen with an optional strong-biometric unlock, and closes itself
 * once the user is verified. Each digit tap sends its button's tag to SecurityViewModel, which
 * builds the entered code and publishes its length and whether apply is allowed. Observers here
 * light the matching dots and toggle the apply button. Apply compares the code with the stored
 * password, and a successful biometric prompt skips that check; both paths clear
 * secureStorage.needToAskPassword before finishing.
 */
package com.dalralia.gen_procuratura.main.security

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseActivity
import com.dalralia.gen_procuratura.databinding.ActivitySecurityBinding
import java.util.concurrent.Executor
import kotlin.system.exitProcess

class SecurityActivity : BaseActivity(), View.OnClickListener {
    /**
     * CreateMethod.BIND binds to the view set by setContentView in onCreate, so binding must not
     * be used before that call.
     */
    private val binding: ActivitySecurityBinding by viewBinding(CreateMethod.BIND)
    private val viewModel by viewModels<SecurityViewModel>()
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security)
        initObserves()
        initClicks()
    }

    /**
     * The prompt is rebuilt on each tap of the face/touch button; callbacks run on the main
     * executor, so they can touch views and storage directly.
     */
    private fun initBiometric() {
        executor = ContextCompat.getMainExecutor(this)
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Same outcome as a correct PIN: the flag is cleared and the lock screen finishes.
                secureStorage.needToAskPassword = false
                finish()
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                showMessage(self,getString(R.string.auth_failed))
            }
        })

        // Only strong biometrics are allowed, and device credentials are not offered as a
        // fallback.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.auth_bio_title))
            .setSubtitle(getString(R.string.auth_bio_sub_title))
            .setNegativeButtonText(" ")
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .build()
        biometricPrompt.authenticate(promptInfo)
    }

    private fun initObserves() {
        viewModel.isApplyButtonEnabled().observe(self){
            binding.applyBtn.isEnabled = it
        }

        viewModel.getPasswordLenght().observe(self){
            when(it){
                // Lights the first `it` dots, so a length of 3 lights round1 to round3. Any other
                // value leaves the dots unchanged, and this branch never dims a dot.
                1, 2, 3, 4 -> listOf(binding.round1, binding.round2, binding.round3, binding.round4).take(it)
                    .forEach { round -> round.setImageResource(R.drawable.ic_password_round_circle_enabled) }
            }
        }
    }

    private fun initClicks() {
        binding.button0.setOnClickListener(this)
        binding.button1.setOnClickListener(this)
        binding.button2.setOnClickListener(this)
        binding.button3.setOnClickListener(this)
        binding.button4.setOnClickListener(this)
        binding.button5.setOnClickListener(this)
        binding.button6.setOnClickListener(this)
        binding.button7.setOnClickListener(this)
        binding.button8.setOnClickListener(this)
        binding.button9.setOnClickListener(this)
        // clearNewPassword only empties the text and leaves the length and apply LiveData
        // unchanged, so the dots and the button are reset here.
        binding.clearText.setOnClickListener {
            binding.round1.setImageResource(R.drawable.ic_password_round_circle_disabled)
            binding.round2.setImageResource(R.drawable.ic_password_round_circle_disabled)
            binding.round3.setImageResource(R.drawable.ic_password_round_circle_disabled)
            binding.round4.setImageResource(R.drawable.ic_password_round_circle_disabled)
            binding.applyBtn.isEnabled = false
            viewModel.clearNewPassword()
        }
        binding.applyBtn.setOnClickListener {
            // On a mismatch the entry is wiped the same way as with the clear button and an error
            // is shown, so the user must re-enter all four digits.
            if (viewModel.isEnteredTextEqualToPassword()){
                secureStorage.needToAskPassword = false
                finish()
            }else{
                binding.round1.setImageResource(R.drawable.ic_password_round_circle_disabled)
                binding.round2.setImageResource(R.drawable.ic_password_round_circle_disabled)
                binding.round3.setImageResource(R.drawable.ic_password_round_circle_disabled)
                binding.round4.setImageResource(R.drawable.ic_password_round_circle_disabled)
                binding.applyBtn.isEnabled = false
                viewModel.clearNewPassword()
                showMessage(self,getString(R.string.new_password_error))
            }
        }

        // Any value other than true, including null, leaves the biometric button disabled; it
        // still gets its click listener below.
        if(viewModel.secureStorage.bioEnabled != true){
            binding.faceTouchBtn.isEnabled = false
        }

        binding.faceTouchBtn.setOnClickListener { initBiometric() }
    }


    override fun onClick(v: View?) {
        // The tag is appended as the next character, so the button tags decide which digits the
        // code holds.
        viewModel.setNewPassword(v?.tag.toString())
    }

    // Leaving the lock screen with back closes the whole app
    override fun onBackPressed() {
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(1)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
