/*
 * Provides a suspend invoke operator over a collector of department page results and a Throwable.
 * Its two parameters line up with the receiver and the argument that are available inside a Flow
 * catch block.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.Department
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.WrappedPage
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class DepartmentsErrorHandler(
) {
    suspend operator fun invoke(
        collector: FlowCollector<BaseResult<WrappedPage<Department>, ResponseBody>>,
        error: Throwable
    ) {
    }
}
