/*
 * Gson-mapped pair of a numeric id and a name, nested inside each Filter's attribute list.
 */
package com.dalralia.gen_procuratura.main.services.dto

import com.google.gson.annotations.SerializedName

data class Attribute(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
