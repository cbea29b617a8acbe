package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.pick
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.waitFor
import com.dalralia.gen_procuratura.utils.SecureStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The appeal to the prosecutor's office: notice, office, the four steps and the send. */
@RunWith(RobolectricTestRunner::class)
class GeneralAppealTest {
    private lateinit var server: StubServer
    private lateinit var activity: FragmentActivity
    private lateinit var nav: NavController
    private lateinit var storage: SecureStorage

    @Before
    fun setUp() {
        server = AppealsTestHost.startServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun <T : View> v(id: Int): T = activity.findViewById(id)

    private fun click(id: Int) {
        v<View>(id).performClick()
        AppealsTestHost.idle()
    }

    private fun type(id: Int, text: String) {
        v<EditText>(id).setText(text)
        AppealsTestHost.idle()
    }

    private fun pickWhenLoaded(id: Int, position: Int) {
        waitFor("items of ${activity.resources.getResourceEntryName(id)}") { (v<AutoCompleteTextView>(id).adapter?.count ?: 0) > position }
        v<AutoCompleteTextView>(id).pick(position)
    }

    /** From the appeal kinds to the office screen, as an ESIA user. */
    private fun openOfficeChoice() {
        storage = AppealsTestHost.signInWithEsia(server)
        AppealsTestHost.host(R.id.handlingFragment).let { activity = it.first; nav = it.second }
        click(R.id.myRequests)
        assertEquals(R.id.appealTemplatesFragment, nav.currentDestination?.id)
        waitFor("the without-template card") { v<View>(R.id.progressBar).visibility == View.GONE }
        val cards = v<android.view.ViewGroup>(R.id.llContainer)
        val last = cards.getChildAt(cards.childCount - 1)
        assertEquals(activity.getString(R.string.appeal_without_template), last.findViewById<TextView>(R.id.templateTitle).text.toString())
        last.performClick()
        AppealsTestHost.idle()
        // a signed-in user passes the notice by
        assertEquals(R.id.appealInfoFragment, nav.currentDestination?.id)
    }

    @Test
    fun anEsiaUserWritesAndSendsAnAppealThatReachesTheServer() {
        openOfficeChoice()
        assertFalse(v<Button>(R.id.agree).isEnabled)
        pickWhenLoaded(R.id.appeal_service_category, 0) // the General Prosecutor's Office: one office
        waitFor("the office") { v<Button>(R.id.agree).isEnabled }
        click(R.id.agree)
        assertEquals(R.id.appealStartFragment, nav.currentDestination?.id)

        // 1. author: the ESIA names are filled in and locked
        assertEquals("Мария", v<EditText>(R.id.name).text.toString())
        assertEquals(null, v<EditText>(R.id.name).keyListener)
        pickWhenLoaded(R.id.user_type, 0)
        pickWhenLoaded(R.id.appeal_type, 0)
        pickWhenLoaded(R.id.region, 1)
        waitFor("next on the author step") { v<Button>(R.id.next_btn).isEnabled }
        click(R.id.next_btn)

        // 2. contacts: the ESIA e-mail is filled in
        assertEquals(storage.userEsiaEmail, v<EditText>(R.id.email).text.toString())
        type(R.id.phone, "+79001234567")
        waitFor("next on the contacts step") { v<Button>(R.id.next_btn).isEnabled }
        click(R.id.next_btn)

        // 3. subject
        pickWhenLoaded(R.id.message_subject, 2)
        type(R.id.message, "Во дворе не вывозят мусор.")
        waitFor("next on the subject step") { v<Button>(R.id.next_btn).isEnabled }
        click(R.id.next_btn)

        // 4. checkout: the summary, then the consent enables sending
        assertEquals("Неисполнение судебных решений", v<TextView>(R.id.theme).text.toString())
        assertFalse(v<Button>(R.id.next_btn).isEnabled)
        v<CheckBox>(R.id.checkbox).isChecked = true
        waitFor("send") { v<Button>(R.id.next_btn).isEnabled }
        click(R.id.next_btn)

        assertEquals(R.id.appealFinishFragment, nav.currentDestination?.id)
        waitFor("the answer") { v<View>(R.id.success_img).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.appeal_sent), v<TextView>(R.id.title).text.toString())
        val sent = AppealsTestHost.myAppeals(server).single()
        assertEquals("general", sent["kind"].asString)
        val data = sent.getAsJsonObject("data")
        assertEquals("Во дворе не вывозят мусор.", data["appeal_text"].asString)
        assertEquals("+79001234567", data["author_phone"].asString)
        assertTrue(data["proc_uuid"].asString.isNotEmpty())

        click(R.id.done_btn)
        assertEquals(R.id.handlingFragment, nav.currentDestination?.id)
    }
}
