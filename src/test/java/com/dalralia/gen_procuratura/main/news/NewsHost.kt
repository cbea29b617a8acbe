package com.dalralia.gen_procuratura.main.news

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dalralia.gen_procuratura.R
import java.io.File
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * Test host for the news, AI and voice chat screens: a plain activity holding a NavHostFragment on
 * the main graph (whose start is the news feed), as MainActivity holds it. It counts the feed's
 * splash callbacks.
 */
class NewsHost : AppCompatActivity(), NewsCallBackListener {
    var newsCallBacks = 0

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(HOST_ID) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Genprocuratura_Default)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = HOST_ID })
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.nav_graph_main)
            supportFragmentManager.beginTransaction().add(HOST_ID, host).setPrimaryNavigationFragment(host).commitNow()
        }
    }

    override fun onNewsCallBack() {
        newsCallBacks++
    }

    /** The view of the fragment on top of the back stack. */
    val screen: View
        get() = (supportFragmentManager.findFragmentById(HOST_ID) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()

    companion object {
        private val HOST_ID = View.generateViewId()

        fun startServer(): StubServer =
            StubServer.start(StubServer.portFromSettings(File("src/main/res/values/settings.xml")), File("stubs/server/data"))

        fun launch(): ActivityController<NewsHost> = Robolectric.buildActivity(NewsHost::class.java).setup()

        /** Runs the main looper until the check holds (network answers arrive on other threads). */
        fun idleUntil(what: String, check: () -> Boolean) {
            repeat(400) {
                shadowOf(Looper.getMainLooper()).idle()
                if (check()) return
                Thread.sleep(25)
            }
            fail("in time: $what")
        }
    }
}
