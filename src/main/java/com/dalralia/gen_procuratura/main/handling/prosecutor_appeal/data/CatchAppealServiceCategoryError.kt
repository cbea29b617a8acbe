package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto.AppealServiceCategory
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// Swallows upstream errors of the flow without emitting anything.
suspend fun FlowCollector<BaseResult<AppealServiceCategory, ResponseBody?>>.catchAppealServiceCategoryError(
    e: Throwable
) {
}
