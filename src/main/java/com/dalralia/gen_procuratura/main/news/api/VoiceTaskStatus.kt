/*
 * Status reply for a voice task; responseFileId may be null and feeds getFileUrl.
 */
package com.dalralia.gen_procuratura.main.news.api

import com.google.gson.annotations.SerializedName

data class VoiceTaskStatus(
    @SerializedName("status")
    val status: String,
    @SerializedName("response_file_id")
    val responseFileId: String?
)
