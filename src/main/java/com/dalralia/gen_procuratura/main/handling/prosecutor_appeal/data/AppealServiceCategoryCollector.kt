/*
 * Receives results of an appeal service category lookup flow and pushes each successful category
 * into the view model's _appealServiceCategory flow, suspending until that emit returns.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealServiceCategory
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class AppealServiceCategoryCollector(private val viewmodel: GeneralAppealViewmodel) :
    FlowCollector<BaseResult<AppealServiceCategory, ResponseBody?>> {
    override suspend fun emit(result: BaseResult<AppealServiceCategory, ResponseBody?>) {
        if (result is BaseResult.Success) {
            // A Success whose data is null is dropped without emitting anything.
            result.data?.let { category ->
                viewmodel._appealServiceCategory.emit(category)
            }
        } else if (result is BaseResult.Error) {
        }
    }
}
