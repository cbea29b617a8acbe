/*
 * Request payload naming a favorite by document type and id.
 */
package com.dalralia.gen_procuratura.main.account.favorite.models

data class AddFavoriteModel(val type: TypeDocsEnum, val id: String)
