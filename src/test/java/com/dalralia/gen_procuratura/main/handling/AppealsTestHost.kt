package com.dalralia.gen_procuratura.main.handling

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.ListView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.cusom_views.GPTextView
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.google.gson.JsonObject
import com.orhanobut.hawk.Hawk
import com.google.gson.JsonParser
import java.io.File
import java.io.RandomAccessFile
import java.net.BindException
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** A plain activity in the app's theme, holding the main graph for the appeal screens. */
class HostActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Genprocuratura_Default)
        super.onCreate(savedInstanceState)
    }
}

/** What the appeal tests share: the stub server, an ESIA user, the hosted graph, waiting. */
object AppealsTestHost {
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    /**
     * Starts the stub server, waiting while another test run on this machine holds its port, with
     * the app's storage empty: SecureStorage keeps the Hawk of the first test's application for
     * the whole run.
     */
    fun startServer(): StubServer {
        clearStorage()
        repeat(120) {
            try {
                return StubServer.start(StubServer.portFromSettings(File("src/main/res/values/settings.xml")), File("stubs/server/data"))
            } catch (e: BindException) {
                Thread.sleep(1000)
            }
        }
        throw IllegalStateException("the stub server's port stays busy")
    }

    private fun clearStorage() {
        SecureStorage.getInstance(RuntimeEnvironment.getApplication())
        Hawk.deleteAll()
    }

    /** Stops the server and leaves the app's storage empty for the tests that follow. */
    fun stop(server: StubServer) {
        server.stop()
        clearStorage()
    }

    private fun post(url: String, vararg fields: Pair<String, String>): JsonObject {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        http.newCall(Request.Builder().url(url).post(form).build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /**
     * Signs the stub ESIA service's first person in and stores what the app keeps after an ESIA
     * sign-in: the ESIA auth type, the four ESIA fields and the app's tokens.
     */
    fun signInWithEsia(server: StubServer): SecureStorage {
        val redirect = http.newCall(Request.Builder().url(server.baseUrl() + "/ru/gprf/auth/esia/?person=0&state=s1").build())
            .execute().use { it.header("Location")!! }
        val code = Regex("code=([^&]+)").find(redirect)!!.groupValues[1]
        val person = post(server.baseUrl() + "/esia/finish-mobile.php", "code" to code, "state" to "s1")
        val tokens = post(server.baseUrl() + "/5a74/auth/esia/exchange", "token" to person["token"].asString, "email" to person["email"].asString)
        return SecureStorage.getInstance(RuntimeEnvironment.getApplication()).apply {
            authType = SecureStorage.AuthType.ESIA
            userEsiaName = person["name"].asString
            userEsiaSurname = person["surname"].asString
            userEsiaPatronymic = person["patronymic"].asString
            userEsiaEmail = person["email"].asString
            accessToken = tokens["access_token"].asString
            refreshToken = tokens["refresh_token"].asString
        }
    }

    /** The activity of the last [host] call, which the view helpers below look in. */
    lateinit var activity: FragmentActivity

    /** Hosts the main graph, started at [start], in a [HostActivity]. */
    fun host(start: Int, args: Bundle? = null): Pair<FragmentActivity, NavController> {
        // FileProvider keeps each authority's roots in a static cache, but every test has its own
        // data directory.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph_main)
        graph.setStartDestination(start)
        host.navController.setGraph(graph, args)
        idle()
        return activity to host.navController
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [check] holds (network answers come back on it). */
    fun waitFor(what: String, check: () -> Boolean) {
        repeat(400) {
            idle()
            if (check()) return
            Thread.sleep(20)
        }
        fail("not in time: $what")
    }

    fun <T : View> v(id: Int): T = activity.findViewById(id)

    /** The views that follow the heading [title] in its parent, up to the next heading: the fields it names. */
    fun under(title: Int): List<View> {
        val heading = v<View>(title)
        val parent = heading.parent as ViewGroup
        return (parent.indexOfChild(heading) + 1 until parent.childCount).map { parent.getChildAt(it) }.takeWhile { it !is GPTextView }
    }

    fun str(id: Int): String = activity.getString(id)

    /** The text a text view shows. */
    fun text(id: Int): String = v<TextView>(id).text.toString()

    fun click(id: Int) {
        v<View>(id).performClick()
        idle()
    }

    fun type(id: Int, text: String) {
        v<EditText>(id).setText(text)
        idle()
    }

    fun check(id: Int) {
        v<CompoundButton>(id).isChecked = true
        idle()
    }

    /** Picks item [position] of a drop-down field once its list holds it. */
    fun pickWhenLoaded(id: Int, position: Int) {
        waitFor("items of ${activity.resources.getResourceEntryName(id)}") { (v<AutoCompleteTextView>(id).adapter?.count ?: 0) > position }
        v<AutoCompleteTextView>(id).pick(position)
    }

    /** Picks an item of a drop-down field as a tap on its list does. */
    fun AutoCompleteTextView.pick(position: Int) {
        setText(adapter.getItem(position).toString(), false)
        onItemClickListener.onItemClick(ListView(context).also { it.adapter = adapter }, null, position, position.toLong())
        idle()
    }

    /** The file [list], laid out so that all its rows are there. */
    fun fileRows(list: Int): RecyclerView = v<RecyclerView>(list).apply {
        measure(0, 0)
        layout(0, 0, 1000, 1000)
    }

    /** Taps the single link of the text view [id], as a tap on its underlined words does. */
    fun tapLink(id: Int) {
        val text = v<TextView>(id)
        (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(text) }
        idle()
    }

    /** A file of [size] bytes, picked in the file picker opened from the file [list]'s add row. */
    fun attach(list: Int, name: String, size: Long) {
        val file = File(activity.filesDir, name)
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        val rows = fileRows(list)
        rows.getChildAt(rows.childCount - 1).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.file_pick).performClick()
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val uri = FileProvider.getUriForFile(activity, "com.dalralia.gen_procuratura.provider", file)
        // the provider answers the name and size; the content is read as a plain stream here
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    /** The names of the files the file [list] shows. */
    fun attachedNames(list: Int): List<String> {
        val rows = fileRows(list)
        return (0 until rows.childCount - 1).map { rows.getChildAt(it).findViewById<TextView>(R.id.file_btn).text.toString() }
    }
}
