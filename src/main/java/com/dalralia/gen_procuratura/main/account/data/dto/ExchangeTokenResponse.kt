/*
 * Gson reply of exchangeToken, carrying only the access token.
 */
package com.dalralia.gen_procuratura.main.account.data.dto

import com.google.gson.annotations.SerializedName

data class ExchangeTokenResponse(
    @SerializedName("access_token") val accessToken: String,
)
