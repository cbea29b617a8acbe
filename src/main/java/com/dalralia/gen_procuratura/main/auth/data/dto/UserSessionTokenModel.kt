/*
 * Gson model of a nested JSON response; the token string is read from session_user.token_number.
 */
package com.dalralia.gen_procuratura.main.auth.data.dto

import com.google.gson.annotations.SerializedName

data class UserSessionTokenModel(
    @SerializedName("session_user")
    val sessionUser: SessionUser
) {
    data class SessionUser(
        @SerializedName("token_number")
        val tokenNumber: String
    )
}
