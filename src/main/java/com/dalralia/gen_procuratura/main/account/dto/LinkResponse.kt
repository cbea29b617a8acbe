/*
 * Holds a login URL that Gson reads from login_url, and it stays null when that key is absent.
 */
package com.dalralia.gen_procuratura.main.account.dto

import com.google.gson.annotations.SerializedName

data class LinkResponse(
    @SerializedName("login_url")
    val loginUrl: String? = null
)
