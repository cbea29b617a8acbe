/*
 * Holds the sample list and a loading flag for an observing screen. loadSamples fetches from
 * DocumentsService on the io scheduler and publishes the result on the main thread.
 */
package com.dalralia.gen_procuratura.main.more.documents.documents_sample

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalralia.gen_procuratura.main.more.documents.api.DocumentsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AiDocumentSampleViewModel : ViewModel() {

    val items = MutableLiveData<List<DocumentItem>>()
    /**
     * Starts true so the screen shows loading until the first request ends. Success and error both
     * set it to false, but an error leaves items unchanged, and null results become an empty list.
     */
    val isLoading = MutableLiveData(true)

    fun loadSamples() {
        DocumentsService.getDocumentSamples()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    items.value = response.results ?: emptyList()
                    isLoading.value = false
                },
                { _ ->
                    isLoading.value = false
                }
            )
    }
}
