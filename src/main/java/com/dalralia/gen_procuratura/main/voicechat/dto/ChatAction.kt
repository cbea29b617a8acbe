/*
 * Gson-mapped action item from a chat reply, keyed by the SerializedName values.
 */
package com.dalralia.gen_procuratura.main.voicechat.dto

import com.google.gson.annotations.SerializedName

data class ChatAction(
    @SerializedName("type") val type: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("link") val link: String? = null,
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("uid") val uid: String? = null
)
