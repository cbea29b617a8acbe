/*
 * Robolectric tests of the SVO appeal form, covering files attached to it and text dictated into
 * it. Before each test a stub server is started, an ESIA sign-in is stored for it, and the form is
 * hosted, in that order; after each test the server is stopped. The tests act only through the
 * host helpers and raw touch events. They check the attached names in the files list, the toasts
 * shown for refused files, the text field, and the JSON the server received.
 */
package com.dalralia.gen_procuratura.main.handling

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.activity
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.attach
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.attachedNames
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.check
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.click
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.idle
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.pickWhenLoaded
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.str
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.tapLink
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.text
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.type
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.v
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.waitFor
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Files attached to an appeal and text dictated into it, on the SVO form. */
@RunWith(RobolectricTestRunner::class)
class AttachAndDictateTest {
    /**
     * Set in setUp before any test runs and stopped in tearDown; the tests read what was sent
     * through its appeals().
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppealsTestHost.startServer()
        // The sign-in comes before the fragment is hosted, so the form is created with the ESIA
        // session already stored.
        AppealsTestHost.signInWithEsia(server)
        AppealsTestHost.host(R.id.swoAppealFragment)
    }

    @After
    fun tearDown() = AppealsTestHost.stop(server)

    @Test
    fun anAttachedFileIsSentWithTheAppeal() {
        attach(R.id.files_rv, "справка.pdf", 2048)
        assertEquals(listOf("справка.pdf"), attachedNames(R.id.files_rv))
        // Index 0 picks the first region once the region list has loaded.
        pickWhenLoaded(R.id.region, 0)
        type(R.id.phone, "+79001234567")
        type(R.id.appeal_text, "Документ во вложении.")
        check(R.id.checkbox)
        // The send button turns on only after the form's state settles, so the test polls for it
        // instead of asserting at once.
        waitFor("send") { v<View>(R.id.send_btn).isEnabled }
        click(R.id.send_btn)
        waitFor("the answer") { v<View>(R.id.success_img).visibility == View.VISIBLE }
        // single() fails unless exactly one appeal reached the server.
        val files = server.appeals().single().getAsJsonArray("files").map { it.asJsonObject }
        // Pairs of name and size: the 2048 bytes attached must come back as size 2048.
        assertEquals(listOf("справка.pdf" to 2048), files.map { it["name"].asString to it["size"].asInt })
    }

    @Test
    fun repeatsAndFilesOfFifteenMegabytesAloneOrTogetherAreNotAttached() {
        // 1,048,576 bytes, as a Long so 15 * mib stays a Long.
        val mib = 1024L * 1024
        attach(R.id.files_rv, "a.pdf", 1024)
        // The same name again is dropped without a toast, which the next assertion checks.
        attach(R.id.files_rv, "a.pdf", 1024)
        assertNull(ShadowToast.getLatestToast())
        // 15 MiB on its own is over the single-file limit.
        attach(R.id.files_rv, "big.pdf", 15 * mib)
        assertEquals(str(R.string.file_size_error), ShadowToast.getTextOfLatestToast())
        // After a.pdf, adding b.pdf gives 1024 + 8 MiB, which is accepted.
        attach(R.id.files_rv, "b.pdf", 8 * mib)
        // Adding c.pdf would make 15 MiB + 1024 bytes in total, so it is refused with the
        // total-size toast.
        attach(R.id.files_rv, "c.pdf", 7 * mib)
        assertEquals(str(R.string.file_size_error_total), ShadowToast.getTextOfLatestToast())
        // Only the first a.pdf and b.pdf are left: the duplicate, big.pdf and c.pdf are all
        // absent.
        assertEquals(listOf("a.pdf", "b.pdf"), attachedNames(R.id.files_rv))
    }

    @Test
    fun attachedFilesAreListedAgainAfterThePrivacyPolicy() {
        attach(R.id.files_rv, "a.pdf", 1024)
        attach(R.id.files_rv, "b.pdf", 1024)
        // Leaving for the policy and coming back rebuilds the form's views, so the list must be
        // filled again from the form's state.
        tapLink(R.id.tv_policy)
        click(R.id.back_btn)
        assertEquals(listOf("a.pdf", "b.pdf"), attachedNames(R.id.files_rv))
    }

    /**
     * Sends one touch action at point 0,0 to the voice button, using the current uptime for both
     * down time and event time, then idles so posted work runs.
     */
    private fun press(action: Int) {
        val now = SystemClock.uptimeMillis()
        v<View>(R.id.voice_record_btn).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0f, 0f, 0))
        idle()
    }

    @Test
    fun aHeldVoiceButtonAddsTheTranscriptionToTheTextUnlessTheMicrophoneIsRefused() {
        // With the permission granted, pressing the button does not ask for the microphone.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        type(R.id.appeal_text, "Начало.")
        press(MotionEvent.ACTION_DOWN)
        // Moves the main looper's clock on 250 ms while the button stays down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        // what the recorder wrote while the button was held
        File(activity.externalCacheDir, "recording.3gp").writeText("Прошу проверить управляющую компанию")
        press(MotionEvent.ACTION_UP)
        // The transcription arrives later, so the test polls until the text changes.
        waitFor("the transcription") { text(R.id.appeal_text) != "Начало." }
        // The transcription is added after a blank line: "Начало." + "\n\n" + the transcribed
        // text.
        assertEquals("Начало.\n\nПрошу проверить управляющую компанию", text(R.id.appeal_text))

        // In the second half the permission is refused, so the press should lead to a permission
        // request.
        shadowOf(activity.application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        press(MotionEvent.ACTION_DOWN)
        val asked = shadowOf(activity).lastRequestedPermission
        // Answers the recorded request as denied, using its own request code, by calling the
        // activity's callback directly.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(str(R.string.audio_permission_denied), ShadowToast.getTextOfLatestToast())
    }
}
