/*
 * Lists content types, each carrying a lowercase string in value.
 */
package com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.helper

enum class INFO_TYPES(val value: String) { //riot / extremism / event / terrorism
    RIOT("riot"),
    EXTREMISM("extremism"),
    EVENT("event"),
    TERRORISM("terrorism")
}
