/*
 * Request body carrying the ordered message history under the "history" key.
 */
package com.dalralia.gen_procuratura.main.voicechat.dto

import com.google.gson.annotations.SerializedName

data class ChatRequest(
    @SerializedName("history") val history: List<ChatMessage>
)
