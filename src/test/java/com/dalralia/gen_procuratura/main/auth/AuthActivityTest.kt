/*
 * Robolectric tests of AuthActivity's flows against the stub server: the welcome choice, logging
 * in, registering with the privacy policy and a mailed code, and restoring a password. setUp
 * empties the app's storage before starting the server, so every test begins signed out. The
 * activity and its nav controller are built lazily on first use, so a test can change start, mark
 * onboarding done or register an account on the server before touching them. screen(), waitFor and
 * logIn locate the shown fragment, wait for a destination to appear and fill in the login form.
 * Results are checked through the stored tokens and auth type, the started MainActivity intent and
 * the snackbar text.
 */
package com.dalralia.gen_procuratura.main.auth

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.dalralia.gen_procuratura.AreaATests.freshStorage
import com.dalralia.gen_procuratura.AreaATests.idleUntil
import com.dalralia.gen_procuratura.AreaATests.onboarded
import com.dalralia.gen_procuratura.AreaATests.registerOnServer
import com.dalralia.gen_procuratura.AreaATests.startServer
import com.dalralia.gen_procuratura.AreaATests.storage
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.FragmentLoginBinding
import com.dalralia.gen_procuratura.databinding.FragmentPrivacyPolicyBinding
import com.dalralia.gen_procuratura.databinding.FragmentRegisterBinding
import com.dalralia.gen_procuratura.databinding.FragmentRegisterConfirmBinding
import com.dalralia.gen_procuratura.databinding.FragmentRestorePasswordBinding
import com.dalralia.gen_procuratura.databinding.FragmentRestorePasswordConfirmBinding
import com.dalralia.gen_procuratura.databinding.FragmentRestorePasswordNewBinding
import com.dalralia.gen_procuratura.databinding.FragmentRestorePasswordSuccessBinding
import com.dalralia.gen_procuratura.databinding.FragmentWelcomeBinding
import com.dalralia.gen_procuratura.main.MainActivity
import com.dalralia.gen_procuratura.utils.SecureStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Choosing how to enter, logging in, registering (with its privacy policy) and restoring a password, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    private lateinit var server: StubServer
    /** Started as the app starts it; the account's sign-in sets "isWelcome" to false. */
    private var start = Intent()
    /**
     * Built with whatever start holds on first access; once the activity exists, assigning start
     * has no effect, which is why the login test sets it before its first screen() call.
     */
    private val activity by lazy { Robolectric.buildActivity(AuthActivity::class.java, start).setup().get() }
    private val nav by lazy { activity.findNavController(R.id.nav_host_fragment) }

    @Before
    fun setUp() {
        freshStorage()
        server = startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The fragment the nav host shows now; the !! throws while no primary navigation fragment has
     * been set.
     */
    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Waits until the destination is current and its fragment has a view. On timeout it rethrows
     * with the snackbar text added, so a failure shows what the server answered.
     */
    private fun waitFor(destination: Int) = try {
        idleUntil(activity.resources.getResourceEntryName(destination)) {
            nav.currentDestination?.id == destination && screen().view != null
        }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; the screen says ${snackbarMessage()}")
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call uses up one started
     * activity; a second call is false unless another was started.
     */
    private fun startedMain() = shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name

    /** The top snackbar's message shown over the current screen, if any. */
    private fun snackbarMessage(): String? =
        (screen().requireView() as ViewGroup).findViewById<TextView>(R.id.msg)?.text?.toString()

    private fun logIn(email: String, password: String) {
        // Waits for the login screen first, so this also works when called right after a screen
        // that navigates there.
        waitFor(R.id.LoginFragment)
        FragmentLoginBinding.bind(screen().requireView()).apply {
            this.email.setText(email)
            pwd.setText(password)
            // The login button has to be enabled for these inputs before it is tapped.
            assertTrue(login.isEnabled)
            login.performClick()
        }
    }

    @Test
    fun welcomeOffersLoginOrEnteringWithoutAccount() {
        // The default start intent, with no extras, opens on the welcome screen.
        val welcome = FragmentWelcomeBinding.bind(screen().requireView())
        assertEquals(View.VISIBLE, welcome.withoutLogin.visibility)
        welcome.withoutLogin.performClick()
        assertTrue(startedMain())
        assertTrue(activity.isFinishing)
        // Entering without an account starts MainActivity, finishes this activity and stores the
        // UNAUTHORIZED auth type.
        assertEquals(SecureStorage.AuthType.UNAUTHORIZED, storage().authType)
    }

    @Test
    fun logInFromTheAccountStoresTokensAndShowsTheSignedInAccount() {
        onboarded()
        start = Intent().putExtra("isWelcome", false)
        registerOnServer(server, "ivan@example.ru", "Secret12")
        FragmentWelcomeBinding.bind(screen().requireView()).login.performClick()

        logIn("ivan@example.ru", "Wrong123")
        // The wrong password is answered by the server; the test waits for the snackbar, checks
        // its exact text and checks that MainActivity was not started.
        idleUntil("the server's refusal") { snackbarMessage() != null }
        assertEquals("Неверный e-mail или пароль.", snackbarMessage())
        assertFalse(startedMain())

        logIn("ivan@example.ru", "Secret12")
        // peek leaves the intent in place, unlike startedMain, so it can still be taken to build
        // MainActivity below.
        idleUntil("main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(!storage().accessToken.isNullOrEmpty())
        assertTrue(!storage().refreshToken.isNullOrEmpty())
        assertEquals(SecureStorage.AuthType.EMAIL, storage().authType)

        // Back in the app: the account, signed in, under the top and bottom bars.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil("the account") { main.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.accountFragment }
        // The not-signed-in label is INVISIBLE, not GONE, once the account is signed in.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.tvIsNotAutorize).visibility)
        listOf(R.id.top_app_bar, R.id.bottom_navigation_container).forEach { assertEquals(View.VISIBLE, main.findViewById<View>(it).visibility) }
        assertEquals(View.GONE, main.findViewById<View>(R.id.view_loading).visibility)
    }

    @Test
    fun registerWithTheMailedCodeThenLogsIn() {
        FragmentWelcomeBinding.bind(screen().requireView()).login.performClick()
        waitFor(R.id.LoginFragment)
        FragmentLoginBinding.bind(screen().requireView()).register.performClick()
        waitFor(R.id.RegisterFragment)
        val policyLink = FragmentRegisterBinding.bind(screen().requireView()).tvPolicy
        (policyLink.text as Spanned).getSpans(0, policyLink.text.length, ClickableSpan::class.java).single().onClick(policyLink)
        waitFor(R.id.PrivacyPolicyFragment)
        FragmentPrivacyPolicyBinding.bind(screen().requireView()).apply {
            assertEquals(activity.getString(R.string.privacy_policy_text), tvPolicy.text.toString())
            backBtn.performClick()
        }
        waitFor(R.id.RegisterFragment)
        FragmentRegisterBinding.bind(screen().requireView()).apply {
            email.setText("olga@example.ru")
            pwd.setText("Secret12")
            pwdConfirm.setText("Secret21")
            checkbox.isChecked = true
            // With the checkbox ticked but the confirmation different from the password, register
            // stays disabled; a matching confirmation enables it.
            assertFalse(register.isEnabled)
            pwdConfirm.setText("Secret12")
            assertTrue(register.isEnabled)
            register.performClick()
        }
        waitFor(R.id.RegisterConfirmFragment)
        FragmentRegisterConfirmBinding.bind(screen().requireView()).apply {
            assertTrue(confirmCodeDesc.text.contains("olga@example.ru"))
            // The confirmation code is the one the stub server last mailed to that address.
            pinView.setText(server.lastMailCode("olga@example.ru"))
            confirm.performClick()
        }
        idleUntil("main screen") { startedMain() }
        assertEquals(SecureStorage.AuthType.EMAIL, storage().authType)
    }

    @Test
    fun restorePasswordWithTheMailedCodeThenLogInWithTheNewOne() {
        // The account has to exist on the server first, or restoring its password has nothing to
        // act on.
        registerOnServer(server, "petr@example.ru", "Secret12")
        FragmentWelcomeBinding.bind(screen().requireView()).login.performClick()
        waitFor(R.id.LoginFragment)
        FragmentLoginBinding.bind(screen().requireView()).changePwd.performClick()
        waitFor(R.id.RestorePasswordFragment)
        FragmentRestorePasswordBinding.bind(screen().requireView()).apply {
            email.setText("petr@example.ru")
            restore.performClick()
        }
        waitFor(R.id.RestorePasswordConfirmFragment)
        FragmentRestorePasswordConfirmBinding.bind(screen().requireView()).apply {
            pinView.setText(server.lastMailCode("petr@example.ru"))
            confirm.performClick()
        }
        waitFor(R.id.RestorePasswordNewFragment)
        FragmentRestorePasswordNewBinding.bind(screen().requireView()).apply {
            pwd.setText("Newpass34")
            pwdConfirm.setText("Newpass34")
            assertTrue(change.isEnabled)
            change.performClick()
        }
        waitFor(R.id.RestorePasswordSuccessFragment)
        // Confirming the success screen leads back to the login screen, where logIn waits for it.
        FragmentRestorePasswordSuccessBinding.bind(screen().requireView()).confirm.performClick()

        logIn("petr@example.ru", "Newpass34")
        idleUntil("main screen") { startedMain() }
        // A successful login with the new password leaves no snackbar on the screen.
        assertNull(snackbarMessage())
    }
}
