/*
 * Holds a titled file link that Gson reads from the "title" and "file_url" keys, and that a Parcel
 * carries as two strings, title first. NewsDetailResponse writes these items inline inside its
 * files list, so this two-string order is part of the parent's parcel layout and must match the
 * constructor.
 */
package com.dalralia.gen_procuratura.main.news.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewsFilesItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("file_url") val fileUrl: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(fileUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsFilesItem> {
        override fun createFromParcel(parcel: Parcel): NewsFilesItem {
            return NewsFilesItem(parcel)
        }

        override fun newArray(size: Int): Array<NewsFilesItem?> {
            return arrayOfNulls(size)
        }
    }


}
