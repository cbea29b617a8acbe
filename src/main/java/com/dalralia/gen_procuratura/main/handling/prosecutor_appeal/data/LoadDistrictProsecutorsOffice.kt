/*
 * Fetches a service category by key, narrowed by an optional region uid, and publishes successful
 * results into the view model's _districtProsecutorsOffice flow.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.api.GeneralAppealRepository
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.catch

suspend fun GeneralAppealViewmodel.loadDistrictProsecutorsOffice(key: String, regionUid: String?) =
    GeneralAppealRepository.getServiceCategoryByKey(key, regionUid).catch {}.collect {
        if (it is BaseResult.Success) {
            it.data?.let { model ->
                _districtProsecutorsOffice.emit(model)
            }
        } else if (it is BaseResult.Error) {
        }
    }
