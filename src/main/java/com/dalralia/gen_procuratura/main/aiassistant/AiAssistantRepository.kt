/*
 * Gathers the voice assistant's backend calls in one place. Audio, main-page and news requests go
 * through AppealService, and document requests go through DocumentsService. Each method returns
 * the service's Observable set to do its work on the IO scheduler and deliver results on the main
 * thread.
 */
package com.dalralia.gen_procuratura.main.aiassistant

import com.dalralia.gen_procuratura.base.BaseResponse
import com.dalralia.gen_procuratura.main.aiassistant.dto.LastNewsSummaryItem
import com.dalralia.gen_procuratura.main.aiassistant.dto.MainpageResponse
import com.dalralia.gen_procuratura.main.aiassistant.dto.SaveFileResponse
import com.dalralia.gen_procuratura.main.aiassistant.dto.TranscribeFileResponse
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.api.AppealService
import com.dalralia.gen_procuratura.main.more.documents.api.DocumentsService
import com.dalralia.gen_procuratura.main.more.documents.documents_sample.DetailDocumentResponse
import com.dalralia.gen_procuratura.main.more.documents.documents_sample.DocumentItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MultipartBody

object AiAssistantRepository {
    /**
     * Resolved on first use; it only refers to the DocumentsService object, so no new instance is
     * made.
     */
    private val documentsService: DocumentsService by lazy { DocumentsService }

    fun uploadAudioFile(file: MultipartBody.Part): Observable<SaveFileResponse> {
        // Every method ends with these two calls: subscribeOn runs the request on the IO pool, and
        // observeOn hands emissions and errors to the main thread, so subscribers may update views
        // directly.
        return AppealService.uploadAudioFile(file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun transcribeAudioFile(fileKey: String): Observable<TranscribeFileResponse> {
        return AppealService.transcribeAudioFile(fileKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun mainpageAction(text: String): Observable<MainpageResponse> {
        return AppealService.mainpageAction(text)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getLatestNews(dateFrom: String, dateTo: String, page: Int, category: Int?): Observable<BaseResponse<LastNewsSummaryItem>> {
        // category may be null and is forwarded unchanged, and page is passed on without a range
        // check.
        return AppealService.getLatestNews(dateFrom, dateTo, page, category)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getDocuments(query: String): Observable<BaseResponse<DocumentItem>> {
        // Only the query varies; the other two arguments are fixed to empty strings, as they are
        // after the type argument in getDocumentsByType.
        return documentsService
            .getAllDocuments(query, "", "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getDocumentsByType(type: String, query: String): Observable<BaseResponse<DocumentItem>> {
        return documentsService
            .getDocumentsByType(type, query, "", "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun loadDocumentById(id: Int): Observable<DetailDocumentResponse> {
        return documentsService
            .getDocumentById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
