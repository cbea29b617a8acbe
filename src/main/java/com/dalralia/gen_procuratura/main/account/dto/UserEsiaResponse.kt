/*
 * Holds a user's name, surname, patronymic and email, read by Gson. Each field is nullable, so a
 * missing key leaves that field null.
 */
package com.dalralia.gen_procuratura.main.account.dto

import com.google.gson.annotations.SerializedName

data class UserEsiaResponse(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("surname")
    val surname: String? = null,
    @SerializedName("patronymic")
    val patronymic: String? = null,
    @SerializedName("email")
    val email: String? = null
)
