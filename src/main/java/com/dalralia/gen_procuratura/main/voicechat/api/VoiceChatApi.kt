/*
 * Retrofit endpoint declarations for the voice chat resource. Both calls post to the same path and
 * return an Observable of the parsed ChatResponse.
 */
package com.dalralia.gen_procuratura.main.voicechat.api

import com.dalralia.gen_procuratura.main.voicechat.dto.ChatRequest
import com.dalralia.gen_procuratura.main.voicechat.dto.ChatResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface VoiceChatApi {
    @POST("voice_chat/")
    @Headers("Content-Type: application/json")
    fun sendTextMessage(@Body request: ChatRequest): Observable<ChatResponse>

    @POST("voice_chat/")
    @Multipart
    fun sendAudioMessage(
        @Part audio: MultipartBody.Part,
        @PartMap history: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<ChatResponse>
}
