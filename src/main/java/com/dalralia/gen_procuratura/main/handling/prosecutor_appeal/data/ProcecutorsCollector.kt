/*
 * Collects prosecutor page results and puts the page's results into the view model's
 * _procecutorState. Error results, and Success results without data, leave it unchanged.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.Procecutor
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.WrappedPage
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class ProcecutorsCollector(
    private val viewmodel: GeneralAppealViewmodel,
) : FlowCollector<BaseResult<WrappedPage<Procecutor>, ResponseBody>> {
    override suspend fun emit(result: BaseResult<WrappedPage<Procecutor>, ResponseBody>) {
        when (result) {
            is BaseResult.Error -> {}
            is BaseResult.Success -> {

                result.data?.let {
                    // Each Success replaces the whole list and pages are not merged, so only the
                    // latest page is held.
                    viewmodel._procecutorState.value = it.results
                }
            }
        }
    }
}
