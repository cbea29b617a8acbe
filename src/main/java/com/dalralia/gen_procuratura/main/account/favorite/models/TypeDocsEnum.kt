/*
 * Gson reads these constants by name, so casing matches payloads.
 */
package com.dalralia.gen_procuratura.main.account.favorite.models

enum class TypeDocsEnum {
    document,
    news
}
