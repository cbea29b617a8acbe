/*
 * Exposes the document endpoints through one object that builds its DocumentsApi proxy once from
 * RetrofitClient and forwards every call to it. Each method appends distinct(), so within one
 * subscription an emission equal to an earlier one is dropped. A Retrofit call emits a single
 * response, so that response passes through unchanged.
 */
package com.dalralia.gen_procuratura.main.more.documents.api

import com.dalralia.gen_procuratura.base.BaseResponse
import com.dalralia.gen_procuratura.base.RetrofitClient
import com.dalralia.gen_procuratura.main.more.documents.documents_sample.DetailDocumentResponse
import com.dalralia.gen_procuratura.main.more.documents.documents_sample.DocumentItem
import io.reactivex.Observable

object DocumentsService {
    private val documentsApi: DocumentsApi =
        RetrofitClient.getClient().create(DocumentsApi::class.java)

    fun getAllDocuments(searchQuery: String?, startDate: String?, endDate: String?) : Observable<BaseResponse<DocumentItem>> =
        documentsApi.getAllDocuments(searchQuery, startDate, endDate).distinct()

    fun getDocumentById(id: Int) : Observable<DetailDocumentResponse> =
        documentsApi.getDocumentById(id).distinct()

    /**
     * Takes a non-null type even though the API method accepts null, so calls made through here
     * always send the type filter.
     */
    fun getDocumentsByType(type: String, searchQuery: String?, startDate: String?, endDate: String?) : Observable<BaseResponse<DocumentItem>> =
        documentsApi.getDocumentsByType(type, searchQuery, startDate, endDate).distinct()
    
    fun getAiDocumentSamples() : Observable<BaseResponse<DocumentItem>> =
        documentsApi.getAiDocumentSamples().distinct()
    
    fun getAiDocumentSampleById(id: Int) : Observable<DetailDocumentResponse> =
        documentsApi.getAiDocumentSampleById(id).distinct()

    fun getDocumentSamples() : Observable<BaseResponse<DocumentItem>> =
        documentsApi.getDocumentSamples().distinct()
}
