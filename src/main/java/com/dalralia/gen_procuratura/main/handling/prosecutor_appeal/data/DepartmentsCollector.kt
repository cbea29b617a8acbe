/*
 * Collects department page results and publishes the page's results to the view model's
 * _departmentsState. No cast is needed, because WrappedPage<Department> already carries the
 * element type. Errors and null data leave the state as it was.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.Department
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.WrappedPage
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class DepartmentsCollector(
    private val viewmodel: GeneralAppealViewmodel,
) : FlowCollector<BaseResult<WrappedPage<Department>, ResponseBody>> {
    override suspend fun emit(result: BaseResult<WrappedPage<Department>, ResponseBody>) {
        when (result) {
            is BaseResult.Error -> {}
            is BaseResult.Success -> {

                result.data?.let {
                    // Each Success replaces the whole list rather than appending to it.
                    viewmodel._departmentsState.value = it.results
                }
            }
        }
    }
}
