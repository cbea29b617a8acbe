/*
 * Holds a full name split into surname, name and patronymic.
 */
package com.dalralia.gen_procuratura.utils.helper

data class FioParts(val surname: String, val name: String, val patronymic: String)
