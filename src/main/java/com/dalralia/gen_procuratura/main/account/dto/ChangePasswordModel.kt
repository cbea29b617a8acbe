/*
 * Holds the current and new passwords, and Gson writes newPassword under the key new_password.
 */
package com.dalralia.gen_procuratura.main.account.dto

import com.google.gson.annotations.SerializedName

data class ChangePasswordModel(
    @SerializedName("new_password") var newPassword: String,
    var password: String
)
