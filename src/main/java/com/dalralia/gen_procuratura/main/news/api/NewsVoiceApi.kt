/*
 * Voice-task calls: createVoiceTask returns a taskId for getTaskStatus, whose optional
 * responseFileId is the id getFileUrl takes.
 */
package com.dalralia.gen_procuratura.main.news.api

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface NewsVoiceApi {
    @POST("news/voice/")
    fun createVoiceTask(@Body request: CreateVoiceTaskRequest): Observable<VoiceTaskResponse>

    @GET("news/voice/{task_id}/status/")
    fun getTaskStatus(@Path("task_id") taskId: String): Observable<VoiceTaskStatus>

    @GET("news/voice/{file_id}/file/")
    fun getFileUrl(@Path("file_id") fileId: String): Observable<VoiceFileUrl>
}
