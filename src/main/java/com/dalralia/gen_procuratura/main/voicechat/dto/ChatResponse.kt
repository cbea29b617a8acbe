/*
 * Gson-mapped chat reply carrying the message history, plus an optional prosecutor uid and appeal
 * region that stay null when absent.
 */
package com.dalralia.gen_procuratura.main.voicechat.dto

import com.google.gson.annotations.SerializedName

data class ChatResponse(
    @SerializedName("history")
    val history: List<ChatMessage>,

    @SerializedName("prosecutor_uid")
    val prosecutorUid: String? = null,

    @SerializedName("appeal_region")
    val appealRegion: String? = null
)
