/*
 * Latest-news request body: date range, optional category, page and size.
 */
package com.dalralia.gen_procuratura.main.aiassistant.dto

data class LatestNewsRequest(
    val dateFrom: String,
    val dateTo: String,
    val category: Int? = null,
    val page: Int,
    val page_size: Int
)
