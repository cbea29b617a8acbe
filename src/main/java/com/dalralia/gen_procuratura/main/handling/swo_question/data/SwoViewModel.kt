/*
 * Backs an appeal form. On creation it loads the author types and regions into state flows. The
 * view fills requestModel and files, and toggleButton recomputes whether the form may be sent.
 * createAppeal posts the model with its attachments. Audio input is uploaded first and then
 * transcribed by key, and the resulting text is written into the model. The loading flag is raised
 * when the upload subscribes and lowered only when the transcription ends.
 */
package com.dalralia.gen_procuratura.main.handling.swo_question.data

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalralia.extension.validator.isEmailValid
import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.main.aiassistant.AiAssistantRepository
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments.adapter.model.DeviceFile
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments.adapter.model.DeviceFileType
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.api.GeneralAppealRepository
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionsByUuidItem
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AuthorTypesItem
import com.dalralia.gen_procuratura.main.handling.swo_question.data.api.SwoAppealRepository
import com.dalralia.gen_procuratura.main.handling.swo_question.data.dto.SwoAppealModel
import com.dalralia.gen_procuratura.main.services.BaseResult
import com.dalralia.gen_procuratura.utils.SingleLiveEvent
import com.dalralia.gen_procuratura.utils.extensions.getMultiPartFiles
import com.dalralia.gen_procuratura.utils.extensions.isNameValid
import com.dalralia.gen_procuratura.utils.extensions.isValidatePhone
import com.dalralia.gen_procuratura.utils.extensions.toJsonRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MultipartBody
import java.io.File

/**
 * disposable, isLoading and handleError are not declared here and come from BaseViewModel.
 */
class SwoViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Resolved on first use, which means the first createAppeal call.
     */
    private val repository : SwoAppealRepository by lazy { SwoAppealRepository.getInstance() }

    /**
     * Stays false until toggleButton emits a computed value.
     */
    val isBtnEnabled = MutableStateFlow(false)

    /**
     * Mutated in place by the view, setIsLegalEntity and transcribeAudioFile; createAppeal
     * serializes whatever it holds at the moment of the call.
     */
    var requestModel = SwoAppealModel()

    val response = SingleLiveEvent<SwoAppealModel>()

    /**
     * Each file is converted into a multipart part when createAppeal runs.
     */
    var files : ArrayList<File> = arrayListOf()

    /**
     * The rows of the form's file list, kept here beside files so a re-created view lists the same
     * files at the same positions; the single EMPTY entry is the trailing "add file" row.
     */
    val adapterFiles = arrayListOf(DeviceFile(DeviceFileType.EMPTY.value))

    /**
     * Carries transcribed text to the view so it can refresh the text field.
     */
    val appealText      = SingleLiveEvent<String>()
    var appealRegionSelected                    = 0
    private val _appealRegions = MutableStateFlow<List<AppealRegionsByUuidItem>>(emptyList())
    val appealRegions = _appealRegions.asStateFlow()
    private val _authorTypes = MutableStateFlow<List<AuthorTypesItem>>(emptyList())
    val authorTypes = _authorTypes.asStateFlow()

    /**
     * Stays null until a valid index is chosen; while null, toggleButton yields false.
     */
    private val _authorTypeIndex = MutableStateFlow<Int?>(null)
    val authorTypeIndex = _authorTypeIndex.asStateFlow()

    /**
     * Both loads are started in viewModelScope and neither depends on the other.
     */
    init {
        loadAppealGenerailChoices()
        loadAppealRegions()
    }

    /**
     * Indices outside the loaded list are ignored; with two types, index 2 changes nothing, and
     * before the types arrive every call is ignored.
     */
    fun setIsLegalEntity(index: Int) {
        val list = _authorTypes.value
        if (index in list.indices) {
            requestModel.authorType = list[index].uuid
            _authorTypeIndex.value = index
        }
    }

    private fun loadAppealRegions() {
        viewModelScope.launch {
            GeneralAppealRepository.loadRfSubjects()
                // load errors are ignored
                .catch {
                }
                .collect { result ->
                    when (result) {
                        is BaseResult.Success -> {
                            result.data?.let {
                                // Null entries are dropped, and a missing results list becomes an
                                // empty list.
                                val sorted = it.results
                                    ?.filterNotNull()
                                _appealRegions.value = sorted ?: emptyList()
                            }
                        }
                        is BaseResult.Error -> {

                        }
                    }
                }
        }
    }

    private fun loadAppealGenerailChoices() {
        viewModelScope.launch {
            GeneralAppealRepository.loadAppealGenerailChoices()
                // load errors are reported through handleError
                .catch {
                    // Unlike region loading, a thrown error here is passed to handleError.
                    handleError(it)
                }
                .collect { result ->
                    when (result) {
                        is BaseResult.Success -> {

                            result.data?.let {
                                // Replaces the whole list, which resets what setIsLegalEntity can
                                // accept.
                                _authorTypes.value = it.authorTypes as List<AuthorTypesItem>
                            }
                        }
                        is BaseResult.Error -> {

                        }
                    }
                }

        }
    }

    /**
     * Index 0 needs valid surname and name, and index 1 needs a non-empty organization and a valid
     * representativeFio. Email, region, phone, text and accepted privacy are needed in both cases.
     * For example, index 1 with an empty organization emits false even if every other field is
     * valid.
     */
    fun toggleButton() {
        viewModelScope.launch {
            isBtnEnabled.emit(
                (authorTypeIndex.value == 0 && requestModel.authorSurname.isNameValid() &&  requestModel.authorName.isNameValid()
                        || authorTypeIndex.value == 1 && requestModel.organization.isNullOrEmpty().not() && requestModel.representativeFio.isNameValid())
                        && requestModel.authorEmail?.isEmailValid() == true
                        && requestModel.appealRegion?.isNullOrEmpty()?.not() == true
                        && requestModel.authorPhone?.isValidatePhone() == true
                        && requestModel.appealText?.isNullOrEmpty()?.not() == true
                        && requestModel.isAcceptedPrivacyPolicy == true
            )
        }
    }

    fun createAppeal() {
        // isLoading is set true on subscribe and false on terminate, which covers both success and
        // error.
        disposable.add(repository.createAppeal(requestModel.toJsonRequest(), files.getMultiPartFiles())
            .doOnSubscribe { isLoading.postValue(true) }
            .doOnTerminate { isLoading.postValue(false) }
            .subscribe({
                // postValue lets this run on whichever thread the subscription emits on.
                response.postValue(it)
            }, ::handleError))
    }

    fun uploadAudioFile(file: MultipartBody.Part) {
        disposable.add(
            AiAssistantRepository.uploadAudioFile(file)
                .doOnSubscribe { isLoading.postValue(true) }
                .subscribe({
                    // isLoading is not cleared here, so the spinner stays up through the
                    // transcription call.
                    transcribeAudioFile(it.fileKey)
                }, ::handleError)
        )
    }

    private fun transcribeAudioFile(fileKey: String) {
        disposable.add(
            AiAssistantRepository.transcribeAudioFile(fileKey)
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe({
                    // Updating both the model and the event keeps the request and the displayed
                    // text the same.
                    requestModel.appealText = it.text
                    appealText.value = it.text
                }, ::handleError)
        )
    }
}
