/*
 * Gson-mapped page of Inspection results plus paging counters; every field is nullable, and order
 * is typed Any, so Gson fills it with generic maps, lists or primitives.
 */
package com.dalralia.gen_procuratura.main.services.dto

import com.google.gson.annotations.SerializedName

data class InspectionResponse(
    @SerializedName("filter") val filter: List<String>?,
    @SerializedName("list") val list: List<Inspection>?,
    @SerializedName("offset") val offset: Int?,
    @SerializedName("order") val order: Any?,
    @SerializedName("page") val page: Int?,
    @SerializedName("pageCount") val pageCount: Int?,
    @SerializedName("totalCount") val totalCount: Int?
)
