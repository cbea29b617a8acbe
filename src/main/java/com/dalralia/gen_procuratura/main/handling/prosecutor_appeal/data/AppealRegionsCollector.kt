/*
 * Receives appeal region results and stores their results list in the view model's _appealRegions.
 * An Error result, or a Success whose data is null, changes nothing.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionItem
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionsResponse
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class AppealRegionsCollector(
    private val viewmodel: GeneralAppealViewmodel,
) : FlowCollector<BaseResult<AppealRegionsResponse, ResponseBody>> {
    override suspend fun emit(result: BaseResult<AppealRegionsResponse, ResponseBody>) {
        when (result) {
            is BaseResult.Error -> {}
            is BaseResult.Success -> {

                result.data?.let {
                    // Only the List type is checked at runtime here. A wrong element type shows up
                    // later, where the items are read as AppealRegionItem.
                    viewmodel._appealRegions.value = it.results as List<AppealRegionItem>
                }
            }
        }
    }
}
