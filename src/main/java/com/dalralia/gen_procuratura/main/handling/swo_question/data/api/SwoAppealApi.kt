/*
 * Declares a Retrofit multipart POST that sends the appeal form as the part named data plus any
 * attached file parts, and returns the parsed SwoAppealModel.
 */
package com.dalralia.gen_procuratura.main.handling.swo_question.data.api

import com.dalralia.gen_procuratura.main.handling.swo_question.data.dto.SwoAppealModel

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SwoAppealApi {

    @Multipart
    @POST("appeal/appeal_svo/")
    fun createAppeal(
        @Part("data") data: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): Observable<SwoAppealModel>
}
