/*
 * Maps a JSON department record; link, title and uid may each be null.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

import com.google.gson.annotations.SerializedName

data class Department(
    @SerializedName("link")
    val link: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("uid")
    val uid: String?
)
