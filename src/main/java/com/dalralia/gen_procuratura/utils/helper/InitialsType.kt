/*
 * Enumerates name parts: name, surname, middle name, or full name.
 */
package com.dalralia.gen_procuratura.utils.helper

enum class InitialsType {
    NAME,
    SURNAME,
    MIDDLE_NAME,
    FULL_NAME
}
