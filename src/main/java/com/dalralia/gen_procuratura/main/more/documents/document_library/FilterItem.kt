/*
 * Holds one filter option, an optional integer title and an optional string value, which Gson can
 * fill from JSON fields of the same names and which can be passed as a Parcelable. writeToParcel
 * and createFromParcel must handle the fields in the same order, because the parcel carries no
 * field names.
 */
package com.dalralia.gen_procuratura.main.more.documents.document_library

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterItem(
    @SerializedName("title")
    val title: Int? = null,
    @SerializedName("value")
    val value: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the title is present
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(title)
        }
        // writeString accepts null, so a missing value comes back as null.
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(parcel: Parcel): FilterItem {
            // Reads the presence flag first. A flag of 0 gives a null title; a flag of 1 followed
            // by 5 gives a title of 5.
            return FilterItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
