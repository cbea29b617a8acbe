/*
 * Gson-mapped title and services_count of a GIS office. It takes part in GisOffice equality.
 */
package com.dalralia.gen_procuratura.main.contacts.dto

import com.google.gson.annotations.SerializedName

data class OfficeProperty(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("services_count")
    val servicesCount: Int? = null
)
