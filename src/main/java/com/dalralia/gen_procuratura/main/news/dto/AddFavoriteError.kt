/*
 * Declares three constants, UNAUTHORIZED, RE_ADDING and ERROR, that carry no data.
 */
package com.dalralia.gen_procuratura.main.news.dto

enum class AddFavoriteError {
    UNAUTHORIZED,
    RE_ADDING,
    ERROR
}
