/*
 * Holds the state of an entrepreneur appeal form and submits it. On creation it loads the list of
 * regions into a state flow, ignoring failures and results that are not a success. The view fills
 * requestModel and calls toggleBtn to recompute whether submitting is allowed. createAppeal then
 * sends a model as JSON together with the collected files as multipart parts, and posts the
 * server's reply through response. Voice input runs an upload and then a transcription, and the
 * resulting text is written both into the model and into appealText.
 */
package com.dalralia.gen_procuratura.main.handling.entrepreneurs_appeal.data

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalralia.extension.validator.isEmailValid
import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.main.aiassistant.AiAssistantRepository
import com.dalralia.gen_procuratura.main.handling.entrepreneurs_appeal.data.api.LineAppealRepository
import com.dalralia.gen_procuratura.main.handling.entrepreneurs_appeal.data.dto.LineApealModel
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments.adapter.model.DeviceFile
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments.adapter.model.DeviceFileType
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.api.GeneralAppealRepository
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionsByUuidItem
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionsByUuidResponse
import com.dalralia.gen_procuratura.main.services.BaseResult
import com.dalralia.gen_procuratura.utils.SingleLiveEvent
import com.dalralia.gen_procuratura.utils.extensions.getMultiPartFiles
import com.dalralia.gen_procuratura.utils.extensions.isNameValid
import com.dalralia.gen_procuratura.utils.extensions.isOgrn
import com.dalralia.gen_procuratura.utils.extensions.isOgrnip
import com.dalralia.gen_procuratura.utils.extensions.toJsonRequest
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class LineViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Resolved on first use, so the singleton is not fetched until an appeal or request is made.
     */
    private val repository: LineAppealRepository by lazy { LineAppealRepository.getInstance() }
    val isBtnEnabled = MutableLiveData(false)
    var requestModel = LineApealModel()
    val response = SingleLiveEvent<LineApealModel>()
    var files = ArrayList<File>()
    /**
     * The rows of the form's file list, kept here beside files so a re-created view lists the same
     * files at the same positions; the single EMPTY entry is the trailing "add file" row.
     */
    val adapterFiles = arrayListOf(DeviceFile(DeviceFileType.EMPTY.value))
    val appealText = SingleLiveEvent<String>()
    var authorRegionSelected = 0
    var appealRegionSelected = 0

    private val _appealRegions = MutableStateFlow<List<AppealRegionsByUuidItem>>(emptyList())
    val appealRegions = _appealRegions.asStateFlow()

    init {
        // Loading starts as soon as the view model exists; until a result arrives, appealRegions
        // holds an empty list.
        loadAppealRegions()
    }

    private fun loadAppealRegions() {
        viewModelScope.launch {
            GeneralAppealRepository.loadRfSubjects()
                .catch {
                    // Ошибки загрузки регионов игнорируются
                }
                .collect { result ->
                    when (result) {
                        is BaseResult.Success -> {
                            (result.data as? AppealRegionsByUuidResponse)?.let { response ->
                                val regions = response.results?.filterNotNull() ?: emptyList()
                                // Null entries are dropped, and a null results field yields an
                                // empty list; if the data is not the expected response type, the
                                // previous value is kept.
                                _appealRegions.value = regions
                            }
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Sends the current requestModel; isLoading goes true on subscribe and false on terminate,
     * which covers both success and error.
     */
    fun createAppeal() {
        disposable.add(
            repository.createAppeal(requestModel.toJsonRequest(), files.getMultiPartFiles())
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe(response::postValue, ::handleError))
    }

    /**
     * Sends the given model instead of requestModel, but still attaches this view model's files.
     */
    fun createAppeal(model: LineApealModel) {
        disposable.add(
            repository.createAppeal(model.toJsonRequest(), files.getMultiPartFiles())
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe(response::postValue, ::handleError))
    }

    fun toggleBtn() {
        // True only if every check passes: for example, an ogrn matching either the OGRN or the
        // OGRNIP format is accepted, a null email fails, and a null privacy flag counts as not
        // accepted.
        isBtnEnabled.value = requestModel.let { model ->
            model.authorName.isNameValid() &&
                    model.authorSurname.isNameValid() &&
                    (model.ogrn.isOgrn() || model.ogrn.isOgrnip()) &&
                    !model.companyName.isNullOrEmpty() &&
                    !model.appealRegion.isNullOrEmpty() &&
                    !model.authorRegion.isNullOrEmpty() &&
                    model.authorEmail.let { it != null && it.isEmailValid() } &&
                    !model.appealText.isNullOrEmpty() &&
                    model.isAcceptedPrivacyPolicy == true
        }
    }

    /**
     * Only sets isLoading to true; it is cleared by the terminate hook of the transcription that a
     * successful upload starts.
     */
    fun uploadAudioFile(file: MultipartBody.Part) {
        disposable.add(
            AiAssistantRepository.uploadAudioFile(file)
                .doOnSubscribe { isLoading.postValue(true) }
                .subscribe({ response ->
                    transcribeAudioFile(response.fileKey)
                },
                    ::handleError
                )
        )
    }

    private fun transcribeAudioFile(fileKey: String) {
        disposable.add(
            AiAssistantRepository.transcribeAudioFile(fileKey)
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe({ response ->
                    requestModel.appealText = response.text
                    // The model is updated before the observable, so a later submit sends the
                    // transcribed text; setValue, unlike the postValue used elsewhere, must be
                    // called on the main thread.
                    appealText.value = response.text
                },
                    ::handleError
                )

        )
    }
}
