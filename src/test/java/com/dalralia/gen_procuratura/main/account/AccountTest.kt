/*
 * Drives the account area through the shared AreaDTest helpers against the test server, checking
 * both what the screens show and what SecureStorage holds. Tests that need a user call signIn,
 * whose returned token is later sent to the server through api, whose first value is the HTTP
 * status. The ESIA tests get a real redirect from the server's ESIA page through esiaRedirect.
 * They hand it to EsiaAuthActivity either through its WebView client or as a VIEW intent carrying
 * the deep link.
 */
package com.dalralia.gen_procuratura.main.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.AreaDTest
import com.dalralia.gen_procuratura.main.auth.AuthActivity
import com.dalralia.gen_procuratura.utils.SecureStorage
import java.net.HttpURLConnection
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The account screen, ESIA sign-in, and the account settings with log-out. */
class AccountTest : AreaDTest() {

    @Test
    fun accountScreenFollowsTheLoginAndLanguage() {
        // Signed out, the account screen shows the not-authorized note and disables the entries
        // that need a user.
        open(R.id.accountFragment)
        assertEquals(View.VISIBLE, view<View>(R.id.tvIsNotAutorize).visibility)
        assertFalse(view<View>(R.id.favorite).isEnabled)
        assertFalse(view<View>(R.id.quiz_stats).isEnabled)
        // Without a user, the settings entry starts AuthActivity instead of navigating. The
        // getBooleanExtra default of true makes the check fail if isWelcome is absent, so the
        // extra must be present and false.
        click(R.id.accountSettings)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, started.component!!.className)
        assertFalse(started.getBooleanExtra("isWelcome", true))

        // After signIn the same entry navigates inside the app to accountSettingsFragment, and the
        // note becomes INVISIBLE rather than GONE.
        signIn()
        open(R.id.accountFragment)
        assertEquals(View.INVISIBLE, view<View>(R.id.tvIsNotAutorize).visibility)
        assertTrue(view<View>(R.id.favorite).isEnabled)
        assertEquals(View.VISIBLE, view<View>(R.id.myRequests).visibility)
        click(R.id.accountSettings)
        assertEquals(R.id.accountSettingsFragment, destination)

        // With the stored language set to English, reopening the screen removes the quiz stats,
        // requests and both assistant entries from the layout (GONE).
        storage.appLanguage = "en"
        open(R.id.accountFragment)
        listOf(R.id.quiz_stats, R.id.myRequests, R.id.ai_assistant, R.id.voiceAssistant).forEach {
            assertEquals(View.GONE, view<View>(it).visibility)
        }
    }

    /** The stand-in ESIA page signs in its first test person and redirects to the app's deep link. */
    private fun esiaRedirect(): String {
        // person=0 selects the first test person, and the server's answer is a redirect whose
        // Location carries the app's deep link with code and state.
        val conn = URI(server.baseUrl() + "/ru/gprf/auth/esia/?person=0").toURL().openConnection() as HttpURLConnection
        // With redirects off, the 3xx response itself is read, so getHeaderField sees its
        // Location. If the header were missing, the String return type would make the null fail
        // here.
        conn.instanceFollowRedirects = false
        return conn.getHeaderField("Location")
    }

    @Test
    fun esiaSignInFromTheWebPageStoresTheUserAndTokens() {
        // setup brings the activity to resumed; without a deep link in its intent it loads the
        // esia_auth_url resource into the WebView.
        val controller = Robolectric.buildActivity(EsiaAuthActivity::class.java).setup()
        val webView = controller.get().findViewById<WebView>(R.id.webview)
        assertEquals(controller.get().getString(R.string.esia_auth_url), shadowOf(webView).lastLoadedUrl)

        // The page redirects to genproc://esia; the WebView hands it to the activity.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, esiaRedirect()))
        // The exchange of the code runs asynchronously, so the test waits until the activity
        // finishes itself.
        until("sign-in") { controller.get().isFinishing }

        // A finished sign-in means RESULT_OK, the ESIA auth type, the person's profile fields and
        // a token the server accepts on an authenticated endpoint.
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertEquals(SecureStorage.AuthType.ESIA, storage.authType)
        assertEquals("Соколова", storage.userEsiaSurname)
        assertEquals("m.sokolova@example.ru", storage.userEsiaEmail)
        assertTrue(storage.isUserLoggedIn)
        assertEquals(200, api("GET", "user/favorite_doc/", token = storage.accessToken).first)
        // The toast ends with the full name, surname first.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Соколова Мария Ивановна"))
    }

    @Test
    fun esiaDeepLinkErrorsAreShown() {
        // A used code: the server's error text is shown and nothing is stored.
        val link = esiaRedirect()
        // Redeeming the code once through the finish endpoint makes it used, so the activity's own
        // exchange of the same code and state must fail.
        assertEquals(200, api("POST", "/esia/finish-mobile.php/", mapOf(
            "code" to Uri.parse(link).getQueryParameter("code")!!, "state" to Uri.parse(link).getQueryParameter("state")!!)).first)
        val used = Robolectric.buildActivity(EsiaAuthActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        // The error toast arrives asynchronously.
        until("error") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Неверный или использованный код авторизации.", ShadowToast.getTextOfLatestToast())
        // On a server error the activity stays open and the auth type stays UNAUTHORIZED.
        assertFalse(used.get().isFinishing)
        assertEquals(SecureStorage.AuthType.UNAUTHORIZED, storage.authType)

        // No code or state: the connection error, and the screen closes.
        val bare = Robolectric.buildActivity(EsiaAuthActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("genproc://esia"))).setup()
        // With no code or state, no waiting is needed: the connection-error toast is already shown
        // after setup and the activity is finishing.
        assertEquals(bare.get().getString(R.string.connection_error_title), ShadowToast.getTextOfLatestToast())
        assertTrue(bare.get().isFinishing)
    }

    @Test
    fun logOutClearsTheUserAndEndsTheServerSession() {
        // The token is kept so the server can be asked afterwards whether it still accepts it.
        val token = signIn()
        // An app code is set so the test can check that log-out removes it too.
        storage.userPassword = "1234"
        open(R.id.accountFragment)
        click(R.id.accountSettings)
        // For a non-ESIA account the e-mail change is enabled and connect_gos is visible, the
        // opposite of the ESIA test below.
        assertTrue(view<Button>(R.id.change_email).isEnabled)
        assertEquals(View.VISIBLE, view<View>(R.id.connect_gos).visibility)

        // Log-out is asynchronous and ends on the account screen. The 401 for the old token shows
        // that the session ended on the server, not only in local storage.
        click(R.id.logout)
        until("log-out") { destination == R.id.accountFragment }
        assertEquals(401, api("GET", "user/favorite_doc/", token = token).first)
        assertEquals(SecureStorage.AuthType.UNAUTHORIZED, storage.authType)
        assertFalse(storage.isUserLoggedIn)
        assertNull(storage.userPassword)
        assertEquals(View.VISIBLE, view<View>(R.id.tvIsNotAutorize).visibility)
    }

    @Test
    fun esiaAccountsCannotChangeEmailOrPassword() {
        signIn()
        // Only the stored auth type is switched after a normal sign-in, and that alone disables
        // e-mail and password changes and hides connect_gos.
        storage.authType = SecureStorage.AuthType.ESIA
        open(R.id.accountSettingsFragment)
        assertFalse(view<Button>(R.id.change_email).isEnabled)
        assertFalse(view<Button>(R.id.change_pwd).isEnabled)
        assertEquals(View.GONE, view<View>(R.id.connect_gos).visibility)
    }

    @Test
    fun assistantSwitchAndNewsVoice() {
        // With the assistant flag off, the voice entry is GONE, and the switch turns the flag on
        // in storage.
        storage.enableAiAssistant = false
        open(R.id.accountFragment)
        assertEquals(View.GONE, view<View>(R.id.voiceAssistant).visibility)
        click(R.id.ai_assistant_switch)
        assertTrue(storage.enableAiAssistant)

        // After reopening, the female voice is current. Picking the male option stores VOICE_MALE,
        // and back returns to the account screen with the short label updated.
        open(R.id.accountFragment)
        assertEquals(activity.getString(R.string.voice_female_short), view<TextView>(R.id.voiceCurrentTv).text)
        click(R.id.voiceAssistant)
        click(R.id.voice_male_option)
        assertEquals(SecureStorage.VOICE_MALE, storage.newsVoice)
        click(R.id.back_btn)
        assertEquals(activity.getString(R.string.voice_male_short), view<TextView>(R.id.voiceCurrentTv).text)
    }
}
