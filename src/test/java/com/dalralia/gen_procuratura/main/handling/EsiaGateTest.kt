/*
 * Robolectric tests of the ESIA gate on the handling screen. Without an ESIA session, each gated
 * row opens a sign-in screen that shows the row's title and keeps the row's destination as the
 * destinationId argument. The button offered depends on the stored auth type: an unset type shows
 * the login button, which starts AuthActivity, and EMAIL shows connectGos, which starts
 * EsiaAuthActivity for a result. Once that result comes back, the app goes on to the chosen kind.
 */
package com.dalralia.gen_procuratura.main.handling

import android.app.Activity
import android.view.View
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.auth.AuthActivity
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.activity
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.click
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.idle
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.str
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.text
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.v
import com.dalralia.gen_procuratura.utils.SecureStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The appeal kinds that need ESIA send other users to sign in first, then on to the kind. */
@RunWith(RobolectricTestRunner::class)
class EsiaGateTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // There is no sign-in here, so each test begins without ESIA and sets up any auth state
        // itself.
        server = AppealsTestHost.startServer()
    }

    @After
    fun tearDown() = AppealsTestHost.stop(server)

    @Test
    fun withoutEsiaAGatedKindAsksToSignInUnderItsOwnTitle() {
        // Each triple holds the row to click, the title the gate must show, and the destination it
        // must keep.
        for ((row, title, destination) in listOf(
            Triple(R.id.myRequests, R.string.appeal_to_the_prosecutors, R.id.appealTemplatesFragment),
            Triple(R.id.extremism_notification, R.string.extremism_notification, R.id.extremismAppealInfoFragment),
            Triple(R.id.line_for_entrepreneurs, R.string.line_for_entrepreneurs, R.id.entrepreneursAppealInfoFragment),
            Triple(R.id.swo_question, R.string.swo_question, R.id.swoInfoFragment),
            Triple(R.id.minor_violation, R.string.minor, R.id.minorViolationFragment)
        )) {
            // A fresh host for each row, so every click starts from the handling screen; .second
            // is its NavController.
            val nav = AppealsTestHost.host(R.id.handlingFragment).second
            click(row)
            assertEquals(R.id.esiaAuthRequiredFragment, nav.currentDestination?.id)
            assertEquals(str(title), text(R.id.title))
            // destinationId is where the gate carries on after sign-in.
            assertEquals(destination, nav.currentBackStackEntry!!.arguments!!.getInt("destinationId"))
        }
        // After the loop the views belong to the last gate opened, for the minor violation. No
        // auth type was stored, so the gate offers login rather than connecting ESIA.
        assertEquals(View.VISIBLE, v<View>(R.id.loginBtn).visibility)
        assertEquals(View.GONE, v<View>(R.id.connectGos).visibility)
        click(R.id.loginBtn)
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, login.component!!.className)
        // The default passed is true, so this assertion holds only if isWelcome was actually put
        // as false.
        assertFalse(login.getBooleanExtra("isWelcome", true))
    }

    @Test
    fun anEmailUserConnectsEsiaAndGoesOnToTheKindChosen() {
        val storage = SecureStorage.getInstance(RuntimeEnvironment.getApplication())
        // An e-mail user already has an account, so the gate should offer connecting ESIA instead
        // of login.
        storage.authType = SecureStorage.AuthType.EMAIL
        val nav = AppealsTestHost.host(R.id.handlingFragment).second
        click(R.id.swo_question)
        assertEquals(View.VISIBLE, v<View>(R.id.connectGos).visibility)
        assertEquals(View.GONE, v<View>(R.id.loginBtn).visibility)
        click(R.id.connectGos)
        val esia = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.dalralia.gen_procuratura.main.account.EsiaAuthActivity", esia.intent.component!!.className)

        // what the ESIA sign-in leaves behind
        AppealsTestHost.signInWithEsia(server)
        // Sends RESULT_OK back for the ESIA intent; idle lets the fragment react and navigate.
        shadowOf(activity).receiveResult(esia.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(R.id.swoInfoFragment, nav.currentDestination?.id)
        // Going back from the kind lands on the handling screen, so the gate is not left on the
        // back stack.
        nav.popBackStack()
        assertEquals(R.id.handlingFragment, nav.currentDestination?.id)
    }
}
