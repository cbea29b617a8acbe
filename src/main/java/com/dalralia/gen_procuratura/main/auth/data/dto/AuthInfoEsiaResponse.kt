/*
 * Gson-mapped response that exposes the JSON boolean esia_auth as esiaAuth.
 */
package com.dalralia.gen_procuratura.main.auth.data.dto

import com.google.gson.annotations.SerializedName

data class AuthInfoEsiaResponse(
    @SerializedName("esia_auth") val esiaAuth: Boolean
)
