/*
 * A Robolectric test of the entrepreneurs' hotline, from the handling row through the notice and
 * form to the finish screen. The user is signed in through ESIA, and the stored settings are kept
 * to check the fields filled in for them and the author name that is sent. The region fields are
 * found by their headings, not by fixed ids. The test compares the form's values with the JSON the
 * stub server received: the violation region is sent as a uid from geo.json, and the location is
 * sent as the text shown in its field.
 */
package com.dalralia.gen_procuratura.main.handling.entrepreneurs_appeal

import android.view.View
import android.widget.Button
import android.widget.RadioButton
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
import com.google.gson.JsonParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The entrepreneurs' hotline: notice, form, send. */
@RunWith(RobolectricTestRunner::class)
class EntrepreneursAppealTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppealsTestHost.startServer()
    }

    @After
    fun tearDown() = AppealsTestHost.stop(server)

    @Test
    fun anEsiaUserSendsAHotlineAppealOnceTheOgrnIsRight() {
        // The returned settings are used below to check the filled-in fields and the author name
        // sent.
        val storage = AppealsTestHost.signInWithEsia(server)
        val nav = AppealsTestHost.host(R.id.handlingFragment).second
        click(R.id.line_for_entrepreneurs)
        assertEquals(R.id.entrepreneursAppealInfoFragment, nav.currentDestination?.id)
        // An ESIA user sees no sign-in stub on the notice.
        assertEquals(View.GONE, v<View>(R.id.auth_stub).visibility)
        click(R.id.send_btn)
        assertEquals(R.id.entrepreneursAppealFragment, nav.currentDestination?.id)

        // the ESIA names and e-mail come filled in
        assertEquals(storage.userEsiaSurname, text(R.id.surname))
        assertEquals(storage.userEsiaEmail, text(R.id.email))
        type(R.id.organization_name, "ООО Ромашка")
        // each region is picked in the field under its heading
        val location = AppealsTestHost.under(R.id.region_location_field_title).single().id
        val violation = AppealsTestHost.under(R.id.violated_region_title).single().id
        // Index 0 is the violation region, expected later as the uid of the first region in
        // geo.json.
        pickWhenLoaded(violation, 0)
        pickWhenLoaded(location, 1)
        // The location's shown text is kept, because author_region is sent as that text.
        val locationRegion = text(location)
        // the "applied earlier" answer the form shows
        val appliedEarlier = v<RadioButton>(R.id.yes_btn).isChecked
        type(R.id.appeal_text, "Проверка длится дольше срока.")
        check(R.id.checkbox)
        // A 12-digit OGRN is refused: the field shows an error and send stays off.
        type(R.id.ogrn, "102770013219")
        assertEquals(str(R.string.incorrect_ogrn), v<TextInputLayout>(R.id.ogrn_layout).error.toString())
        assertFalse(v<Button>(R.id.send_btn).isEnabled)
        // The 13-digit OGRN clears the error, and with every other field filled, send turns on.
        type(R.id.ogrn, "1027700132195")
        assertTrue(v<Button>(R.id.send_btn).isEnabled)
        click(R.id.send_btn)

        // The finish screen opens at once; the success image appears only after the server
        // answers.
        assertEquals(R.id.entrepreneursAppealFinishFragment, nav.currentDestination?.id)
        waitFor("the answer") { v<View>(R.id.success_img).visibility == View.VISIBLE }
        assertEquals(str(R.string.fragment_entrepreneurs_appeal_info_finish_message), text(R.id.title))
        // single() fails unless exactly one appeal was sent, and its kind must be direct_line.
        val data = server.appeals().single().also { assertEquals("direct_line", it["kind"].asString) }.getAsJsonObject("data")
        assertEquals("1027700132195", data["ogrn"].asString)
        assertEquals("ООО Ромашка", data["company_name"].asString)
        assertEquals(storage.userEsiaName, data["author_name"].asString)
        val firstRegion = JsonParser.parseString(File("stubs/server/data/geo.json").readText()).asJsonObject.getAsJsonArray("regions")[0].asJsonObject
        assertEquals(firstRegion["uid"].asString, data["appeal_region"].asString)
        assertEquals(locationRegion, data["author_region"].asString)
        assertEquals(appliedEarlier, data["is_applied_earlier"].asBoolean)
        // Done returns to the handling screen.
        click(R.id.done_btn)
        assertEquals(R.id.handlingFragment, nav.currentDestination?.id)
    }
}
