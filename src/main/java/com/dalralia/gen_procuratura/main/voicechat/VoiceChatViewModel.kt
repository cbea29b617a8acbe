/*
 * Keeps a voice-assistant chat transcript, sends each new turn to VoiceChatRepository and replaces
 * the transcript with the history the server returns. Text turns go as a ChatRequest holding the
 * history with the user's message appended. Audio turns go as a multipart upload: the recorded
 * file is one part, and the prior history is flattened into indexed form fields. Every successful
 * reply passes through onChatResponse, which publishes the history, persists it as JSON in
 * SecureStorage and exposes the prosecutor UID and appeal region it carries.
 */
package com.dalralia.gen_procuratura.main.voicechat

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.main.voicechat.dto.ChatAction
import com.dalralia.gen_procuratura.main.voicechat.dto.ChatMessage
import com.dalralia.gen_procuratura.main.voicechat.dto.ChatRequest
import com.dalralia.gen_procuratura.main.voicechat.dto.ChatResponse
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class VoiceChatViewModel(app: Application) : BaseViewModel(app) {

    private val storage = SecureStorage.getInstance(app)
    private val gson = Gson()
    /**
     * Gson needs this TypeToken to keep the element type; without it, a plain List would be parsed
     * into maps instead of ChatMessage objects.
     */
    private val historyType = object : TypeToken<List<ChatMessage>>() {}.type

    /**
     * restoreHistory runs during construction, so storage, gson and historyType must stay declared
     * above this line, or they would still be uninitialised when it reads them.
     */
    private val _chatHistory = MutableLiveData<List<ChatMessage>>(restoreHistory())
    val chatHistory: LiveData<List<ChatMessage>> = _chatHistory

    private val _lastProsecutorUid = MutableLiveData<String?>(null)
    val lastProsecutorUid: LiveData<String?> = _lastProsecutorUid

    private val _lastAppealRegion = MutableLiveData<String?>(null)
    val lastAppealRegion: LiveData<String?> = _lastAppealRegion

    /**
     * A blank value, JSON that fails to parse, or a stored literal null all yield an empty list,
     * so a corrupt store starts an empty chat instead of throwing.
     */
    private fun restoreHistory(): List<ChatMessage> {
        val raw = storage.chatHistoryJson
        if (raw.isBlank()) return emptyList()
        return try {
            gson.fromJson<List<ChatMessage>>(raw, historyType) ?: emptyList()
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * An empty history is stored as an empty string rather than "[]", and restoreHistory's blank
     * check maps that back to an empty list.
     */
    private fun saveHistory(history: List<ChatMessage>) {
        storage.chatHistoryJson = if (history.isEmpty()) "" else gson.toJson(history)
    }

    /**
     * The server's history replaces the local one wholesale, including the user turn that
     * sendTextMessage added itself. Blank UID or region strings become null, so observers see
     * either null or a non-blank value.
     */
    private fun onChatResponse(resp: ChatResponse) {
        _chatHistory.value = resp.history
        saveHistory(resp.history)
        _lastProsecutorUid.value = resp.prosecutorUid?.takeIf { it.isNotBlank() }
        _lastAppealRegion.value = resp.appealRegion?.takeIf { it.isNotBlank() }
    }

    fun clearHistory() {
        _chatHistory.value = emptyList()
        saveHistory(emptyList())
        _lastProsecutorUid.value = null
        _lastAppealRegion.value = null
        // doOnTerminate fires only on success or error, not when a subscription is cleared, so
        // loading is reset by hand on the next line.
        disposable.clear()
        isLoading.postValue(false)
    }

    fun sendTextMessage(text: String) {
        val history = _chatHistory.value ?: emptyList()
        val updatedHistory = history.toMutableList().apply {
            add(ChatMessage(role = "user", content = text))
        }
        // The user's turn is shown before the request is sent. Only onChatResponse and
        // clearHistory save to storage, so after a failed send this turn stays on screen but is
        // never persisted.
        _chatHistory.value = updatedHistory

        val request = ChatRequest(history = updatedHistory)
        disposable.add(
            VoiceChatRepository.sendTextMessage(request)
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe({ onChatResponse(it) }, ::handleError)
        )
    }

    /**
     * Unlike sendTextMessage, no user turn is added locally. The displayed history changes only
     * when onChatResponse receives the server's history.
     */
    fun sendAudioMessage(audioFile: File) {
        val history = _chatHistory.value ?: emptyList()

        val ext = audioFile.extension.lowercase()
        // Matching uses the lowercased extension, so "Note.M4A" maps to audio/mp4. A file with no
        // extension or an unlisted one is sent as application/octet-stream.
        val mime = when (ext) {
            "aac" -> "audio/aac"
            "amr" -> "audio/amr"
            "3gp" -> "audio/3gpp"
            "m4a" -> "audio/mp4"
            "mp4" -> "audio/mp4"
            else  -> "application/octet-stream"
        }

        val audioRequestBody = audioFile.asRequestBody(mime.toMediaTypeOrNull())
        val audioPart = MultipartBody.Part.createFormData(
            "audio", audioFile.name, audioRequestBody
        )

        val historyParts = buildHistoryParts(history)

        disposable.add(
            VoiceChatRepository.sendAudioMessage(audioPart, historyParts)
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe({ onChatResponse(it) }, { handleError(it) })
        )
    }

    /**
     * Each message becomes text fields keyed by its list position, for example the second
     * message's role goes under "history[1]role". Optional fields are added only when non-null, so
     * missing values are left out rather than sent empty. Booleans are sent as the text "true" or
     * "false".
     */
    private fun buildHistoryParts(history: List<ChatMessage>): MutableMap<String, RequestBody> {
        val map = mutableMapOf<String, RequestBody>()
        history.forEachIndexed { i, msg ->
            map["history[$i]role"] = msg.role.toRequestBody("text/plain".toMediaTypeOrNull())
            map["history[$i]content"] = msg.content.toRequestBody("text/plain".toMediaTypeOrNull())
            msg.chatMode?.let {
                map["history[$i]chat_mode"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            msg.sessionId?.let {
                map["history[$i]session_id"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            msg.requiresAuth?.let {
                map["history[$i]requires_auth"] = it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            }
            msg.isComplete?.let {
                map["history[$i]is_complete"] = it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            }
            msg.documentUrl?.let {
                map["history[$i]document_url"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            msg.fullName?.let {
                map["history[$i]full_name"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            msg.email?.let {
                map["history[$i]email"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            msg.address?.let {
                map["history[$i]address"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            msg.phone?.let {
                map["history[$i]phone"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            msg.appealTheme?.let {
                map["history[$i]appeal_theme"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            msg.appealType?.let {
                map["history[$i]appeal_type"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            msg.appealRegion?.let {
                map["history[$i]appeal_region"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            // Actions are nested under a second index, so message 2's first action label becomes
            // "history[2]actions[0]label".
            msg.actions?.forEachIndexed { j, action ->
                addActionParts(map, i, j, action)
            }
            // Unlike every other field here, service variables are serialised whole as one JSON
            // body rather than flattened.
            msg.serviceVariables?.let {
                map["history[$i]_variables"] = Gson().toJson(it).toRequestBody("application/json".toMediaTypeOrNull())
            }
            msg.serviceDocumentUrl?.let {
                map["history[$i]_document_url"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            msg.serviceDocumentText?.let {
                map["history[$i]_document_text"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            msg.parentRegionUuid?.let {
                map["history[$i]_parent_region_uuid"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
            }
            msg.prosecutorCategoryKey?.let {
                map["history[$i]_prosecutor_category_key"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
            }
        }
        return map
    }

    /**
     * Only non-null action fields are added, so an action whose fields are all null adds no parts.
     */
    private fun addActionParts(
        parts: MutableMap<String, RequestBody>,
        msgIdx: Int,
        actIdx: Int,
        action: ChatAction
    ) {
        action.type?.let {
            parts["history[$msgIdx]actions[$actIdx]type"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        action.label?.let {
            parts["history[$msgIdx]actions[$actIdx]label"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        action.link?.let {
            parts["history[$msgIdx]actions[$actIdx]link"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        action.contentType?.let {
            parts["history[$msgIdx]actions[$actIdx]content_type"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        action.value?.let {
            parts["history[$msgIdx]actions[$actIdx]value"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        action.uid?.let {
            parts["history[$msgIdx]actions[$actIdx]uid"] = it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
    }
}
