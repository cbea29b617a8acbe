package com.dalralia.gen_procuratura.main.news.api

import com.google.gson.annotations.SerializedName

/**
 * Where the spoken file of a finished voice task can be fetched.
 */
data class VoiceFileUrl(
    @SerializedName("url")
    val url: String
)
