/*
 * Tests the voice chat screen against the stub server with Russian resources. Typed and spoken
 * messages must get the bot's answer, blank input must send nothing, and a missing microphone
 * permission must be reported. The answer chips change the theme, menu and icon, open news, or
 * sign in through ESIA. The helpers read messages and chips off the chat list, and ask sends a
 * text and waits for the answer to finish, while results are checked in secure storage, toasts and
 * the navigation destination.
 */
package com.dalralia.gen_procuratura.main.voicechat

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.news.NewsHost
import com.dalralia.gen_procuratura.main.news.NewsHost.Companion.idleUntil
import com.dalralia.gen_procuratura.utils.SecureStorage
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru")
class VoiceChatTest {
    private lateinit var server: StubServer
    private lateinit var host: NewsHost
    /**
     * Looked up from the application on each use, so a test can set values before the chat opens.
     */
    private val storage get() = SecureStorage.getInstance(RuntimeEnvironment.getApplication())
    private val screen get() = host.screen
    /**
     * Found again on each use, so a recreated screen is read rather than a stale list.
     */
    private val chat get() = screen.findViewById<RecyclerView>(R.id.recycler_chat)

    @Before
    fun setUp() {
        server = NewsHost.startServer()
    }

    @After
    fun tearDown() {
        NewsHost.finish(server)
    }

    private fun openChat() {
        host = NewsHost.launch().get()
        host.navController.navigate(R.id.voiceChatFragment)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The messages on screen, user and bot, in order. */
    private fun messages() = NewsHost.texts(chat, R.id.tv_message)

    /** The chips under the last bot message. */
    private fun chips(): List<View> {
        val last = NewsHost.rows(chat).last()
        // A last row without an actions container yields no chips instead of failing.
        val container = last.findViewById<android.view.ViewGroup>(R.id.actions_container) ?: return emptyList()
        return (0 until container.childCount).map { container.getChildAt(it) }
    }

    /**
     * first throws when no chip has the label, failing the test at the chip it needed.
     */
    private fun chip(label: String) = chips().first { it.findViewById<TextView>(R.id.tv_chip_label)?.text == label }

    /** Sends the text and waits for the bot's answer. */
    private fun ask(text: String) {
        val before = messages().size
        screen.findViewById<EditText>(R.id.et_message).setText(text)
        screen.findViewById<View>(R.id.btn_send).performClick()
        // Two more messages, the user's and the bot's, plus a re-enabled send button mark the
        // answer as done.
        idleUntil("answer to $text") { messages().size >= before + 2 && screen.findViewById<View>(R.id.btn_send).isEnabled }
    }

    @Test
    fun textMessageGetsTheBotsAnswerAndIsKept() {
        openChat()
        screen.findViewById<EditText>(R.id.et_message).setText("  Привет  ")
        screen.findViewById<View>(R.id.btn_send).performClick()
        // Right after the tap, before any idling, the message is already shown trimmed and the
        // field is empty.
        assertEquals(listOf("Привет"), messages())
        assertEquals("", screen.findViewById<EditText>(R.id.et_message).text.toString())
        idleUntil("answer") { messages().size == 2 }
        assertTrue(messages()[1].startsWith("Я помощник прокуратуры"))
        assertEquals(listOf("Последние новости", "Найти прокуратуру", "Подать обращение", "Сменить тему"),
            chips().map { it.findViewById<TextView>(R.id.tv_chip_label).text.toString() })
        // A chip's label takes the room its words need, so it can be read.
        assertTrue(chips().all { it.findViewById<View>(R.id.tv_chip_label).width > 0 })
        // The history is kept as JSON text that holds the trimmed message as a content field.
        assertTrue(storage.chatHistoryJson.contains("\"content\":\"Привет\""))
    }

    @Test
    fun blankInputIsNotSent() {
        openChat()
        screen.findViewById<EditText>(R.id.et_message).setText("   ")
        screen.findViewById<View>(R.id.btn_send).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), messages())
        // Nothing is written to the history either.
        assertEquals("", storage.chatHistoryJson)
    }

    @Test
    fun voiceMessageIsTranscribedAndAnswered() {
        // Granting the permission first lets the first mic tap start recording instead of being
        // refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openChat()
        screen.findViewById<View>(R.id.btn_mic).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The recorder stand-in writes nothing; the "recording" holds the words, as the stub's
        // speech recognition reads a text recording as its words.
        File(host.externalCacheDir, "voice_chat_record.m4a").writeText("Включи тёмную тему")
        screen.findViewById<View>(R.id.btn_mic).performClick()
        // The second tap stops the recording; advancing the looper by 600 ms runs the work
        // scheduled within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idleUntil("answer") { messages().size == 2 }
        assertEquals("Включи тёмную тему", messages()[0])
        // The dark-theme request is answered with the three theme chips.
        assertEquals(listOf("Тёмная", "Светлая", "Как в системе"), chips().map { it.findViewById<TextView>(R.id.tv_chip_label).text.toString() })
    }

    @Test
    fun microphoneWithoutPermissionSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        openChat()
        screen.findViewById<View>(R.id.btn_mic).performClick()
        idleUntil("refusal") { ShadowToast.getTextOfLatestToast() == host.getString(R.string.audio_permission_denied) }
    }

    @Test
    fun themeChipSetsTheThemeAndDropsTheColourScheme() {
        // A colour scheme is set first, so the test can see the theme chip reset it to default.
        storage.appMainColor = "blue"
        openChat()
        ask("Включи тёмную тему")
        // The system theme is the night mode already in force, so only the screen is recreated
        // (a changed night mode recreates it as well, which Robolectric cannot do twice at once).
        chip("Как в системе").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("SYSTEM", storage.theme)
        assertEquals("default", storage.appMainColor)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        // The host is destroyed because the screen is recreated for the new theme.
        assertTrue(host.isDestroyed)
    }

    @Test
    fun sectionChipsFollowTheMenuRules() {
        openChat()
        ask("Добавь раздел викторина в меню")
        chip("Викторина").performClick()
        // Adding a section when the main menu is full is refused with a toast.
        assertEquals(host.getString(R.string.section_main_menu_full), ShadowToast.getTextOfLatestToast())

        ask("Убери раздел новости из меню")
        chip("Новости").performClick()
        assertEquals(host.getString(R.string.section_moved_to_more_menu), ShadowToast.getTextOfLatestToast())
        // The stored order then lists 1 after the -1 entry, and the toast reports the move to the
        // more menu.
        assertEquals("[2,3,4,-1,1,6,7,8,9,10,11,12,14]", storage.bottomMenuItems)
    }

    @Test
    fun iconChipKeepsTheIconForLater() {
        openChat()
        ask("Смени значок приложения")
        chip("Синий").performClick()
        // As on the settings screen, the icon is stored as a pending alias and confirmed with a
        // toast.
        assertEquals("com.dalralia.gen_procuratura.main.MainActivityBlue", storage.pendingIconAlias)
        assertEquals(host.getString(R.string.icon_changed_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun newsChipOpensTheItemAndLatestNewsOpensTheReader() {
        openChat()
        ask("Найди новости о коррупции")
        chip("Прошла межведомственная конференция по противодействию коррупции").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.newsDetailFragment, host.navController.currentDestination!!.id)
        // The news chip opens the detail of item 3, passed as a string id.
        assertEquals("3", host.navController.currentBackStackEntry!!.arguments!!.getString("id"))

        host.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        // The latest-news chip, found by its string resource, opens the news reader.
        chip(host.getString(R.string.voice_chat_suggestion_latest_news)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.voiceChatNewsFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun esiaChipSignsInAndGoesOn() {
        openChat()
        ask("Хочу подать обращение")
        // The appeal request is answered with a single chip, which starts the ESIA sign-in
        // activity for a result.
        chips().single().performClick()
        val esia = shadowOf(host).nextStartedActivityForResult
        assertEquals("com.dalralia.gen_procuratura.main.account.EsiaAuthActivity", esia.intent.component!!.className)
        // The user is signed in on the stub before the result is delivered, so the chat continues
        // as signed in.
        NewsHost.signIn(server, host)
        shadowOf(host).receiveResult(esia.intent, Activity.RESULT_OK, null)
        assertEquals(host.getString(R.string.esia_login), ShadowToast.getTextOfLatestToast())
        // Four messages are expected: the request and its answer, then Продолжить and the bot's
        // prompt for the appeal text.
        idleUntil("continued") { messages().size == 4 }
        assertEquals("Продолжить", messages()[2])
        assertTrue(messages()[3].startsWith("Опишите суть обращения"))
    }

    @Test
    fun botInfoShowsWhatTheBotDoes() {
        openChat()
        screen.findViewById<View>(R.id.btn_info_block).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The activity's primary navigation fragment is its host, and the host's own primary child
        // is the chat fragment that owns the dialog.
        val chatFragment = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        // single fails unless exactly one dialog is shown.
        val dialog = chatFragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertEquals(host.getString(R.string.bot_info_dialog_description),
            dialog.requireView().findViewById<TextView>(R.id.tv_description).text.toString())
    }
}
