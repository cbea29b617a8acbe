package com.dalralia.gen_procuratura.main

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.orhanobut.hawk.Hawk
import java.io.File
import java.net.BindException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Area D's screens under test: the stub server runs, storage starts empty (language "ru"), and [open] hosts the
 * main graph in a plain FragmentActivity, started at the screen under test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AreaDTest {

    lateinit var server: StubServer
    val storage: SecureStorage get() = SecureStorage.getInstance(RuntimeEnvironment.getApplication())
    lateinit var activity: FragmentActivity
    lateinit var host: NavHostFragment

    @Before
    fun startServer() {
        // The port is the app's setting, so test runs of other checkouts on this machine take turns.
        val port = StubServer.portFromSettings(File("src/main/res/values/settings.xml"))
        for (attempt in 1..600) {
            try {
                server = StubServer.start(port, File("stubs/server/data"))
                break
            } catch (busy: BindException) {
                if (attempt == 600) throw busy
                Thread.sleep(500)
            }
        }
        storage
        Hawk.deleteAll()
        // FileProvider keeps each authority's roots in a static cache, which would still name the
        // data directory of an earlier test in this sandbox.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The app's own language; Robolectric's system locale would make it "en".
        storage.appLanguage = "ru"
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Hosts nav_graph_main with [startId] as its start destination and returns that screen. */
    fun open(startId: Int, args: Bundle? = null): Fragment {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host = NavHostFragment()
        // Primary, as activity_main's default NavHost is, so the back button pops its stack.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph_main)
        graph.setStartDestination(startId)
        host.navController.setGraph(graph, args)
        idle()
        return screen
    }

    val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    val destination: Int get() = host.navController.currentDestination!!.id

    fun <V : View> view(id: Int): V = screen.requireView().findViewById(id)

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Types into an EditText of the screen. */
    fun type(id: Int, text: String) {
        view<EditText>(id).setText(text)
        idle()
    }

    /** How many items a RecyclerView of the screen holds (it may show fewer). */
    fun count(listId: Int): Int = view<RecyclerView>(listId).adapter?.itemCount ?: 0

    /** The rows a RecyclerView of the screen shows now. */
    fun rows(listId: Int): List<View> = view<ViewGroup>(listId).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /** Every activity the screen has started since the last call. */
    fun startedActivities(): List<Intent> = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /** Every text the window shows now (screen, snackbars and list rows). */
    fun shownTexts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Runs the main looper until [done] holds (network results arrive on it). */
    fun until(what: String = "condition", done: () -> Boolean) {
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("no $what in time")
    }

    /** A plain HTTP call to the stub server's API (or to a root path starting with "/"); returns the status and the parsed body. */
    fun api(method: String, path: String, form: Map<String, String> = emptyMap(), token: String? = null,
             session: String? = null, json: String? = null): Pair<Int, JsonObject> {
        val conn = URI(server.baseUrl() + (if (path.startsWith("/")) path else "/5a74/api/$path")).toURL().openConnection() as HttpURLConnection
        conn.requestMethod = method
        token?.let { conn.setRequestProperty("Authorization", "Bearer $it") }
        session?.let { conn.setRequestProperty("user-session-token", it) }
        if (method == "POST") {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", if (json != null) "application/json" else "application/x-www-form-urlencoded")
            conn.outputStream.use { out ->
                out.write((json ?: form.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }).toByteArray())
            }
        }
        val status = conn.responseCode
        val text = (if (status < 400) conn.inputStream else conn.errorStream)?.use { it.readBytes().decodeToString() } ?: ""
        val body = runCatching { JsonParser.parseString(text.ifBlank { "{}" }) }.getOrNull()
            .let { if (it?.isJsonObject == true) it.asJsonObject else JsonObject().apply { if (it != null) add("list", it) } }
        return status to body
    }

    /** Registers an e-mail user on the server and returns its access token. */
    fun register(email: String, password: String): String {
        val session = api("POST", "dalralia_user/user_session/create_user_session/").second
            .getAsJsonObject("session_user")["token_number"].asString
        api("POST", "dalralia_user/confirm_email/send_code/", mapOf("email" to email), session = session)
        api("POST", "dalralia_user/confirm_email/check_code/", mapOf("email_confirmation_code" to server.lastMailCode(email)), session = session)
        api("POST", "dalralia_user/register/", mapOf("email" to email, "password" to password, "password_2" to password,
            "isAcceptedPrivacyPolicy" to "true"), session = session)
        return login(email, password)!!
    }

    /** The access token for these credentials, or null when the server refuses them. */
    fun login(email: String, password: String): String? {
        val (status, body) = api("POST", "dalralia_user/login/", mapOf("username" to email, "password" to password))
        return if (status == 200) body["access_token"].asString else null
    }

    /** Registers a user and signs the app in as that user (as the e-mail log-in stores it). */
    fun signIn(email: String = "user@example.ru", password: String = "Secret12Pass"): String {
        val token = register(email, password)
        storage.accessToken = token
        storage.authType = SecureStorage.AuthType.EMAIL
        return token
    }
}
