package com.dalralia.gen_procuratura.main.handling

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.activity
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.check
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.click
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.idle
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.pickWhenLoaded
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.str
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.text
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.type
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.v
import com.dalralia.gen_procuratura.main.handling.AppealsTestHost.waitFor
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Files attached to an appeal and text dictated into it, on the SVO form. */
@RunWith(RobolectricTestRunner::class)
class AttachAndDictateTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AppealsTestHost.startServer()
        AppealsTestHost.signInWithEsia(server)
        AppealsTestHost.host(R.id.swoAppealFragment)
    }

    @After
    fun tearDown() = AppealsTestHost.stop(server)

    private fun fileRows(): RecyclerView = v<RecyclerView>(R.id.files_rv).apply {
        measure(0, 0)
        layout(0, 0, 1000, 1000)
    }

    /** A file of [size] bytes, picked in the file picker the form opens. */
    private fun attach(name: String, size: Long) {
        val file = File(activity.filesDir, name)
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        val rows = fileRows()
        rows.getChildAt(rows.childCount - 1).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.file_pick).performClick()
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val uri = FileProvider.getUriForFile(activity, "com.dalralia.gen_procuratura.provider", file)
        // the provider answers the name and size; the content is read as a plain stream here
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    private fun attachedNames(): List<String> {
        val rows = fileRows()
        return (0 until rows.childCount - 1).map { rows.getChildAt(it).findViewById<TextView>(R.id.file_btn).text.toString() }
    }

    @Test
    fun anAttachedFileIsSentWithTheAppeal() {
        attach("справка.pdf", 2048)
        assertEquals(listOf("справка.pdf"), attachedNames())
        pickWhenLoaded(R.id.region, 0)
        type(R.id.phone, "+79001234567")
        type(R.id.appeal_text, "Документ во вложении.")
        check(R.id.checkbox)
        waitFor("send") { v<View>(R.id.send_btn).isEnabled }
        click(R.id.send_btn)
        waitFor("the answer") { v<View>(R.id.success_img).visibility == View.VISIBLE }
        val files = AppealsTestHost.myAppeals(server).single().getAsJsonArray("files").map { it.asJsonObject }
        assertEquals(listOf("справка.pdf" to 2048), files.map { it["name"].asString to it["size"].asInt })
    }

    @Test
    fun repeatsAndFilesOfFifteenMegabytesAloneOrTogetherAreNotAttached() {
        val mib = 1024L * 1024
        attach("a.pdf", 1024)
        attach("a.pdf", 1024)
        assertNull(ShadowToast.getLatestToast())
        attach("big.pdf", 15 * mib)
        assertEquals(str(R.string.file_size_error), ShadowToast.getTextOfLatestToast())
        attach("b.pdf", 8 * mib)
        attach("c.pdf", 7 * mib)
        assertEquals(str(R.string.file_size_error_total), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("a.pdf", "b.pdf"), attachedNames())
    }

    private fun press(action: Int) {
        val now = SystemClock.uptimeMillis()
        v<View>(R.id.voice_record_btn).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0f, 0f, 0))
        idle()
    }

    @Test
    fun aHeldVoiceButtonAddsTheTranscriptionToTheTextUnlessTheMicrophoneIsRefused() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        type(R.id.appeal_text, "Начало.")
        press(MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        // what the recorder wrote while the button was held
        File(activity.externalCacheDir, "recording.3gp").writeText("Прошу проверить управляющую компанию")
        press(MotionEvent.ACTION_UP)
        waitFor("the transcription") { text(R.id.appeal_text) != "Начало." }
        assertEquals("Начало.\n\nПрошу проверить управляющую компанию", text(R.id.appeal_text))

        shadowOf(activity.application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        press(MotionEvent.ACTION_DOWN)
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(str(R.string.audio_permission_denied), ShadowToast.getTextOfLatestToast())
    }
}
