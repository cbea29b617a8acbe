package com.dalralia.gen_procuratura.main.news

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = NewsHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun titles(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.news_title)?.text?.toString() }
    }

    @Test
    fun feedShowsStoriesMainNewsAndTheListThenReleasesTheSplash() {
        val started = System.currentTimeMillis()
        val host = NewsHost.launch().get()
        val screen = host.screen
        val stories = screen.findViewById<RecyclerView>(R.id.stories_recycler_view)
        val mainNews = screen.findViewById<RecyclerView>(R.id.main_news_recycler)
        val list = screen.findViewById<RecyclerView>(R.id.news_recycler)
        NewsHost.idleUntil("feed loaded") {
            stories.adapter!!.itemCount == 3 && mainNews.adapter!!.itemCount == 2 && list.adapter!!.itemCount >= 7
        }
        assertEquals(listOf("Генеральный прокурор провёл личный приём граждан", "Прокуроры добились погашения долгов по заработной плате"), titles(mainNews))
        assertEquals("Генеральный прокурор провёл личный приём граждан", titles(list).first())
        // The splash goes once, after at least 3 s.
        Thread.sleep(maxOf(0, started + 3000 - System.currentTimeMillis()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(1, host.newsCallBacks)
    }
}
