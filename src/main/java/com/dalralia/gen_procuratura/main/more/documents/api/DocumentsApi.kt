/*
 * Declares the Retrofit GET endpoints for the documents backend, and each one returns an RxJava
 * Observable with the parsed response. List endpoints return a BaseResponse of DocumentItem and
 * fix page_size at 100 in the URL. The two detail endpoints put an integer id into the path and
 * return a DetailDocumentResponse. Regular documents are served under document/document, and AI
 * samples under document/document_sample_ai.
 */
package com.dalralia.gen_procuratura.main.more.documents.api

import com.dalralia.gen_procuratura.base.BaseResponse
import com.dalralia.gen_procuratura.main.more.documents.documents_sample.DetailDocumentResponse
import com.dalralia.gen_procuratura.main.more.documents.documents_sample.DocumentItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface DocumentsApi {

    @Headers("Content-Type: application/json")
    @GET("document/document/{id}/")
    fun getDocumentById(@Path("id") id: Int): Observable<DetailDocumentResponse>

    @Headers("Content-Type: application/json")
    @GET("document/document/?page_size=100&type=sample")
    fun getDocumentSamples(): Observable<BaseResponse<DocumentItem>>

    /**
     * Retrofit leaves out any query parameter whose value is null, so a null type, search text or
     * date is simply not sent.
     */
    @Headers("Content-Type: application/json")
    @GET("document/document/?page_size=100")
    fun getDocumentsByType(
        @Query("type") type: String?,
        @Query("q") searchQuery: String?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?
    ): Observable<BaseResponse<DocumentItem>>
    
    @Headers("Content-Type: application/json")
    @GET("document/document_sample_ai/?page_size=100")
    fun getAiDocumentSamples(): Observable<BaseResponse<DocumentItem>>

    @Headers("Content-Type: application/json")
    @GET("document/document_sample_ai/{id}/")
    fun getAiDocumentSampleById(@Path("id") id: Int): Observable<DetailDocumentResponse>
    
    @Headers("Content-Type: application/json")
    @GET("document/document/?exclude_type=69565971&page_size=100")
    fun getAllDocuments(
        @Query("q") searchQuery: String?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?
    ): Observable<BaseResponse<DocumentItem>>
}
