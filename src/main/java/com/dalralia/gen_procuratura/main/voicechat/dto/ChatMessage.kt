/*
 * Gson-mapped chat message with a role and content, plus optional session, document, action and
 * appeal data. The contact getters and appeal resolvers share one lookup rule: use the top-level
 * field if it is non-blank, otherwise take the matching String entry from the variables map,
 * otherwise return an empty string. Keys with a leading underscore map to separate service fields
 * rather than to their unprefixed counterparts.
 */
package com.dalralia.gen_procuratura.main.voicechat.dto

import com.google.gson.annotations.SerializedName

/**
 * requiresAuth and isComplete are nullable even though they default to false, so callers must
 * still handle null.
 */
data class ChatMessage(
    @SerializedName("role") val role: String,
    @SerializedName("content") val content: String,
    @SerializedName("chat_mode") val chatMode: String? = null,
    @SerializedName("session_id") val sessionId: String? = null,
    @SerializedName("requires_auth") val requiresAuth: Boolean? = false,
    @SerializedName("is_complete") val isComplete: Boolean? = false,
    @SerializedName("document_url") val documentUrl: String? = null,
    @SerializedName("actions") val actions: List<ChatAction>? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("appeal_theme") val appealTheme: String? = null,
    @SerializedName("appeal_type") val appealType: String? = null,
    @SerializedName("appeal_region") val appealRegion: String? = null,
    @SerializedName("variables") val variables: Map<String, Any?>? = null,
    @SerializedName("document_text") val documentText: String? = null,
    @SerializedName("_variables") val serviceVariables: Map<String, Any?>? = null,
    @SerializedName("_document_url") val serviceDocumentUrl: String? = null,
    @SerializedName("_document_text") val serviceDocumentText: String? = null,
    @SerializedName("_parent_region_uuid") val parentRegionUuid: String? = null,
    @SerializedName("_prosecutor_category_key") val prosecutorCategoryKey: String? = null,
) {
    // Example: fullName "  " fails the takeIf check, so variables["fullName"] is read; if that
    // entry is a number, the safe cast yields null and orEmpty returns "".
    val appealFullName: String
        get() = fullName?.takeIf { it.isNotBlank() }
            ?: (variables?.get("fullName") as? String).orEmpty()

    val appealEmail: String
        get() = email?.takeIf { it.isNotBlank() }
            ?: (variables?.get("email") as? String).orEmpty()

    val appealAddress: String
        get() = address?.takeIf { it.isNotBlank() }
            ?: (variables?.get("address") as? String).orEmpty()

    val appealPhone: String
        get() = phone?.takeIf { it.isNotBlank() }
            ?: (variables?.get("phone") as? String).orEmpty()

    // The resolvers look up snake_case keys such as "appeal_theme", while the contact getters
    // above use camelCase keys such as "fullName"; each call recomputes the value.
    fun resolveAppealTheme(): String =
        appealTheme?.takeIf { it.isNotBlank() }
            ?: (variables?.get("appeal_theme") as? String).orEmpty()

    fun resolveAppealType(): String =
        appealType?.takeIf { it.isNotBlank() }
            ?: (variables?.get("appeal_type") as? String).orEmpty()

    fun resolveAppealRegion(): String =
        appealRegion?.takeIf { it.isNotBlank() }
            ?: (variables?.get("appeal_region") as? String).orEmpty()
}
