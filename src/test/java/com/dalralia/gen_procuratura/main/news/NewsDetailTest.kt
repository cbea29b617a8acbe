/*
 * Drives the news detail screen under Robolectric against a stub server that is started before
 * each test and stopped, with storage cleared, after it. Each test launches NewsHost and reaches
 * an item either by tapping a feed row or through open(), which navigates the host's NavController
 * with an "id" argument. It then pumps the main looper with idleUntil until the views it checks
 * reach the expected state. The tests cover text, images, files and recommendations, sharing,
 * saving to favourites with and without a signed-in user, downloads and voice playback. Each test
 * assigns host itself, so screen can only be read after a launch.
 */
package com.dalralia.gen_procuratura.main.news

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.news.NewsHost.Companion.idleUntil
import com.dalralia.gen_procuratura.main.news.NewsHost.Companion.texts
import com.dalralia.gen_procuratura.utils.SecureStorage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class NewsDetailTest {
    /**
     * Started fresh in setUp and handed to NewsHost.finish in tearDown; its baseUrl() is the
     * address the app's links and requests are expected to be built from.
     */
    private lateinit var server: StubServer
    private lateinit var host: NewsHost
    /**
     * Evaluated on every read, so it follows the fragment currently on top of the NavHostFragment
     * rather than the one shown at launch; it throws while host is still unassigned.
     */
    private val screen get() = host.screen

    @Before
    fun setUp() {
        server = NewsHost.startServer()
    }

    @After
    fun tearDown() {
        NewsHost.finish(server)
    }

    /** Opens item [id] on the detail screen and waits until it is shown. */
    private fun open(id: String) {
        host = NewsHost.launch().get()
        host.navController.navigate(R.id.newsDetailFragment, bundleOf("id" to id))
        idleUntil("item shown") { screen.findViewById<TextView>(R.id.author)?.text?.isNotEmpty() == true }
    }

    /**
     * Tests compare this with string resources, so consecutive waits in one test look for
     * different messages and a leftover toast cannot satisfy the next step.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** The intent of the next chooser the screen starts. */
    private fun chooser(): Intent {
        var found: Intent? = null
        idleUntil("chooser") {
            // generateSequence stops when nextStartedActivity returns null, and firstOrNull stops
            // pulling at the first chooser, so non-chooser starts before it are consumed and later
            // starts stay queued.
            found = generateSequence { shadowOf(host).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            found != null
        }
        // Both !! hold because idleUntil only returns once found is set; the result is the wrapped
        // intent the chooser offers, not the chooser itself.
        return found!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    @Test
    fun readingAnItemFromTheFeedShowsItsTextImagesFilesAndRecommendations() {
        host = NewsHost.launch().get()
        val list = screen.findViewById<RecyclerView>(R.id.news_recycler)
        idleUntil("feed") { texts(list, R.id.news_title).isNotEmpty() }
        // Rows without a news_title view are skipped, so the click lands on the first news item of
        // the feed.
        NewsHost.rows(list).first { it.findViewById<View>(R.id.news_title) != null }.performClick()
        idleUntil("item shown") { screen.findViewById<TextView>(R.id.author)?.text?.isNotEmpty() == true }

        assertEquals("Генеральный прокурор провёл личный приём граждан", screen.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Генеральная прокуратура Российской Федерации", screen.findViewById<TextView>(R.id.author).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.content).text.startsWith("Генеральный прокурор провёл личный приём граждан из пяти регионов."))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.image_slider).visibility)
        // The counter reads current/total, so "1/3" means the slider starts on the first of the
        // item's three images.
        assertEquals("1/3", screen.findViewById<TextView>(R.id.currentImageTV).text.toString())
        assertEquals(listOf("График приёма граждан.pdf"), texts(screen.findViewById(R.id.filesRV), R.id.filenameTV))
        // The detail screen also uses the news_recycler id for its recommendation list; screen now
        // resolves to the detail fragment, so this is not the feed list from above.
        val recommended = screen.findViewById<RecyclerView>(R.id.news_recycler)
        idleUntil("recommendations") { recommended.adapter?.itemCount == 3 }
        // Recommendations must exclude the item being read.
        assertTrue(texts(recommended, R.id.news_title).none { it == "Генеральный прокурор провёл личный приём граждан" })
    }

    @Test
    fun aRegionalItemRecommendsItsRegionsNewsAndEachItemShowsOnlyItsOwnFilesAndImages() {
        host = NewsHost.launch().get()
        val list = screen.findViewById<RecyclerView>(R.id.news_recycler)
        idleUntil("feed") { texts(list, R.id.news_title).isNotEmpty() }
        // Switches the feed to regional news, from which the Moscow item is opened.
        screen.findViewById<View>(R.id.region_button).performClick()
        val fines = "Прокуратура города Москвы разъясняет порядок обжалования штрафов"
        val reception = "Прокуратура города Москвы провела приём предпринимателей"
        idleUntil("regional feed") { fines in texts(list, R.id.news_title) }
        NewsHost.rows(list).first { it.findViewById<TextView>(R.id.news_title)?.text == fines }.performClick()

        // Each item recommends the region's other item; the one without files or images shows none.
        listOf(fines to View.VISIBLE, reception to View.GONE, fines to View.VISIBLE).forEach { (title, shown) ->
            idleUntil("$title shown") { screen.findViewById<TextView>(R.id.title)?.text?.toString() == title }
            // Visiting fines, then reception, then fines again checks that visibility is reset
            // each time a new item opens: reception expects GONE and the return to fines expects
            // VISIBLE once more.
            assertEquals(shown, screen.findViewById<View>(R.id.filesWrap).visibility)
            assertEquals(shown, screen.findViewById<View>(R.id.image_container).visibility)
            val recommended = screen.findViewById<RecyclerView>(R.id.news_recycler)
            // Exactly one recommendation, the region's other item, is expected; single() on the
            // next line fails if the list holds more or fewer rows.
            idleUntil("regional recommendation") { texts(recommended, R.id.news_title) == listOf(if (title == fines) reception else fines) }
            NewsHost.rows(recommended).single().performClick()
        }
    }

    @Test
    fun shareSendsTitleAndLink() {
        open("2")
        screen.findViewById<View>(R.id.share).performClick()
        val send = chooser()
        // The shared text is the title, a spaced hyphen, and a link made of the server's base URL,
        // /news/ and the item id.
        assertEquals("Прокуроры добились погашения долгов по заработной плате - ${server.baseUrl()}/news/2/", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun savingToFavouritesStoresTheItemForTheUser() {
        // Signing in before opening means the save request can carry a token; the application
        // context is used because host does not exist yet.
        NewsHost.signIn(server, RuntimeEnvironment.getApplication())
        open("3")
        screen.findViewById<View>(R.id.save).performClick()
        idleUntil("saved") { toast() == host.getString(R.string.news_saved_success) }
        // Reads the favourites back from the stub server with the bearer token the app stored, so
        // the check goes through the server rather than the app's own state.
        val c = URL(server.baseUrl() + "/5a74/api/user/favorite_doc/").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + SecureStorage.getInstance(host).accessToken)
        val stored = c.inputStream.reader().readText()
        // The raw body is the failure message, and the item is matched by its file_pk and
        // type_docs fields as plain substrings.
        assertTrue(stored, stored.contains("\"file_pk\":\"3\"") && stored.contains("\"type_docs\":\"news\""))
    }

    @Test
    fun favouriteErrorsSayWhy() {
        // No sign-in here, so the first save must fail with the unauthorised message.
        open("3")
        screen.findViewById<View>(R.id.save).performClick()
        idleUntil("unauthorised") { toast() == host.getString(R.string.saved_failed_unauth) }

        // The token goes into SecureStorage while the screen is open; the test expects the next
        // tap on save to use it.
        NewsHost.signIn(server, host)
        screen.findViewById<View>(R.id.save).performClick()
        idleUntil("saved") { toast() == host.getString(R.string.news_saved_success) }
        // A second save of the same item must be refused as a duplicate.
        screen.findViewById<View>(R.id.save).performClick()
        idleUntil("already saved") { toast() == host.getString(R.string.news_saved_failed_re_adding) }
    }

    @Test
    fun downloadSavesTheImagesAndOpensAFile() {
        open("1")
        screen.findViewById<View>(R.id.imagesDownloadRL).performClick()
        // The androidx popup lists its items in a popup window.
        idleUntil("menu shown") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        // The popup's content is either the ListView itself or a container whose first child is
        // that ListView.
        val items = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let {
            it as? ListView ?: (it as android.view.ViewGroup).getChildAt(0) as ListView
        }
        // The entry is found by its menu id rather than by position, then clicked through the
        // ListView as a user tap would be.
        val all = (0 until items.adapter.count).first { (items.adapter.getItem(it) as android.view.MenuItem).itemId == R.id.download_all }
        items.performItemClick(null, all, items.adapter.getItemId(all))
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Waits for three .png files, one per slider image, and also for a toast; the toast alone
        // would not show that every file is on disk.
        idleUntil("images saved") { downloads.listFiles { f -> f.name.endsWith(".png") }?.size == 3 && toast() != null }
        // Paths are relative to the test's working directory and point into the same data
        // directory that NewsHost.startServer serves.
        val served = File("stubs/server/data/media/news1.png").readBytes()
        assertTrue(downloads.listFiles()!!.any { it.readBytes().contentEquals(served) })
        // The toast must name at least one saved file, compared without its extension.
        assertTrue(toast().toString(), downloads.listFiles()!!.any { toast().toString().contains(it.nameWithoutExtension) })

        // The item has a single attached file; tapping it is expected to copy the file to temp.pdf
        // under the DocumentManager root and offer a view chooser for it.
        NewsHost.rows(screen.findViewById(R.id.filesRV)).single().performClick()
        val view = chooser()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        val saved = File(com.dalralia.gen_procuratura.main.more.documents.DocumentManager.getRootDirPath(host), "temp.pdf")
        assertArrayEquals(File("stubs/server/data/media/document.pdf").readBytes(), saved.readBytes())
    }

    @Test
    fun listeningPlaysTheSpokenItem() {
        // Every data source the shadow player meets reports 65000 ms with no preparation delay, so
        // the total time reads 01:05 (65 s = 1 min 5 s).
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(65000, 0) }
        open("4")
        screen.findViewById<View>(R.id.btn_play_news_voice).performClick()
        idleUntil("player shown") { screen.findViewById<View>(R.id.voice_player_block).visibility == View.VISIBLE }
        assertEquals("01:05", screen.findViewById<TextView>(R.id.tv_voice_total_time).text.toString())
        // Once playback starts, the listen block gives way to the player block.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.voice_listen_block).visibility)
    }

    @Test
    fun listeningIsOfferedOnlyWithTheAssistantOn() {
        // Turned off before the screen opens, so the setting is already in place when the detail
        // screen first reads it; item 4 offers listening when the assistant is on, as the test
        // above shows.
        SecureStorage.getInstance(RuntimeEnvironment.getApplication()).enableAiAssistant = false
        open("4")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.voice_listen_block).visibility)
    }
}
