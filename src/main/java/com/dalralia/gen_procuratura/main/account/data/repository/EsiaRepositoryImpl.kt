/*
 * Wraps two ESIA calls, finishing a mobile login and exchanging a token, each as a Flow that emits
 * one BaseResult built from the HTTP response. Both calls go through one EsiaService, which is
 * built on first use from a mobile client and a main client. A 2xx response becomes Success
 * carrying the parsed body, and any other status becomes Error carrying the raw error body.
 */
package com.dalralia.gen_procuratura.main.account.data.repository

import com.dalralia.gen_procuratura.base.RetrofitClient
import com.dalralia.gen_procuratura.main.account.data.api.EsiaApi
import com.dalralia.gen_procuratura.main.account.data.api.EsiaService
import com.dalralia.gen_procuratura.main.account.data.api.EsiaServiceImpl
import com.dalralia.gen_procuratura.main.account.data.dto.ExchangeTokenRequest
import com.dalralia.gen_procuratura.main.account.data.dto.ExchangeTokenResponse
import com.dalralia.gen_procuratura.main.account.data.dto.FinishMobileRequest
import com.dalralia.gen_procuratura.main.account.data.dto.FinishMobileResponse
import com.dalralia.gen_procuratura.main.account.domain.repository.EsiaRepository
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

class EsiaRepositoryImpl : EsiaRepository {

    /**
     * Kotlin's lazy runs this block once, on first access, so neither Retrofit client is created
     * until a repository method is first collected.
     */
    private val esiaService: EsiaService by lazy {
        // EsiaServiceImpl takes the mobile API first and the main API second, so the order of
        // these two values matters.
        val mobileEsiaApi = RetrofitClient.getMobileEsiaClient().create(EsiaApi::class.java)
        val mainEsiaApi = RetrofitClient.getMainEsiaClient().create(EsiaApi::class.java)
        EsiaServiceImpl(mobileEsiaApi, mainEsiaApi)
    }

    /**
     * The flow is cold, so the request runs each time it is collected, not when finishMobile is
     * called. For example, a 401 reply emits Error with that reply's body, while a 200 reply emits
     * Success with the parsed body, which may be null.
     */
    override suspend fun finishMobile(request: FinishMobileRequest): Flow<BaseResult<FinishMobileResponse, ResponseBody?>> =
        flow {
            val response = esiaService.finishMobile(request)
            emit(
                if (response.isSuccessful) BaseResult.Success(
                    response.body()
                ) else BaseResult.Error(
                    response.errorBody()!!
                )
            )
        }

    /**
     * Follows the same one-emission rule as finishMobile, for the token exchange.
     */
    override suspend fun exchangeToken(request: ExchangeTokenRequest): Flow<BaseResult<ExchangeTokenResponse, ResponseBody?>> = flow {
        val response = esiaService.exchangeToken(request)
        emit(
            if (response.isSuccessful) BaseResult.Success(
                response.body()
            ) else BaseResult.Error(
                response.errorBody()!!
            )
        )
    }

}
