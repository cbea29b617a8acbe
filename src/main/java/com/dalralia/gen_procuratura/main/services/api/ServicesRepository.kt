/*
 * Gives screens the ERP calls: a paged inspection search through a paging source built on the
 * shared Retrofit client, and the filter lists as a one-shot flow.
 */
package com.dalralia.gen_procuratura.main.services.api

import com.dalralia.gen_procuratura.base.RetrofitClient
import com.dalralia.gen_procuratura.main.services.BaseResult
import com.dalralia.gen_procuratura.main.services.dto.ErpFilters
import com.dalralia.gen_procuratura.main.services.dto.ErpQueries
import com.dalralia.gen_procuratura.main.services.paging.InspectionsPagingSource
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

object ServicesRepository {
    private val api: ServicesApi = RetrofitClient.getClient().create(ServicesApi::class.java)

    /**
     * A new source on each call; it reads the queries when it loads.
     */
    fun inspectionsFind(erpQueries: ErpQueries) = InspectionsPagingSource(api, erpQueries)

    /**
     * The flow is cold, so each collection makes one request and emits one result. A failed
     * connection throws out of collect rather than emitting Error, and a successful reply may
     * carry a null body.
     */
    fun getFilters() = flow<BaseResult<ErpFilters, ResponseBody?>> {
        val result = api.getFilters()

        if (result.isSuccessful) {
            emit(BaseResult.Success(result.body()))
        } else {
            emit(BaseResult.Error(result.errorBody()))
        }
    }
}
