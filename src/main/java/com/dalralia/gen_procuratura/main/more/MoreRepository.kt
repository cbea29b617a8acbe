/*
 * Fetches management, mass-media and document data from three services and hands the results to
 * callers through LiveData. Each load method creates a fresh LiveData, starts the request on an IO
 * thread, and returns the LiveData at once, so it stays empty until the response arrives. The
 * module-wide loading flags and the single error stream are shared by every caller. Failures go
 * through stopLoadAndSetError, which clears the relevant flag and posts the message.
 */
package com.dalralia.gen_procuratura.main.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalralia.gen_procuratura.main.more.documents.api.DocumentsService
import com.dalralia.gen_procuratura.main.more.documents.documents_sample.DocumentItem
import com.dalralia.gen_procuratura.main.more.management.ManagementItem
import com.dalralia.gen_procuratura.main.more.management.api.ManagementService
import com.dalralia.gen_procuratura.main.more.mass_media.api.MassMediaService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object MoreRepository {

    /**
     * The lazy delegates resolve each service on first use, not when the object is initialised.
     */
    private val documentsService by lazy { DocumentsService }
    private val managementService by lazy { ManagementService.getInstance() }
    private val massMediaService by lazy { MassMediaService }

    /**
     * One error stream for all requests. Observers see only the latest message and cannot tell
     * which load produced it.
     */
    private val error = MutableLiveData<String>()
    /**
     * The flags start as true, so an observer attached before the first load already sees a
     * loading state. Each load sets its flag to true again before sending its request.
     */
    private val managementLoading = MutableLiveData(true)
    private val managementByIdLoading = MutableLiveData(true)
    private val documentsLoading = MutableLiveData(true)

    fun handleError(): LiveData<String> = error

    fun isDocumentsLoading(): LiveData<Boolean> = documentsLoading

    fun isManagementLoading(): LiveData<Boolean> = managementLoading

    fun isManagementByIdLoading(): LiveData<Boolean> = managementByIdLoading

    fun loadManagement(): LiveData<List<ManagementItem>> {
        // A new LiveData is made on every call, so a later call never updates the object returned
        // by an earlier one.
        val data = MutableLiveData<List<ManagementItem>>()
        managementLoading.postValue(true)
        managementService.getManagement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.postValue(it.results)
                managementLoading.postValue(false)
            }, {
                stopLoadAndSetError(managementLoading, it.localizedMessage)
            })
        return data
    }

    fun loadManagementById(id: String): LiveData<String> {
        val data = MutableLiveData<String>()
        managementByIdLoading.postValue(true)
        managementService.getManagementById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.postValue(it.biography)
                managementByIdLoading.postValue(false)
            }, {
                stopLoadAndSetError(managementByIdLoading, it.localizedMessage)
            })
        return data
    }

    /**
     * No loading flag is tracked here, so a failure only posts to the error stream.
     */
    fun loadMassMediaEmployees(): LiveData<List<ManagementItem>> {
        val data = MutableLiveData<List<ManagementItem>>()
        massMediaService.getMassMediaEmployees()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.postValue(it.results)

            }, {
                // The named argument is needed because loadingLiveData comes first and defaults to
                // null.
                stopLoadAndSetError(throwable = it.localizedMessage)
            })
        return data
    }

    fun loadAllDocuments(
        query: String,
        startDate: String,
        endDate: String
    ): LiveData<List<DocumentItem>> {
        val data = MutableLiveData<List<DocumentItem>>()
        documentsLoading.postValue(true)
        // Empty filters become null before they reach the service, e.g. query "" with dates set
        // sends only the dates.
        documentsService.getAllDocuments(
            query.ifEmpty { null },
            startDate.ifEmpty { null },
            endDate.ifEmpty { null }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.postValue(it.results)
                documentsLoading.postValue(false)
            }, {
                stopLoadAndSetError(documentsLoading, it.localizedMessage)
            })

        return data
    }

    fun loadDocumentsByType(
        type: String,
        query: String,
        startDate: String,
        endDate: String
    ): LiveData<List<DocumentItem>> {
        val data = MutableLiveData<List<DocumentItem>>()
        // documentsLoading is shared with loadAllDocuments, so whichever document request finishes
        // first sets it to false.
        documentsLoading.postValue(true)
        documentsService.getDocumentsByType(
            type, query.ifEmpty { null },
            startDate.ifEmpty { null },
            endDate.ifEmpty { null }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.postValue(it.results)
                documentsLoading.postValue(false)
            }, {
                stopLoadAndSetError(documentsLoading, it.localizedMessage)
            })

        return data
    }

    fun loadDocumentById(id: Int): LiveData<String> {
        val data = MutableLiveData<String>()
        documentsService.getDocumentById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the response's file string is emitted, not the whole document item.
                data.postValue(it.file)
            }, {
                stopLoadAndSetError(throwable = it.localizedMessage)
            })
        return data
    }

    /**
     * A null loadingLiveData leaves every flag untouched. A null message is still posted, so error
     * observers receive null.
     */
    private fun stopLoadAndSetError(
        loadingLiveData: MutableLiveData<Boolean>? = null,
        throwable: String?
    ) {
        loadingLiveData?.postValue(false)
        error.postValue(throwable)
    }
}
