package com.dalralia.gen_procuratura.main.auth.data.dto

/**
 * The login body: JSON keys username and password.
 */
data class AuthLoginModel(
    var username: String,
    var password: String
)
