/*
 * Region record whose id, title and uid are all non-null.
 */
package com.dalralia.gen_procuratura.main.contacts.dto

data class RegionItem(
    val id: Long,
    val title: String,
    val uid: String
)
