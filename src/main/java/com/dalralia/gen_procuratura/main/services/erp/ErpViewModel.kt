/*
 * Holds the search criteria for inspection records in a mutable ErpQueries object and exposes the
 * matching Inspection list as paged data, along with the state of loading the filter options. The
 * setters only change the criteria. Calling reloadSearch invalidates the current paging source, so
 * the Pager asks its factory for a new source built from whatever erpQueries holds at that moment.
 * loadFilters runs on its own, pushing repository results into filterState.
 */
package com.dalralia.gen_procuratura.main.services.erp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn

import com.dalralia.gen_procuratura.main.services.ApiState
import com.dalralia.gen_procuratura.main.services.BaseResult
import com.dalralia.gen_procuratura.main.services.api.ServicesRepository
import com.dalralia.gen_procuratura.main.services.dto.ErpFilters
import com.dalralia.gen_procuratura.main.services.dto.ErpQueries
import com.dalralia.gen_procuratura.main.services.dto.Inspection
import com.dalralia.gen_procuratura.main.services.erp.utils.ErpEvent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ErpViewModel: ViewModel() {

    var event = MutableLiveData<ErpEvent>()
    var dismiss = MutableLiveData(false)
    var erpQueries = ErpQueries()
    /**
     * Holds the newest source made by the factory. It stays null until inspections gets its first
     * collector, because the shared flow starts lazily.
     */
    private var pagingSource: PagingSource<*,*>? = null

    private val _filterState = MutableStateFlow<ApiState<ErpFilters>>(ApiState.Init())
    val filterState: StateFlow<ApiState<ErpFilters>> = _filterState.asStateFlow()

    /**
     * The factory reads erpQueries each time it runs, so criteria changes and clearQueries only
     * reach the list once a new source is created.
     */
    private fun newPager(): Pager<Int, Inspection> {
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                ServicesRepository.inspectionsFind(erpQueries).also {
                    pagingSource = it  // Сохраняем
                }
            },
            initialKey = null
        )
    }

    /**
     * cachedIn keeps loaded pages within viewModelScope. With SharingStarted.Lazily, loading
     * starts at the first subscriber, and until then subscribers see an empty PagingData.
     */
    val inspections = newPager()
        .flow
        .cachedIn(viewModelScope)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = PagingData.empty()
        )

    /**
     * Returns null, and reloads nothing, when no source exists yet.
     */
    fun reloadSearch(): Unit? {
        return pagingSource?.invalidate()
    }

    fun loadFilters() {
        viewModelScope.launch {
            ServicesRepository.getFilters()
                .catch {
                    _filterState.value = ApiState.Error()
                }
                .collect { result ->
                    when (result) {
                        is BaseResult.Success -> {
                            // A Success with null data leaves filterState unchanged.
                            result.data?.let {
                                _filterState.value = ApiState.Success(it)
                            }
                        }
                        is BaseResult.Error -> {
                            _filterState.value = ApiState.Error("Не удалось загрузить фильтры")
                        }
                    }
                }
        }
    }

    /**
     * None of these setters triggers a reload; call reloadSearch afterwards.
     */
    fun setInn(value: String) { erpQueries.inn = value }
    fun setFaceName(value: String) { erpQueries.faceName = value }
    fun setStartMonth(value: String) { erpQueries.startMonth = value }
    fun setYear(value: String) { erpQueries.year = value }
    fun setOgrn(value: String) { erpQueries.ogrn = value }
    fun setSearch(value: String) { erpQueries.search = value }
    fun setFrguOrgName(value: String) { erpQueries.frguOrgName = value }
    fun setProsecutorName(value: String) { erpQueries.prosecutorName = value }
    fun setSubjectType(value: String) { erpQueries.subjectType = value }
    fun setKnmType(value: String) { erpQueries.knmType = value }
    fun setSuperVisionName(value: String) { erpQueries.supervisionName = value }
    fun setFromDate(value: String) { erpQueries.fromDate = value }
    fun setToDate(value: String) { erpQueries.toDate = value }
    fun setStatus(value: String) { erpQueries.status = value }
    /**
     * Replaces the object instead of resetting its fields, so code holding the old reference keeps
     * the old values.
     */
    fun clearQueries() { erpQueries = ErpQueries() }
}
