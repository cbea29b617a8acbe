/*
 * Hides which EsiaApi instance serves each call, so callers depend only on these two suspend
 * methods and their raw Response results.
 */
package com.dalralia.gen_procuratura.main.account.data.api

import com.dalralia.gen_procuratura.main.account.data.dto.ExchangeTokenRequest
import com.dalralia.gen_procuratura.main.account.data.dto.ExchangeTokenResponse
import com.dalralia.gen_procuratura.main.account.data.dto.FinishMobileRequest
import com.dalralia.gen_procuratura.main.account.data.dto.FinishMobileResponse
import retrofit2.Response

interface EsiaService {

    suspend fun exchangeToken(request: ExchangeTokenRequest): Response<ExchangeTokenResponse>

    suspend fun finishMobile(request: FinishMobileRequest): Response<FinishMobileResponse>

}
