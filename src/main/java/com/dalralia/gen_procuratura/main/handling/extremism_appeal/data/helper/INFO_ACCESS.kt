/*
 * Access levels, each carrying a lowercase string in value.
 */
package com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.helper

enum class INFO_ACCESS(val value: String) {//free / limited / paid
    FREE("free"),
    LIMIT("limit"),
    PAID("paid")
}
