/*
 * Declares a suspend invoke operator that takes a collector of appeal-regions-by-UUID results and
 * a Throwable, so an instance can be called as handler(collector, error).
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionsByUuidResponse
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class AppealRegionsByUuidErrorHandler(
) {
    suspend operator fun invoke(
        collector: FlowCollector<BaseResult<AppealRegionsByUuidResponse, ResponseBody>>,
        error: Throwable
    ) {
    }
}
