package com.dalralia.gen_procuratura.main.news

import android.os.Looper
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
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {
    private lateinit var server: StubServer
    private lateinit var host: NewsHost
    private val list get() = host.screen.findViewById<RecyclerView>(R.id.news_recycler)

    @Before
    fun setUp() {
        server = NewsHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun feed(): NewsHost {
        host = NewsHost.launch().get()
        idleUntil("list loaded") { list.adapter!!.itemCount >= 7 }
        return host
    }

    @Test
    fun feedShowsStoriesMainNewsAndTheListThenReleasesTheSplash() {
        host = NewsHost.launch().get()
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(1, host.newsCallBacks)
    }

    @Test
    fun regionalTabListsRegionalNewsAndMainTabReturns() {
        feed()
        host.screen.findViewById<View>(R.id.region_button).performClick()
        idleUntil("regional list") { texts(list, R.id.news_title).size == 3 }
        assertTrue(texts(list, R.id.news_title).all { it.startsWith("Прокуратура ") })
        assertEquals(View.GONE, host.screen.findViewById<View>(R.id.main_news_recycler).visibility)
        assertFalse(SecureStorage.getInstance(host).isMainNews)

        host.screen.findViewById<View>(R.id.main_button).performClick()
        idleUntil("main list") { texts(list, R.id.news_title).size == 7 }
        assertTrue(SecureStorage.getInstance(host).isMainNews)
    }
}
