/*
 * Gson wrapper whose JSON "list" field holds the available Filter entries.
 */
package com.dalralia.gen_procuratura.main.services.dto

import com.google.gson.annotations.SerializedName

data class ErpFilters(
    @SerializedName("list") val list: List<Filter>
)
