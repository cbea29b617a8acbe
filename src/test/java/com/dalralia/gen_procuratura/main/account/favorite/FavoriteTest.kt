/*
 * Checks the favourites screen against the test server. Favourites are added through the API with
 * the signed-in token, then listed, opened and deleted in the UI. News and file favourites share
 * one RecyclerView, and a row's kind is read from which of its two info layouts is visible.
 */
package com.dalralia.gen_procuratura.main.account.favorite

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.AreaDTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The user's favourites from the server: listed, a document opened, rows deleted. */
class FavoriteTest : AreaDTest() {

    /**
     * A row counts as a file row only when info_file_layout is VISIBLE; a row without that view
     * yields null and is left out.
     */
    private fun fileRows() = rows(R.id.favorite_recycler_view).filter { it.findViewById<View>(R.id.info_file_layout)?.visibility == View.VISIBLE }
    private fun newsRows() = rows(R.id.favorite_recycler_view).filter { it.findViewById<View>(R.id.info_news_layout)?.visibility == View.VISIBLE }

    @Test
    fun favouritesAreListedOpenedAndDeleted() {
        val token = signIn()
        // News 1 and document 1 are favourited on the server directly, so the screen must load
        // both from it.
        api("POST", "user/favorite_doc/", mapOf("type" to "news", "id" to "1"), token)
        api("POST", "user/favorite_doc/", mapOf("type" to "document", "id" to "1"), token)
        open(R.id.favoriteFragment)
        until("rows") { fileRows().size == 1 && newsRows().size == 1 }
        assertEquals("Генеральный прокурор провёл личный приём граждан",
            newsRows()[0].findViewById<TextView>(R.id.info_news_title).text.toString())

        // The document is fetched, downloaded and offered to a viewer through the FileProvider.
        fileRows()[0].findViewById<View>(R.id.info_file_layout).performClick()
        until("viewer") { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val viewIntent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("content://com.dalralia.gen_procuratura.provider", viewIntent.data.toString().substringBeforeLast("/").substringBeforeLast("/"))
        assertEquals("application/pdf", viewIntent.type)

        // Back from another screen, the document does not open again.
        host.navController.navigate(R.id.safetyFragment)
        idle()
        host.navController.popBackStack()
        until("rows again") { fileRows().size == 1 }
        assertNull(shadowOf(activity).nextStartedActivity)

        // After deleting the news row, the server's results array holds only the document, read
        // from the JSON body that api returns second.
        newsRows()[0].findViewById<View>(R.id.delete_option).performClick()
        until("deleted") { newsRows().isEmpty() && fileRows().size == 1 }
        assertEquals(1, api("GET", "user/favorite_doc/", token = token).second.getAsJsonArray("results").size())
        fileRows()[0].findViewById<View>(R.id.delete_option).performClick()
        // Once the last favourite is deleted, the empty text is shown.
        until("empty") { view<View>(R.id.emptyTV).visibility == View.VISIBLE }
    }
}
