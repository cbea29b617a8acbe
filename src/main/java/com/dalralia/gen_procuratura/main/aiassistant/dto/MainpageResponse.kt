/*
 * Holds five optional string fields; any omitted one defaults to null.
 */
package com.dalralia.gen_procuratura.main.aiassistant.dto

data class MainpageResponse(
    val request: String? = null,
    val task: String? = null,
    val type: String? = null,
    val query: String? = null,
    val document_type: String? = null
)
