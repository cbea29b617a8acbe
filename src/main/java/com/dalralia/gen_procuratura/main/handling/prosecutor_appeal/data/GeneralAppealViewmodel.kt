/*
 * Backs the prosecutor appeal form. On creation it starts four coroutine loads and hands each
 * result to a collector built with this view model, while screens read the lists through read-only
 * state flows. Screen picks pass list positions to setters that copy the chosen uuid into one
 * shared requestModel, and address parts and attached files are held alongside it. createAppeal
 * sends requestModel and the files through an Rx chain that guards against sending twice, and
 * resetForm clears everything for the next appeal. Voice input uploads an audio file, then
 * transcribes it into the appeal text.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.main.aiassistant.AiAssistantRepository
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments.adapter.model.DeviceFile
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments.adapter.model.DeviceFileType
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.api.GeneralAppealRepository
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionItem
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionsByUuidItem
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealServiceCategory
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealThemesItem
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealTypesItem
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AuthorTypesItem
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.Department
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.GeneralAppealRequest
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.Procecutor
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.ServiceCategoryModel
import com.dalralia.gen_procuratura.utils.SingleLiveEvent
import com.dalralia.gen_procuratura.utils.extensions.getMultiPartFiles
import com.dalralia.gen_procuratura.utils.extensions.toJsonRequest
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.`catch`
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class GeneralAppealViewmodel(app: Application) : BaseViewModel(app) {

    /**
     * Each load runs in viewModelScope, so it is cancelled when the view model is cleared. A
     * failed load only prints its stack trace and leaves that list as it was.
     */
    init {
        loadDepartments()
        getAppealServiceCategory()
        loadAppealGenerailChoices()
        loadAppealRegions()
    }

    /**
     * Turned off by handleError after any failed Rx request and by resetForm; no code in this
     * class turns it on.
     */
    val isBtnEnabled = MutableLiveData(false)
    val isIndividual = MutableLiveData<Boolean>(true)
    val response = SingleLiveEvent<GeneralAppealRequest?>()
    @Volatile private var isSubmitting = false

    /**
     * The one request object that the position setters, the transcription and resetForm write into
     * and that createAppeal sends.
     */
    val requestModel = GeneralAppealRequest()

    val files = ArrayList<File>()
    /**
     * After construction and after each resetForm it holds exactly one EMPTY entry.
     */
    var adapterFiles = arrayListOf(DeviceFile(DeviceFileType.EMPTY.value))

    /**
     * In this class these address parts are only cleared by resetForm; nothing here combines them
     * into requestModel.address.
     */
    var flat = ""
    var street = ""
    var house = ""
    var corpus = ""
    var location = ""

    /**
     * The underscore flows are internal, so any code in this module can write them, while screens
     * read the read-only StateFlow views; each list starts empty.
     */
    internal val _departmentsState = MutableStateFlow<List<Department>>(emptyList())
    val departmentsState: StateFlow<List<Department>> = _departmentsState.asStateFlow()

    internal val _procecutorState = MutableStateFlow<List<Procecutor>>(emptyList())
    val procecutorState: StateFlow<List<Procecutor>> = _procecutorState.asStateFlow()

    internal val _appealTypes = MutableStateFlow<List<AppealTypesItem>>(emptyList())
    val appealTypes: StateFlow<List<AppealTypesItem>> = _appealTypes.asStateFlow()

    internal val _authorTypes = MutableStateFlow<List<AuthorTypesItem>>(emptyList())
    val authorTypes: StateFlow<List<AuthorTypesItem>> = _authorTypes.asStateFlow()

    internal val _appealThemes = MutableStateFlow<List<AppealThemesItem>>(emptyList())
    val appealThemes: StateFlow<List<AppealThemesItem>> = _appealThemes.asStateFlow()

    private val _authorTextValue = MutableStateFlow("")
    val authorTextValue: StateFlow<String> = _authorTextValue.asStateFlow()

    internal val _appealRegions = MutableStateFlow<List<AppealRegionItem>>(emptyList())
    val appealRegions: StateFlow<List<AppealRegionItem>> = _appealRegions.asStateFlow()

    internal val _appealRegionsByUuid = MutableStateFlow<List<AppealRegionsByUuidItem>>(emptyList())
    val appealRegionsByUuid: StateFlow<List<AppealRegionsByUuidItem>> = _appealRegionsByUuid.asStateFlow()


    internal val _appealServiceCategory = MutableStateFlow<AppealServiceCategory?>(null)
    @get:JvmName("appealServiceCategory")
    val appealServiceCategory get() = _appealServiceCategory



    /**
     * Holds a key with its model, or null; getServicesCatergoryByKey sets it to null before each
     * load.
     */
    internal val _serviceCategory = MutableStateFlow<Pair<String, ServiceCategoryModel>?>(null)
    @get:JvmName("serviceCategory")
    val serviceCategory get() = _serviceCategory

    internal val _districtProsecutorsOffice = MutableStateFlow<ServiceCategoryModel?>(null)
    @get:JvmName("districtProsecutorsOffice")
     val districtProsecutorsOffice get() = _districtProsecutorsOffice


    private var _mainNavController = MutableLiveData<NavController>()
    @get:JvmName("mainNavController")
    val mainNavController get() = _mainNavController

    val appealText = SingleLiveEvent<String>()


    fun setProcecutorsUId(uid: String?) {
        requestModel.procUuid = uid
    }

    /**
     * Position 0 is taken as an individual author and every other position as a legal entity, so
     * the order of the author type list must match. The position must be a valid index into the
     * loaded authorTypes, or the lookup throws IndexOutOfBoundsException, which happens for any
     * position while the list is still empty.
     */
    fun setAuthorUIdByPosition(position: Int) {
        if (position == 0)
            _authorTextValue.value = "(физическое лицо)"
        else
            _authorTextValue.value = "(юридическое лицо)"
        requestModel.authorType = _authorTypes.value[position].uuid
    }
    fun setAppealUIdByPosition(position: Int) {
        requestModel.appealType = _appealTypes.value[position].uuid
    }
    fun setRegionUIdByPosition(position: Int) {
        requestModel.appealRegion = _appealRegions.value[position].uuid
    }

    /**
     * Writes the same appealRegion field as setRegionUIdByPosition and replaces the parent uuid
     * with the chosen child uuid. loadAppealRegionsByUuid reads that field as the parent, so it
     * must run before this call.
     */
    fun setAdditionalRegionUIdByPosition(position: Int) {
        requestModel.appealRegion = _appealRegionsByUuid.value[position].uuid
    }

    fun setAppealThemeByPosition(position: Int) {
        requestModel.appealTheme = _appealThemes.value[position].uuid
    }

    /**
     * The position must index the department list that has already loaded.
     */
    fun getDepartmentLinkByPosition(position: Int) = departmentsState.value[position].link.toString()


    /**загружаем список департаментов из бэкенда
     */
    private fun loadDepartments() {
        viewModelScope.launch {
            // catch only sees failures from the repository flow. On a failure it logs, the flow
            // ends, and departmentsState keeps its current value, which is the initial empty list
            // because this load runs only from init.
            GeneralAppealRepository.loadDepartments()
                .catch { it.printStackTrace() }
                .collect(DepartmentsCollector(this@GeneralAppealViewmodel))
        }
    }

    private fun getAppealServiceCategory() {
        viewModelScope.launch {
            GeneralAppealRepository.getAppealServiceCategory()
                .catch { it.printStackTrace() }
                .collect(AppealServiceCategoryCollector(this@GeneralAppealViewmodel))
        }
    }

    fun getServicesCatergoryByKey(key: String) {
        // Reset first: the state flow drops a value equal to the current one, so a repeated pick
        // would otherwise reach no collector.
        _serviceCategory.value = null
        viewModelScope.launch {
            loadServiceCategory(key)
        }
    }

    /**
     * A call that passes only key resolves to the one-parameter overload above, so this one runs
     * only when a second argument is given. It resets the district office flow before loading, for
     * the same reason as above.
     */
    fun getServicesCatergoryByKey(key: String, regionUid: String? = null){
        _districtProsecutorsOffice.value = null
        viewModelScope.launch {
            loadDistrictProsecutorsOffice(key, regionUid)
        }
    }


    private fun loadProcecutors() {
        viewModelScope.launch {
            GeneralAppealRepository.loadProcecutors()
                .catch { it.printStackTrace() }
                .collect(ProcecutorsCollector(this@GeneralAppealViewmodel))
        }
    }

    private fun loadAppealGenerailChoices () {
        viewModelScope.launch {
            GeneralAppealRepository.loadAppealGenerailChoices()
                .catch { it.printStackTrace() }
                .collect(GeneralAppealChoicesCollector(this@GeneralAppealViewmodel))
        }
    }

    private fun loadAppealRegions() {
        viewModelScope.launch {
            GeneralAppealRepository.loadAppealRegions()
                .catch { it.printStackTrace() }
                .collect(AppealRegionsCollector(this@GeneralAppealViewmodel))
        }
    }

    /**
     * Reloads both choices and regions when any one of the three lists is still empty, for example
     * after a failed start-up load. appealThemes is not checked.
     */
    fun refreshChoicesAndRegionsIfEmpty() {
        if (_authorTypes.value.isEmpty() ||
            _appealTypes.value.isEmpty() ||
            _appealRegions.value.isEmpty()
        ) {
            loadAppealGenerailChoices()
            loadAppealRegions()
        }
    }

    /**
     * Must run on the main thread, since appealText and response are set through value.
     * isBtnEnabled and isIndividual use postValue, so observers see those two changes only after a
     * later main-thread pass.
     */
    fun resetForm() {
        requestModel.authorType = ""
        requestModel.authorName = ""
        requestModel.authorSurname = ""
        requestModel.authorPatronymic = ""
        requestModel.authorEmail = ""
        requestModel.representativeFio = ""
        requestModel.organization = ""
        requestModel.outgoingDocumentNumber = ""
        requestModel.procUuid = ""
        requestModel.address = ""
        requestModel.phone = ""
        requestModel.appealText = ""
        requestModel.appealRegion = ""
        requestModel.appealTheme = ""
        requestModel.appealType = ""

        flat = ""
        street = ""
        house = ""
        corpus = ""
        location = ""

        files.clear()
        adapterFiles = arrayListOf(DeviceFile(DeviceFileType.EMPTY.value))

        appealText.value = ""
        // The previous appeal's response is dropped so that the new appeal can be sent.
        response.value = null
        isSubmitting = false
        // Clears the child regions so the next form does not show the previous parent's list.
        _appealRegionsByUuid.value = emptyList()

        isBtnEnabled.postValue(false)
        isIndividual.postValue(true)
    }


    fun loadAppealRegionsByUuid() {
        viewModelScope.launch {
            // Does nothing when no region is chosen, meaning a null or empty uuid; the previous
            // child list then stays as it was.
            val parentUuid = requestModel.appealRegion?.takeIf { it.isNotEmpty() } ?: return@launch
            GeneralAppealRepository.loadAppealRegionsByUuid(parentUuid)
                .catch { it.printStackTrace() }
                .collect(AppealRegionsByUuidCollector(this@GeneralAppealViewmodel))
        }
    }

    fun createAppeal() {

        // Calls are ignored while a request is in flight, and also once a response has been
        // stored. A successful appeal therefore cannot be sent twice; resetForm() clears the
        // response when the next appeal starts.
        if (isSubmitting || response.value != null) return
        isSubmitting = true

        disposable.add(
            GeneralAppealRepository.createAppeal(
                requestModel.toJsonRequest(),
                files.getMultiPartFiles()
            )
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate {
                    // doOnTerminate runs after both success and error. The flag is cleared only
                    // on error, so after an error the user can submit again.
                    isLoading.postValue(false)
                }
                .doOnError { isSubmitting = false }
                .subscribe(
                    {
                        // isSubmitting stays true on success, and the response arrives by
                        // postValue, so until the posted value lands, a second call is still
                        // blocked by the flag.
                        response.postValue(it)
                    },
                    ::handleError
                )
        )
    }

    /**
     * Loading is switched on here and switched off only by the transcription's doOnTerminate, so
     * the indicator covers both requests. The returned fileKey is what links the upload to the
     * transcription.
     */
    fun uploadAudioFile(file: MultipartBody.Part) {
        disposable.add(
            AiAssistantRepository.uploadAudioFile(file)
                .doOnSubscribe { isLoading.postValue(true) }
                .subscribe(
                    { file ->
                        transcribeAudioFile(file.fileKey)
                    },
                    ::handleError
                )
        )
    }

    /**
     * Setting appealText through value needs the success callback to run on the main thread. Both
     * requestModel.appealText and the appealText event get the text, so what the screen shows
     * matches what createAppeal will send until the user edits it.
     */
    private fun transcribeAudioFile(fileKey: String) {
        disposable.add(
            AiAssistantRepository.transcribeAudioFile(fileKey)
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe(
                    { transcribedText ->
                        requestModel.appealText = transcribedText.text
                        appealText.value = transcribedText.text
                    },
                    ::handleError
                )
        )
    }


    /**
     * Every Rx error in this class ends here, so a failed appeal, upload or transcription disables
     * the send button after the base handling.
     */
    override fun handleError(err: Throwable) {
        super.handleError(err)
        isBtnEnabled.postValue(false)
    }
}
