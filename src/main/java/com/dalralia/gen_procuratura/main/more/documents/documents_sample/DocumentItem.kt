/*
 * Describes one document sample read by Gson, with published_at mapped to date, and makes it
 * Parcelable by hand so it can be passed through a Parcel.
 */
package com.dalralia.gen_procuratura.main.more.documents.documents_sample

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentItem(
    @SerializedName("pk")
    val pk: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("published_at")
    val date: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("file")
    val file: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a missing pk; otherwise 1 is followed by the value
        if (pk == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pk)
        }
        // The strings follow in the order type, date, title, file, and createFromParcel must read
        // them in exactly this order.
        parcel.writeString(type)
        parcel.writeString(date)
        parcel.writeString(title)
        parcel.writeString(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentItem> {
        /**
         * The first readInt is the presence flag, and only a nonzero flag makes the second int
         * become pk. For example, the ints 1 and 42 give pk 42, while a 0 gives a null pk and
         * reading moves straight on to the strings.
         */
        override fun createFromParcel(parcel: Parcel): DocumentItem {
            return DocumentItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocumentItem?> {
            return arrayOfNulls(size)
        }
    }
}
