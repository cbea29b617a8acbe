/*
 * Shows the welcome screen, which offers three ways in: a password login reached through
 * navigation, sign-in through EsiaAuthActivity, or entry without logging in. Each time the
 * fragment resumes it asks WelcomeViewModel to reload the ESIA auth info, and the observed result
 * shows or hides the ESIA button. Setup, click handlers and observation are wired in that order,
 * once the view exists.
 */
package com.dalralia.gen_procuratura.main.auth.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentWelcomeBinding
import com.dalralia.gen_procuratura.main.account.EsiaAuthActivity

class WelcomeFragment : BaseFragment() {

    /**
     * CreateMethod.BIND binds to the view that onCreateView already inflated instead of inflating
     * its own, so onCreateView must keep returning the fragment_welcome layout.
     */
    private val binding by viewBinding<FragmentWelcomeBinding>(CreateMethod.BIND)
    private val welcomeViewModel: WelcomeViewModel by viewModels()

    /**
     * Registered as a field initializer so registration happens before the fragment starts, as the
     * Activity Result API requires. Only RESULT_OK continues to the main screen; any other result
     * leaves the user here.
     */
    private val esiaAuthLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                startMainActivity(Intent(), true)
                self.finish()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initClicks()
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume, not only on creation, re-checks ESIA availability whenever
        // the user returns to this screen.
        welcomeViewModel.getAuthEsiaInfo()
    }

    private fun setupView() = with(binding) {
        // A missing extra defaults to true, so only an explicit false switches to back-button mode
        // and hides entry without login.
        if (!self.intent.getBooleanExtra("isWelcome", true)) {
            withoutLogin.visibility = View.GONE
            backBtn.visibility = View.VISIBLE
        }
    }

    private fun initClicks() = with(binding) {
        backBtn.setOnClickListener {
            self.finish()
        }
        login.setOnClickListener {
            findNavController().navigate(R.id.action_WelcomeFragment_to_LoginFragment)
        }
        loginGos.setOnClickListener {
            esiaAuthLauncher.launch(Intent(self, EsiaAuthActivity::class.java))
        }
        withoutLogin.setOnClickListener {
            // Disabling the button first keeps a fast double tap from starting the main screen
            // twice.
            it.isEnabled = false
            startMainActivity(Intent(), true)
        }
    }

    private fun initObserve() = with(binding) {
        welcomeViewModel.authEsiaInfo().observe(viewLifecycleOwner) {
            // INVISIBLE keeps the button's space in the layout, so the other buttons stay in place
            // when the flag arrives.
            loginGos.visibility = if (it.esiaAuth) View.VISIBLE else View.INVISIBLE
        }
    }

}
