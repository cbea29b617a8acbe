/*
 * Drives a complete appeal through the voice chat against the stub server with a signed-in user.
 * Two chat messages produce a draft, and its chip opens a preview. Consent and confirmation then
 * lead to a send whose request body is inspected. The second test opens the confirmation screen
 * directly with arguments and no region, and expects the first region of the stub's geo data to be
 * sent.
 */
package com.dalralia.gen_procuratura.main.voicechat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.news.NewsHost
import com.dalralia.gen_procuratura.main.news.NewsHost.Companion.idleUntil
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Runs with Russian resources, which the label and text comparisons depend on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class VoiceChatAppealTest {
    private lateinit var server: StubServer
    private lateinit var host: NewsHost
    private val screen get() = host.screen

    @Before
    fun setUp() {
        server = NewsHost.startServer()
        // The sign-in made here supplies the name and email that the confirmation later shows and
        // sends.
        NewsHost.signIn(server, RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        NewsHost.finish(server)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun ask(text: String) {
        val chat = screen.findViewById<RecyclerView>(R.id.recycler_chat)
        val before = chat.adapter!!.itemCount
        screen.findViewById<EditText>(R.id.et_message).setText(text)
        screen.findViewById<View>(R.id.btn_send).performClick()
        // At least two new rows, the user's message and the answer, plus an enabled send button
        // mark the answer as complete.
        idleUntil("answer to $text") { chat.adapter!!.itemCount >= before + 2 && screen.findViewById<View>(R.id.btn_send).isEnabled }
    }

    private fun waitFor(destination: Int) = idleUntil("screen $destination") { host.navController.currentDestination?.id == destination }

    @Test
    fun appealDraftedInTheChatIsPreviewedConfirmedAndSent() {
        host = NewsHost.launch().get()
        host.navController.navigate(R.id.voiceChatFragment)
        idle()
        ask("Хочу подать обращение")
        ask("В Новосибирской области управляющая компания год не ремонтирует наш двор")
        val chat = screen.findViewById<RecyclerView>(R.id.recycler_chat)
        // The last row is the bot's draft message with its action chips.
        val draft = NewsHost.rows(chat).last()
        assertEquals(host.getString(R.string.appeal_ready), draft.findViewById<TextView>(R.id.tv_message).text.toString())
        val chip = draft.findViewById<android.view.ViewGroup>(R.id.actions_container).getChildAt(0)
        assertEquals(host.getString(R.string.view_appeal), chip.findViewById<TextView>(R.id.tv_chip_label).text.toString())
        chip.performClick()
        waitFor(R.id.voiceChatAppealDocumentPreviewFragment)

        // The document opens in a viewer.
        screen.findViewById<View>(R.id.preview_container).performClick()
        idleUntil("document opened") {
            // generateSequence drains the started activities until none is left; any one with the
            // chooser action counts as the document being opened.
            generateSequence { shadowOf(host).nextStartedActivity }.any { it.action == Intent.ACTION_CHOOSER }
        }
        screen.findViewById<View>(R.id.btn_continue).performClick()
        waitFor(R.id.voiceChatAppealConsentFragment)
        screen.findViewById<View>(R.id.agree).performClick()
        waitFor(R.id.voiceChatAppealConfirmFragment)

        // The confirmation loads its data first and shows its content only when done.
        idleUntil("titles loaded") { screen.findViewById<View>(R.id.scroll_content).visibility == View.VISIBLE }
        assertEquals("Соколова Мария Ивановна", screen.findViewById<TextView>(R.id.tv_full_name).text.toString())
        assertEquals("m.sokolova@example.ru", screen.findViewById<TextView>(R.id.tv_email).text.toString())
        assertEquals("—", screen.findViewById<TextView>(R.id.tv_phone).text.toString())
        val send = screen.findViewById<View>(R.id.btn_send)
        // Send stays disabled until the checkbox is ticked.
        assertFalse(send.isEnabled)
        screen.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        assertTrue(send.isEnabled)
        send.performClick()
        waitFor(R.id.voiceChatAppealSuccessFragment)

        // single fails unless exactly one appeal reached the server.
        val appeal = server.appeals().single()
        val data = appeal.getAsJsonObject("data")
        assertEquals(listOf("Соколова", "Мария", "Ивановна", "m.sokolova@example.ru"),
            listOf("author_surname", "author_name", "author_patronymic", "author_email").map { data[it].asString })
        assertTrue(data["appeal_text"].asString.contains("управляющая компания год не ремонтирует наш двор"))
        assertTrue(data["appeal_region"].asString.isNotEmpty())
        // Exactly one file is attached to the sent appeal.
        assertEquals(1, appeal.getAsJsonArray("files").size())

        screen.findViewById<View>(R.id.btn_done).performClick()
        waitFor(R.id.newsFragment)
    }

    @Test
    fun confirmWithoutARegionSendsTheFirstRegion() {
        host = NewsHost.launch().get()
        // Navigating straight to the confirmation with these arguments skips the chat and leaves
        // the region unset.
        host.navController.navigate(R.id.voiceChatAppealConfirmFragment, bundleOf(
            "full_name" to "Кузьмин Павел Андреевич", "email" to "p.kuzmin@example.ru", "document_text" to "Прошу проверить работу дорожной службы"))
        idleUntil("confirm shown") { screen.findViewById<View>(R.id.scroll_content)?.visibility == View.VISIBLE }
        screen.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        // Ticking the box is not enough, because send also waits for the regions to load.
        idleUntil("region loaded") { screen.findViewById<View>(R.id.btn_send).isEnabled }
        screen.findViewById<View>(R.id.btn_send).performClick()
        waitFor(R.id.voiceChatAppealSuccessFragment)

        // The expected region is the uid of the first entry in the stub's geo data, read by a path
        // relative to the working directory.
        val firstRegion = JsonParser.parseString(java.io.File("stubs/server/data/geo.json").readText()).asJsonObject
            .getAsJsonArray("regions")[0].asJsonObject["uid"].asString
        val data = server.appeals().single().getAsJsonObject("data")
        assertEquals(firstRegion, data["appeal_region"].asString)
        assertEquals("Прошу проверить работу дорожной службы", data["appeal_text"].asString)
    }
}
