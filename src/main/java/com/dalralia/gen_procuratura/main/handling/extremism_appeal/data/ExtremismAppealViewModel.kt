/*
 * Holds the state of an extremism appeal form and sends it to the server. When the view model is
 * created it loads the list of regions into a state flow. Checkbox choices from four sections are
 * kept in separate string lists, and sendAppeal copies them into the request model before posting
 * it through the repository. The enable flag for the button changes only when validateButton runs.
 * Voice input is a chain: an audio file is uploaded, and the key that comes back is used to
 * transcribe it; the loading flag is set when the upload starts and cleared when the transcription
 * ends.
 */
package com.dalralia.gen_procuratura.main.handling.extremism_appeal.data

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalralia.extension.validator.isEmailValid
import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.main.aiassistant.AiAssistantRepository
import com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.api.ExtremismRepository
import com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.dto.ExtremismRequestModel
import com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.helper.CheckBoxSection
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.api.GeneralAppealRepository
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionsByUuidItem
import com.dalralia.gen_procuratura.main.services.BaseResult
import com.dalralia.gen_procuratura.utils.SingleLiveEvent
import com.dalralia.gen_procuratura.utils.extensions.checkBox
import com.dalralia.gen_procuratura.utils.extensions.isNameValid

import io.reactivex.functions.Consumer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

class ExtremismAppealViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Created the first time it is used.
     */
    private val repository by lazy { ExtremismRepository.getInstance() }
    /**
     * Starts empty, and stays empty if the load fails or yields no results.
     */
    private val _appealRegions = MutableStateFlow<List<AppealRegionsByUuidItem>>(emptyList())
    val appealRegions: StateFlow<List<AppealRegionsByUuidItem>> =
        _appealRegions.asStateFlow()

    /**
     * The view writes the form fields straight into this model, and validateButton and sendAppeal
     * read them from it.
     */
    var requestModel = ExtremismRequestModel()
    /**
     * Delivers the server's reply for the created appeal as a one-shot event.
     */
    var response: SingleLiveEvent<ExtremismRequestModel> = SingleLiveEvent()
    private val isBtnValid = MutableLiveData(false)

    var appealRegionSelected: Int = 0
    var authorRegionSelected: Int = 0
    /**
     * Carries the transcribed text to the view so it can fill in the appeal field.
     */
    val appealText = SingleLiveEvent<String>()

    init {
        loadAppealRegions()
    }

    private fun loadAppealRegions() {
        viewModelScope.launch {
            GeneralAppealRepository.loadRfSubjects()
                .catch { handleError(it) }
                .collect { result ->
                    if (result is BaseResult.Success) {
                        // A null data keeps the current list as it is. Null results set the list
                        // to empty, and null items inside the list are dropped.
                        result.data?.let { data ->
                            _appealRegions.value = data.results?.filterNotNull() ?: emptyList()
                        }
                    }
                }
        }
    }

    /**
     * Each list holds the chosen option strings of one CheckBoxSection, and the lists are kept
     * across sends.
     */
    private val infoSources = arrayListOf<String>()

    private val infoTypes = arrayListOf<String>()

    private val infoKinds = arrayListOf<String>()

    private val infoAccess = arrayListOf<String>()

    fun isBtnValid(): MutableLiveData<Boolean> = isBtnValid

    /**
     * The isAdd flag goes to checkBox on the list for that section. Any section other than the
     * three named ones goes to the access list.
     */
    fun handleSelect(section: CheckBoxSection, selection: String, isAdd: Boolean) {
        when (section) {
            CheckBoxSection.INFO_TYPE -> infoTypes.checkBox(selection, isAdd)
            CheckBoxSection.INFO_KIND -> infoKinds.checkBox(selection, isAdd)
            CheckBoxSection.INFO_SOURCE -> infoSources.checkBox(selection, isAdd)
            else -> infoAccess.checkBox(selection, isAdd)
        }
    }

    fun sendAppeal() {
        requestModel.apply {
            sourceOfInformation = infoSources
            informationType = infoTypes
            informationView = infoKinds
            accessType = infoAccess

            // Default to http:// when the URL has no scheme
            val url = websiteUrl!!
            if (!url.startsWith("http://") && !url.startsWith("https://")) this.websiteUrl =
                "http://" + this.websiteUrl
        }

        // Loading is true while the request runs. The reply is posted to response, and errors go
        // to handleError.
        disposable.add(
            repository.createAppeal(requestModel)
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe(Consumer { response.postValue(it) }, Consumer { handleError(it) })
        )
    }

    /**
     * All eleven checks must pass. For example, a null email, or a privacy flag that is null or
     * false, keeps the button disabled.
     */
    fun validateButton() {
        val isValid = requestModel.websiteUrl.isNullOrEmpty().not()
                && requestModel.authorName.isNameValid()
                && requestModel.authorSurname.isNameValid()
                && requestModel.authorEmail?.isEmailValid() == true
                && requestModel.appealRegion.isNullOrEmpty().not()
                && requestModel.authorRegion.isNullOrEmpty().not()
                && infoSources.isNotEmpty()
                && infoTypes.isNotEmpty()
                && infoKinds.isNotEmpty()
                && infoAccess.isNotEmpty()
                && requestModel.isAcceptedPrivacyPolicy == true
        // Uses setValue, so this must be called on the main thread.
        isBtnValid.value = isValid
    }

    fun uploadAudioFile(file: MultipartBody.Part) {
        // On success the returned file key goes straight on to transcription, and loading stays
        // true until that call ends.
        disposable.add(
            AiAssistantRepository.uploadAudioFile(file)
                .doOnSubscribe { isLoading.postValue(true) }
                .subscribe(Consumer { transcribeAudioFile(it.fileKey) }, Consumer { handleError(it) })
        )
    }

    private fun transcribeAudioFile(fileKey: String) {
        disposable.add(
            AiAssistantRepository.transcribeAudioFile(fileKey)
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe(Consumer {
                    // The text is stored in the request model for sending, and also emitted to the
                    // view.
                    requestModel.appealText = it.text
                    appealText.value = it.text
                }, Consumer { handleError(it) })
        )
    }
}
