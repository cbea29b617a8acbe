package com.dalralia.gen_procuratura.main.news

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dalralia.gen_procuratura.R
import java.io.File
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * Test host for the news, AI and voice chat screens: a plain activity holding a NavHostFragment on
 * the main graph (whose start is the news feed), as MainActivity holds it. It counts the feed's
 * splash callbacks.
 */
class NewsHost : AppCompatActivity(), NewsCallBackListener {
    var newsCallBacks = 0

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(HOST_ID) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Genprocuratura_Default)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = HOST_ID })
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.nav_graph_main)
            supportFragmentManager.beginTransaction().add(HOST_ID, host).setPrimaryNavigationFragment(host).commitNow()
        }
    }

    override fun onNewsCallBack() {
        newsCallBacks++
    }

    /** The view of the fragment on top of the back stack. */
    val screen: View
        get() = (supportFragmentManager.findFragmentById(HOST_ID) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()

    companion object {
        private val HOST_ID = View.generateViewId()

        /**
         * The stub server on the app's port; waits while another test run holds the port. The
         * app's storage is emptied first (Hawk stays built across tests in one sandbox), and so
         * is FileProvider's cache of an earlier test's data directories.
         */
        fun startServer(): StubServer {
            com.orhanobut.hawk.Hawk.deleteAll()
            androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
                .apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
            repeat(600) {
                try {
                    return StubServer.start(StubServer.portFromSettings(File("src/main/res/values/settings.xml")), File("stubs/server/data"))
                } catch (e: java.net.BindException) {
                    Thread.sleep(200)
                }
            }
            throw IllegalStateException("port busy")
        }

        /**
         * Closes the screens the test opened, stops the server and leaves the app's storage and
         * night mode as a fresh start has them.
         */
        fun finish(server: StubServer) {
            try {
                runCatching { shadowOf(Looper.getMainLooper()).idle() }
                launched.forEach { runCatching { it.pause().stop().destroy() } }
                launched.clear()
                runCatching { shadowOf(Looper.getMainLooper()).idle() }
            } finally {
                server.stop()
            }
            com.orhanobut.hawk.Hawk.deleteAll()
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        }

        private val launched = ArrayList<ActivityController<*>>()

        /** Starts [activity] with [intent] (and keeps it for [finish]). */
        fun <A : android.app.Activity> start(activity: Class<A>, intent: android.content.Intent? = null): ActivityController<A> =
            Robolectric.buildActivity(activity, intent).setup().also { launched.add(it) }

        fun launch(): ActivityController<NewsHost> = start(NewsHost::class.java)

        /**
         * Signs the first ESIA test person in on the stub server (sign-in page, finish-mobile,
         * exchange) and stores the access token where the app's client reads it.
         */
        fun signIn(server: StubServer, context: android.content.Context) {
            fun call(method: String, path: String, form: String? = null): java.net.HttpURLConnection {
                val c = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
                c.instanceFollowRedirects = false
                c.requestMethod = method
                if (form != null) {
                    c.doOutput = true
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    c.outputStream.use { it.write(form.toByteArray()) }
                }
                return c
            }
            fun json(c: java.net.HttpURLConnection) = com.google.gson.JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
            val code = android.net.Uri.parse(call("GET", "/ru/gprf/auth/esia/?person=0&state=s").getHeaderField("Location")).getQueryParameter("code")
            val person = json(call("POST", "/esia/finish-mobile.php", "code=$code&state=s"))
            val email = java.net.URLEncoder.encode(person["email"].asString, "UTF-8")
            val tokens = json(call("POST", "/5a74/auth/esia/exchange", "token=${person["token"].asString}&email=$email"))
            com.dalralia.gen_procuratura.utils.SecureStorage.getInstance(context).accessToken = tokens["access_token"].asString
        }

        /** The rows the list holds, laid out on a tall screen; its adapter's views by id. */
        fun rows(list: androidx.recyclerview.widget.RecyclerView): List<View> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }

        fun texts(list: androidx.recyclerview.widget.RecyclerView, id: Int): List<String> =
            rows(list).mapNotNull { it.findViewById<android.widget.TextView>(id)?.text?.toString() }

        /** Runs the main looper until the check holds (network answers arrive on other threads). */
        fun idleUntil(what: String, check: () -> Boolean) {
            repeat(400) {
                shadowOf(Looper.getMainLooper()).idle()
                if (check()) return
                Thread.sleep(25)
            }
            fail("in time: $what")
        }
    }
}
