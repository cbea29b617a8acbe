/*
 * Request body for the main-page suggestion call, holding one string.
 */
package com.dalralia.gen_procuratura.main.aiassistant.dto

data class MainpageRequest (
        val testString: String
)
