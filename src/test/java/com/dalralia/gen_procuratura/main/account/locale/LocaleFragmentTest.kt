/*
 * Runs MainActivity with the AreaATests helpers instead of AreaDTest, so the class starts and
 * stops its own server. The test picks English on the account's locale screen, then switches back
 * to Russian through the activity's assistant task entry point. After each switch it reads the
 * labels of the bottom bar to see the menu rebuilt in that language and checks the stored
 * appLanguage.
 */
package com.dalralia.gen_procuratura.main.account.locale

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.findNavController
import com.dalralia.gen_procuratura.AreaATests.idleUntil
import com.dalralia.gen_procuratura.AreaATests.onboarded
import com.dalralia.gen_procuratura.AreaATests.startServer
import com.dalralia.gen_procuratura.AreaATests.storage
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.cusom_views.BottomNavigationBar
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

/** The language chosen in the account (or by the assistant) rebuilds the app in it, with that language's menu. */
@RunWith(RobolectricTestRunner::class)
class LocaleFragmentTest {

    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Both are read through the controller on each use, and nav is looked up from
     * nav_host_fragment each time rather than kept.
     */
    private val activity get() = controller.get()
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)

    @Before
    fun setUp() {
        onboarded()
        server = startServer()
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        // Every test starts once the start screen, newsFragment, is the current destination.
        idleUntil("the main screen") { nav.currentDestination?.id == R.id.newsFragment }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun barTitles(): List<String> {
        val bar = activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation)
        // Each bar child is taken as a LinearLayout whose second child is the title TextView; any
        // other layout throws ClassCastException here.
        return (0 until bar.childCount).map { ((bar.getChildAt(it) as LinearLayout).getChildAt(1) as TextView).text.toString() }
    }

    @Test
    fun englishChosenInTheAccountThenRussianByTheAssistant() {
        activity.findViewById<View>(R.id.person).performClick()
        idleUntil("account") { activity.findViewById<View>(R.id.changeLocale) != null }
        activity.findViewById<View>(R.id.changeLocale).performClick()
        idleUntil("languages") { activity.findViewById<View>(R.id.local_en) != null }
        // Before the switch, Russian is marked current and English is not.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.locale_ru_icon).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.locale_en_icon).visibility)

        activity.findViewById<View>(R.id.local_en).performClick()
        // The language change is applied asynchronously, so the test waits for the English mark.
        idleUntil("English") { activity.findViewById<View>(R.id.locale_en_icon)?.visibility == View.VISIBLE }
        assertEquals("en", storage().appLanguage)
        // The English menu has three entries, and the ai_helper button is GONE.
        assertEquals(listOf("News", "Contacts", "More"), barTitles())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ai_helper).visibility)

        // The language_switch task with empty remaining arguments switches the app back to
        // Russian, as the assistant would.
        activity.onMainpageTask("language_switch", "", "", "")
        idleUntil("Russian") { barTitles().first() == "Новости" }
        assertEquals("ru", storage().appLanguage)
        // The Russian menu has five entries.
        assertEquals(listOf("Новости", "Сервисы", "Обращения", "Контакты", "Ещё"), barTitles())
    }
}
