/*
 * Gson-mapped named filter with a numeric id and the Attribute options it offers.
 */
package com.dalralia.gen_procuratura.main.services.dto

import com.google.gson.annotations.SerializedName

data class Filter(
    @SerializedName("attribute") val attribute: List<Attribute>,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
