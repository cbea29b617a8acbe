/*
 * Robolectric tests of the handling screen's rows and of the screens they lead to: minor
 * violation, appointment, FAQ with its detail, and the privacy policy. Each test starts a stub
 * server, hosts the screen it needs, and drives it through the host helpers, checking the
 * NavController's current destination after each action. The FAQ test lays out its RecyclerView by
 * hand so the rows exist. The policy test fills in the entrepreneurs' form, leaves it for the
 * policy, and returns. It then checks that the fields and files survived by sending the appeal and
 * reading what the server got.
 */
package com.dalralia.gen_procuratura.main.handling

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.activity
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.attach
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.attachedNames
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.check
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.click
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.fileRows
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.idle
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.pickWhenLoaded
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.str
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.tapLink
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.text
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.type
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.v
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.waitFor
import com.dalralia.gen_procuratura.utils.SecureStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The appeal kinds, and the minor violation, appointment, FAQ and privacy policy screens. */
@RunWith(RobolectricTestRunner::class)
class HandlingScreensTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppealsTestHost.startServer()
    }

    @After
    fun tearDown() = AppealsTestHost.stop(server)

    @Test
    fun eachKindOpensItsScreenForAnEsiaUserAndFaqIsNotOfferedInEnglish() {
        // signInWithEsia returns the stored settings; Russian is set so the FAQ row is there for
        // the loop.
        AppealsTestHost.signInWithEsia(server).appLanguage = "ru"
        for ((row, destination) in listOf(
            R.id.myRequests to R.id.appealTemplatesFragment,
            R.id.extremism_notification to R.id.extremismAppealInfoFragment,
            R.id.line_for_entrepreneurs to R.id.entrepreneursAppealInfoFragment,
            R.id.swo_question to R.id.swoInfoFragment,
            R.id.minor_violation to R.id.minorViolationFragment,
            R.id.appointment to R.id.appointmentFragment,
            R.id.faq to R.id.faqFragment
        )) {
            // The screen is hosted anew for each row, so every click starts from the handling
            // screen.
            val nav = AppealsTestHost.host(R.id.handlingFragment).second
            click(row)
            // The message is the row's resource name, so a failure says which row went wrong.
            assertEquals(activity.resources.getResourceEntryName(row), destination, nav.currentDestination?.id)
        }
        // The language is changed before each hosting, and each check is made on a newly hosted
        // screen. The result of host is ignored by let; only the new views matter.
        SecureStorage.getInstance(activity).appLanguage = "ru"
        assertEquals(View.VISIBLE, AppealsTestHost.host(R.id.handlingFragment).let { v<View>(R.id.faq).visibility })
        SecureStorage.getInstance(activity).appLanguage = "en"
        // In English the FAQ row is hidden.
        assertEquals(View.GONE, AppealsTestHost.host(R.id.handlingFragment).let { v<View>(R.id.faq).visibility })
    }

    @Test
    fun aMinorViolationGoesOnToTheOfficeChoiceOrBackWhenRefused() {
        // The screen is hosted twice so that agree and not_agree each start from the same place.
        var nav = AppealsTestHost.host(R.id.minorViolationFragment).second
        click(R.id.agree)
        assertEquals(R.id.appealInfoFragment, nav.currentDestination?.id)
        nav = AppealsTestHost.host(R.id.minorViolationFragment).second
        click(R.id.not_agree)
        assertEquals(R.id.appealNotAgreeFragment, nav.currentDestination?.id)
    }

    @Test
    fun theAppointmentOpensTheBookingPage() {
        AppealsTestHost.host(R.id.appointmentFragment)
        click(R.id.goToBooking)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The page opened is the one in the appointment_url string resource.
        assertEquals(str(R.string.appointment_url), opened.dataString)
    }

    @Test
    fun aFaqQuestionOpensItsAnswer() {
        val nav = AppealsTestHost.host(R.id.faqFragment).second
        // Measuring and laying out at 1000 by 2000 makes the RecyclerView create its child views;
        // without this childCount stays 0.
        val rows = v<RecyclerView>(R.id.faq_recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        val questions = activity.resources.getStringArray(R.array.faq_questions)
        // One row per question, so all of them fit in the layout.
        assertEquals(questions.size, rows.childCount)
        // Row index 2 must open the detail with entry 2 of both arrays, so the question and answer
        // arrays line up by index.
        rows.getChildAt(2).performClick()
        idle()
        assertEquals(R.id.faqDetailFragment, nav.currentDestination?.id)
        assertEquals(questions[2], text(R.id.title))
        assertEquals(activity.resources.getStringArray(R.array.faq_answers)[2], text(R.id.detail))
        click(R.id.back_btn)
        assertEquals(R.id.faqFragment, nav.currentDestination?.id)
    }

    @Test
    fun thePrivacyPolicyOpensFromAFormWhichKeepsWhatWasFilledIn() {
        AppealsTestHost.signInWithEsia(server)
        val nav = AppealsTestHost.host(R.id.entrepreneursAppealFragment).second
        type(R.id.organization_name, "ООО Ромашка")
        // A 13-digit OGRN, which the form accepts; EntrepreneursAppealTest shows a 12-digit one is
        // refused.
        type(R.id.ogrn, "1027700132195")
        pickWhenLoaded(R.id.region, 0)
        pickWhenLoaded(R.id.author_region, 1)
        type(R.id.appeal_text, "Текст")
        check(R.id.checkbox)
        // The form is complete before any file is attached.
        assertTrue(v<Button>(R.id.send_btn).isEnabled)
        attach(R.id.files_rv, "a.pdf", 1024)
        attach(R.id.files_rv, "b.pdf", 2048)

        tapLink(R.id.tv_policy)
        assertEquals(R.id.privacyPolicyFragment, nav.currentDestination?.id)
        assertEquals(str(R.string.privacy_policy_title), text(R.id.title))
        click(R.id.back_btn)
        assertEquals(R.id.entrepreneursAppealFragment, nav.currentDestination?.id)
        // the files are listed again, and removing the first removes that one
        assertEquals(listOf("a.pdf", "b.pdf"), attachedNames(R.id.files_rv))
        // file_btn on the first row removes a.pdf, leaving only b.pdf to be sent.
        fileRows(R.id.files_rv).getChildAt(0).findViewById<View>(R.id.file_btn).performClick()
        waitFor("send") { v<Button>(R.id.send_btn).isEnabled }
        click(R.id.send_btn)
        waitFor("the answer") { v<View>(R.id.success_img).visibility == View.VISIBLE }
        // The company name typed before the policy screen is still in the appeal that was sent.
        assertEquals("ООО Ромашка", server.appeals().single().getAsJsonObject("data")["company_name"].asString)
        assertEquals(listOf("b.pdf"), server.appeals().single().getAsJsonArray("files").map { it.asJsonObject["name"].asString })
    }
}
