/*
 * Gives the appeal screens one entry point for network calls. It builds three Retrofit proxies the
 * first time the object is used, then passes each call to one of them. On the way it may add fixed
 * paging values, wrap arguments in request objects or rewrite a document URL. Appeal and document
 * calls use proxies built from getClient(), and assistant calls use one built from
 * getAssistantClient(). The coroutine loaders return raw Retrofit responses; uploads, downloads,
 * assistant and document calls return RxJava Observables.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.api

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseResponse
import com.dalralia.gen_procuratura.base.MainApplication
import com.dalralia.gen_procuratura.base.RetrofitClient
import com.dalralia.gen_procuratura.main.aiassistant.api.AiAssistantApi
import com.dalralia.gen_procuratura.main.aiassistant.dto.LastNewsSummaryItem
import com.dalralia.gen_procuratura.main.aiassistant.dto.LatestNewsRequest
import com.dalralia.gen_procuratura.main.aiassistant.dto.MainpageRequest
import com.dalralia.gen_procuratura.main.aiassistant.dto.MainpageResponse
import com.dalralia.gen_procuratura.main.aiassistant.dto.SaveFileResponse
import com.dalralia.gen_procuratura.main.aiassistant.dto.TranscribeFileResponse
import com.dalralia.gen_procuratura.main.aiassistant.dto.TranscribeRequest
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.GeneralAppealRequest
import com.dalralia.gen_procuratura.main.more.documents.api.DocumentsApi
import com.dalralia.gen_procuratura.main.more.documents.documents_sample.DocumentItem

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

object AppealService {
    /**
     * All three proxies are created once, when the object is initialised, and are reused by every
     * call below.
     */
    private val api: GeneralAppealApi = RetrofitClient.getClient().create(GeneralAppealApi::class.java)

    private val aiAssistantApi: AiAssistantApi = RetrofitClient.getAssistantClient().create(AiAssistantApi::class.java)

    private val documentsApi = RetrofitClient.getClient().create(DocumentsApi::class.java)

    fun downloadDocument(documentUrl: String): Observable<ResponseBody> {
        // Any value starting with "http", which also covers "https", counts as absolute and is
        // passed through unchanged. Any other value keeps only its last path segment and is
        // rebuilt under the backend's voice_chat document route. For example, "docs/a.pdf/" trims
        // to "docs/a.pdf", keeps "a.pdf" and becomes backend_url + "/voice_chat/document/a.pdf/".
        val finalUrl = if (documentUrl.startsWith("http")) {
            documentUrl
        } else {
            val filename = documentUrl.trimEnd('/').substringAfterLast('/')
            // MainApplication.context must already be set, or the !! throws. Trimming the trailing
            // slash keeps the joined URL from getting a double slash.
            val fixedBaseUrl = MainApplication.context!!.getString(R.string.backend_url).trimEnd('/')
            "$fixedBaseUrl/voice_chat/document/$filename/"
        }
        
        return api.downloadDocument(finalUrl)
    }

    fun createAppeal(model: RequestBody, files: List<MultipartBody.Part>): Observable<GeneralAppealRequest> {
        return api.createAppeal(model, files)
    }

    /**
     * Asks only for the first page of 100 departments; later pages are never requested.
     */
    suspend fun loadDepartments() =
        api.loadDepartments(1, 100)


    /**
     * Passes a page size of 100 explicitly, so the interface default of 150 does not apply to this
     * call.
     */
    suspend fun loadProcecutors() =
        api.loadProcecutors(1, 100)

    suspend fun loadAppealGenerailChoices() =
        api.loadAppealGenerailChoices()

    suspend fun loadAppealRegions() =
        api.loadAppealRegions()

    suspend fun loadAppealRegionsByUuid(uuid: String) =
        api.loadAppealRegionsByUuid(uuid)

    suspend fun loadRfSubjects() =
        api.loadRfSubjects()


    suspend fun getAppealServiceCategory() =
        api.getAppealServiceCategory()

    /**
     * When regionUid is null, Retrofit leaves the parameter out of the query, so the category is
     * fetched without a region filter.
     */
    suspend fun getServiceCategoryByKey(key: String, regionUid: String? = null) =
        api.getServiceCategoryByKey(key, regionUid)

    // AI Assistant methods
    fun uploadAudioFile(file: MultipartBody.Part): Observable<SaveFileResponse> {
        return aiAssistantApi.uploadAudioFile(file)
    }

    fun transcribeAudioFile(fileKey: String): Observable<TranscribeFileResponse> {
        val request = TranscribeRequest(fileKey = fileKey)
        return aiAssistantApi.transcribeFile(request)
    }

    fun mainpageAction(text: String): Observable<MainpageResponse> {
        // The user's free text is sent in the request's testString field.
        val request = MainpageRequest(testString = text)
        return aiAssistantApi.mainpageAction(request)
    }

    fun getLatestNews(dateFrom: String, dateTo: String, page: Int, category: Int?): Observable<BaseResponse<LastNewsSummaryItem>> {
        // The page size is fixed at 10, so callers move through the news only by page number. A
        // null category is passed on unchanged.
        val request = LatestNewsRequest(
            dateFrom = dateFrom,
            dateTo = dateTo,
            category = category,
            page = page,
            page_size = 10
        )
        return aiAssistantApi.latestNews(request)
    }

    // Documents methods
    fun getAllDocuments(
        query: String,
        startDate: String,
        endDate: String
    ): Observable<BaseResponse<DocumentItem>> {
        // distinct() drops any emitted response that equals one emitted earlier, as judged by
        // equals().
        return documentsApi.getAllDocuments(query, startDate, endDate).distinct()
    }
}
