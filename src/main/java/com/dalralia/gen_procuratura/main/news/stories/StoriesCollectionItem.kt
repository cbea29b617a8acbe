/*
 * Holds one story collection as Gson parses it from JSON. Every field is nullable and defaults to
 * null, and Parcelize makes it Parcelable for bundles and intents.
 */
package com.dalralia.gen_procuratura.main.news.stories

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoriesCollectionItem(
    @SerializedName("stories")
    val stories: List<StoriesItem?>? = null,
    @SerializedName("preview_image")
    val previewImageUrl: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null
): Parcelable
