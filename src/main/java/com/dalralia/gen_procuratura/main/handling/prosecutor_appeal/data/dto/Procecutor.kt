/*
 * Gson model of one prosecutor entry, with code, title and uid all nullable.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

import com.google.gson.annotations.SerializedName

data class Procecutor(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName(value = "uid")
    val uid: String?
)
