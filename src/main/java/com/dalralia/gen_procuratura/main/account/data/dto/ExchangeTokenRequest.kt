/*
 * Gson body for exchangeToken; its fields match FinishMobileResponse, so those values can be
 * passed straight through.
 */
package com.dalralia.gen_procuratura.main.account.data.dto

import com.google.gson.annotations.SerializedName

data class ExchangeTokenRequest(
    @SerializedName("email") val email: String,
    @SerializedName("name") val name: String,
    @SerializedName("surname") val surname: String,
    @SerializedName("patronymic") val patronymic: String,
    @SerializedName("token") val token: String,
)
