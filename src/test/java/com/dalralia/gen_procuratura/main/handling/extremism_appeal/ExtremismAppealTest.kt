/*
 * Robolectric tests of the extremism report, from the handling row through the notice and form to
 * the finish screen. The form has four groups of boxes (origin, type, kind, access), and box()
 * finds a box by the label shown under its group heading. The tests show that send turns on only
 * when each group has a ticked box, and that the ticked labels are sent as lists of codes. The
 * second test reads the regions from the activity-scoped ViewModel, narrows the region field by
 * typing, and checks that the uuid of the region picked is the one sent.
 */
package com.dalralia.gen_procuratura.main.handling.extremism_appeal

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.check
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.click
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.pick
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.pickWhenLoaded
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.str
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.text
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.type
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.v
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.waitFor
import com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.ExtremismAppealViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** A report of extremist material: notice, form with its four groups of boxes, send. */
@RunWith(RobolectricTestRunner::class)
class ExtremismAppealTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppealsTestHost.startServer()
    }

    @After
    fun tearDown() = AppealsTestHost.stop(server)

    /** The id of the box labelled [label] under the group heading [heading]. */
    private fun box(heading: Int, label: Int) = AppealsTestHost.under(heading).single { it is CheckBox && it.text.toString() == str(label) }.id

    @Test
    fun anEsiaUserReportsAPageWithABoxTickedInEachGroup() {
        AppealsTestHost.signInWithEsia(server)
        val nav = AppealsTestHost.host(R.id.handlingFragment).second
        click(R.id.extremism_notification)
        assertEquals(R.id.extremismAppealInfoFragment, nav.currentDestination?.id)
        assertEquals(View.GONE, v<View>(R.id.auth_stub).visibility)
        click(R.id.agree)
        assertEquals(R.id.extremismAppealFragment, nav.currentDestination?.id)

        type(R.id.internet_page, "example.org/page")
        pickWhenLoaded(R.id.region, 1)
        pickWhenLoaded(R.id.author_region, 2)
        check(R.id.checkbox)
        // each box is ticked under the heading of its group
        check(box(R.id.information_origin_field_title, R.string.layout_ext_web_site))
        check(box(R.id.information_type_field_title, R.string.layout_ext_call_extremism))
        check(box(R.id.information_kind_field_title, R.string.layout_ext_other))
        // Three of the four groups have a ticked box, so send stays off.
        assertFalse(v<Button>(R.id.send_btn).isEnabled)
        check(box(R.id.information_access_field_title, R.string.layout_ext_free))
        assertTrue(v<Button>(R.id.send_btn).isEnabled)
        // Clearing the only origin box leaves a group empty, which turns send off again.
        v<CheckBox>(R.id.web_site_checkbox).isChecked = false
        assertFalse(v<Button>(R.id.send_btn).isEnabled)
        // News replaces the web site as the origin, so "news" is the only origin code sent.
        check(box(R.id.information_origin_field_title, R.string.layout_ext_news))
        click(R.id.send_btn)

        assertEquals(R.id.extremismAppealFinishFragment, nav.currentDestination?.id)
        waitFor("the answer") { v<View>(R.id.success_img).visibility == View.VISIBLE }
        assertEquals(str(R.string.extremism_sent), text(R.id.title))
        val data = server.appeals().single().also { assertEquals("extremism", it["kind"].asString) }.getAsJsonObject("data")
        assertEquals("http://example.org/page", data["website_url"].asString)
        // Reads a JSON array of strings from the sent data.
        fun list(key: String) = data.getAsJsonArray(key).map { it.asString }
        assertEquals(listOf("news"), list("source_of_information"))
        assertEquals(listOf("extremism"), list("information_type"))
        assertEquals(listOf("other"), list("information_view"))
        assertEquals(listOf("free"), list("access_type"))
        click(R.id.done_btn)
        assertEquals(R.id.handlingFragment, nav.currentDestination?.id)
    }

    @Test
    fun aRegionPickedFromTheListNarrowedByTypingIsTheOneSent() {
        AppealsTestHost.signInWithEsia(server)
        AppealsTestHost.host(R.id.extremismAppealFragment)
        // The ViewModel is scoped to the activity, so this is the same instance the form uses.
        val viewModel = ViewModelProvider(AppealsTestHost.activity)[ExtremismAppealViewModel::class.java]
        // More than two regions are needed so that index 2 exists.
        waitFor("regions") { viewModel.appealRegions.value.size > 2 }
        val region = viewModel.appealRegions.value[2]
        // Typing the full title narrows the dropdown to that one region.
        type(R.id.region, region.title!!)
        waitFor("the narrowed list") { v<AutoCompleteTextView>(R.id.region).adapter.count == 1 }
        // The only item left is picked, which sets the region the form sends.
        v<AutoCompleteTextView>(R.id.region).pick(0)
        type(R.id.internet_page, "example.org/page")
        pickWhenLoaded(R.id.author_region, 2)
        check(R.id.checkbox)
        // One box in each group, so the send button turns on.
        for ((heading, label) in listOf(R.id.information_origin_field_title to R.string.layout_ext_web_site,
                R.id.information_type_field_title to R.string.layout_ext_call_extremism,
                R.id.information_kind_field_title to R.string.layout_ext_other, R.id.information_access_field_title to R.string.layout_ext_free)) {
            check(box(heading, label))
        }
        click(R.id.send_btn)
        waitFor("the appeal") { server.appeals().isNotEmpty() }
        // The uuid of region index 2 is sent, which shows that picking from the narrowed list
        // chose that region.
        assertEquals(region.uuid, server.appeals().single().getAsJsonObject("data")["appeal_region"].asString)
    }
}
