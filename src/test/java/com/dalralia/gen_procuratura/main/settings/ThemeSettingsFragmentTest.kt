/*
 * Covers the app settings screen, opened from the last bottom-bar item and its theme settings
 * entry. One test drags the first menu row below the second with synthetic touch events, then
 * checks the stored order and the rebuilt bottom bar after back. The other picks an icon, starts
 * the introduction again, switches to the dark theme and opens the accessibility settings. Setup
 * and teardown make the app onboarded, start a stub server, wait for the main screen and forget
 * activities afterward.
 */
package com.dalralia.gen_procuratura.main.settings

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.AreaATests.forgetEarlierActivities
import com.dalralia.gen_procuratura.AreaATests.idleUntil
import com.dalralia.gen_procuratura.AreaATests.onboarded
import com.dalralia.gen_procuratura.AreaATests.startServer
import com.dalralia.gen_procuratura.AreaATests.storage
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.cusom_views.BottomNavigationBar
import com.dalralia.gen_procuratura.main.MainActivity
import com.dalralia.gen_procuratura.onboarding.ui.OnBoardingActivityNew
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The app settings screen: theme, launcher icon, bottom menu order by drag, introduction again. */
@RunWith(RobolectricTestRunner::class)
class ThemeSettingsFragmentTest {

    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)

    @Before
    fun setUp() {
        onboarded()
        server = startServer()
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        idleUntil("the main screen") { nav.currentDestination?.id == R.id.newsFragment }
    }

    @After
    fun tearDown() {
        server.stop()
        forgetEarlierActivities()
    }

    private fun barTitles(): List<String> {
        val bar = activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation)
        // Each bar child is a LinearLayout whose second child holds the title, so a bar laid out
        // differently fails the casts.
        return (0 until bar.childCount).map { ((bar.getChildAt(it) as LinearLayout).getChildAt(1) as TextView).text.toString() }
    }

    private fun openFromMore() {
        val bar = activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation)
        // The last bar child opens the more screen.
        bar.getChildAt(bar.childCount - 1).performClick()
        idleUntil("more") { nav.currentDestination?.id == R.id.moreFragment && activity.findViewById<View>(R.id.themeSettings) != null }
        activity.findViewById<View>(R.id.themeSettings).performClick()
        idleUntil("app settings") { nav.currentDestination?.id == R.id.themeSettingsFragment && activity.findViewById<View>(R.id.rvMenuItems) != null }
    }

    /** Drags a row by its handle onto the place of another row, as a finger would. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        // Both rows must be laid out for their view holders to exist; a row off screen throws
        // here.
        val row = list.findViewHolderForAdapterPosition(from)!!.itemView
        val handle = row.findViewById<View>(R.id.iconDragAndDrop)
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val listAt = IntArray(2).also { list.getLocationInWindow(it) }
        // The touch point is the handle's centre in the list's coordinates, taken from the
        // difference of their window positions.
        val x = (at[0] - listAt[0] + handle.width / 2).toFloat()
        var y = (at[1] - listAt[1] + handle.height / 2).toFloat()
        val target = list.findViewHolderForAdapterPosition(to)!!.itemView
        // For adjacent rows the distance is one row height h, so each of the twelve moves goes
        // h/10 and the finger ends 1.2h lower, past the target's top.
        val step = (target.top - row.top).toFloat() / 10
        val t = SystemClock.uptimeMillis()
        fun event(action: Int) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0)
        // The handle gets its own down event, in its local coordinates, before the list gets one,
        // so a listener on the handle sees the press as well as the list does.
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, handle.width / 2f, handle.height / 2f, 0))
        list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN))
        repeat(12) {
            y += step
            list.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE))
            // Idling after each move lets work posted by the drag run before the next event.
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.dispatchTouchEvent(event(MotionEvent.ACTION_UP))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun menuOrderByDragReachesTheBottomBarAfterBack() {
        openFromMore()
        val list = activity.findViewById<RecyclerView>(R.id.rvMenuItems)
        // Thirteen rows, the same count as the entries of the stored order checked below.
        assertEquals(13, list.adapter!!.itemCount)
        drag(list, 0, 1)
        activity.onBackPressed()
        // The bar is rebuilt, so the wait ends only when it shows five titles and no longer starts
        // with the news title.
        idleUntil("the rebuilt main screen") { nav.currentDestination?.id == R.id.moreFragment && barTitles().size == 5 && barTitles()[0] != "Новости" }
        // The stored order is compared as exact text, so both entry order and format must match.
        assertEquals("[2,1,3,4,-1,6,7,8,9,10,11,12,14]", storage().bottomMenuItems)
        assertEquals(listOf("Сервисы", "Новости", "Обращения", "Контакты", "Ещё"), barTitles())
    }

    @Test
    fun themeIconAndIntroduction() {
        openFromMore()
        activity.findViewById<View>(R.id.rbIcon2).performClick()
        // The icon choice is checked in storage as a pending alias and by its toast.
        assertEquals("com.dalralia.gen_procuratura.main.MainActivityBlue", storage().pendingIconAlias)
        assertEquals(activity.getString(R.string.icon_changed_toast), ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.cardAppIntroduction).performClick()
        // The introduction is checked as the next started intent, with the extra that marks it as
        // opened from settings.
        val intro = shadowOf(activity).nextStartedActivity
        assertEquals(OnBoardingActivityNew::class.java.name, intro.component!!.className)
        assertTrue(intro.getBooleanExtra(OnBoardingActivityNew.EXTRA_FROM_SETTINGS, false))

        activity.findViewById<View>(R.id.rbDark).performClick()
        // Switching theme may recreate the activity, so the view is looked up again on each poll
        // and may be missing in between.
        idleUntil("the dark theme") { activity.findViewById<View>(R.id.rbDark)?.let { (it as android.widget.RadioButton).isChecked } == true }
        assertEquals("DARK", storage().theme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The icon chosen earlier is still checked after the theme switch.
        assertTrue((activity.findViewById<View>(R.id.rbIcon2) as android.widget.RadioButton).isChecked)

        activity.findViewById<View>(R.id.cardAccessibility).performClick()
        idleUntil("accessibility settings") { nav.currentDestination?.id == R.id.settingsFragment }
    }
}
