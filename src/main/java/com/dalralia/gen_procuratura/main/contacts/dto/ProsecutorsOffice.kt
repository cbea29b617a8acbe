/*
 * Gson-mapped record of a prosecutor's office. Every serialized field is nullable with a null
 * default, so missing JSON keys leave nulls, and contacts may also hold null entries. The mutable
 * distance field has no SerializedName and can be filled in after parsing.
 */
package com.dalralia.gen_procuratura.main.contacts.dto

import com.dalralia.gen_procuratura.geo.dto.RegionItem
import com.google.gson.annotations.SerializedName

data class ProsecutorsOffice(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("chief_name")
    val chiefName: String? = null,
    @SerializedName("chief_title")
    val chiefTitle: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("region")
    val region: RegionItem? = null,
    @SerializedName("contacts")
    val contacts: List<ContactsItem?>? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,

    var distance: Float? = null
)
