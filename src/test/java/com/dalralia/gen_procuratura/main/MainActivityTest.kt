/*
 * Drives MainActivity under Robolectric against the stub server. Each test starts from emptied
 * storage and a new server; most then mark the user as onboarded, launch the activity through an
 * intent and use idleUntil to let the main looper run until the NavController reaches the expected
 * destination. The checks read the NavController, the bottom bar's children, toasts,
 * started-activity intents, package-manager component states and SecureStorage. tearDown takes the
 * activity through pause, stop and destroy before stopping the server.
 */
package com.dalralia.gen_procuratura.main

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.findNavController
import com.dalralia.gen_procuratura.AreaATests.freshStorage
import com.dalralia.gen_procuratura.AreaATests.idleUntil
import com.dalralia.gen_procuratura.AreaATests.onboarded
import com.dalralia.gen_procuratura.AreaATests.post
import com.dalralia.gen_procuratura.AreaATests.registerOnServer
import com.dalralia.gen_procuratura.AreaATests.startServer
import com.dalralia.gen_procuratura.AreaATests.storage
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.MessageEvent
import com.dalralia.gen_procuratura.cusom_views.BottomNavigationBar
import com.dalralia.gen_procuratura.main.security.SecurityActivity
import com.dalralia.gen_procuratura.notifications.AppFirebaseMessagingService
import com.dalralia.gen_procuratura.onboarding.ui.OnBoardingActivityNew
import com.dalralia.gen_procuratura.utils.SecureStorage
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The start, the main screen's bars, its redirects, events, tasks, icon switch and the news push. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * These getters are evaluated on each use, so they always follow the current controller and
     * its activity.
     */
    private val activity get() = controller.get()
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)
    private val bar get() = activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation)

    @Before
    fun setUp() {
        freshStorage()
        server = startServer()
    }

    @After
    fun tearDown() {
        // Closed, so that answers still on their way change no screen in the next test.
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        server.stop()
    }

    /** Starts the app from its launcher icon (the Default alias), as a person would. */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(app, "com.dalralia.gen_procuratura.main.MainActivityDefault")) {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The wait ends either when the activity finishes (it sent the user elsewhere, as on a
        // first start) or once navigation has a destination.
        idleUntil("the main screen") { activity.isFinishing || nav.currentDestination != null }
    }

    /**
     * The destination's resource entry name becomes the timeout message.
     */
    private fun at(destination: Int) = idleUntil(app.resources.getResourceEntryName(destination)) {
        nav.currentDestination?.id == destination
    }

    /**
     * Each bar child is read as a LinearLayout whose second child is its title TextView, giving
     * the titles in bar order.
     */
    private fun barTitles() = (0 until bar.childCount).map { ((bar.getChildAt(it) as LinearLayout).getChildAt(1) as TextView).text.toString() }

    private fun barItem(title: Int) = bar.getChildAt(barTitles().indexOf(app.getString(title)))

    /**
     * Collects every TextView's text recursively with no visibility check, so a snackbar counts
     * only while its view is still attached.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun firstStartOpensOnboarding() {
        // freshStorage leaves firstStartApp unset, so MainActivity finishes and starts onboarding
        // instead.
        launch()
        assertTrue(activity.isFinishing)
        assertEquals(OnBoardingActivityNew::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun startShowsTheBottomBarFromTheStoredMenuAndAsksTheStoredPin() {
        // The ids before -1 fill the bar in order, followed by the "more" item: 4 and 1 give
        // contacts, news, more.
        onboarded().bottomMenuItems = "[4,1,-1,2,3,6,7,8,9,10,11,12,14]"
        // A stored PIN makes the start open SecurityActivity, checked below.
        storage().userPassword = "1234"
        launch()
        at(R.id.newsFragment)
        assertEquals(listOf(R.string.layout_contacts, R.string.layout_news, R.string.layout_more).map { app.getString(it) }, barTitles())
        assertTrue(barItem(R.string.layout_news).isSelected)
        assertEquals(SecurityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun barItemAndTopBarButtonsNavigate() {
        onboarded()
        launch()
        barItem(R.string.layout_services).performClick()
        at(R.id.servicesFragment)
        assertTrue(barItem(R.string.layout_services).isSelected)
        activity.findViewById<View>(R.id.glasses).performClick()
        at(R.id.settingsFragment)
        activity.findViewById<View>(R.id.person).performClick()
        at(R.id.accountFragment)
        activity.findViewById<View>(R.id.ai_helper).performClick()
        at(R.id.voiceChatFragment)
        // The voice chat screen hides the bottom bar; tapping the title goes back to news and
        // shows the bar again.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_navigation_container).visibility)
        activity.findViewById<View>(R.id.title).performClick()
        at(R.id.newsFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_navigation_container).visibility)
    }

    @Test
    fun aUserWithoutEsiaSentToAnEsiaOnlyScreenLandsOnHandling() {
        // An EMAIL user has no ESIA, so opening the appeals list ends on the handling screen, with
        // news below it on the back stack.
        onboarded().authType = SecureStorage.AuthType.EMAIL
        launch()
        nav.navigate(R.id.appealsListFragment)
        at(R.id.handlingFragment)
        assertEquals(R.id.newsFragment, nav.previousBackStackEntry!!.destination.id)
    }

    @Test
    fun connectionErrorsShowOneSnackbarWithinThreeSeconds() {
        onboarded()
        launch()
        val title = app.getString(R.string.connection_error_title)
        fun shown() = texts(activity.window.decorView).count { it == title }
        EventBus.getDefault().post(MessageEvent.ConnectionError("нет сети"))
        EventBus.getDefault().post(MessageEvent.ConnectionError("нет сети"))
        // Two errors posted together must yield a single snackbar.
        idleUntil("a snackbar") { shown() == 1 }
        assertTrue(texts(activity.window.decorView).contains("нет сети"))
        Thread.sleep(1000)
        // One second later the third error still falls inside the 3 s window, so the count must
        // stay at 1.
        EventBus.getDefault().post(MessageEvent.ConnectionError("нет сети"))
        idleUntil("the throttle") { shown() >= 1 }
        assertEquals(1, shown())
        // The view model's flag drops when the window ends; 4 s more of looper time lets the
        // snackbar leave, so the count reaches 0.
        idleUntil("the 3 s throttle to end") { mainViewModel().getVisibilityConnectionSnackBar.value == false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(0, shown())
        EventBus.getDefault().post(MessageEvent.ConnectionError("нет сети"))
        idleUntil("a second snackbar") { shown() == 1 }

        // Leaving the app within the 3 s does not silence later errors.
        controller.pause().stop().start().resume()
        // Idling 4 s after coming back puts the next error outside the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        EventBus.getDefault().post(MessageEvent.ConnectionError("нет сети"))
        idleUntil("a snackbar after coming back") { shown() == 1 }
    }

    @Test
    fun aRefusedTokenIsRefreshed() {
        // The account is made and logged in over HTTP; only the refresh token is stored, so each
        // access token the app uses comes from a refresh.
        registerOnServer(server, "anna@example.ru", "Secret12")
        val tokens = post(server, "dalralia_user/login/", """{"username":"anna@example.ru","password":"Secret12"}""")
        onboarded().refreshToken = tokens["refresh_token"].asString
        launch()
        // Each refresh token is good once: the second refusal needs the token the first refresh gave.
        repeat(2) {
            storage().accessToken = "expired"
            EventBus.getDefault().post(MessageEvent.ConnectionUnauthorized)
            // The wait ends once the app has stored a token other than the refused one.
            idleUntil("a new access token") { storage().accessToken != "expired" }
            val favourites = Request.Builder().url(server.baseUrl() + "/5a74/api/user/favorite_doc/")
                .header("Authorization", "Bearer " + storage().accessToken).build()
            // The favourites endpoint answering 200 proves the server accepts the new token.
            assertEquals(200, OkHttpClient().newCall(favourites).execute().use { it.code })
        }
    }

    /**
     * Taken from the activity's ViewModelStore, so the flag read is the one held for this
     * activity.
     */
    private fun mainViewModel() = androidx.lifecycle.ViewModelProvider(activity)[MainViewModel::class.java]

    @Test
    fun assistantTasksChangeTheMenuOrOpenTheirScreens() {
        onboarded()
        launch()
        activity.onMainpageTask("move_left", "", "contacts", "")
        // Moving contacts left gives [1,2,4,3,...]; the rebuilt bar is recognised by news first
        // and contacts third.
        idleUntil("recreated bar") { barTitles().first() == app.getString(R.string.layout_news) && barTitles()[2] == app.getString(R.string.layout_contacts) }
        assertEquals("[1,2,4,3,-1,6,7,8,9,10,11,12,14]", storage().bottomMenuItems)
        activity.onMainpageTask("add_content", "", "about", "")
        // The bar already holds four items, so adding "about" is refused with this toast.
        assertEquals("Невозможно добавить больше 4 элементов меню", ShadowToast.getTextOfLatestToast())
        activity.onMainpageTask("settings", "", "", "")
        at(R.id.themeSettingsFragment)
        // The query " суд " reaches the search screen trimmed to "суд".
        activity.onMainpageTask("news", " суд ", "", "")
        at(R.id.newsSearchResultFragment)
        assertEquals("суд", nav.currentBackStackEntry!!.arguments!!.getString("title"))
    }

    @Test
    fun iconSwitchEnablesTheNewAliasWhenTheAppStops() {
        onboarded()
        // Opened by its class, as sign-in and notifications open it.
        launch(Intent().setClassName(app, MainActivity::class.java.name))
        val pm = app.packageManager
        fun enabled(alias: String) = pm.getComponentEnabledSetting(ComponentName(app, "com.dalralia.gen_procuratura.main.MainActivity$alias"))
        activity.onMainpageTask("icon_switch", "", "", "")
        assertEquals(app.getString(R.string.icon_changed_toast), ShadowToast.getTextOfLatestToast())
        // Right after the switch the Blue alias is still disabled; the aliases change only once
        // the activity stops.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabled("Blue"))
        controller.pause().stop()
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, enabled("Blue"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabled("Default"))
        assertEquals("com.dalralia.gen_procuratura.main.MainActivityBlue", storage().activityAlias)
        // MainActivity itself must not end up disabled, so starts by class name, as from sign-in
        // or a notification, keep working.
        assertTrue(PackageManager.COMPONENT_ENABLED_STATE_DISABLED != pm.getComponentEnabledSetting(ComponentName(app, MainActivity::class.java)))
    }

    @Test
    fun aNewsPushOpensThatNewsItem() {
        onboarded()
        // The service is created and fed RECEIVE intents directly, with the push data as extras.
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        // Two pushes in a row: the notification opens the latest one's item.
        listOf("2", "1").forEach { id ->
            service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("action_type", "news")
                .putExtra("obj_id", id)
                .putExtra("gcm.notification.title", "Новость")
                .putExtra("gcm.notification.body", "<b>Генеральный</b> прокурор"))
        }
        // Both pushes use notification id 1111, so the second replaces the first and its content
        // intent carries id "1".
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(1111)
        // The body's HTML tags are stripped from the shown text.
        assertEquals("Генеральный прокурор", notification.extras.getCharSequence("android.text").toString())
        // The shadow returns the intent the PendingIntent wraps, which the test then launches as
        // the system would.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)

        launch(opened)
        at(R.id.newsDetailFragment)
        assertEquals("1", nav.currentBackStackEntry!!.arguments!!.getString("id"))
        // The text comes from the stub server's news item, so the wait also covers its network
        // load.
        idleUntil("the news item") { texts(activity.window.decorView).any { it.startsWith("Генеральный прокурор провёл личный приём") } }
    }
}
