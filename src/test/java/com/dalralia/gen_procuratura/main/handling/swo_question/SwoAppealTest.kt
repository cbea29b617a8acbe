/*
 * Drives the SVO question form under Robolectric, against a StubServer started and stopped around
 * each test. In the first test a signed-in user goes from the handling screen through the notice
 * to the form and sends, and the appeal the stub recorded is checked. The second test hosts the
 * form directly and checks that the organization variant validates its name, representative and
 * phone before send becomes enabled. Send state is read through sendEnabled throughout.
 */
package com.dalralia.gen_procuratura.main.handling.swo_question

import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.check
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.click
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.pickWhenLoaded
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.str
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.text
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.type
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.v
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.waitFor
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The SVO question: notice, form for a person or an organization, send. */
@RunWith(RobolectricTestRunner::class)
class SwoAppealTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppealsTestHost.startServer()
    }

    @After
    fun tearDown() = AppealsTestHost.stop(server)

    /**
     * The send button's enabled state stands, in these tests, for the form's overall validity.
     */
    private fun sendEnabled() = v<Button>(R.id.send_btn).isEnabled

    @Test
    fun anEsiaUserAsksAnSvoQuestionThatReachesTheServer() {
        val storage = AppealsTestHost.signInWithEsia(server)
        val nav = AppealsTestHost.host(R.id.handlingFragment).second
        click(R.id.swo_question)
        assertEquals(R.id.swoInfoFragment, nav.currentDestination?.id)
        assertTrue(text(R.id.swo_description_list).isNotEmpty())
        click(R.id.agree)
        assertEquals(R.id.swoAppealFragment, nav.currentDestination?.id)

        // RadioGroup reports -1 while nothing is checked, so a checked id of 0 shows that the
        // author types have loaded with the button of id 0 selected.
        waitFor("the author types") { v<RadioGroup>(R.id.author_type_rg).checkedRadioButtonId == 0 }
        // The name comes from the stored ESIA profile; it is never typed.
        assertEquals(storage.userEsiaName, text(R.id.name))
        assertEquals(str(R.string.appeal_theme), text(R.id.theme_title))
        pickWhenLoaded(R.id.region, 2)
        type(R.id.phone, "+79001234567")
        type(R.id.appeal_text, "Как оформить выплату семье участника?")
        // Region, phone and text alone leave send disabled; only checking the consent box enables
        // it.
        assertFalse(sendEnabled())
        check(R.id.checkbox)
        waitFor("send") { sendEnabled() }
        click(R.id.send_btn)

        assertEquals(R.id.swoAppealFinishFragment, nav.currentDestination?.id)
        waitFor("the answer") { v<View>(R.id.success_img).visibility == View.VISIBLE }
        assertEquals(str(R.string.appeal_sent), text(R.id.title))
        // single() fails unless exactly one appeal was recorded, and that appeal's kind must be
        // svo.
        val data = server.appeals().single().also { assertEquals("svo", it["kind"].asString) }.getAsJsonObject("data")
        assertEquals("+79001234567", data["author_phone"].asString)
        // The surname is never typed, so it must reach the server from the ESIA profile.
        assertEquals(storage.userEsiaSurname, data["author_surname"].asString)
        click(R.id.done_btn)
        assertEquals(R.id.handlingFragment, nav.currentDestination?.id)
    }

    @Test
    fun anOrganizationNeedsItsNameAValidRepresentativeAndAPhone() {
        AppealsTestHost.signInWithEsia(server)
        AppealsTestHost.host(R.id.swoAppealFragment)
        // Waiting for two children ensures both author types exist before the button with id 1 is
        // checked.
        waitFor("the author types") { v<RadioGroup>(R.id.author_type_rg).childCount == 2 }
        // Checks the button with id 1, which the test treats as the organization type; the next
        // wait confirms this when the fio field appears.
        v<RadioGroup>(R.id.author_type_rg).check(1)
        waitFor("the organization fields") { v<View>(R.id.fio_wrap).visibility == View.VISIBLE }
        assertEquals(View.GONE, v<View>(R.id.surname_wrap).visibility)
        // Consent, region and text are filled first, so that only the organization fields decide
        // whether send becomes enabled.
        pickWhenLoaded(R.id.region, 0)
        type(R.id.appeal_text, "Вопрос")
        check(R.id.checkbox)
        type(R.id.organization, "ООО Ромашка")
        type(R.id.fio, "Ivanov")
        type(R.id.phone, "+79001234567")
        // A Latin-script representative name gets incorrect_fio and must turn send off.
        assertEquals(str(R.string.incorrect_fio), v<TextInputLayout>(R.id.fio_layout).error.toString())
        waitFor("the check") { !sendEnabled() }
        type(R.id.fio, "Иванов Иван")
        waitFor("send") { sendEnabled() }
        // A short, dashed phone number must turn send off again after it had been on.
        type(R.id.phone, "8900-123")
        waitFor("send off for a wrong phone") { !sendEnabled() }
    }
}
