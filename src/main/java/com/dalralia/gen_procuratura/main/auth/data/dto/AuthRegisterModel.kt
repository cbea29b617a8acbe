/*
 * Mutable Gson model of registration input; passwordConfirm is mapped to the JSON key password_2.
 */
package com.dalralia.gen_procuratura.main.auth.data.dto

import com.google.gson.annotations.SerializedName

data class AuthRegisterModel(
    var email: String,
    var password: String,
    @SerializedName("password_2") var passwordConfirm: String,
    var isAcceptedPrivacyPolicy: Boolean
)
