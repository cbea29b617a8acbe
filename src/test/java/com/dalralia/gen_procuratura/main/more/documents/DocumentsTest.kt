/*
 * Checks the document samples and the documents library on top of AreaDTest. Opening a file is
 * observed as a chooser whose inner intent carries the file type, which openedFile unwraps. The
 * library test runs one ordered sequence: type filter, keyword filter, share, open and save. The
 * keyword filter is left in place and decides which row the later steps act on. Signing in partway
 * turns the guest's refused save into a saved one.
 */
package com.dalralia.gen_procuratura.main.more.documents

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.AreaDTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Document samples with their preview and download, and the documents library. */
class DocumentsTest : AreaDTest() {

    /**
     * Reads the text of titleId in each bound row of listId, in row order.
     */
    private fun titles(listId: Int, titleId: Int) = rows(listId).map { it.findViewById<TextView>(titleId).text.toString() }

    /** Waits for the viewer chooser the app starts for a downloaded file and returns its inner intent. */
    private fun openedFile(): Intent {
        // peekNextStartedActivity leaves the intent queued until a chooser appears.
        // nextStartedActivity then consumes it, and the inner EXTRA_INTENT is returned.
        until("viewer") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        return shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    @Test
    fun sampleIsPreviewedAndDownloaded() {
        open(R.id.moreFragment)
        click(R.id.documents_sample)
        until("samples") { rows(R.id.documents_sample_recycler_view).size == 2 }
        assertEquals(listOf("Образец заявления о нарушении трудовых прав", "Образец жалобы на действия должностного лица"),
            titles(R.id.documents_sample_recycler_view, R.id.text_value))
        // The tap goes to the first sample's info_layout, not to the row itself.
        rows(R.id.documents_sample_recycler_view)[0].findViewById<View>(R.id.info_layout).performClick()
        idle()
        assertEquals(R.id.aiDocumentSampleDetailFragment, destination)
        assertEquals("Образец заявления о нарушении трудовых прав", view<TextView>(R.id.tv_title).text.toString())
        // When the sample is opened from the More menu, the compose-appeal button is hidden.
        assertEquals(View.GONE, view<View>(R.id.btn_compose_appeal).visibility)
        until("preview") { view<View>(R.id.pdf_loader).visibility == View.GONE }
        // Once the loader hides, a non-empty preview PDF must exist in the cache.
        assertTrue(activity.cacheDir.resolve("ai_sample_preview_7.pdf").length() > 0)

        click(R.id.click_overlay)
        assertEquals("application/pdf", openedFile().type)

        // From the appeal templates the sample offers to compose an appeal.
        open(R.id.aiDocumentSampleDetailFragment, bundleOf("itemId" to 6, "title" to "Образец", "fromAppealTemplates" to true))
        assertEquals(View.VISIBLE, view<View>(R.id.btn_compose_appeal).visibility)
    }

    @Test
    fun libraryListsFiltersOpensSharesAndSaves() {
        open(R.id.documentLibraryFragment)
        // Five documents are listed unfiltered; each filter below must shrink this count and then
        // restore it.
        until("documents") { count(R.id.documents_rv) == 5 }

        // By type, from the spinner.
        val spinner = view<Spinner>(R.id.filter_spinner)
        // The spinner position is taken as TYPE_4's index among the DocumentManager.Types
        // constants, so the spinner entries are assumed to follow the enum order.
        spinner.setSelection(DocumentManager.Types.values().indexOf(DocumentManager.Types.TYPE_4))
        until("the type's documents") { count(R.id.documents_rv) == 1 }
        assertEquals(listOf("Распоряжения"), titles(R.id.documents_rv, R.id.type))
        // Position 0 brings back all five documents.
        spinner.setSelection(0)
        until("all") { count(R.id.documents_rv) == 5 }

        // By keywords, from the filter screen; reopening it shows them and closing keeps them.
        click(R.id.add_filter_btn)
        type(R.id.key_words, "распоряжение")
        click(R.id.done_btn)
        until("filtered") { count(R.id.documents_rv) == 1 }
        // Reopening the filter screen must show the keyword, and closing it must leave the
        // filtered list of one.
        click(R.id.add_filter_btn)
        assertEquals("распоряжение", view<TextView>(R.id.key_words).text.toString())
        click(R.id.close_btn)
        until("still filtered") { count(R.id.documents_rv) == 1 }

        // The single row left by the keyword filter is the one shared, opened and saved below.
        val row = rows(R.id.documents_rv)[0]
        assertEquals("Распоряжение о проведении личного приёма граждан руководством", row.findViewById<TextView>(R.id.title).text.toString())
        row.findViewById<View>(R.id.share).performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The shared text inside the chooser must end with the document's media path.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/media/document.pdf"))

        row.findViewById<View>(R.id.info_layout).performClick()
        assertEquals("application/pdf", openedFile().type)

        // Saving: a guest is told to sign in; a user saves once, then is told it is saved already.
        row.findViewById<View>(R.id.copy).performClick()
        // As a guest, the save is refused with saved_failed_unauth.
        until("guest refused") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.saved_failed_unauth) }
        val token = signIn()
        // After signIn, the row is looked up again before each tap.
        rows(R.id.documents_rv)[0].findViewById<View>(R.id.copy).performClick()
        until("saved") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.doc_saved_success) }
        rows(R.id.documents_rv)[0].findViewById<View>(R.id.copy).performClick()
        // Saving the same document a second time yields the re-adding toast instead of another
        // save.
        until("saved before") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.doc_saved_failed_re_adding) }
        // The server's favourites list, read with the signed-in token, must hold the saved
        // document as its first result.
        assertEquals("3", api("GET", "user/favorite_doc/", token = token).second.getAsJsonArray("results")[0].asJsonObject["file_pk"].asString)
    }
}
