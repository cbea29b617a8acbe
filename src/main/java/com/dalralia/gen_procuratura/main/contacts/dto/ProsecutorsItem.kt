/*
 * Non-null title, an isStatic flag and the ProsecutorsOffice entries grouped under it.
 */
package com.dalralia.gen_procuratura.main.contacts.dto

import java.util.ArrayList

data class ProsecutorsItem(
    val title: String,
    val isStatic: Boolean,
    val services: ArrayList<ProsecutorsOffice>
)
