/*
 * Turns a recorded voice request into an assistant action, and loads the news and document lists
 * that action may lead to. uploadAudioFile sends the audio, transcribeAudioFile turns the returned
 * file key into text, and mainpageAction asks the server what task that text means. The task's
 * query, type and document type are stored in plain fields. The task name is then posted to
 * mainpageTask for observers, and the news, document and favorite calls run separately when
 * invoked. Each Rx subscription is added to the shared disposable, and isLoading tracks requests
 * in flight.
 */
package com.dalralia.gen_procuratura.main.aiassistant

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.main.account.api.AccountRepository
import com.dalralia.gen_procuratura.main.account.favorite.models.AddFavoriteModel
import com.dalralia.gen_procuratura.main.account.favorite.models.TypeDocsEnum
import com.dalralia.gen_procuratura.main.aiassistant.dto.LastNewsSummaryItem
import com.dalralia.gen_procuratura.main.more.documents.documents_sample.DocumentItem
import com.dalralia.gen_procuratura.main.news.AddFavoriteListener
import com.dalralia.gen_procuratura.main.news.dto.AddFavoriteError
import com.dalralia.gen_procuratura.main.services.BaseResult
import com.dalralia.gen_procuratura.utils.SecureStorage

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

class AiAssistantViewModel(app: Application) : BaseViewModel(
    app,
) {

    internal val accountRepository by lazy {
        AccountRepository
    }

    val secureStorage by lazy {
        SecureStorage.getInstance(app.baseContext)
    }

    /**
     * Holds the transcribed request text, but the list loaders later overwrite it with the
     * response's next value.
     */
    val requestText: MutableLiveData<String?> = MutableLiveData("")
    val mainpageTask: MutableLiveData<String?> = MutableLiveData("")
    /**
     * query, type and documentType keep their last values until a later task response supplies
     * non-null replacements.
     */
    var query = ""
    var type: String = ""
    var documentType: String = ""
    /**
     * Starts as null and receives the file field of a document loaded by id.
     */
    val document: MutableLiveData<String?> = MutableLiveData(null)

    var latestNewsSummary = arrayListOf<LastNewsSummaryItem>()
    var documentsList = arrayListOf<DocumentItem>()

    /**
     * isLoading turns true here and is cleared only by the doOnTerminate of the transcription or
     * later steps, so a successful upload leaves it set until transcription ends.
     */
    fun uploadAudioFile(file: MultipartBody.Part) {
        disposable.add(AiAssistantRepository.uploadAudioFile(file)
            .doOnSubscribe { isLoading.postValue(true) }
            .subscribe({
                transcribeAudioFile(it.fileKey)
            }, ::handleError))
    }

    /**
     * Sets the task directly on the calling thread with no network call.
     */
    fun fakeLatestNewsTask() {
        mainpageTask.value = "latest_news"
    }

    /**
     * The file key comes from the upload response, and the resulting text both fills requestText
     * and drives mainpageAction.
     */
    private fun transcribeAudioFile(fileKey: String) {
        disposable.add(AiAssistantRepository.transcribeAudioFile(fileKey)
            .doOnTerminate { isLoading.postValue(false) }
            .subscribe({
                requestText.value = it.text
                mainpageAction(it.text, fileKey)
            }, ::handleError))
    }

    private fun mainpageAction(text: String, fileKey: String) {
        disposable.add(AiAssistantRepository.mainpageAction(text)
            .doOnTerminate { isLoading.postValue(false) }
            .subscribe({
                // An empty task string stops here, so nothing is stored and mainpageTask is not
                // posted.
                if (it.task!!.isNotEmpty()) {
                    it.query?.let { query = it }
                    it.type?.let { type = it }
                    it.document_type?.let { documentType = it }

                    // After a 1500 ms timer, "" is posted before the task name, so repeating the
                    // same task still counts as a new value.
                    disposable.add(Observable.timer(1500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { _ ->
                            mainpageTask.postValue("")
                            mainpageTask.postValue(it.task)
                        })
                }
            }, ::handleError))
    }

    /**
     * The dates and page are passed unchanged to the repository.
     */
    fun getLatestNews(dateFrom: String, dateTo: String, page: Int) {

        // Extra filter id sent only when main news are turned off
        val mainNewsKey = if (!secureStorage.isMainNews) 1637853 else null


        disposable.add(AiAssistantRepository.getLatestNews(dateFrom, dateTo, page, mainNewsKey)
            .doOnTerminate { isLoading.postValue(false) }
            .subscribe({ baseResponse ->
                latestNewsSummary = baseResponse.results as ArrayList<LastNewsSummaryItem>
                // For example, a response with results [a, b] replaces latestNewsSummary with [a,
                // b], and its next value becomes requestText.
                requestText.value = baseResponse.next
            }, ::handleError))
    }

    fun getDocuments(query: String) {
        disposable.add(AiAssistantRepository.getDocuments(query)
            .doOnTerminate { isLoading.postValue(false) }
            .subscribe({ baseResponse ->
                documentsList = baseResponse.results as ArrayList<DocumentItem>
                // Like getDocumentsByType, this replaces documentsList entirely rather than
                // appending the new page.
                requestText.value = baseResponse.next
            }, ::handleError))
    }

    fun getDocumentsByType(type: String, query: String) {
        disposable.add(AiAssistantRepository.getDocumentsByType(type, query)
            .doOnTerminate { isLoading.postValue(false) }
            .subscribe({ baseResponse ->
                documentsList = baseResponse.results as ArrayList<DocumentItem>
                requestText.value = baseResponse.next
            }, ::handleError))
    }


    fun getDocumentById(id: Int) {
        disposable.add(AiAssistantRepository.loadDocumentById(id)
            .doOnTerminate { isLoading.postValue(false) }
            .subscribe({
                // postValue hands the file value to observers on the main thread.
                document.postValue(it.file!!)
            }, ::handleError))
    }

    fun addFavorite(documentId: Int?, addFavoriteListener: AddFavoriteListener) {
        viewModelScope.launch {
            // A null id ends the coroutine without a request, and the listener is not called.
            if (documentId == null) return@launch
            val model = AddFavoriteModel(
                type = TypeDocsEnum.document,
                id = documentId.toString(),
            )
            // The empty catch swallows exceptions from the flow, so neither listener method runs
            // in that case.
            accountRepository.addFavorite(model).catch {
            }.collect {
                when (it) {
                    is BaseResult.Success -> {
                        addFavoriteListener.onSuccess()
                    }

                    is BaseResult.Error -> {
                        // The error's raw response is cast to AddFavoriteError before it reaches
                        // the listener.
                        addFavoriteListener.onFailed(it.rawResponse as AddFavoriteError)
                    }
                }

            }
        }
    }
}
