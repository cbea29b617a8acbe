/*
 * Checks the More menu and the screens it leads to, using the AreaDTest base for hosting,
 * navigation, the stub server and stored settings. The menu test writes the stored menu list and
 * language before opening the screen, then compares the visible rows by id and in order. The other
 * tests open a screen directly and check what it lists. They also cover the permission flow for
 * calling the press service and the external intents that links start.
 */
package com.dalralia.gen_procuratura.main.more

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.AreaDTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The More menu, the department and its management, press service, social networks, chat bot. */
class MoreTest : AreaDTest() {

    /**
     * Returns the ids of the container's visible children in layout order. Hidden rows drop out,
     * so one list comparison checks both which rows are shown and their order.
     */
    private fun shownRows() = view<ViewGroup>(R.id.llContainer).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.visibility == View.VISIBLE }.map { it.id }
    }

    @Test
    fun moreMenuShowsTheStoredItemsAfterTheMarkerInOrder() {
        // The stored list holds a -1 followed by nine entries, matching the nine rows expected
        // below, in the same order.
        storage.bottomMenuItems = "[1,2,3,-1,4,14,6,7,8,9,10,11,12]"
        open(R.id.moreFragment)
        assertEquals(listOf(R.id.contacts, R.id.themeSettings, R.id.about_department, R.id.management, R.id.library_documentation,
            R.id.documents_sample, R.id.mass_media, R.id.social_networks, R.id.quiz), shownRows())

        // Each row must navigate to its screen. Popping the back stack and idling returns to the
        // menu before the next row is clicked.
        for ((row, screen) in listOf(R.id.about_department to R.id.aboutDepartmentFragment, R.id.management to R.id.managementFragment,
                R.id.library_documentation to R.id.documentLibraryFragment, R.id.documents_sample to R.id.documentsSampleFragment,
                R.id.mass_media to R.id.massMediaFragment, R.id.social_networks to R.id.socialNetworksFragment, R.id.quiz to R.id.quizFragment)) {
            click(row)
            assertEquals(screen, destination)
            host.navController.popBackStack()
            idle()
        }

        // English: its own default menu, without document samples; the English library page.
        storage.appLanguage = "en"
        open(R.id.moreFragment)
        assertEquals(listOf(R.id.about_department, R.id.management, R.id.library_documentation, R.id.mass_media,
            R.id.social_networks, R.id.themeSettings), shownRows())
        click(R.id.library_documentation)
        // In English, the library row leads to a separate English library screen.
        assertEquals(R.id.documentsLibraryEnFragment, destination)
    }

    @Test
    fun chatBotPageOpensFromItsMenuItem() {
        storage.bottomMenuItems = "[1,2,3,4,-1,6,7,8,9,10,11,13,14]"
        open(R.id.moreFragment)
        assertTrue(R.id.chatbot in shownRows())
        click(R.id.chatbot)
        assertEquals(R.id.chatBotFragment, destination)
        val url = activity.getString(R.string.chat_bot_url)
        // The WebView must load exactly the chat_bot_url string.
        assertEquals(url, shadowOf(view<WebView>(R.id.webview)).lastLoadedUrl)
        // The URL becomes a path on the stub server once its base URL is cut off. A 200 as the
        // first element of the api result shows the stub serves that page.
        assertEquals(200, api("GET", url.substringAfter(server.baseUrl())).first)
    }

    @Test
    fun aboutDepartmentAndManagementWithBiography() {
        open(R.id.aboutDepartmentFragment)
        assertTrue(shownTexts().contains(activity.getString(R.string.layout_about_department_1)))

        open(R.id.managementFragment)
        // The management list is awaited until its three rows are bound.
        until("management") { rows(R.id.management_recycler_view).size == 3 }
        val first = rows(R.id.management_recycler_view)[0]
        assertEquals("Петров Андрей Викторович", first.findViewById<TextView>(R.id.name).text.toString())
        // Tapping the first row opens its detail screen; the biography arrives later and is
        // trimmed before the comparison.
        first.performClick()
        idle()
        assertEquals(R.id.managementDetailFragment, destination)
        until("biography") { view<TextView>(R.id.biography).text.isNotEmpty() }
        assertEquals("Родился в 1965 году. Окончил юридический факультет университета.\n\nРаботает в органах прокуратуры с 1988 года.",
            view<TextView>(R.id.biography).text.toString().trim())
        assertEquals("Генеральный прокурор Российской Федерации", view<TextView>(R.id.post).text.toString())
    }

    @Test
    fun pressServiceListsItsStaffAndCallsWhenAllowed() {
        open(R.id.massMediaFragment)
        until("press staff") { rows(R.id.mass_media_recycler_view).size == 2 }

        // The first tap happens without the CALL_PHONE grant, so a permission request is expected
        // instead of a call.
        click(R.id.contact_data)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), asked.requestedPermissions.toList())
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(activity.getString(R.string.more_mass_media_contact_error), ShadowToast.getTextOfLatestToast())
        // After a denial, no ACTION_CALL intent may have been started; only the error toast is
        // shown.
        assertTrue(startedActivities().none { it.action == Intent.ACTION_CALL })

        // With the permission granted up front, the same tap must start the call at once, with a
        // tel: URI built from the contact string.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CALL_PHONE)
        click(R.id.contact_data)
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:" + activity.getString(R.string.more_mass_media_contact), call.data.toString())
    }

    @Test
    fun socialNetworkOpensItsAppOrElseItsPage() {
        open(R.id.socialNetworksFragment)
        // With no app registered for the link, vk opens as a plain web intent with no package set.
        click(R.id.vk)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals("https://vk.com/sampleagency", page.data.toString())
        assertNull(page.`package`)

        // Only this intent's package is used, as the package name of the registered activity.
        val app = Intent(Intent.ACTION_VIEW, page.data).setPackage("org.telegram.messenger")
        // Registering a ResolveInfo for the Telegram view intent lets the package manager resolve
        // it. The tap must then target that package with the same URL.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://t.me/sampleagency"))
            .setPackage("org.telegram.messenger"), ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = app.`package`; name = "Main" }
            })
        click(R.id.telegram)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("org.telegram.messenger", opened.`package`)
        assertEquals("https://t.me/sampleagency", opened.data.toString())
    }
}
