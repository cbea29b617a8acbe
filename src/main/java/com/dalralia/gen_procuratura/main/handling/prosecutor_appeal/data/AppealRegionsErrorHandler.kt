/*
 * Declares a suspend invoke operator with a collector of appeal region results and a Throwable, so
 * an instance can be called directly like a function.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealRegionsResponse
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class AppealRegionsErrorHandler(
) {
    suspend operator fun invoke(
        collector: FlowCollector<BaseResult<AppealRegionsResponse, ResponseBody>>,
        error: Throwable
    ) {
    }
}
