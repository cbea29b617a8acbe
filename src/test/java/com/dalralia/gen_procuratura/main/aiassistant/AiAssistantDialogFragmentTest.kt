/*
 * Starts MainActivity with its own server and the microphone permission granted. It opens the
 * assistant dialog by a long press on ai_helper and records by holding voice_record_btn down, then
 * releasing it. The recording file is filled with the phrase beforehand, so the test can check the
 * transcription shown and the font change the command triggers.
 */
package com.dalralia.gen_procuratura.main.aiassistant

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.dalralia.gen_procuratura.AreaATests.idleUntil
import com.dalralia.gen_procuratura.AreaATests.onboarded
import com.dalralia.gen_procuratura.AreaATests.startServer
import com.dalralia.gen_procuratura.AreaATests.storage
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** A command spoken into the assistant dialog is transcribed and carried out by MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AiAssistantDialogFragmentTest {

    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        onboarded()
        server = startServer()
        // Granted before the activity starts, so recording can begin without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        idleUntil("the main screen") { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.newsFragment }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun spokenCommandIsTranscribedAndCarriedOut() {
        activity.findViewById<View>(R.id.ai_helper).performLongClick()
        // The dialog is found by its tag, aiassistant, once its view exists.
        idleUntil("the assistant dialog") { activity.supportFragmentManager.findFragmentByTag("aiassistant")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("aiassistant")!!.requireView()
        // The recorder writes nothing here, so what the microphone would hear is put in its file.
        File(activity.externalCacheDir, "recording.3gp").writeText("Увеличь шрифт")
        val button = dialog.findViewById<View>(R.id.voice_record_btn)
        // Down and up share downTime t, so they form one gesture, and the up event's later
        // eventTime gives the hold length.
        val t = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // Waiting for the animation ensures the release arrives while recording is under way.
        idleUntil("recording") { dialog.findViewById<View>(R.id.animation_view).visibility == View.VISIBLE }
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))

        idleUntil("the transcription") { dialog.findViewById<TextView>(R.id.result_text).text.toString() == "Увеличь шрифт" }
        // Applying the font is asynchronous, so the test waits for both the stored size_1_5 and a
        // configuration fontScale of 1.2.
        idleUntil("the larger font") { storage().appFontSize == "size_1_5" && activity.resources.configuration.fontScale == 1.2f }
    }
}
