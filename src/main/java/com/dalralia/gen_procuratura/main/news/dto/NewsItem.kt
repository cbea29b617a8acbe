/*
 * Holds one news entry and lets it travel through a Parcel. Gson maps the JSON key "pk" to id,
 * "pub_date" to date and "image" to imageUrl. The Parcel constructor reads six strings and then
 * the image list, in the same order writeToParcel writes them, so any field that is added or
 * reordered must change in both places.
 */
package com.dalralia.gen_procuratura.main.news.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewsItem(
    @SerializedName("pub_date") val date: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("image") val imageUrl: String? = null,
    @SerializedName("share_url") val shareUrl: String? = null,
    @SerializedName("pk") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("images") val images: List<NewsImageItem>? = null
) : Parcelable {

    // The list is preceded by a presence flag; a zero flag means the list was null
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Item reads continue on the same Parcel, and each item takes its own two strings.
            mutableListOf<NewsImageItem>().apply {
                repeat(parcel.readInt()) {
                    this.add(NewsImageItem.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(author)
        parcel.writeString(imageUrl)
        parcel.writeString(shareUrl)
        parcel.writeString(id)
        parcel.writeString(title)
        // For two images this writes 1, then 2, then four strings. For null it writes only 0, and
        // the constructor maps that back to null.
        if (images != null) {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<NewsItem> {
        override fun createFromParcel(parcel: Parcel): NewsItem {
            return NewsItem(parcel)
        }

        override fun newArray(size: Int): Array<NewsItem?> {
            return arrayOfNulls(size)
        }
    }

}
