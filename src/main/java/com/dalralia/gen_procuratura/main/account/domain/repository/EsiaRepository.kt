/*
 * Declares the two ESIA operations as suspend functions that return flows of BaseResult. The
 * implementation narrows the error side from Any? to a nullable ResponseBody.
 */
package com.dalralia.gen_procuratura.main.account.domain.repository

import com.dalralia.gen_procuratura.main.account.data.dto.ExchangeTokenRequest
import com.dalralia.gen_procuratura.main.account.data.dto.ExchangeTokenResponse
import com.dalralia.gen_procuratura.main.account.data.dto.FinishMobileRequest
import com.dalralia.gen_procuratura.main.account.data.dto.FinishMobileResponse
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.Flow

interface EsiaRepository {

    /**
     * Callers get a flow, and the request starts only when they collect it.
     */
    suspend fun finishMobile(request: FinishMobileRequest): Flow<BaseResult<FinishMobileResponse, Any?>>

    suspend fun exchangeToken(request: ExchangeTokenRequest): Flow<BaseResult<ExchangeTokenResponse, Any?>>

}
