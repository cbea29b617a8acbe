/*
 * Checks the accessibility settings reached by the glasses button on the main screen. Choosing a
 * text size or a colour takes effect at once and is written to storage. Leaving by the back button
 * restores the defaults, while Apply keeps the chosen interval and images setting. Each test
 * starts onboarded with a stub server and clears earlier activities afterward.
 */
package com.dalralia.gen_procuratura.main.settings

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import androidx.navigation.findNavController
import com.dalralia.gen_procuratura.AreaATests.forgetEarlierActivities
import com.dalralia.gen_procuratura.AreaATests.idleUntil
import com.dalralia.gen_procuratura.AreaATests.onboarded
import com.dalralia.gen_procuratura.AreaATests.startServer
import com.dalralia.gen_procuratura.AreaATests.storage
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** Accessibility settings apply at once, stay with Apply and roll back when left without it. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read from the controller on each use, since a changed setting may rebuild the activity and
     * leave an older instance stale.
     */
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

    private fun openSettings() {
        activity.findViewById<View>(R.id.glasses).performClick()
        // Also waits for the apply button, because the destination can switch before the
        // fragment's views exist.
        idleUntil("settings") { nav.currentDestination?.id == R.id.settingsFragment && activity.findViewById<View>(R.id.apply_btn) != null }
    }

    /** Taps the option of the group whose tag is the stored value, then waits for the activity (maybe rebuilt). */
    private fun choose(group: Int, tag: String) {
        activity.findViewById<RadioGroup>(group).findViewWithTag<View>(tag).performClick()
        // The wait looks the button up in the current activity, so it also passes once a rebuilt
        // activity shows the settings again.
        idleUntil("settings after $tag") { activity.findViewById<View>(R.id.apply_btn) != null }
    }

    private fun fontScale() = activity.resources.configuration.fontScale

    @Test
    fun settingsApplyAtOnceAndRollBackWithoutApply() {
        openSettings()
        choose(R.id.size_group, "size_2")
        // size_2 is expected to scale fonts by 1.5 in the activity's configuration.
        assertEquals(1.5f, fontScale())
        choose(R.id.color_group, "blue")
        assertEquals("blue", storage().appMainColor)
        assertEquals(R.style.Theme_Genprocuratura_Blue, themeOf(activity))

        activity.findViewById<View>(R.id.back_btn).performClick()
        // Both the destination and a font scale of 1 are awaited, as the navigation back may land
        // before the configuration resets.
        idleUntil("the roll-back") { nav.currentDestination?.id == R.id.newsFragment && fontScale() == 1f }
        assertEquals("default", storage().appMainColor)
        assertEquals("default", storage().appFontSize)
        assertEquals(R.style.Theme_Genprocuratura_Default, themeOf(activity))

        openSettings()
        choose(R.id.interval_group, "interval_2")
        choose(R.id.images_group, "off")
        activity.findViewById<View>(R.id.apply_btn).performClick()
        idleUntil("news") { nav.currentDestination?.id == R.id.newsFragment }
        assertEquals("interval_2", storage().appFontInterval)
        assertEquals("off", storage().appImages)
    }

    /**
     * Reads the theme resource id through reflection on ContextThemeWrapper's getThemeResId, which
     * is made accessible first.
     */
    private fun themeOf(activity: MainActivity): Int =
        android.view.ContextThemeWrapper::class.java.getDeclaredMethod("getThemeResId").apply { isAccessible = true }.invoke(activity) as Int
}
