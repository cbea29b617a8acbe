package com.dalralia.gen_procuratura.main.auth.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The tokens a login or refresh returns.
 */
data class AuthLoginResponseModel(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?
)
