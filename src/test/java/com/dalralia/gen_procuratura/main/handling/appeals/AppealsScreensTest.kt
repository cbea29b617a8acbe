/*
 * Robolectric tests of the appeals screens: the template list, the list of the user's appeals with
 * its status filter, and the detail of one appeal. Expected template titles come from the stub
 * server's own data file, so the test follows whatever that file serves. The detail screen is
 * hosted with an AppealModel built in the test and passed as the "appeal" argument. Its file rows
 * either show a toast or open a downloaded PDF through a chooser. The RecyclerView on the filter
 * screen is laid out by hand so its rows exist.
 */
package com.dalralia.gen_procuratura.main.handling.appeals

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.str
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.text
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.v
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.waitFor
import com.dalralia.gen_procuratura.main.handling.appeals.models.AppealFile
import com.dalralia.gen_procuratura.main.handling.appeals.models.AppealModel
import com.dalralia.gen_procuratura.main.handling.appeals.models.AppealStatus
import com.dalralia.gen_procuratura.main.more.documents.DocumentManager
import com.google.gson.JsonParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Templates, my appeals with the status filter, and one appeal with its files. */
@RunWith(RobolectricTestRunner::class)
class AppealsScreensTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppealsTestHost.startServer()
    }

    @After
    fun tearDown() = AppealsTestHost.stop(server)

    /**
     * Reads templateTitle from each card in llContainer, in the order shown.
     */
    private fun cardTitles(): List<String> {
        val cards = v<ViewGroup>(R.id.llContainer)
        return (0 until cards.childCount).map { cards.getChildAt(it).findViewById<TextView>(R.id.templateTitle).text.toString() }
    }

    @Test
    fun templatesAreTheServersSamplesThenTheBlankAppeal() {
        AppealsTestHost.signInWithEsia(server)
        // The path is relative to the test's working directory; ai_samples gives the titles the
        // server returns.
        val served = JsonParser.parseString(File("stubs/server/data/documents.json").readText()).asJsonObject
            .getAsJsonArray("ai_samples").map { it.asJsonObject["title"].asString }
        val nav = AppealsTestHost.host(R.id.appealTemplatesFragment).second
        // The progress bar is hidden once the templates have loaded.
        waitFor("the templates") { v<View>(R.id.progressBar).visibility == View.GONE }
        // The server's samples come first, in their order, followed by one card for the blank
        // appeal.
        assertEquals(served + str(R.string.appeal_without_template), cardTitles())
        val cards = v<ViewGroup>(R.id.llContainer)
        // The last card is the blank appeal, which leads to the office choice.
        cards.getChildAt(cards.childCount - 1).performClick()
        AppealsTestHost.idle()
        assertEquals(R.id.appealInfoFragment, nav.currentDestination?.id)
    }

    @Test
    fun myAppealsFilterByTheStatusPickedOnTheFilterScreen() {
        // Without sign-in the list starts empty, with the filter showing all statuses.
        val nav = AppealsTestHost.host(R.id.appealsListFragment).second
        assertEquals(str(R.string.all_statuses), text(R.id.statusFilterText))
        assertEquals(View.VISIBLE, v<View>(R.id.emptyStateText).visibility)

        v<View>(R.id.statusFilter).performClick()
        AppealsTestHost.idle()
        assertEquals(R.id.statusFilterFragment, nav.currentDestination?.id)
        val rows = v<RecyclerView>(R.id.status_recycler_view)
        rows.measure(0, 0)
        // Layout makes the RecyclerView create its rows, four in all.
        rows.layout(0, 0, 1000, 2000)
        assertEquals(4, rows.childCount)
        // Row index 2 is the in-progress status, and choosing it returns to the list with that
        // label.
        rows.getChildAt(2).performClick()
        AppealsTestHost.idle()

        assertEquals(R.id.appealsListFragment, nav.currentDestination?.id)
        assertEquals(str(R.string.status_in_progress), text(R.id.statusFilterText))
    }

    @Test
    fun anAppealShowsItsStatusAndOpensItsFiles() {
        // Two files: f1 points at the stub server's PDF, and f2 has no link.
        val appeal = AppealModel(
            id = "1", title = "Обращение", date = "01.04.2025", status = AppealStatus.IN_PROGRESS,
            executorName = "Петров П. П.", messageTheme = null,
            files = listOf(AppealFile("f1", "Ответ.pdf", server.baseUrl() + "/media/document.pdf"), AppealFile("f2", "Без ссылки.pdf"))
        )
        // .first is the hosting activity, needed to read the activities it starts.
        val activity = AppealsTestHost.host(R.id.appealDetailFragment, bundleOf("appeal" to appeal)).first
        assertEquals(str(R.string.status_in_progress), text(R.id.appealStatusBadge))
        assertEquals(str(R.string.general_nature_appeal), text(R.id.appealType))
        assertEquals(View.VISIBLE, v<View>(R.id.executorLayout).visibility)
        assertEquals("Петров П. П.", text(R.id.executorName))
        // For an IN_PROGRESS appeal the executor is shown and the clarifications button is hidden.
        assertEquals(View.GONE, v<View>(R.id.provideClarificationsButton).visibility)

        val rows = v<ViewGroup>(R.id.filesContainer)
        // The file without a link cannot be opened, so a toast is shown instead.
        rows.getChildAt(1).performClick()
        assertEquals(str(R.string.file_unavailable), ShadowToast.getTextOfLatestToast())

        rows.getChildAt(0).performClick()
        var opened: Intent? = null
        // The download runs in the background; nextStartedActivity is polled until it returns the
        // intent.
        waitFor("the file opened") { opened = shadowOf(activity).nextStartedActivity; opened != null }
        // The started intent is a chooser, which carries the VIEW intent in EXTRA_INTENT.
        val view = opened!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The file is saved under the DocumentManager root, named by the last path segment; "%PDF"
        // is how a PDF file begins.
        val saved = File(DocumentManager.getRootDirPath(activity), view.data!!.lastPathSegment!!)
        assertTrue(saved.readText().startsWith("%PDF"))

        // Only the status changes, so any difference in the views comes from AWAITING_US.
        val awaiting = appeal.copy(status = AppealStatus.AWAITING_US)
        AppealsTestHost.host(R.id.appealDetailFragment, bundleOf("appeal" to awaiting))
        assertEquals(View.VISIBLE, v<View>(R.id.provideClarificationsButton).visibility)
        assertEquals(View.GONE, v<View>(R.id.executorLayout).visibility)
    }
}
