package com.dalralia.gen_procuratura.main.contacts

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dalralia.gen_procuratura.AreaATests.idleUntil
import com.dalralia.gen_procuratura.AreaATests.onboarded
import com.dalralia.gen_procuratura.AreaATests.startServer
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.cusom_views.BottomNavigationBar
import com.dalralia.gen_procuratura.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.tan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The offices' map, an office's details, the office search and the assistant's tasks, from the main screen. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)
    private val screen get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!.requireView()
    private val mapView get() = screen.findViewById<MapView>(R.id.mapView)
    private val sheet get() = BottomSheetBehavior.from(screen.findViewById<View>(R.id.bottomInclude))
    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Before
    fun setUp() {
        onboarded()
        server = startServer()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
    }

    /** Starts the app from its launcher icon, as a person would (who has allowed notifications). */
    private fun launch() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, "com.dalralia.gen_procuratura.main.MainActivityDefault")).setup()
        idleUntil("the main screen after its splash") { activity.findViewById<View>(R.id.view_loading).visibility == View.GONE }
    }

    /** Taps the item of the bottom bar with that title. */
    private fun bar(title: Int) {
        val bar = activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation)
        (0 until bar.childCount).map { bar.getChildAt(it) as LinearLayout }
            .first { (it.getChildAt(1) as TextView).text == app.getString(title) }.performClick()
        idleUntil("the tab") { nav.currentDestination?.id != null }
    }

    /** From the launcher to the contacts tab of the bottom bar; the location question is refused. */
    private fun openContactsRefusingLocation() {
        launch()
        bar(R.string.layout_contacts)
        idleUntil("contacts") { nav.currentDestination?.id == R.id.contactsFragment }
        refusePermission()
    }

    /** Answers the app's latest permission question with "don't allow". */
    private fun refusePermission() {
        started()
        val question = opened.last { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        val names = question.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        shadowOf(activity).receiveResult(question, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_DENIED }))
        idleUntil("the answer") { true }
    }

    /** Lets the app run for a second, so answers on their way arrive. */
    private fun aSecondLater() = repeat(25) { idleUntil("") { true }; Thread.sleep(20) }

    /** Every activity the app has started since the last call (the permission questions among them). */
    private fun started(): List<Intent> = generateSequence { shadowOf(activity).nextStartedActivity }.toList().asReversed().also { opened += it }
    private val opened = mutableListOf<Intent>()

    /** The texts of the screen's views now shown. */
    private fun texts(view: View = screen): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the shown text (the row or button holding it). */
    private fun tap(text: String) {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        generateSequence(find(screen)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idleUntil("the tap") { true }
    }

    /** The bottom sheet is open on that office. */
    private fun shows(title: String) = idleUntil(title) { sheet.state == BottomSheetBehavior.STATE_EXPANDED && text(R.id.title) == title }

    /** Moves the map as the user's fingers would (the app asks for the offices of a view at most every 300 ms). */
    private fun moveMap(lat: Double, lng: Double, zoom: Float) {
        Thread.sleep(350)
        mapView.map.move(CameraPosition(Point(lat, lng), zoom, 0f, 0f), Animation(Animation.Type.LINEAR, 0f), null)
    }

    /** A tap on the map at that place (Web Mercator between the visible corners). */
    private fun tapMap(lat: Double, lng: Double) {
        val region = mapView.map.visibleRegion
        fun y(latitude: Double) = Math.toRadians(latitude).let { ln(tan(it) + 1 / cos(it)) }
        val x = (lng - region.topLeft.longitude) / (region.bottomRight.longitude - region.topLeft.longitude) * mapView.width
        val top = y(region.topLeft.latitude)
        tapAt(x.toFloat(), ((top - y(lat)) / (top - y(region.bottomRight.latitude)) * mapView.height).toFloat())
    }

    private fun tapAt(x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Taps the map where no office is. */
    private fun tapAside() = tapAt(mapView.width * 0.2f, mapView.height * 0.4f)

    @Test
    fun mapShowsTheDefaultOfficeOpensAnOfficeFromItsPinAndCountersZoomIn() {
        openContactsRefusingLocation()
        assertEquals(app.getString(R.string.contacts_permission_error), ShadowToast.getTextOfLatestToast())
        shows("Генеральная прокуратура Российской Федерации")
        tapAside()
        idleUntil("the sheet hidden") { sheet.state == BottomSheetBehavior.STATE_HIDDEN }

        // The pin comes with the offices of the new view: tapped again until the sheet opens.
        moveMap(59.9335, 30.303, 15f)
        idleUntil("the pin's office") { tapMap(59.9335, 30.303); aSecondLater(); sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        shows("Прокуратура Санкт-Петербурга")
        tapAside()
        idleUntil("the sheet hidden") { sheet.state == BottomSheetBehavior.STATE_HIDDEN }

        // Far out, the three Novosibirsk offices are one counter; a tap on it zooms in three levels.
        moveMap(55.0, 83.0, 5f)
        idleUntil("zoomed in") { tapMap(55.0263, 82.933); mapView.map.cameraPosition.zoom == 8f }
    }

    @Test
    fun officeSheetCopiesTheAddressCallsOnceAllowedAndOffersARoute() {
        openContactsRefusingLocation()
        shows("Генеральная прокуратура Российской Федерации")
        screen.findViewById<View>(R.id.address).performClick()
        assertEquals("г. Москва, ул. Большая Дмитровка, 15А, стр. 1",
            app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.address_copy_message), ShadowToast.getTextOfLatestToast())

        tap("Телефон: +7 (800) 250-79-78")
        refusePermission()
        assertEquals(app.getString(R.string.contacts_permission_call_error), ShadowToast.getTextOfLatestToast())
        assertTrue(started().none { it.action == Intent.ACTION_CALL })
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        tap("Телефон: +7 (800) 250-79-78")
        assertEquals("tel:+7 (800) 250-79-78", started().single { it.action == Intent.ACTION_CALL }.data.toString())

        // No navigation app is installed: the chooser offers the place as a geo: link.
        tap(app.getString(R.string.layout_build_route))
        @Suppress("DEPRECATION")
        assertEquals("geo:55.763077,37.611904?q=55.763077,37.611904",
            started().single { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString())
    }

    @Test
    fun searchFindsOfficesByTextAndRegionAndTheMapShowsThePickedOne() {
        openContactsRefusingLocation()
        screen.findViewById<View>(R.id.filter).performClick()
        idleUntil("the groups") { nav.currentDestination?.id == R.id.searchContactsFragment && "Генеральная прокуратура Российской Федерации" in texts() }
        screen.findViewById<EditText>(R.id.filter).setText("Хабаровск")
        idleUntil("no result") { screen.findViewById<View>(R.id.noResultTV).isShown }
        screen.findViewById<EditText>(R.id.filter).setText("Краснодар")
        idleUntil("the offices found") { "Прокуратура Краснодарского края" in texts() }
        tap("Прокуратура Краснодарского края")
        shows("Прокуратура Краснодарского края")

        screen.findViewById<View>(R.id.filter).performClick()
        idleUntil("the groups") { nav.currentDestination?.id == R.id.searchContactsFragment && "Прокуратуры субъектов Российской Федерации" in texts() }
        tap("Прокуратуры субъектов Российской Федерации")
        tap("Новосибирская область")
        idleUntil("the region's offices") { "Прокуратура Новосибирской области" in texts() }
        tap("Прокуратура Новосибирской области")
        shows("Прокуратура Новосибирской области")
    }

    @Test
    fun assistantTasksShowTheOfficeFoundOrTheSearchWithTheirQuery() {
        launch()
        activity.findViewById<View>(R.id.ai_helper).performClick()
        idleUntil("the voice chat") { nav.currentDestination?.id == R.id.voiceChatFragment }
        screen.findViewById<EditText>(R.id.et_message).setText("Маршрут до прокуратуры Санкт-Петербурга")
        screen.findViewById<View>(R.id.btn_send).performClick()
        idleUntil("the answer's chips") { "Прокуратура Санкт-Петербурга" in texts() }
        // The first chip naming the office builds the route to it.
        tap("Прокуратура Санкт-Петербурга")
        shows("Прокуратура Санкт-Петербурга")
        @Suppress("DEPRECATION")
        assertEquals("geo:59.9335,30.303?q=59.9335,30.303",
            started().single { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString())
        // Refusing location then leaves it open (the default office does not take its place).
        refusePermission()
        aSecondLater()
        shows("Прокуратура Санкт-Петербурга")

        // Contacts is showing: it is opened anew for each next task.
        activity.onMainpageTask("call_prosecutor", "Краснодар", "", "")
        shows("Прокуратура Краснодарского края")
        assertTrue(started().none { it.action == Intent.ACTION_CALL })

        activity.onMainpageTask("route", "Хабаровск", "", "")
        idleUntil("the search") { nav.currentDestination?.id == R.id.searchContactsFragment }
        assertEquals("Хабаровск", screen.findViewById<EditText>(R.id.filter).text.toString())
    }
}
