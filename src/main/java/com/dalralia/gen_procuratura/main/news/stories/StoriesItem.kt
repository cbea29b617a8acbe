/*
 * Holds a single story as Gson parses it from JSON. Several keys differ from the property names:
 * file maps to url, content to description and redirect_url to actionUrl. It is Parcelable through
 * Parcelize.
 */
package com.dalralia.gen_procuratura.main.news.stories

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoriesItem(
    @SerializedName("redirect_url")
    val actionUrl: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("file_type")
    val type: String? = null,
    @SerializedName("file")
    val url: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("is_news")
    val isFromNews: Boolean = false,
    @SerializedName("pub_date")
    val date: String? = null,
    @SerializedName("content")
    val description: String? = null
): Parcelable
