/*
 * Gson-mapped GIS search result: a type string and a nullable list of GisOffice features.
 */
package com.dalralia.gen_procuratura.main.contacts.dto

import com.google.gson.annotations.SerializedName

data class GisOfficeResponse(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("features")
    val features: List<GisOffice>? = null
)
