/*
 * Holds one news summary as Gson maps it from the API, and makes it Parcelable so it can travel in
 * a Bundle or Intent. writeToParcel and the Parcel constructor must keep the same field order,
 * because values in a Parcel carry no names.
 */
package com.dalralia.gen_procuratura.main.aiassistant.dto

import android.os.Parcel
import android.os.Parcelable
import com.dalralia.gen_procuratura.main.news.dto.NewsImageItem
import com.google.gson.annotations.SerializedName

data class LastNewsSummaryItem(
    //pub_date format: yyyy-MM-dd'T'HH:mm:ss
    @SerializedName("pub_date") val date: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("image") val imageUrl: String? = null,
    @SerializedName("share_url") val shareUrl: String? = null,
    @SerializedName("pk") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("images") val images: List<NewsImageItem>? = null,
    @SerializedName("retelling") val retelling: String? = null,
    @SerializedName("content") val content: String? = null,
) : Parcelable {
    /**
     * Reads the values back in the order writeToParcel wrote them; a field added to only one side
     * shifts every value after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size, then the items
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { NewsImageItem.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(author)
        parcel.writeString(imageUrl)
        parcel.writeString(shareUrl)
        parcel.writeString(id)
        parcel.writeString(title)
        // A null list writes only 0. A non-null list writes 1, its size, then each item, so two
        // images give 1, 2 and two item records, and an empty list gives 1, 0.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            for (item in images) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(retelling)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<LastNewsSummaryItem> {
        override fun createFromParcel(parcel: Parcel) = LastNewsSummaryItem(parcel)

        override fun newArray(size: Int): Array<LastNewsSummaryItem?> {
            return arrayOfNulls(size)
        }

    }

}
