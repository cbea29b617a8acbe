/*
 * Holds a detailed news record that Gson fills from the JSON keys named in each @SerializedName,
 * and that can be sent through an Android Parcel. writeToParcel writes the six strings in
 * declaration order, then each list as a flag, a count and its items. The Parcel constructor reads
 * them back in exactly that order, so the two must always change together. Nested items go through
 * the parcel methods of NewsImageItem and NewsFilesItem, and Android rebuilds instances through
 * the CREATOR companion.
 */
package com.dalralia.gen_procuratura.main.news.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewsDetailResponse(
    @SerializedName("pub_date") val pubDate: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("share_url") val shareUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("images") val images: List<NewsImageItem>? = null,
    @SerializedName("files") val files: List<NewsFilesItem>? = null
) : Parcelable {
    // Each list is preceded by a presence flag; a zero flag means the list was null
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The count read next sets how many items follow, and each item takes two strings, so
            // a wrong count shifts every later read.
            mutableListOf<NewsImageItem>().apply {
                repeat(parcel.readInt()) {
                    this.add(NewsImageItem.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // Files are read only after all images, which matches the write order.
            mutableListOf<NewsFilesItem>().apply {
                repeat(parcel.readInt()) {
                    this.add(NewsFilesItem.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pubDate)
        parcel.writeString(image)
        parcel.writeString(author)
        parcel.writeString(shareUrl)
        parcel.writeString(title)
        parcel.writeString(content)
        if (images != null) {
            parcel.writeInt(1)
            // The size goes before the items. An empty list writes flag 1 and count 0, so it reads
            // back as an empty list, not null.
            parcel.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (files != null) {
            parcel.writeInt(1)
            parcel.writeInt(files.size)
            for (file in files) {
                file.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<NewsDetailResponse> {
        override fun createFromParcel(parcel: Parcel): NewsDetailResponse {
            return NewsDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<NewsDetailResponse?> {
            return arrayOfNulls(size)
        }
    }


}
