/*
 * Declares the AI assistant's Retrofit endpoints, each returning an RxJava Observable that emits
 * the parsed response. Three of them POST JSON bodies built from the request DTOs, and
 * uploadAudioFile sends a multipart form instead.
 */
package com.dalralia.gen_procuratura.main.aiassistant.api

import com.dalralia.gen_procuratura.base.BaseResponse
import com.dalralia.gen_procuratura.main.aiassistant.dto.LastNewsSummaryItem
import com.dalralia.gen_procuratura.main.aiassistant.dto.LatestNewsRequest
import com.dalralia.gen_procuratura.main.aiassistant.dto.MainpageRequest
import com.dalralia.gen_procuratura.main.aiassistant.dto.MainpageResponse
import com.dalralia.gen_procuratura.main.aiassistant.dto.SaveFileResponse
import com.dalralia.gen_procuratura.main.aiassistant.dto.TranscribeFileResponse
import com.dalralia.gen_procuratura.main.aiassistant.dto.TranscribeRequest
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AiAssistantApi {
    @Headers("Content-Type: application/json")
    @POST("ai/suggest/mainpage/")
    fun mainpageAction(@Body request: MainpageRequest): Observable<MainpageResponse>

    @Headers("Content-Type: application/json")

    @POST("ai/transcribe/")
    fun transcribeFile(@Body request: TranscribeRequest): Observable<TranscribeFileResponse>

    /**
     * The caller builds the MultipartBody.Part, including its form field name and media type.
     */
    @Multipart
    @POST("audiofile/save/")
    fun uploadAudioFile(
        @Part file: MultipartBody.Part,
    ): Observable<SaveFileResponse>

    /**
     * Paging goes through the page and page_size fields of LatestNewsRequest, and the items come
     * back wrapped in BaseResponse.
     */
    @POST("ai/last-news-summary/")
    @Headers("Content-Type: application/json")
    fun latestNews(@Body request: LatestNewsRequest): Observable<BaseResponse<LastNewsSummaryItem>>
}
