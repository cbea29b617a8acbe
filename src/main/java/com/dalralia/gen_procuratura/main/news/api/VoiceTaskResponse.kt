/*
 * Gson-mapped reply to createVoiceTask; taskId feeds getTaskStatus.
 */
package com.dalralia.gen_procuratura.main.news.api

import com.google.gson.annotations.SerializedName

data class VoiceTaskResponse(
    @SerializedName("taskId")
    val taskId: String
)
