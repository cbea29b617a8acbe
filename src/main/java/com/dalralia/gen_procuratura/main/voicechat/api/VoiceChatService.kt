/*
 * Single access point that forwards voice chat calls to a Retrofit-built VoiceChatApi, so callers
 * never build the client themselves.
 */
package com.dalralia.gen_procuratura.main.voicechat.api

import com.dalralia.gen_procuratura.base.RetrofitClient
import com.dalralia.gen_procuratura.main.voicechat.dto.ChatRequest
import com.dalralia.gen_procuratura.main.voicechat.dto.ChatResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody

object VoiceChatService {
    /**
     * Built on first use from the shared RetrofitClient and then reused by both methods; Kotlin's
     * lazy is synchronized by default.
     */
    private val api: VoiceChatApi by lazy { RetrofitClient.getClient().create(VoiceChatApi::class.java) }

    fun sendTextMessage(request: ChatRequest): Observable<ChatResponse> = api.sendTextMessage(request)

    fun sendAudioMessage(
        audio: MultipartBody.Part,
        history: Map<String, RequestBody>
    ): Observable<ChatResponse> = api.sendAudioMessage(audio, history)
}
