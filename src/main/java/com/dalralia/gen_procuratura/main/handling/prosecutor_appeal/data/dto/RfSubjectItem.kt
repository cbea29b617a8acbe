/*
 * Gson model for a list entry whose id and caption may arrive under alternative keys.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

import com.google.gson.annotations.SerializedName

data class RfSubjectItem(
    @SerializedName("value") val value: String? = null,
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("title") val title: String? = null,
) {
    /**
     * Returns the first non-null of value, uid and uuid, so it is null only when all three are
     * absent.
     */
    fun uidForRequest(): String? = value ?: uid ?: uuid

    /**
     * Prefers label over title; with label null and title set, title is shown.
     */
    fun titleForDisplay(): String? = label ?: title
}
