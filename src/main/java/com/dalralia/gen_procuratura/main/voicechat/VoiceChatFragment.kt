/*
 * Drives a chat screen where the user types or records a question, sends it through the
 * activity-scoped VoiceChatViewModel and sees the history rendered by VoiceChatAdapter. Taps on
 * message buttons reach handleActionClick, which dispatches on the action type string. Depending
 * on the type, it changes settings stored in SecureStorage, navigates, opens a link or sends a
 * follow-up text message. Appeal document cards either open a preview screen or are submitted
 * through GeneralAppealRepository. Voice input is a toggle in which startRecording and
 * stopRecording share mediaRecorder, isRecording and outputFilePath, and onDestroyView releases
 * the recorder and clears the binding so late callbacks do nothing.
 */
package com.dalralia.gen_procuratura.main.voicechat

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentVoiceChatBinding
import com.dalralia.gen_procuratura.main.MainViewModel
import com.dalralia.gen_procuratura.main.account.EsiaAuthActivity
import com.dalralia.gen_procuratura.main.aiassistant.AiAssistantDialogFragment
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.api.GeneralAppealRepository
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.GeneralAppealRequest
import com.dalralia.gen_procuratura.main.news.news_detail.VoiceInfoDialogFragment
import com.dalralia.gen_procuratura.main.voicechat.adapter.VoiceChatAdapter
import com.dalralia.gen_procuratura.main.voicechat.dto.ChatAction
import com.dalralia.gen_procuratura.main.voicechat.dto.ChatMessage
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.getMultiPartFiles
import com.dalralia.gen_procuratura.utils.extensions.toJsonRequest
import com.dalralia.gen_procuratura.utils.helper.AppSettings
import com.dalralia.gen_procuratura.utils.helper.FioParts
import com.dalralia.gen_procuratura.utils.helper.StringUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.json.JSONArray

class VoiceChatFragment : BaseFragment() {

    /**
     * Backing field for the view binding. It is set in onCreateView and nulled in onDestroyView,
     * so binding throws if read outside that window, and delayed callbacks check _binding instead.
     */
    private var _binding: FragmentVoiceChatBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the chat history and the last appeal region and prosecutor uid
     * survive this fragment's view being destroyed and rebuilt during navigation.
     */
    private val viewModel: VoiceChatViewModel by activityViewModels()
    private lateinit var adapter: VoiceChatAdapter
    /**
     * Created in onViewCreated. While it is still null, the safe calls in startRecordingWrapper
     * make no permission request at all.
     */
    private var rxPermissions: RxPermissions? = null

    private var mediaRecorder: MediaRecorder? = null
    /**
     * Toggle state read by the mic button: false starts a recording, true stops it. It becomes
     * true only after the recorder has started, and it is reset in stopRecording, on a start
     * failure and in onDestroyView.
     */
    private var isRecording = false
    /**
     * Assigned in startRecording before isRecording can become true, so stopRecording, which
     * returns unless isRecording is set, never reads it uninitialised. Every recording reuses the
     * same file name and overwrites the previous one.
     */
    private lateinit var outputFilePath: String

    /**
     * Registered as a field initializer, before the fragment is created, as the Activity Result
     * API requires. Only a RESULT_OK return shows the login toast and sends a fixed text to
     * continue the conversation; a cancelled login does nothing.
     */
    private val esiaAuthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            Toast.makeText(requireContext(), getString(R.string.esia_login), Toast.LENGTH_SHORT).show()
            viewModel.sendTextMessage("Продолжить")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVoiceChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rxPermissions = RxPermissions(this)

        // The flag is cleared in the arguments after use, so when the view is recreated, for
        // example on returning from a screen opened through navigation, the shared history is not
        // wiped again.
        if (arguments?.getBoolean("newSession", false) == true) {
            arguments?.putBoolean("newSession", false)
            viewModel.clearHistory()
        }

        // Setup runs before the initial message is sent, so the observers are already attached
        // when the view model starts loading and appending to the history.
        setupUI()
        setupRecyclerView()
        setupObservers()
        setupListeners()

        // Removed from the arguments before sending so the same message is not sent again when the
        // view is rebuilt. The isNullOrEmpty check guarantees a non-null value, which makes the !!
        // below hold.
        val initialMessage = arguments?.getString("initialMessage")
        if (initialMessage.isNullOrEmpty().not()) {
            arguments?.remove("initialMessage")
            viewModel.sendTextMessage(initialMessage!!)
        }
    }

    private fun setupUI() {
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.imgBotAvatar.colorFilter = AppSettings(requireContext()).getColorFilter()
    }

    private fun setupRecyclerView() {
        // The first callback handles action buttons inside messages; the second handles the view
        // and send buttons on appeal document messages.
        adapter = VoiceChatAdapter(
            { action ->
                handleActionClick(action)
            },
            { message, action ->
                handleAppealDocumentClick(message, action)
            }
        )
        // stackFromEnd anchors a short chat to the bottom of the list instead of the top.
        val layoutManager = LinearLayoutManager(requireContext()).apply {
            stackFromEnd = true
        }
        binding.recyclerChat.layoutManager = layoutManager
        binding.recyclerChat.adapter = adapter
    }

    /**
     * Any action other than "view" or "send" is ignored.
     */
    private fun handleAppealDocumentClick(message: ChatMessage, action: String) {
        when (action) {
            "view" -> {
                // Region precedence is the message's own region, then the last region held by the
                // view model, then an empty string. The preview screen receives empty strings
                // rather than nulls for every missing value.
                val appealRegion = message.resolveAppealRegion().ifBlank { viewModel.lastAppealRegion.value.orEmpty() }
                val args = bundleOf(
                    "full_name" to message.appealFullName,
                    "email" to message.appealEmail,
                    "address" to message.appealAddress,
                    "phone" to message.appealPhone,
                    "appeal_theme" to message.resolveAppealTheme(),
                    "appeal_type" to message.resolveAppealType(),
                    "appeal_region" to appealRegion,
                    "prosecutor_uid" to (viewModel.lastProsecutorUid.value ?: ""),
                    "document_url" to (message.documentUrl ?: ""),
                    "document_text" to (message.documentText ?: "")
                )
                findNavController().navigate(
                    R.id.action_voiceChatFragment_to_voiceChatAppealDocumentPreviewFragment,
                    args
                )
            }
            "send" -> {
                sendAppealFromChat(message)
            }
        }
    }

    /**
     * Collects the appeal fields from the message and resolves a region before building the
     * request. The region comes from the message, then from the view model. If both are blank, a
     * default region UUID is fetched; if that fetch fails, the appeal is still sent with an empty
     * region, which doSend turns into null.
     */
    private fun sendAppealFromChat(message: ChatMessage) {
        val fullName = message.appealFullName
        val parts = StringUtils.parseFio(fullName)
        val email = message.appealEmail
        val address = message.appealAddress
        val phone = message.appealPhone
        val appealTheme = message.resolveAppealTheme()
        val region = message.resolveAppealRegion().ifBlank { viewModel.lastAppealRegion.value.orEmpty() }
        val procuratorUid = viewModel.lastProsecutorUid.value
        val documentUrl = message.documentUrl ?: ""
        // Non-blank generated document text wins; otherwise the chat message content itself
        // becomes the appeal text.
        val bodyText = message.documentText?.takeIf { it.isNotBlank() } ?: message.content

        if (region.isNotBlank()) {
            doSend(parts, email, fullName, procuratorUid, address, phone, bodyText, appealTheme, documentUrl, this, region)
        } else {
            GeneralAppealRepository.getDefaultAppealRegionUuid()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { regionUuid -> doSend(parts, email, fullName, procuratorUid, address, phone, bodyText, appealTheme, documentUrl, this, regionUuid) },
                    { doSend(parts, email, fullName, procuratorUid, address, phone, bodyText, appealTheme, documentUrl, this, "") }
                )
        }
    }

    /**
     * Builds a GeneralAppealRequest and posts it with either one attached file or none. The toasts
     * use the application context captured up front, because the callbacks can run after the
     * fragment has been detached, when requireContext would throw.
     */
    private fun doSend(
        parts: FioParts,
        email: String,
        fullName: String,
        procuratorUid: String?,
        address: String,
        phone: String,
        bodyText: String,
        appealTheme: String,
        documentUrl: String,
        fragment: VoiceChatFragment,
        region: String
    ) {
        // Blank text and blank region are sent as null rather than as empty strings. The theme
        // check is isNotEmpty, so a whitespace-only theme is still sent.
        val request = GeneralAppealRequest(
            authorType = DEFAULT_AUTHOR_TYPE,
            authorName = parts.name,
            authorSurname = parts.surname,
            authorPatronymic = parts.patronymic,
            authorEmail = email,
            representativeFio = fullName,
            organization = "",
            outgoingDocumentNumber = "",
            procUuid = procuratorUid,
            address = address,
            phone = phone,
            appealText = bodyText.takeIf { it.isNotBlank() },
            appealRegion = region.takeIf { it.isNotBlank() },
            appealTheme = appealTheme.takeIf { it.isNotEmpty() },
            appealType = APPEAL_TYPE_FOR_EPP
        )
        val body = request.toJsonRequest()
        val appContext = fragment.requireContext().applicationContext
        // With a document URL, the file is first downloaded into the cache directory on the IO
        // scheduler. flatMap then chains the upload with that single file, so a download failure
        // skips the upload and goes straight to the error toast.
        if (documentUrl.isNotBlank()) {
            GeneralAppealRepository.downloadDocumentToFile(documentUrl, fragment.requireContext().cacheDir)
                .subscribeOn(Schedulers.io())
                .flatMap { file ->
                    val files: ArrayList<File> = arrayListOf(file)

                    GeneralAppealRepository.createAppeal(body, files.getMultiPartFiles())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Toast.makeText(appContext, R.string.appeal_sent, Toast.LENGTH_SHORT).show()
                    },
                    { err ->
                        val msg = err.message ?: appContext.getString(R.string.page_error)
                        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
                    }
                )
        } else {
            // Without a document, the request is sent with an empty multipart file list.
            val files: ArrayList<File> = arrayListOf()
            GeneralAppealRepository.createAppeal(body, files.getMultiPartFiles())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Toast.makeText(appContext, R.string.appeal_sent, Toast.LENGTH_SHORT).show()
                    },
                    { err ->
                        val msg = err.message ?: appContext.getString(R.string.page_error)
                        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
                    }
                )
        }
    }

    private fun setupObservers() {
        // Each history update replaces the adapter's list and then scrolls. The scroll is posted
        // so it runs after the RecyclerView has laid out the new items.
        viewModel.chatHistory.observe(viewLifecycleOwner) { history ->
            adapter.setMessages(history)
            if (history.isNotEmpty()) {
                binding.recyclerChat.post {
                    val layoutManager = binding.recyclerChat.layoutManager as? LinearLayoutManager
                    if (layoutManager == null) return@post
                    val lastRole = history.last().role
                    // If the user just sent a message, it is pinned to the top at once. If the
                    // newest entry is a reply, the list smooth-scrolls to the latest user message
                    // and snaps it to the top, so the question stays visible above the answer. For
                    // example, the roles user, bot, user, bot, bot give lastUserIdx 2, so item 2
                    // is brought to the top.
                    if (lastRole == "user") {
                        layoutManager.scrollToPositionWithOffset(history.size - 1, 0)
                    } else {
                        val lastUserIdx = history.indexOfLast { it.role == "user" }
                        // A history that contains no user message at all is not scrolled.
                        if (lastUserIdx >= 0) {
                            val smoothScroller = object : LinearSmoothScroller(requireContext()) {
                                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                            }
                            smoothScroller.targetPosition = lastUserIdx
                            layoutManager.startSmoothScroll(smoothScroller)
                        }
                    }
                }
            }
        }

        // While a request is in flight, the mic, the send button and the text field are disabled
        // and dimmed to half opacity, and the send icon becomes a loader.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.btnMic.isEnabled = !isLoading
            binding.btnSend.isEnabled = !isLoading
            binding.etMessage.isEnabled = !isLoading

            binding.btnMic.alpha = if (isLoading) 0.5f else 1.0f
            binding.btnSend.alpha = if (isLoading) 0.5f else 1.0f

            binding.icSend.setImageResource(
                if (isLoading) R.drawable.ic_ai_loader else R.drawable.ic_ai_send
            )
        }
    }

    private fun setupListeners() {
        // The same button starts and stops recording, and isRecording decides which.
        binding.btnMic.setOnClickListener {
            if (!isRecording) {
                startRecordingWrapper()
            } else {
                stopRecordingWrapper()
            }
        }

        binding.btnInfoBlock.setOnClickListener {
            val dialog = VoiceInfoDialogFragment.newInstance(getString(R.string.bot_info_dialog_description))
            dialog.show(childFragmentManager, "VoiceInfoDialogFragment")
        }

        // Input is trimmed, whitespace-only text is not sent, and the field is cleared only after
        // a send.
        binding.btnSend.setOnClickListener {
            val text = binding.etMessage.text.toString().trim()
            if (text.isNotEmpty()) {
                viewModel.sendTextMessage(text)
                binding.etMessage.text.clear()
            }
        }
    }

    private fun openRouteChooser(lat: Double, lon: Double) {
        val pm = requireContext().packageManager

        val routeUris = listOf(
            "yandexmaps://maps.yandex.ru/?rtext=~$lat,$lon&rtt=auto",
            "google.navigation:q=$lat,$lon&mode=d",
            "dgis://2gis.ru/routeSearch/rsType/car/to/$lon,$lat"
        )

        val intents = routeUris.mapNotNull { uriString ->
            val uri = Uri.parse(uriString)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (pm.resolveActivity(intent, 0) != null) intent else null
        }

        val chooserTitle = getString(R.string.contacts_build_route)

        if (intents.isEmpty()) {
            val fallback = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lon?q=$lat,$lon"))
            startActivity(Intent.createChooser(fallback, chooserTitle))
            return
        }

        if (intents.size == 1) {
            startActivity(intents.first())
        } else {
            val chooser = Intent.createChooser(intents.first(), chooserTitle)
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.drop(1).toTypedArray<Parcelable>())
            startActivity(chooser)
        }
    }

    /**
     * With a MainpageListener activity, the request goes straight to it, with "route" used when no
     * action is given. Otherwise the action and uid are stored in the activity-scoped
     * MainViewModel before the contacts screen is opened, but only when both are non-empty.
     */
    private fun navigateToMap(action: String = "", uid: String = "") {
        val activity = requireActivity()
        if (activity is AiAssistantDialogFragment.MainpageListener) {
            activity.onMainpageTask(
                action.ifEmpty { "route" }, uid,
                "", ""
            )
        } else {
            if (action.isNotEmpty() && uid.isNotEmpty()) {
                val mainViewModel = ViewModelProvider(activity).get(MainViewModel::class.java)
                mainViewModel.task = action
                mainViewModel.query = uid
            }
            findNavController().navigate(R.id.action_voiceChatFragment_to_contactsFragment)
        }
    }

    /**
     * Dispatches a tapped chat button by its type string. Theme, accessibility, icon and section
     * types change stored settings. The other types navigate, open links or send the label as a
     * new text message, and unmatched types reach the else branch.
     */
    private fun handleActionClick(action: ChatAction) {
        when (action.type) {
            "theme_dark" -> setAppTheme(AppCompatDelegate.MODE_NIGHT_YES, "DARK")
            "theme_light" -> setAppTheme(AppCompatDelegate.MODE_NIGHT_NO, "LIGHT")
            "theme_system" -> setAppTheme(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, "SYSTEM")
            "accessibility_blue" -> setAccessibilityTheme("blue")
            "accessibility_green" -> setAccessibilityTheme("green_brown")
            "accessibility_white_black" -> setAccessibilityTheme("white_black")
            "accessibility_black_white" -> setAccessibilityTheme("black_white")
            "icon_default" -> setAppIcon("com.dalralia.gen_procuratura.main.MainActivityDefault")
            "icon_blue" -> setAppIcon("com.dalralia.gen_procuratura.main.MainActivityBlue")
            "icon_black" -> setAppIcon("com.dalralia.gen_procuratura.main.MainActivityBlack")
            "icon_white" -> setAppIcon("com.dalralia.gen_procuratura.main.MainActivityWhite")
            "section_add_news" -> modifyMenuSection(1, true)
            "section_remove_news" -> modifyMenuSection(1, false)
            "section_add_services" -> modifyMenuSection(2, true)
            "section_remove_services" -> modifyMenuSection(2, false)
            "section_add_appeals" -> modifyMenuSection(3, true)
            "section_remove_appeals" -> modifyMenuSection(3, false)
            "section_add_map" -> modifyMenuSection(4, true)
            "section_remove_map" -> modifyMenuSection(4, false)
            "section_add_contacts" -> modifyMenuSection(4, true)
            "section_remove_contacts" -> modifyMenuSection(4, false)
            "section_add_management" -> modifyMenuSection(7, true)
            "section_remove_management" -> modifyMenuSection(7, false)
            "section_add_about" -> modifyMenuSection(6, true)
            "section_remove_about" -> modifyMenuSection(6, false)
            "section_add_doc_samples" -> modifyMenuSection(9, true)
            "section_remove_doc_samples" -> modifyMenuSection(9, false)
            "section_add_doc_library" -> modifyMenuSection(8, true)
            "section_remove_doc_library" -> modifyMenuSection(8, false)
            "section_add_media" -> modifyMenuSection(10, true)
            "section_remove_media" -> modifyMenuSection(10, false)
            "section_add_social" -> modifyMenuSection(11, true)
            "section_remove_social" -> modifyMenuSection(11, false)
            "section_add_quiz" -> modifyMenuSection(12, true)
            "section_remove_quiz" -> modifyMenuSection(12, false)
            "section_add_settings" -> modifyMenuSection(14, true)
            "section_remove_settings" -> modifyMenuSection(14, false)
            "suggestion" -> {
                // The label is compared with the localized string, so only that exact text opens
                // the news screen; any other suggestion label is sent as a message.
                if (action.label == getString(R.string.voice_chat_suggestion_latest_news)) {
                    findNavController().navigate(R.id.action_voiceChatFragment_to_voiceChatNewsFragment)
                } else {
                    action.label?.let { viewModel.sendTextMessage(it) }
                }
            }
            "esia_auth" -> {
                val intent = Intent(requireContext(), EsiaAuthActivity::class.java)
                esiaAuthLauncher.launch(intent)
            }
            "navigate_news" -> {
                findNavController().navigate(R.id.action_voiceChatFragment_to_newsFragment)
            }
            "navigate_settings" -> {
                findNavController().navigate(R.id.action_voiceChatFragment_to_themeSettingsFragment)
            }
            "build_route" -> {
                // The label, not the uid, is passed on as the route query.
                val title = action.label
                navigateToMap("route", title ?: "")
            }
            "map_link" -> {
                // A non-blank uid selects the call_prosecutor task, still passing the label.
                // Without a uid, no task is given, which the listener path turns into "route".
                val uid = action.uid
                if (!uid.isNullOrBlank()) {
                    val title = action.label
                    navigateToMap("call_prosecutor", title ?: "")
                } else {
                    navigateToMap()
                }
            }
            "news" -> {
                val link = action.link
                if (link != null) {
                    openNewsOrBrowser(link)
                } else {
                    action.label?.let { viewModel.sendTextMessage(it) }
                }
            }
            "form_select", "news_link" -> {
                val link = action.link
                // Links with content type news always go through news-id parsing; other links are
                // first checked for a news-like path.
                if (action.contentType == "news" && link != null) {
                    openNewsOrBrowser(link)
                } else if (link != null) {
                    openLinkOrNews(link)
                } else {
                    action.label?.let { viewModel.sendTextMessage(it) }
                }
            }
            else -> {
                // Unknown types fall back to the link if present, then to the label. With neither,
                // the tap does nothing.
                val link = action.link
                if (link != null) {
                    openLinkOrNews(link)
                } else {
                    action.label?.let { viewModel.sendTextMessage(it) }
                }
            }
        }
    }

    /**
     * Saves the chosen mode name and resets the accent colour to "default", then applies the night
     * mode and recreates the activity so every screen picks it up. needToAskPassword is cleared
     * before recreate, so the recreated activity reads it as false.
     */
    private fun setAppTheme(nightMode: Int, theme: String) {
        SecureStorage.getInstance(requireContext()).apply {
            needToAskPassword = false
            this.theme = theme
            appMainColor = "default"
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
        requireActivity().recreate()
    }

    /**
     * Stores the accessibility colour scheme and recreates the activity; the night mode is left
     * unchanged.
     */
    private fun setAccessibilityTheme(color: String) {
        SecureStorage.getInstance(requireContext()).apply {
            needToAskPassword = false
            appMainColor = color
        }
        requireActivity().recreate()
    }

    /**
     * Records the alias as pending only when it differs from the current one; nothing here
     * switches the launcher entry itself. The toast is shown even when the alias is already
     * active.
     */
    private fun setAppIcon(alias: String) {
        val storage = SecureStorage.getInstance(requireContext())
        if (storage.activityAlias != alias) {
            storage.pendingIconAlias = alias
        }
        Toast.makeText(requireContext(), R.string.icon_changed_toast, Toast.LENGTH_SHORT).show()
    }

    /**
     * bottomMenuItems is a JSON array of section ids with -1 as a separator: ids before it are in
     * the main menu, ids after it are in the more list. Adding moves an id to the end of the main
     * part, with at most four main items, and removing moves it to the start of the more part. For
     * example, adding 3 to [1,2,-1,3,4] gives [1,2,3,-1,4], and then removing 2 gives
     * [1,3,-1,2,4].
     */
    private fun modifyMenuSection(sectionId: Int, add: Boolean) {
        val storage = SecureStorage.getInstance(requireContext())
        val items = StringUtils.jsonToArrayList(storage.bottomMenuItems)
        // -1 separates the main menu items from the "more" menu items
        val moreIndex = items.indexOf(-1)
        val currentIdx = items.indexOf(sectionId)
        val isVisible = currentIdx >= 0 && currentIdx < moreIndex
        val isAlreadyInList = currentIdx > moreIndex

        if (add) {
            if (isVisible) {
                showSectionToast(getString(R.string.section_already_in_main_menu))
                return
            }
            // The separator's index equals the number of main items, so four or more blocks any
            // addition.
            val mainCount = moreIndex
            if (mainCount >= 4) {
                showSectionToast(getString(R.string.section_main_menu_full))
                return
            }
            // A section already in the more list is taken out first so it is not duplicated; an id
            // found in neither part is simply inserted.
            if (isAlreadyInList) {
                items.remove(sectionId)
            }
            // Inserting at the separator's index puts the id last in the main part and pushes -1
            // one place to the right.
            val newMoreIndex = items.indexOf(-1)
            items.add(newMoreIndex, sectionId)
            storage.bottomMenuItems = JSONArray(items).toString()
            showSectionToast(getString(R.string.section_added_to_main_menu))
            recreate()
        } else {
            if (!isVisible) {
                showSectionToast(getString(R.string.section_already_in_more_menu))
                return
            }
            items.remove(sectionId)
            val newMoreIndex = items.indexOf(-1)
            // Inserting one place past the separator puts the id first in the more list.
            items.add(newMoreIndex + 1, sectionId)
            storage.bottomMenuItems = JSONArray(items).toString()
            showSectionToast(getString(R.string.section_moved_to_more_menu))
            recreate()
        }
    }

    private fun showSectionToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens the in-app news detail when an id can be extracted; otherwise the link is handed to
     * the system.
     */
    private fun openNewsOrBrowser(link: String) {
        val newsId = parseNewsIdFromLink(link)
        if (newsId != null) {
            val bundle = bundleOf("id" to newsId)
            findNavController().navigate(R.id.action_voiceChatFragment_to_newsDetailFragment, bundle)
        } else {
            openLink(link)
        }
    }

    private fun openLinkOrNews(link: String) {
        if (looksLikeNewsLink(link)) {
            openNewsOrBrowser(link)
        } else {
            openLink(link)
        }
    }

    /**
     * Any parse failure counts as not a news link. Only the path is checked, not the host or the
     * query.
     */
    private fun looksLikeNewsLink(link: String): Boolean {
        if (link.isBlank()) return false
        return try {
            val uri = link.toUri()
            val path = uri.path.orEmpty()
            path.contains("/news") || path.contains("/novosti")
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Tries, in order, the id query parameter, the item query parameter, then the path segments.
     * After the last "news" segment, the first id-like segment is taken. Without "news", the
     * segment right after the last "view" must itself be id-like; otherwise the last id-like
     * segment anywhere is used. For example, /news/view/item-57 skips "view", which has no digit,
     * and takes item-57, which strips to 57.
     */
    private fun parseNewsIdFromLink(link: String): String? {
        if (link.isBlank()) return null
        return try {
            val uri = link.toUri()
            val rawId = uri.getQueryParameter("id")?.takeIf { it.isNotBlank() }
                ?: uri.getQueryParameter("item")?.takeIf { it.isNotBlank() }
                ?: run {
                    val segments = uri.pathSegments
                    val newsIdx = segments.lastIndexOf("news")
                    if (newsIdx >= 0) {
                        segments.drop(newsIdx + 1).firstOrNull { it.isNewsIdSegment() }
                    } else {
                        val viewIdx = segments.lastIndexOf("view")
                        // The check viewIdx < lastIndex makes sure a segment follows "view" before
                        // it is indexed.
                        if (viewIdx >= 0 && viewIdx < segments.lastIndex) {
                            segments[viewIdx + 1].takeIf { it.isNewsIdSegment() }
                        } else {
                            segments.lastOrNull { it.isNewsIdSegment() }
                        }
                    }
                }
            rawId?.stripNewsIdPrefix()
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Id-like means only letters, digits and hyphens, with at least one digit: "view" fails and
     * "item-57" passes.
     */
    private fun String.isNewsIdSegment(): Boolean {
        if (isBlank()) return false
        return all { it.isLetterOrDigit() || it == '-' } && any { c -> c.isDigit() }
    }

    /**
     * Keeps only the digits, so item-57 becomes 57. A value with no digits, which a query
     * parameter can supply, is returned unchanged.
     */
    private fun String.stripNewsIdPrefix(): String =
        filter { it.isDigit() }.ifEmpty { this }

    /**
     * Failures to start the intent, such as no app being able to handle the URI, are caught and
     * shown as a generic page error toast.
     */
    private fun openLink(link: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, link.toUri())
            startActivity(intent)
        } catch (_: Exception) {
            Toast.makeText(requireContext(), getString(R.string.page_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Asks for the microphone permission on every start. Recording begins only when the permission
     * is granted; otherwise a toast is shown.
     */
    private fun startRecordingWrapper() {
        rxPermissions?.request(Manifest.permission.RECORD_AUDIO)?.subscribe { granted ->
            if (granted) startRecording()
            else Toast.makeText(
                requireContext(),
                getString(R.string.audio_permission_denied),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Plays a key-click sound and vibrates: a single 60 ms pulse on start and a double pulse on
     * stop.
     */
    @SuppressLint("MissingPermission")
    private fun performMicFeedback(isStart: Boolean) {
        val context = requireContext()

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1.0f)


        // From API level S the vibrator comes from VibratorManager; older versions use the
        // deprecated VIBRATOR_SERVICE.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        val effect = if (isStart) {
            VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE)
        } else {
            // Waveform timings alternate off and on, starting with off: no delay, 40 ms on, 60 ms
            // off, 40 ms on. Repeat index -1 plays the pattern once.
            val timings = longArrayOf(0, 40, 60, 40)
            VibrationEffect.createWaveform(timings, -1)
        }

        vibrator.vibrate(effect)
    }

    /**
     * Switches the mic button to its recording look, disables send and animates the circles, then
     * configures and starts the recorder. On any failure the UI is reset and isRecording stays
     * false, so the next tap tries again.
     */
    private fun startRecording() {
        if (isRecording) return

        performMicFeedback(true)

        binding.btnMic.setBackgroundResource(R.drawable.voice_chat_btn_send_bg)
        binding.icMicOrSend.setColorFilter(Color.WHITE)
        binding.etMessage.hint = "Запись... (нажмите еще раз для отправки)"

        binding.btnSend.isEnabled = false
        binding.btnSend.alpha = 0.2f

        animateCirclesIn()

        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            @Suppress("DEPRECATION")
            MediaRecorder()
        }

        // The file lives in the app's external cache directory and is overwritten by each
        // recording.
        outputFilePath = "${requireContext().externalCacheDir?.absolutePath}/voice_chat_record.m4a"

        try {
            // MediaRecorder requires this order: the source, then the output format, then the
            // output file and encoder, then prepare before start.
            mediaRecorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setOutputFile(outputFilePath)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                prepare()
                start()
            }
            isRecording = true
        } catch (e: Exception) {
            e.printStackTrace()
            isRecording = false
            resetMicUI()
            Toast.makeText(requireContext(), "Ошибка записи аудио", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Both circles grow from zero scale and full transparency over 400 ms with a slight overshoot.
     * The inner circle starts 80 ms later, giving a staggered effect.
     */
    private fun animateCirclesIn() {
        val interpolator = OvershootInterpolator(1.2f)

        binding.micCircleOuter.visibility = View.VISIBLE
        binding.micCircleOuter.scaleX = 0f
        binding.micCircleOuter.scaleY = 0f
        binding.micCircleOuter.alpha = 0f
        binding.micCircleOuter.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(400)
            .setInterpolator(interpolator)
            .start()

        binding.micCircleInner.visibility = View.VISIBLE
        binding.micCircleInner.scaleX = 0f
        binding.micCircleInner.scaleY = 0f
        binding.micCircleInner.alpha = 0f
        binding.micCircleInner.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(400)
            .setStartDelay(80)
            .setInterpolator(interpolator)
            .start()
    }

    /**
     * The stop is delayed by 500 ms, so recording continues for half a second after the tap. The
     * callback checks _binding because the view may have been destroyed in the meantime, and
     * stopRecording's own isRecording check absorbs a second tap within that delay.
     */
    private fun stopRecordingWrapper() {
        if (!isRecording) return

        Handler(Looper.getMainLooper()).postDelayed({
            if (_binding != null) stopRecording()
        }, 500)
    }

    /**
     * The finally block clears the recorder and state and resets the UI even when stop throws,
     * which MediaRecorder does when nothing valid was recorded. The file is sent only if it exists
     * and is non-empty.
     */
    private fun stopRecording() {
        if (!isRecording) return

        performMicFeedback(false)

        try {
            mediaRecorder?.apply {
                stop()
                release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaRecorder = null
            isRecording = false
            resetMicUI()
        }

        val file = File(outputFilePath)
        if (file.exists() && file.length() > 0) {
            viewModel.sendAudioMessage(file)
        }
    }

    private fun resetMicUI() {
        binding.btnMic.setBackgroundResource(R.drawable.voice_chat_btn_mic_selector)

        // The idle icon tint comes from a theme attribute, with black as the fallback. The
        // TypedArray must be recycled after reading.
        val typedArray = requireContext().theme.obtainStyledAttributes(
            intArrayOf(R.attr.voice_chat_mic_icon_tint)
        )
        val iconTintColor = typedArray.getColor(0, Color.BLACK)
        typedArray.recycle()
        binding.icMicOrSend.setColorFilter(iconTintColor)

        binding.etMessage.hint = "Напишите свой вопрос"

        binding.btnSend.isEnabled = true
        binding.btnSend.alpha = 1.0f


        // The circles are hidden and returned to the zero-scale, transparent state that
        // animateCirclesIn starts from.
        binding.micCircleOuter.visibility = View.GONE
        binding.micCircleOuter.scaleX = 0f
        binding.micCircleOuter.scaleY = 0f
        binding.micCircleOuter.alpha = 0f

        binding.micCircleInner.visibility = View.GONE
        binding.micCircleInner.scaleX = 0f
        binding.micCircleInner.scaleY = 0f
        binding.micCircleInner.alpha = 0f
    }

    /**
     * Hides the activity's ai_helper view while this screen is in the foreground, and onPause
     * shows it again. The safe call covers layouts that lack that view.
     */
    override fun onResume() {
        super.onResume()

        val activity = requireActivity()
        val aiHelper = activity.findViewById<View>(R.id.ai_helper)
        aiHelper?.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        val activity = requireActivity()
        val aiHelper = activity.findViewById<View>(R.id.ai_helper)
        aiHelper?.visibility = View.VISIBLE
    }

    /**
     * Releases the recorder without stopping it and clears isRecording, so a pending delayed stop
     * finds no binding and has nothing to stop.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mediaRecorder?.release()
        mediaRecorder = null
        isRecording = false
        _binding = null
    }

    /**
     * Fixed values sent as the appeal type and the author type in every appeal request this screen
     * builds.
     */
    companion object {
        private const val APPEAL_TYPE_FOR_EPP = "general"
        private const val DEFAULT_AUTHOR_TYPE = "individual"
    }
}
