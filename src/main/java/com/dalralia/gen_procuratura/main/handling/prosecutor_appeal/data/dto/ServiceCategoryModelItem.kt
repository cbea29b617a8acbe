/*
 * One category entry pairing a display title with its uid, both declared non-null.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

data class ServiceCategoryModelItem(
    val title: String,
    val uid: String
)
