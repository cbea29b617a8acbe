/*
 * Opens the news reader of the voice chat against the stub server. It checks that the reader lists
 * eight summaries with the newest first, plays the first one aloud and opens the second item's
 * detail.
 */
package com.dalralia.gen_procuratura.main.voicechat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.news.NewsHost
import com.dalralia.gen_procuratura.main.news.NewsHost.Companion.idleUntil
import com.dalralia.gen_procuratura.main.news.NewsHost.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class VoiceChatNewsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = NewsHost.startServer()
    }

    @After
    fun tearDown() {
        NewsHost.finish(server)
    }

    @Test
    fun latestNewsAreListedReadAloudAndOpen() {
        // Every media source reports a 4000 ms duration, which the player should show as a total
        // of 00:04.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(4000, 0) }
        val host = NewsHost.launch().get()
        host.navController.navigate(R.id.voiceChatNewsFragment)
        idleUntil("reader shown") { host.navController.currentDestination?.id == R.id.voiceChatNewsFragment }
        // An extra idle lets work posted after the destination change run before the list is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val screen = host.screen
        val list = screen.findViewById<RecyclerView>(R.id.news_recycler)
        // Waits for exactly eight summary rows.
        idleUntil("summaries") { texts(list, R.id.tv_news_text).size == 8 }
        // Newest first, each as its first sentence.
        assertEquals("Генеральный прокурор провёл личный приём граждан из пяти регионов.", texts(list, R.id.tv_news_text).first())

        screen.findViewById<View>(R.id.btn_voice_result).performClick()
        // Playback counts as started once the play/pause button is visible.
        idleUntil("first item playing") { screen.findViewById<View>(R.id.btn_voice_result_play_pause).visibility == View.VISIBLE }
        assertEquals("00:04", screen.findViewById<TextView>(R.id.tv_voice_result_total_time).text.toString())

        NewsHost.rows(list)[1].performClick()
        idleUntil("item opened") { host.navController.currentDestination?.id == R.id.newsDetailFragment }
        // The second row leads to the item with id 5, passed as a string argument.
        assertEquals("5", host.navController.currentBackStackEntry!!.arguments!!.getString("id"))
    }
}
