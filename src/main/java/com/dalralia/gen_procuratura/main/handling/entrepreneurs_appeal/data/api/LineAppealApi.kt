/*
 * Declares a Retrofit endpoint that posts an appeal as a multipart request, with one "data" part
 * plus file parts, and emits the parsed response body through RxJava.
 */
package com.dalralia.gen_procuratura.main.handling.entrepreneurs_appeal.data.api

import com.dalralia.gen_procuratura.main.handling.entrepreneurs_appeal.data.dto.LineApealModel
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface LineAppealApi {

    /**
     * The relative path resolves against the Retrofit base URL, and the files list is unnamed
     * because each MultipartBody.Part carries its own headers.
     */
    @POST("appeal/appeal_direct_line/")
    @Multipart
    fun createAppeal(@Part("data") data: RequestBody, @Part files: List<MultipartBody.Part>): Observable<LineApealModel>

}
