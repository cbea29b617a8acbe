/*
 * Checks the news feed under Robolectric with Russian resources, against a stub server started
 * before each test and stopped after it. Each test launches NewsHost, whose start destination is
 * the feed, then polls the feed's lists with texts and rows until the stub server's answers have
 * arrived. texts and rows lay the RecyclerViews out so that their children exist. The tests cover
 * the stories strip, main news and list, the regional and main tabs and the flag they store, the
 * search form and its result screen, a rubrics dialog across activity re-creation, an empty
 * search, and opening an item named in the launch intent. Two tests check that the host's
 * newsCallBacks counter ends at one.
 */
package com.dalralia.gen_procuratura.main.news

import android.os.Looper
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.news.NewsHost.Companion.idleUntil
import com.dalralia.gen_procuratura.main.news.NewsHost.Companion.texts
import com.dalralia.gen_procuratura.utils.SecureStorage
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class NewsFeedTest {
    private lateinit var server: StubServer
    private lateinit var host: NewsHost
    /**
     * Looked up on each read from the fragment currently on top, so after navigation it names that
     * screen's news_recycler.
     */
    private val list get() = host.screen.findViewById<RecyclerView>(R.id.news_recycler)

    @Before
    fun setUp() {
        server = NewsHost.startServer()
    }

    @After
    fun tearDown() {
        NewsHost.finish(server)
    }

    /**
     * Returns once the adapter reports seven or more rows, the mark this class uses for a loaded
     * main feed.
     */
    private fun feed(): NewsHost {
        host = NewsHost.launch().get()
        idleUntil("list loaded") { list.adapter!!.itemCount >= 7 }
        return host
    }

    @Test
    fun feedShowsStoriesMainNewsAndTheListThenReleasesTheSplash() {
        host = NewsHost.launch().get()
        // Taken right after launch so that the wait below covers only what remains of the minimum
        // splash time.
        val started = System.currentTimeMillis()
        val stories = host.screen.findViewById<RecyclerView>(R.id.stories_recycler_view)
        val mainNews = host.screen.findViewById<RecyclerView>(R.id.main_news_recycler)
        idleUntil("feed loaded") {
            stories.adapter!!.itemCount == 3 && mainNews.adapter!!.itemCount == 2 && list.adapter!!.itemCount >= 7
        }
        assertEquals(listOf("Генеральный прокурор провёл личный приём граждан", "Прокуроры добились погашения долгов по заработной плате"),
            texts(mainNews, R.id.news_title))
        assertEquals("Генеральный прокурор провёл личный приём граждан", texts(list, R.id.news_title).first())
        // The splash goes once, after at least 3 s.
        Thread.sleep(maxOf(0, started + 3000 - System.currentTimeMillis()))
        // Advancing the looper clock 4 s runs any delayed callback; the count of 1 then shows it
        // fired and was not repeated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(1, host.newsCallBacks)
    }

    @Test
    fun regionalTabListsRegionalNewsAndMainTabReturns() {
        feed()
        assertEquals(View.VISIBLE, host.screen.findViewById<View>(R.id.region_button).visibility)
        host.screen.findViewById<View>(R.id.region_button).performClick()
        // The regional tab shows four news rows, all from regional offices whose titles begin with
        // the same word.
        idleUntil("regional list") { texts(list, R.id.news_title).size == 4 }
        assertTrue(texts(list, R.id.news_title).all { it.startsWith("Прокуратура ") })
        assertEquals(View.GONE, host.screen.findViewById<View>(R.id.main_news_recycler).visibility)
        // The chosen tab is stored: isMainNews turns false on the regional tab and back to true on
        // the main tab.
        assertFalse(SecureStorage.getInstance(host).isMainNews)

        host.screen.findViewById<View>(R.id.main_button).performClick()
        idleUntil("main list") { texts(list, R.id.news_title).size == 8 }
        assertTrue(SecureStorage.getInstance(host).isMainNews)
    }

    @Test
    fun searchByTitleDatesAndRubricOpensHighlightedResults() {
        feed()
        val screen = host.screen
        screen.findViewById<View>(R.id.search_button).performClick()
        idleUntil("search form") { screen.findViewById<View>(R.id.search_layout).visibility == View.VISIBLE }
        assertTrue(screen.findViewById<android.widget.RadioButton>(R.id.rbMainNewsSearch).isChecked)
        val apply = screen.findViewById<View>(R.id.apply_search)
        // Apply starts disabled and must be enabled once both a title and a date range are filled.
        assertFalse(apply.isEnabled)
        // The padding spaces are expected to be trimmed; the result screen receives the word
        // without them.
        screen.findViewById<EditText>(R.id.title_search).setText(" Краснодарского ")
        // The day-first range typed here must reach the result screen as year-first dates in the
        // from and to arguments.
        screen.findViewById<EditText>(R.id.range_text).setText("01.11.2025 - 09.11.2025")
        assertTrue(apply.isEnabled)

        screen.findViewById<View>(R.id.rubric_search).performClick()
        // The dialog belongs to the feed fragment, the NavHostFragment's primary navigation
        // fragment, so it is looked up two fragment managers down.
        val newsFragment = (host.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        lateinit var dialog: DialogFragment
        idleUntil("rubrics dialog") {
            // Returning false while no dialog is attached yet keeps idleUntil polling instead of
            // throwing.
            dialog = newsFragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull() ?: return@idleUntil false
            texts(dialog.requireView().findViewById(R.id.rubrics_recycler_view), R.id.rubric_title).size == 4
        }
        NewsHost.rows(dialog.requireView().findViewById(R.id.rubrics_recycler_view))
            .first { it.findViewById<TextView>(R.id.rubric_title).text == "Защита прав граждан" }.performClick()
        // A rubric counts as chosen only after the dialog's apply button; the feed's
        // rubric_recycler then lists it.
        dialog.requireView().findViewById<View>(R.id.rubric_apply).performClick()
        idleUntil("rubric chosen") { texts(screen.findViewById(R.id.rubric_recycler), R.id.rubric_title) == listOf("Защита прав граждан") }

        apply.performClick()
        idleUntil("results screen") { host.navController.currentDestination?.id == R.id.newsSearchResultFragment }
        val args = host.navController.currentBackStackEntry!!.arguments!!
        // The selected rubric travels as "2" in the rubrics argument, and each value is read as a
        // string.
        assertEquals(listOf("Краснодарского", "2025-11-01", "2025-11-09", "2"), listOf("title", "from", "to", "rubrics").map { args.getString(it) })
        val results = host.screen.findViewById<RecyclerView>(R.id.news_recycler)
        idleUntil("results") { texts(results, R.id.news_title).isNotEmpty() }
        // mapNotNull drops rows without a news_title view, and single() requires exactly one
        // match.
        val title = NewsHost.rows(results).mapNotNull { it.findViewById<TextView>(R.id.news_title) }.single()
        assertEquals("Прокуратура Краснодарского края проверила детские лагеря", title.text.toString())
        // The searched word is marked by a single BackgroundColorSpan whose range must cover
        // exactly that word.
        val span = (title.text as Spanned).getSpans(0, title.length(), BackgroundColorSpan::class.java).single()
        assertEquals("Краснодарского", title.text.substring((title.text as Spanned).getSpanStart(span), (title.text as Spanned).getSpanEnd(span)))
        assertEquals(View.GONE, host.screen.findViewById<View>(R.id.nothing).visibility)
    }

    @Test
    fun aRubricsDialogOpenWhenTheScreenIsRebuiltClosesAndTheFeedStays() {
        // The controller is kept so the same activity can be re-created in place.
        val controller = NewsHost.launch()
        host = controller.get()
        idleUntil("list loaded") { list.adapter!!.itemCount >= 7 }
        host.screen.findViewById<View>(R.id.search_button).performClick()
        host.screen.findViewById<View>(R.id.rubric_search).performClick()
        // A local function, so every call looks up the current host and fragments, which change
        // after recreate.
        fun dialogs() = (host.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager
            .primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
        idleUntil("rubrics dialog") { dialogs().isNotEmpty() }
        // as on rotation: the system re-creates the screen and the dialog it shows
        host = controller.recreate().get()
        // The re-created screen must show no dialog while the feed list loads again.
        idleUntil("the rebuilt feed without the dialog") { dialogs().isEmpty() && list.adapter!!.itemCount >= 7 }
    }

    @Test
    fun searchWithoutMatchesSaysNothingWasFound() {
        feed()
        host.screen.findViewById<View>(R.id.search_button).performClick()
        host.screen.findViewById<EditText>(R.id.title_search).setText("несуществующее")
        host.screen.findViewById<View>(R.id.apply_search).performClick()
        // The safe call covers the moments before a screen with a nothing view is on top.
        idleUntil("nothing shown") { host.screen.findViewById<View>(R.id.nothing)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, host.screen.findViewById<View>(R.id.news_recycler).visibility)
        // The progress layout must be hidden too, so the empty state is final rather than still
        // loading.
        assertEquals(View.GONE, host.screen.findViewById<View>(R.id.progress_layout).visibility)
    }

    @Test
    fun anItemIdInTheIntentOpensThatItemAndReleasesTheSplash() {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewsHost::class.java)
            .putExtra("notification_news_id", "6")
        host = NewsHost.start(NewsHost::class.java, intent).get()
        idleUntil("item opened") { host.navController.currentDestination?.id == R.id.newsDetailFragment }
        assertEquals("6", host.navController.currentBackStackEntry!!.arguments!!.getString("id"))
        // Opening straight into an item still releases the splash, and only once.
        assertEquals(1, host.newsCallBacks)
    }
}
