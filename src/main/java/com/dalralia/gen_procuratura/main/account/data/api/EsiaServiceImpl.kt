/*
 * Routes exchangeToken to mainEsiaApi and finishMobile to mobileEsiaApi. Both parameters share a
 * type, so passing them in swapped order still compiles but sends each request to the other
 * client.
 */
package com.dalralia.gen_procuratura.main.account.data.api

import com.dalralia.gen_procuratura.main.account.data.dto.ExchangeTokenRequest
import com.dalralia.gen_procuratura.main.account.data.dto.FinishMobileRequest

class EsiaServiceImpl(
    private val mobileEsiaApi: EsiaApi,
    private val mainEsiaApi: EsiaApi,
) : EsiaService {

    override suspend fun exchangeToken(request: ExchangeTokenRequest) = mainEsiaApi.exchangeToken(request)

    override suspend fun finishMobile(request: FinishMobileRequest) = mobileEsiaApi.finishMobile(request)

}
