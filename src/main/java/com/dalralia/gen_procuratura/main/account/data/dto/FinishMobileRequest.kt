/*
 * Gson body for finishMobile, holding the code and state pair.
 */
package com.dalralia.gen_procuratura.main.account.data.dto

import com.google.gson.annotations.SerializedName

data class FinishMobileRequest(
    @SerializedName("code") val code: String,
    @SerializedName("state") val state: String,
)
