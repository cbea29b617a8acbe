/*
 * Drives the prosecutor's-office appeal through the app's screens under Robolectric, against a
 * StubServer that each test starts before it runs and stops after. The tests begin either at the
 * handling screen or at a screen hosted directly. From there they pass the notice, the office
 * choice and the four form steps, then read what the stub server recorded to check the sent
 * payload. Screen changes are checked through the NavController taken from the pair that
 * AppealsTestHost.host returns. The helper openOfficeChoice reads nav, so the calling test must
 * have set it first.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.content.Intent
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.robolectric.Shadows.shadowOf
import androidx.navigation.NavController
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.attach
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.attachedNames
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.check
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.click
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.pickWhenLoaded
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.type
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.str
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.text
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.v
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
    /**
     * A new instance is started in setUp and stopped in tearDown for every test.
     */
    private lateinit var server: StubServer
    /**
     * Each test assigns this from the second element of the pair AppealsTestHost.host returns;
     * openOfficeChoice depends on it being assigned first.
     */
    private lateinit var nav: NavController
    /**
     * Assigned only in the ESIA test, where it supplies the expected e-mail for the contacts step.
     */
    private lateinit var storage: SecureStorage

    @Before
    fun setUp() {
        server = AppealsTestHost.startServer()
    }

    @After
    fun tearDown() = AppealsTestHost.stop(server)

    /** From the appeal kinds to the office screen. */
    private fun openOfficeChoice() {
        // The caller must already be hosted at the handling screen, since the first click is made
        // there.
        click(R.id.myRequests)
        assertEquals(R.id.appealTemplatesFragment, nav.currentDestination?.id)
        // The card list is inspected only once the progress bar reports GONE, which is the test's
        // sign that the cards are in place.
        waitFor("the without-template card") { v<View>(R.id.progressBar).visibility == View.GONE }
        val cards = v<android.view.ViewGroup>(R.id.llContainer)
        // The without-template card is expected to be the last child of the container, so it is
        // taken at index childCount - 1 and its title is checked before it is clicked.
        val last = cards.getChildAt(cards.childCount - 1)
        assertEquals(str(R.string.appeal_without_template), last.findViewById<TextView>(R.id.templateTitle).text.toString())
        last.performClick()
        AppealsTestHost.idle()
        // a signed-in user passes the notice by
        assertEquals(R.id.appealInfoFragment, nav.currentDestination?.id)
    }

    @Test
    fun anEsiaUserWritesAndSendsTwoAppealsInARowAndBothReachTheServer() {
        // Signing in before hosting means the form opens with the ESIA profile stored; storage
        // then gives the expected e-mail for the contacts step.
        storage = AppealsTestHost.signInWithEsia(server)
        nav = AppealsTestHost.host(R.id.handlingFragment).second
        // the view model outlives the first appeal: the second must be sent as well
        for (sentBefore in 0..1) {
            openOfficeChoice()
            // the second time the previous office is still chosen
            assertEquals(sentBefore == 1, v<Button>(R.id.agree).isEnabled)
            pickWhenLoaded(R.id.appeal_service_category, 0) // the General Prosecutor's Office: one office
            waitFor("the office") { v<Button>(R.id.agree).isEnabled }
            click(R.id.agree)
            assertEquals(R.id.appealStartFragment, nav.currentDestination?.id)

            // 1. author: the ESIA names are filled in and locked
            assertEquals("Мария", v<EditText>(R.id.name).text.toString())
            // A null key listener means the field accepts no typed input; this is how the test
            // checks that the name is locked.
            assertEquals(null, v<EditText>(R.id.name).keyListener)
            pickWhenLoaded(R.id.user_type, 0)
            pickWhenLoaded(R.id.appeal_type, 0)
            // Region index 1 is the one the step test below shows to need no district, so next can
            // enable without a district pick.
            pickWhenLoaded(R.id.region, 1)
            waitFor("next on the author step") { v<Button>(R.id.next_btn).isEnabled }
            click(R.id.next_btn)

            // 2. contacts: the ESIA e-mail is filled in
            assertEquals(storage.userEsiaEmail, v<EditText>(R.id.email).text.toString())
            // The phone number is typed in the +7 form and is later expected verbatim as
            // author_phone in the payload.
            type(R.id.phone, "+79001234567")
            waitFor("next on the contacts step") { v<Button>(R.id.next_btn).isEnabled }
            click(R.id.next_btn)

            // 3. subject
            pickWhenLoaded(R.id.message_subject, 2)
            type(R.id.message, "Во дворе не вывозят мусор.")
            // The attached file's name is expected both in the step's file list and in the
            // server's files array.
            attach(R.id.file_recycler_view, "фото.jpg", 4096)
            waitFor("next on the subject step") { v<Button>(R.id.next_btn).isEnabled }
            click(R.id.next_btn)
            // back on the subject step the file is still listed
            click(R.id.back_secondary_btn)
            // The step goes to checkout and comes back, and the attachment must still be listed;
            // the following next returns to checkout.
            assertEquals(listOf("фото.jpg"), attachedNames(R.id.file_recycler_view))
            click(R.id.next_btn)

            // 4. checkout: the summary, then the consent enables sending
            assertEquals("Неисполнение судебных решений", text(R.id.theme))
            // The summary shows subject index 2 as its theme. Sending stays disabled until the
            // consent box is checked.
            assertFalse(v<Button>(R.id.next_btn).isEnabled)
            check(R.id.checkbox)
            waitFor("send") { v<Button>(R.id.next_btn).isEnabled }
            click(R.id.next_btn)

            // The finish screen is reached at once, but the server's answer is awaited separately
            // through success_img before the payload is read.
            assertEquals(R.id.appealFinishFragment, nav.currentDestination?.id)
            waitFor("the answer") { v<View>(R.id.success_img).visibility == View.VISIBLE }
            assertEquals(str(R.string.appeal_sent), text(R.id.title))
            // Appeals accumulate on the same server: it holds 1 after pass 0 and 2 after pass 1,
            // so a lost second send fails this check.
            assertEquals(sentBefore + 1, server.appeals().size)
            // last() is the appeal sent in the current pass.
            val sent = server.appeals().last()
            assertEquals("general", sent["kind"].asString)
            val data = sent.getAsJsonObject("data")
            assertEquals("Во дворе не вывозят мусор.", data["appeal_text"].asString)
            assertEquals("+79001234567", data["author_phone"].asString)
            // Only the non-emptiness of proc_uuid is checked, not a particular office id.
            assertTrue(data["proc_uuid"].asString.isNotEmpty())
            // Mapping the files array to names makes both the count and the name match the single
            // attachment.
            assertEquals(listOf("фото.jpg"), sent.getAsJsonArray("files").map { it.asJsonObject["name"].asString })

            // done returns to handlingFragment, where the next pass clicks myRequests again.
            click(R.id.done_btn)
            assertEquals(R.id.handlingFragment, nav.currentDestination?.id)
        }
    }

    @Test
    fun theNoticeLeadsAUserWhoIsNotSignedInOnToTheOfficeChoice() {
        // Each button gets a freshly hosted notice screen, because the previous click has already
        // navigated away from it.
        for (button in listOf(R.id.agree, R.id.continue_without_authorization_btn)) {
            nav = AppealsTestHost.host(R.id.leaveSubmissionFragment).second
            click(button)
            assertEquals(R.id.appealInfoFragment, nav.currentDestination?.id)
        }
    }

    /**
     * Repeats the same office choices to show that picking the same entry again re-enables agree,
     * and that a subject's office enables agree only once a district office is chosen.
     */
    @Test
    fun aSubjectsOfficeTakesItsDistrictOfficeBeforeAgreeingAndARepeatedPickCountsAgain() {
        nav = AppealsTestHost.host(R.id.appealInfoFragment).second
        // the General Prosecutor's Office picked twice in a row
        for (time in 1..2) {
            // Category 0 is picked on both passes, and agree must become enabled after each pick,
            // including the repeat.
            pickWhenLoaded(R.id.appeal_service_category, 0)
            waitFor("the office, pick $time") { v<Button>(R.id.agree).isEnabled }
        }
        // the same subject's office again after another category
        for (time in 1..2) {
            // Category 3 reveals the subject list. On pass 2 it follows the switch back to
            // category 0 at the end of pass 1.
            pickWhenLoaded(R.id.appeal_service_category, 3) // the subjects' offices
            waitFor("the subjects' offices, pick $time") { v<View>(R.id.service_category).visibility == View.VISIBLE }
            pickWhenLoaded(R.id.service_category, 1)
            assertEquals("Прокуратура Санкт-Петербурга", text(R.id.service_category))
            waitFor("the district offices, pick $time") { v<View>(R.id.district_prosecutors).visibility == View.VISIBLE }
            // With a subject chosen but no district office, agree stays disabled.
            assertFalse(v<Button>(R.id.agree).isEnabled)
            pickWhenLoaded(R.id.district_prosecutors, 0)
            assertEquals("Прокуратура Центрального района Санкт-Петербурга", text(R.id.district_prosecutors))
            // Checked without waiting: agree is enabled right after the district pick.
            assertTrue(v<Button>(R.id.agree).isEnabled)
            // Going back to category 0 must enable agree again, which sets up pass 2 to repeat the
            // same subject pick.
            pickWhenLoaded(R.id.appeal_service_category, 0)
            waitFor("the General Prosecutor's Office, pick $time") { v<Button>(R.id.agree).isEnabled }
        }
    }

    /**
     * Switches the subject from index 1 to index 0. Agree must turn off at once and stay off after
     * the new district list appears, so the first subject's district office is not carried over.
     */
    @Test
    fun anotherSubjectDropsTheDistrictOfficeOfTheFirst() {
        nav = AppealsTestHost.host(R.id.appealInfoFragment).second
        pickWhenLoaded(R.id.appeal_service_category, 3) // the subjects' offices
        waitFor("the subjects' offices") { v<View>(R.id.service_category).visibility == View.VISIBLE }
        pickWhenLoaded(R.id.service_category, 1) // Saint Petersburg
        waitFor("its district offices") { v<View>(R.id.district_prosecutors).visibility == View.VISIBLE }
        pickWhenLoaded(R.id.district_prosecutors, 0)
        assertTrue(v<Button>(R.id.agree).isEnabled)
        pickWhenLoaded(R.id.service_category, 0) // Moscow
        assertFalse(v<Button>(R.id.agree).isEnabled)
        waitFor("Moscow's district offices") { v<View>(R.id.district_prosecutors).visibility == View.VISIBLE }
        assertFalse(v<Button>(R.id.agree).isEnabled)
    }

    @Test
    fun theLawAndTheInstructionOpenAsPdfsOtherBodiesOnTheirSitesAndRefusalLeadsBack() {
        // Hosting at handlingFragment and then navigating forward places the handling screen under
        // the notice on the back stack, which the final back-stack check relies on.
        nav = AppealsTestHost.host(R.id.handlingFragment).second
        nav.navigate(R.id.appealInfoFragment)
        AppealsTestHost.idle()
        val shadow = shadowOf(AppealsTestHost.activity)
        for ((id, asset) in listOf(R.id.fed_zakon to "fed_zakon.pdf", R.id.instruction to "instruction.pdf")) {
            click(id)
            // Each document click is expected to start an intent carrying an inner view intent in
            // EXTRA_INTENT; that inner intent is unwrapped and its type checked.
            val view = shadow.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("application/pdf", view.type)
            // The viewed file is found in the cache directory by the last path segment of its URI,
            // and it must match the asset byte for byte.
            val copy = File(AppealsTestHost.activity.cacheDir, view.data!!.lastPathSegment!!)
            assertArrayEquals(AppealsTestHost.activity.assets.open(asset).readBytes(), copy.readBytes())
        }
        click(R.id.other_department_btn)
        // Entry 1 of the department list must start an external page at the given path on the stub
        // server's base URL.
        pickWhenLoaded(R.id.choose_department, 1)
        assertEquals(server.baseUrl() + "/media/department.html?d=sk", shadow.nextStartedActivity.dataString)

        click(R.id.not_agree)
        assertEquals(R.id.appealNotAgreeFragment, nav.currentDestination?.id)
        click(R.id.comeback_btn)
        assertEquals(R.id.handlingFragment, nav.currentDestination?.id)
        // After coming back, handlingFragment must be at the bottom of the stack with no entry
        // before it.
        assertEquals(null, nav.previousBackStackEntry)
    }

    @Test
    fun theStepsCheckNamesRegionsAndTheEmailAndKeepTheAddress() {
        nav = AppealsTestHost.host(R.id.appealStartFragment).second
        // A Latin-script surname gets the incorrect_surname error; the Cyrillic surname typed next
        // is accepted.
        type(R.id.surname, "Ivanov")
        assertEquals(str(R.string.incorrect_surname), v<TextInputLayout>(R.id.surname_layout).error.toString())
        type(R.id.surname, "Иванов")
        type(R.id.name, "Иван")
        pickWhenLoaded(R.id.user_type, 0)
        pickWhenLoaded(R.id.appeal_type, 1)
        pickWhenLoaded(R.id.region, 1) // a region without districts
        // For a region without districts, the add-region button stays hidden and next can still
        // become enabled.
        assertEquals(View.GONE, v<View>(R.id.add_region_button).visibility)
        waitFor("next") { v<Button>(R.id.next_btn).isEnabled }
        pickWhenLoaded(R.id.region, 0) // Moscow, which has districts
        // For a region with districts, the district list is opened through add_region_button and
        // district 1 is picked before next is awaited.
        click(R.id.add_region_button)
        waitFor("the districts") { v<View>(R.id.additional_region).visibility == View.VISIBLE }
        pickWhenLoaded(R.id.additional_region, 1)
        waitFor("next") { v<Button>(R.id.next_btn).isEnabled }
        click(R.id.next_btn)

        // An address cut off after "@" shows incorrect_email and must turn next off; the complete
        // address typed next turns it back on.
        type(R.id.email, "ivanov@")
        assertEquals(str(R.string.incorrect_email), v<TextInputLayout>(R.id.email_layout).error.toString())
        waitFor("next off") { !v<Button>(R.id.next_btn).isEnabled }
        type(R.id.email, "ivanov@example.ru")
        waitFor("next") { v<Button>(R.id.next_btn).isEnabled }

        // the address comes back whole when the step is shown again
        type(R.id.location, "Казань")
        type(R.id.street, "Ленина")
        type(R.id.house, "5")
        type(R.id.corpus, "А")
        // Moving to the next step and back must restore all four address fields exactly as typed.
        click(R.id.next_btn)
        click(R.id.back_secondary_btn)
        assertEquals(listOf("Казань", "Ленина", "5", "А"), listOf(R.id.location, R.id.street, R.id.house, R.id.corpus).map { text(it) })
    }
}
