/*
 * Carries three nullable Int fields, id, drawrable and title, each defaulting to null.
 */
package com.dalralia.gen_procuratura.main.settings.menu

data class MenuItemDto(
    val id: Int? = null,
    val drawrable: Int? = null,
    val title: Int? = null
)
