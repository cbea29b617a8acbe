/*
 * Request body for creating a voice task; Gson writes the element_id key shown below.
 */
package com.dalralia.gen_procuratura.main.news.api

import com.google.gson.annotations.SerializedName

data class CreateVoiceTaskRequest(
    @SerializedName("element_id")
    val elementId: String,
    @SerializedName("voice")
    val voice: String = "Ost_24000"
)
