/*
 * Lists the five service category keys used by AppealServiceCategoryItem.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

enum class AppealServiceCategoryItemKey {
    UNIT_CAT_GEN_PROC,
    UNIT_CAT_HEAD_GEN_DIV_PROC,
    UNIT_CAT_GEN_DIV_PROC,
    UNIT_CAT_SUB_PROC,
    UNIT_CAT_SPEC_PROC
}
