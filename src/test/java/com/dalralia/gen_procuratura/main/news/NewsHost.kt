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

        /** The stub server on the app's port; waits while another test run holds the port. */
        fun startServer(): StubServer {
            repeat(600) {
                try {
                    return StubServer.start(StubServer.portFromSettings(File("src/main/res/values/settings.xml")), File("stubs/server/data"))
                } catch (e: java.net.BindException) {
                    Thread.sleep(200)
                }
            }
            throw IllegalStateException("port busy")
        }

        fun launch(): ActivityController<NewsHost> = Robolectric.buildActivity(NewsHost::class.java).setup()

        /** The rows the list holds, laid out on a tall screen; its adapter's views by id. */
        fun rows(list: androidx.recyclerview.widget.RecyclerView): List<View> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }

        fun texts(list: androidx.recyclerview.widget.RecyclerView, id: Int): List<String> =
            rows(list).mapNotNull { it.findViewById<android.widget.TextView>(id)?.text?.toString() }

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
