/*
 * Robolectric tests, run with the Russian resource qualifier, that start a NewsHost for each test
 * and drive its nav controller straight to the AI assistant's help and results screens. A stub
 * server is started in setUp and handed back to NewsHost.finish in tearDown. Each test first calls
 * open, which sets the lateinit host, so screen and results are only read after it. Waits go
 * through idleUntil with a condition, except where a test has to prove that something does not
 * change.
 */
package com.dalralia.gen_procuratura.main.aiassistant

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.more.documents.DocumentManager
import com.dalralia.gen_procuratura.main.news.NewsHost
import com.dalralia.gen_procuratura.main.news.NewsHost.Companion.idleUntil
import com.dalralia.gen_procuratura.main.news.NewsHost.Companion.texts
import com.dalralia.gen_procuratura.utils.SecureStorage
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class AiAssistantScreensTest {
    private lateinit var server: StubServer
    private lateinit var host: NewsHost
    /**
     * Read through host on every access, so it always gives the screen shown now, even after
     * navigation.
     */
    private val screen get() = host.screen
    private val results get() = screen.findViewById<RecyclerView>(R.id.results_recycler)

    @Before
    fun setUp() {
        server = NewsHost.startServer()
    }

    @After
    fun tearDown() {
        NewsHost.finish(server)
    }

    /**
     * A new host is launched on each call, and the call returns only once the nav controller
     * reports that destination as current.
     */
    private fun open(destination: Int, args: android.os.Bundle? = null) {
        host = NewsHost.launch().get()
        host.navController.navigate(destination, args)
        idleUntil("screen $destination") { host.navController.currentDestination?.id == destination }
    }

    @Test
    fun helpVideoOpensWithItsDescription() {
        open(R.id.AiAssistantInfoFragment)
        screen.findViewById<View>(R.id.search_news).performClick()
        idleUntil("detail") { host.navController.currentDestination?.id == R.id.AssistantDetailInfoFragment }
        // The help item passes its video to the detail screen as the Int argument "videoId", which
        // must be R.raw.onboard_2.
        assertEquals(R.raw.onboard_2, host.navController.currentBackStackEntry!!.arguments!!.getInt("videoId"))
        idleUntil("shown") { screen.findViewById<TextView>(R.id.textDescription) != null }
        assertEquals("Голосовой поиск новостных материалов", screen.findViewById<TextView>(R.id.textDescription).text.toString())
        assertNotNull(screen.findViewById<PlayerView>(R.id.videoOnBoarding).player)
    }

    @Test
    fun newsSummariesListTheLatestNewsAndOpenThem() {
        open(R.id.aiAssistantResultsFragment, bundleOf("isDocuments" to false, "query" to "Покажи последние новости"))
        // Waits for eight rows with a news text, and only then checks the progress bar, so the
        // check comes after loading has finished.
        idleUntil("summaries") { texts(results, R.id.tv_news_text).size == 8 }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progress_bar).visibility)
        NewsHost.rows(results).first().performClick()
        idleUntil("item") { host.navController.currentDestination?.id == R.id.newsDetailFragment }
        // The first row's news opens in newsDetailFragment with its id as the String argument
        // "id", here "1".
        assertEquals("1", host.navController.currentBackStackEntry!!.arguments!!.getString("id"))
    }

    @Test
    fun aPickedDateRangeReloadsTheSummariesForIt() {
        open(R.id.aiAssistantResultsFragment, bundleOf("isDocuments" to false, "query" to "Покажи последние новости"))
        idleUntil("summaries") { texts(results, R.id.tv_news_text).size == 8 }
        screen.findViewById<View>(R.id.range_text).performClick()
        lateinit var picker: androidx.fragment.app.DialogFragment
        idleUntil("picker") {
            // The lambda returns false until a DialogFragment is attached to the activity's
            // fragment manager, then waits for its dialog to show.
            picker = host.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull() ?: return@idleUntil false
            picker.dialog?.isShowing == true
        }
        // The picker offers this month up to today; the served news are older.
        picker.dialog!!.findViewById<View>(R.id.confirm_button).performClick()
        // The list is cleared at once; the answer for the range (nothing) must not refill it.
        repeat(40) {
            // A fixed run of about a second (40 idles with 25 ms sleeps) instead of idleUntil,
            // because the expected empty list holds at once; waiting for it would pass before a
            // late answer could refill the list.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertEquals(emptyList<String>(), texts(results, R.id.tv_news_text))
        // The range label must read as two dates, each two-digit day and month and four-digit
        // year, joined by " - ".
        assertTrue(screen.findViewById<TextView>(R.id.range_text).text.matches(Regex("""\d\d\.\d\d\.\d{4} - \d\d\.\d\d\.\d{4}""")))
    }

    @Test
    fun regionalTabAsksForRegionalSummaries() {
        // Set on the storage before launch, so the results screen starts on the regional choice;
        // it then shows four rows, every author beginning with "Прокуратура ".
        SecureStorage.getInstance(RuntimeEnvironment.getApplication()).isMainNews = false
        open(R.id.aiAssistantResultsFragment, bundleOf("isDocuments" to false, "query" to "Покажи последние новости"))
        idleUntil("summaries") { texts(results, R.id.tv_news_text).size == 4 }
        assertTrue(texts(results, R.id.tv_news_author).all { it.startsWith("Прокуратура ") })
    }

    @Test
    fun documentsOfTheSpokenTypeOpenAndSave() {
        // The document type goes to the screen as the String argument "document_type".
        open(R.id.aiAssistantResultsFragment, bundleOf("isDocuments" to true, "query" to "Найди приказы", "document_type" to "60675"))
        idleUntil("documents") { texts(results, R.id.title).size == 2 }
        assertTrue(texts(results, R.id.title).all { it.startsWith("Приказ") })

        NewsHost.rows(results).first().findViewById<View>(R.id.info_layout).performClick()
        var opened: Intent? = null
        idleUntil("document opened") {
            // nextStartedActivity removes each intent it returns, so any activities started before
            // the chooser are dropped while looking for it.
            opened = generateSequence { shadowOf(host).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            opened != null
        }
        // Opening a document writes the served PDF byte for byte to temp.pdf under
        // DocumentManager's root directory.
        assertArrayEquals(File("stubs/server/data/media/document.pdf").readBytes(), File(DocumentManager.getRootDirPath(host), "temp.pdf").readBytes())

        NewsHost.rows(results).first().findViewById<View>(R.id.copy).performClick()
        // Saving while signed out only shows the unauthorised toast; after NewsHost.signIn the
        // same tap shows the success toast.
        idleUntil("not signed in") { ShadowToast.getTextOfLatestToast() == host.getString(R.string.saved_failed_unauth) }
        NewsHost.signIn(server, host)
        NewsHost.rows(results).first().findViewById<View>(R.id.copy).performClick()
        idleUntil("saved") { ShadowToast.getTextOfLatestToast() == host.getString(R.string.doc_saved_success) }
    }
}
