/*
 * Gson reply of finishMobile; Gson sets fields reflectively, so a missing key leaves null in these
 * non-null properties.
 */
package com.dalralia.gen_procuratura.main.account.data.dto

import com.google.gson.annotations.SerializedName

data class FinishMobileResponse(
    @SerializedName("email") val email: String,
    @SerializedName("name") val name: String,
    @SerializedName("surname") val surname: String,
    @SerializedName("patronymic") val patronymic: String,
    @SerializedName("token") val token: String,
)
