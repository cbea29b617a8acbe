/*
 * Fetches a service category by key and publishes it into _serviceCategory together with the key
 * that requested it.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data

import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.api.GeneralAppealRepository
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.catch

suspend fun GeneralAppealViewmodel.loadServiceCategory(key: String) =
    GeneralAppealRepository.getServiceCategoryByKey(key).catch {}.collect {
        if (it is BaseResult.Success) {
            // Pairing with the key keeps results for different keys apart in one flow, e.g.
            // Pair("x", model) for key "x"; null data emits nothing.
            it.data?.let { model ->
                _serviceCategory.emit(Pair(key, model))
            }
        } else if (it is BaseResult.Error) {
        }
    }
