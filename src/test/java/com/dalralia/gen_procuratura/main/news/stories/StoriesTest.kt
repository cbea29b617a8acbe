/*
 * Plays news stories under Robolectric. Each test launches NewsHost against the stub server, waits
 * for the feed's stories strip to show three collections, taps one, and starts StoriesActivity
 * with the intent the tap produced. The stories screen pages collections with a ViewPager2 whose
 * first child is a RecyclerView, so page() reads the current collection's view through that
 * RecyclerView's view holder at currentItem. Time moves only when the main looper's clock is
 * advanced, and media callbacks are fired by hand. The tests check auto-advance, watched markers
 * kept in SecureStorage, and where each collection's action button leads.
 */
package com.dalralia.gen_procuratura.main.news.stories

import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.VideoView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.MainActivity
import com.dalralia.gen_procuratura.main.news.NewsHost
import com.dalralia.gen_procuratura.main.news.NewsHost.Companion.idleUntil
import com.dalralia.gen_procuratura.utils.SecureStorage
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StoriesTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = NewsHost.startServer()
    }

    @After
    fun tearDown() {
        NewsHost.finish(server)
    }

    /** Taps the strip's collection [position] on the feed and opens the stories screen it asks for. */
    private fun openFromFeed(position: Int): StoriesActivity {
        val host = NewsHost.launch().get()
        val strip = host.screen.findViewById<RecyclerView>(R.id.stories_recycler_view)
        idleUntil("stories strip") { strip.adapter!!.itemCount == 3 }
        NewsHost.rows(strip)[position].performClick()
        // The tap only records a start request under Robolectric; the test checks the intent's
        // target and then starts StoriesActivity with that intent itself.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(StoriesActivity::class.java.name, intent.component!!.className)
        val stories = NewsHost.start(StoriesActivity::class.java, intent).get()
        shadowOf(Looper.getMainLooper()).idle()
        return stories
    }

    private fun page(activity: StoriesActivity): View {
        val pager = activity.findViewById<ViewPager2>(R.id.viewpager)
        // currentItem is used as the adapter position; the !! fails if that page has not been
        // bound yet.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    @Test
    fun storiesPlayInTurnAreMarkedWatchedAndOpenTheirNews() {
        // Strip position 1 opens at pager item 1, and opening it adds 2 to watchedStories.
        val stories = openFromFeed(1)
        val pager = stories.findViewById<ViewPager2>(R.id.viewpager)
        assertEquals(1, pager.currentItem)
        assertTrue(2 in SecureStorage.getInstance(stories).watchedStories)
        assertEquals(stories.getString(R.string.read_news), page(stories).findViewById<Button>(R.id.action).text.toString())

        // Each image story stays 3 s once its image is in; then the collection's video waits until
        // it shows its first frame, plays its length, and the next collection plays.
        fun playUntil(done: () -> Boolean) = repeat(400) {
            // Advances the looper clock in 100 ms steps for at most 400 rounds, up to 40 s of app
            // time, returning early once done() holds; it never fails by itself, so the asserts
            // after it catch a timeout.
            if (done()) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val shown = SystemClock.uptimeMillis()
        var video: VideoView? = null
        playUntil { video = page(stories).allViews.filterIsInstance<VideoView>().firstOrNull(); video != null }
        // Two image stories at 3 s each make at least 6000 ms of looper time before the video page
        // appears.
        assertTrue(SystemClock.uptimeMillis() - shown >= 6000)
        assertEquals("${server.baseUrl()}/media/story.mp4", shadowOf(video).videoURIString)
        // Five more seconds without a rendering start must leave the pager on the same collection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, pager.currentItem)

        // Gives the shadow video a 2000 ms length, then fires the first-frame info through the
        // listener VideoView keeps in its mOnInfoListener field, as the platform would when
        // rendering starts.
        shadowOf(video).setDuration(2000)
        ReflectionHelpers.getField<MediaPlayer.OnInfoListener>(video, "mOnInfoListener")
            .onInfo(null, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        val rendered = SystemClock.uptimeMillis()
        playUntil { pager.currentItem == 2 }
        assertEquals(2, pager.currentItem)
        // The next collection must come no sooner than the video's 2000 ms after its first frame.
        assertTrue(SystemClock.uptimeMillis() - rendered >= 2000)
        // Reaching collection 2 adds 3 to watchedStories, and that collection's button offers the
        // site instead of the news.
        assertTrue(3 in SecureStorage.getInstance(stories).watchedStories)
        assertEquals(stories.getString(R.string.go_to_site), page(stories).findViewById<Button>(R.id.action).text.toString())

        // Jumps back without animation, so the page is bound as soon as the looper idles.
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        page(stories).findViewById<Button>(R.id.action).performClick()
        val main = shadowOf(stories).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Its action opens MainActivity with "7" in notification_news_id and finishes the stories
        // screen.
        assertEquals("7", main.getStringExtra("notification_news_id"))
        assertTrue(stories.isFinishing)
    }

    @Test
    fun newsOfTheDayShowsItsDateAndDescriptionAndOpensTheSiteLinkInTheBrowser() {
        val stories = openFromFeed(0)
        val page = page(stories)
        assertEquals("Генеральный прокурор провёл личный приём граждан", page.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.date).visibility)
        assertEquals("Заявители из пяти регионов обратились по вопросам жилищных прав и заработной платы.",
            page.findViewById<TextView>(R.id.description).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.gradient_overlay).visibility)

        // Collection 2's action opens a site link as a plain VIEW intent built on the stub
        // server's base URL.
        stories.findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        page(stories).findViewById<Button>(R.id.action).performClick()
        val browser = shadowOf(stories).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("${server.baseUrl()}/media/department.html?d=help", browser.dataString)
    }
}
