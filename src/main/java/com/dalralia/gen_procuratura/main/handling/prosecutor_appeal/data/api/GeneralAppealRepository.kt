/*
 * Wraps calls to AppealService for the prosecutor appeal feature: appeal submission and document
 * download are exposed as RxJava Observables, and the lookup calls (departments, prosecutors,
 * choices, regions, subjects, service categories) as cold coroutine flows. Each flow performs one
 * request when collected and emits one BaseResult, either Success with the response body or Error
 * with the error body. getDefaultAppealRegionUuid bridges the region flow into an Rx Single by
 * blocking an IO thread.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.api

import androidx.lifecycle.MutableLiveData
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealGeneralChoicesResponse
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionsByUuidItem
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionsByUuidResponse
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionsResponse
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealServiceCategory
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.Department
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.GeneralAppealRequest
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.Procecutor
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.ServiceCategoryModel
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.WrappedPage
import com.dalralia.gen_procuratura.main.services.BaseResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

object GeneralAppealRepository {

    /**
     * Because the enclosing object is a singleton, this LiveData lives for the whole process and
     * every observer shares the same value.
     */
    var response: MutableLiveData<GeneralAppealRequest> = MutableLiveData()

    fun createAppeal(model: RequestBody, files: List<MultipartBody.Part>): Observable<GeneralAppealRequest> {
        // The request is subscribed on the IO scheduler and its result is delivered on the Android
        // main thread, so subscribers can touch UI directly.
        return AppealService.createAppeal(
            model,
            files
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun downloadDocumentToFile(documentUrl: String, cacheDir: File): Observable<File> {
        // There is no observeOn here, so the file write in map and the subscriber's callbacks both
        // run on the IO thread.
        return AppealService.downloadDocument(documentUrl)
            .subscribeOn(Schedulers.io())
            .map { body ->
                val raw = documentUrl.trimEnd('/').substringAfterLast('/')
                val fileName = raw.ifBlank { "appeal_document.docx" }
                // A file with the same name in cacheDir is truncated and overwritten. Both streams
                // are closed by use even if the copy throws.
                val outFile = File(cacheDir, "voice_chat_appeal_$fileName")
                outFile.outputStream().use { out ->
                    body.byteStream().use { input ->
                        input.copyTo(out)
                    }
                }
                outFile
            }
    }

    /**
     * The flow is cold, so no request is sent until a collector subscribes. Each collection sends
     * a new request.
     */
    suspend fun loadDepartments() = flow<BaseResult<WrappedPage<Department>, ResponseBody>> {
        val result = AppealService.loadDepartments()

        if (result.isSuccessful) {
            // The body can be null on a successful response, so collectors must handle Success
            // with null data.
            emit(BaseResult.Success(result.body()))
        } else {
            emit(BaseResult.Error(result.errorBody()!!))
        }
    }

    suspend fun loadProcecutors() = flow<BaseResult<WrappedPage<Procecutor>, ResponseBody>> {
        val result = AppealService.loadProcecutors()

        if (result.isSuccessful) {
            emit(BaseResult.Success(result.body()))
        } else {
            emit(BaseResult.Error(result.errorBody()!!))
        }
    }

    suspend fun loadAppealGenerailChoices() =
        flow<BaseResult<AppealGeneralChoicesResponse, ResponseBody>> {
            val result = AppealService.loadAppealGenerailChoices()

            if (result.isSuccessful) {
                emit(BaseResult.Success(result.body()))
            } else {
                emit(BaseResult.Error(result.errorBody()!!))
            }
        }

    suspend fun loadAppealRegions() = flow<BaseResult<AppealRegionsResponse, ResponseBody>> {
        val result = AppealService.loadAppealRegions()

        if (result.isSuccessful) {
            emit(BaseResult.Success(result.body()))
        } else {
            emit(BaseResult.Error(result.errorBody()!!))
        }
    }

    fun getDefaultAppealRegionUuid(): Single<String> {
        // fromCallable runs runBlocking on the IO scheduler set below. The calling thread is not
        // blocked, but one IO worker waits until the flow finishes.
        return Single.fromCallable {
            runBlocking {
                var uuid = ""
                // runCatching swallows any exception thrown by the request or the collection, so a
                // failure never reaches the Single's error path.
                runCatching {
                    loadAppealRegions().collect { result ->
                        if (result is BaseResult.Success) {
                            result.data?.results?.firstOrNull()?.uuid?.let { uuid = it }
                        }
                    }
                }
                // The result is the first region's uuid. It is "" when the request fails, returns
                // an Error, has a null body, or has no results.
                uuid
            }
        }.subscribeOn(Schedulers.io())
    }

    suspend fun loadAppealRegionsByUuid(uuid: String) =
        flow<BaseResult<AppealRegionsByUuidResponse, ResponseBody>> {
            val result = AppealService.loadAppealRegionsByUuid(uuid)

            if (result.isSuccessful) {
                emit(BaseResult.Success(result.body()))
            } else {
                emit(BaseResult.Error(result.errorBody()!!))
            }
        }

    /**
     * Subjects of RF (регионы), mapped to AppealRegionsByUuidResponse;
     * items without a uuid are dropped.
     */
    suspend fun loadRfSubjects() = flow<BaseResult<AppealRegionsByUuidResponse, ResponseBody>> {
        val result = AppealService.loadRfSubjects()

        if (result.isSuccessful) {
            // A null body becomes an empty list, so this still emits Success with no items.
            val list = result.body().orEmpty()
            val items = list.map { item ->
                AppealRegionsByUuidItem(title = item.titleForDisplay(), uuid = item.uidForRequest())
            }.filter { !it.uuid.isNullOrEmpty() }
            emit(BaseResult.Success(AppealRegionsByUuidResponse(items)))
        } else {
            emit(BaseResult.Error(result.errorBody()!!))
        }
    }

    suspend fun getAppealServiceCategory() = flow<BaseResult<AppealServiceCategory, ResponseBody>> {
        val result = AppealService.getAppealServiceCategory()

        if (result.isSuccessful) {
            emit(BaseResult.Success(result.body()))
        } else {
            emit(BaseResult.Error(result.errorBody()!!))
        }
    }

    /**
     * regionUid is null unless the caller supplies it, and is passed unchanged to the service.
     */
    suspend fun getServiceCategoryByKey(key: String, regionUid: String? = null) =
        flow<BaseResult<ServiceCategoryModel, ResponseBody>> {
            val result = AppealService.getServiceCategoryByKey(key, regionUid)

            if (result.isSuccessful) {
                emit(BaseResult.Success(result.body()))
            } else {
                emit(BaseResult.Error(result.errorBody()!!))
            }
        }

}
