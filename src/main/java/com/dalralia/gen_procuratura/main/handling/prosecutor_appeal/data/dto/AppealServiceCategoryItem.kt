/*
 * Holds one service category: an enum key, display text, and a static flag.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

data class AppealServiceCategoryItem(
    val isStatic: Boolean,
    val key: AppealServiceCategoryItemKey,
    val value: String
)
