/*
 * Receives the results of a request for appeal regions by UUID and copies the list of region items
 * into the view model. An Error result, or a Success whose data is null, leaves that state
 * unchanged.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionsByUuidItem
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionsByUuidResponse
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class AppealRegionsByUuidCollector(
    private val viewmodel: GeneralAppealViewmodel,
) : FlowCollector<BaseResult<AppealRegionsByUuidResponse, ResponseBody>> {
    override suspend fun emit(result: BaseResult<AppealRegionsByUuidResponse, ResponseBody>) {
        when (result) {
            is BaseResult.Error -> {}
            is BaseResult.Success -> {

                result.data?.let {
                    // Element types are erased at runtime, so this cast checks only that results
                    // is a List.
                    viewmodel._appealRegionsByUuid.value = it.results as List<AppealRegionsByUuidItem>
                }
            }
        }
    }
}
