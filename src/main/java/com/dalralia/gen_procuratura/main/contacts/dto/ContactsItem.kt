/*
 * Gson-mapped contact entry: a number and its title, both nullable and defaulting to null.
 */
package com.dalralia.gen_procuratura.main.contacts.dto

import com.google.gson.annotations.SerializedName

data class ContactsItem(
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("title")
    val title: String? = null
)
