/*
 * Wraps the two chat calls of VoiceChatService, one for text and one for audio with history, so
 * that each request subscribes on the IO scheduler and delivers its ChatResponse on the Android
 * main thread; callers only need to subscribe and dispose.
 */
package com.dalralia.gen_procuratura.main.voicechat

import com.dalralia.gen_procuratura.main.voicechat.api.VoiceChatService
import com.dalralia.gen_procuratura.main.voicechat.dto.ChatRequest
import com.dalralia.gen_procuratura.main.voicechat.dto.ChatResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody

object VoiceChatRepository {
    fun sendTextMessage(request: ChatRequest) : Observable<ChatResponse> {
        return VoiceChatService
            .sendTextMessage(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The audio part and the history map are passed on unchanged, so the caller must build them.
     */
    fun sendAudioMessage(audio: MultipartBody.Part, history: Map<String, RequestBody>) : Observable<ChatResponse> {
        return VoiceChatService
            .sendAudioMessage(audio, history)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
