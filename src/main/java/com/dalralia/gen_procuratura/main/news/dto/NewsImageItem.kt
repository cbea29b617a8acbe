/*
 * Holds a titled image link that Gson reads from the "title" and "image_url" keys, and that a
 * Parcel carries as two strings, title first. NewsDetailResponse and NewsItem both write these
 * items inline inside their image lists, so changing this order or count changes the layout of
 * both parents.
 */
package com.dalralia.gen_procuratura.main.news.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewsImageItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsImageItem> {
        override fun createFromParcel(parcel: Parcel): NewsImageItem {
            return NewsImageItem(parcel)
        }

        override fun newArray(size: Int): Array<NewsImageItem?> {
            return arrayOfNulls(size)
        }
    }


}
