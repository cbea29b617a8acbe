/*
 * Declares the Retrofit endpoints for the appeal feature: a multipart appeal submission, a
 * streamed download from a full URL, and coroutine GETs for departments, appeal services, choice
 * lists, regions, subjects and service categories. The submission and download return RxJava
 * Observables. The suspend calls return Response wrappers, so an HTTP error arrives as an
 * unsuccessful Response rather than a thrown exception, and callers must check it.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.api

import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealGeneralChoicesResponse
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionsByUuidResponse
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionsResponse
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealServiceCategory
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.Department
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.GeneralAppealRequest
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.Procecutor
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.RfSubjectItem
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.ServiceCategoryModel
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.WrappedPage

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface GeneralAppealApi {

    /**
     * Sends the appeal as one part named "data" plus any number of file parts. The file parts need
     * no name because each MultipartBody.Part carries its own headers.
     */
    @Multipart
    @POST("appeal/appeal_general/")
    fun createAppeal(@Part("data")data: RequestBody,@Part files: List<MultipartBody.Part>): Observable<GeneralAppealRequest>

    @GET
    @Streaming
    fun downloadDocument(@Url fileUrl: String): Observable<ResponseBody>

    @GET("department/department/")
    suspend fun loadDepartments(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 100
    ): Response<WrappedPage<Department>>

    @GET("department/appeal_service/")
    suspend fun loadProcecutors(
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 150
    ): Response<WrappedPage<Procecutor>>

    @GET("appeal/appeal_general_choices/")
    suspend fun loadAppealGenerailChoices(): Response<AppealGeneralChoicesResponse>

    @GET("appeal/appeal_regions/")
    suspend fun loadAppealRegions(): Response<AppealRegionsResponse>

    /**
     * The uuid fills a path segment and picks the parent region whose children are listed.
     */
    @GET("appeal/appeal_regions/{uuid}/children/")
    suspend fun loadAppealRegionsByUuid(
        @Path("uuid") uuid: String
    ): Response<AppealRegionsByUuidResponse>

    /**
     * Unlike the paged department and service lists, this returns a bare list with no page
     * wrapper.
     */
    @GET("appeal/appeal_rf_subjects/")
    suspend fun loadRfSubjects(): Response<List<RfSubjectItem>>


    @GET("department/appeal_service_category/")
    suspend fun getAppealServiceCategory(): Response<AppealServiceCategory>

    /**
     * key picks the category through the path, and regionUid goes to the region__uid query
     * parameter.
     */
    @GET("department/service_category/{key}/")
    suspend fun getServiceCategoryByKey(
        @Path("key") key: String,
        @Query("region__uid") regionUid: String? = null
    ): Response<ServiceCategoryModel>


}
