package com.dalralia.gen_procuratura

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.orhanobut.hawk.Hawk
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Shared by area A's tests: the stub server, the app's storage and waiting on the main looper. */
object AreaATests {

    fun startServer(): StubServer =
        StubServer.start(StubServer.portFromSettings(File("src/main/res/values/settings.xml")), File("stubs/server/data"))

    private val http = OkHttpClient()

    /** A call to the stub server's API as another device would make it: the answer's body. */
    fun post(server: StubServer, path: String, body: String, type: String = "application/json", headers: Map<String, String> = emptyMap()): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + "/5a74/api/" + path).post(body.toRequestBody(type.toMediaType()))
        headers.forEach { (k, v) -> request.header(k, v) }
        return http.newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** A user registered through the server's own calls (session, mailed code, register). */
    fun registerOnServer(server: StubServer, email: String, password: String) {
        val session = mapOf("user-session-token" to post(server, "dalralia_user/user_session/create_user_session/", "{}")
            .getAsJsonObject("session_user")["token_number"].asString)
        val form = "application/x-www-form-urlencoded"
        post(server, "dalralia_user/confirm_email/send_code/", "email=$email", form, session)
        post(server, "dalralia_user/confirm_email/check_code/", "email_confirmation_code=${server.lastMailCode(email)}", form, session)
        post(server, "dalralia_user/register/", """{"email":"$email","password":"$password","password_2":"$password","isAcceptedPrivacyPolicy":true}""", headers = session)
    }

    fun storage(): SecureStorage = SecureStorage.getInstance(RuntimeEnvironment.getApplication())

    /** Hawk is set up once per test JVM and keeps what earlier tests stored: each test starts from nothing. */
    fun freshStorage(): SecureStorage = storage().also {
        Hawk.deleteAll()
        forgetEarlierActivities()
    }

    /**
     * AppCompat keeps every activity it has created in a static list and recreates them all when
     * the night mode changes. Activities of earlier tests are never destroyed, so the list is
     * emptied and the night mode set back to the one the app starts with.
     */
    fun forgetEarlierActivities() {
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** A Russian-speaking user who has seen the introduction, so MainActivity shows the main screen. */
    fun onboarded(): SecureStorage = freshStorage().apply {
        firstStartApp = true
        onboardingCompleted = true
        appLanguage = "ru"
    }

    /** Runs the main looper, its clock going with the real one, until the check passes, for up to 10 s. */
    fun idleUntil(what: String, check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}
