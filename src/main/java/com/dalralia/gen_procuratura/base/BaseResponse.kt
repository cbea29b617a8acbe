/*
 * Generic Gson model of a paged list: results, the next and previous page links, and a total
 * count, each null when absent.
 */
package com.dalralia.gen_procuratura.base

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("next")
    var next: String? = null,
    @SerializedName("previous")
    var previous: String? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("results")
    var results: List<T>? = null,
)
