/*
 * Describes two JSON POST calls: exchangeToken sends user details with a token and gets an access
 * token back, and finishMobile sends a code and state pair and gets user details with a token.
 * EsiaServiceImpl uses this one interface against two different Retrofit instances.
 */
package com.dalralia.gen_procuratura.main.account.data.api

import com.dalralia.gen_procuratura.main.account.data.dto.ExchangeTokenRequest
import com.dalralia.gen_procuratura.main.account.data.dto.ExchangeTokenResponse
import com.dalralia.gen_procuratura.main.account.data.dto.FinishMobileRequest
import com.dalralia.gen_procuratura.main.account.data.dto.FinishMobileResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface EsiaApi {

    @Headers("Content-Type: application/json")
    @POST("5a74/auth/esia/exchange/")
    suspend fun exchangeToken(@Body request: ExchangeTokenRequest): Response<ExchangeTokenResponse>

    @Headers("Content-Type: application/json")
    @POST("finish-mobile.php/")
    suspend fun finishMobile(@Body request: FinishMobileRequest): Response<FinishMobileResponse>

}
