/*
 * Holds one page of a Gson-parsed paged response: the total count, nullable next and previous
 * links, and the page's items.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

import com.google.gson.annotations.SerializedName

data class WrappedPage<T>(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("results")
    val results: List<T> = listOf()
)
