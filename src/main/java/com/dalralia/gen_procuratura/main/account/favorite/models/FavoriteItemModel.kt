/*
 * Gson-mapped favorite entry; the annotated fields read snake_case JSON keys.
 */
package com.dalralia.gen_procuratura.main.account.favorite.models

import com.google.gson.annotations.SerializedName

data class FavoriteItemModel(
    val pk: Int,
    @SerializedName("type_docs")
    val typeDocs: TypeDocsEnum,
    val title: String,
    @SerializedName("doc_created_at")
    val docCreatedAt: String,
    val description: String,
    @SerializedName("file_pk")
    val filePK: String
)
