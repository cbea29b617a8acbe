/*
 * Gson model for password restoration; email is sent as username, and code as
 * restore_password_confirm_code.
 */
package com.dalralia.gen_procuratura.main.auth.data.dto

import com.google.gson.annotations.SerializedName

data class AuthRestorePasswordModel(
    @SerializedName("new_password")
    var newPassword: String?,

    @SerializedName("username")
    var email: String,

    @SerializedName("restore_password_confirm_code")
    var code: String
)
