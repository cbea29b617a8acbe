/*
 * Carries an appeal type's title and uuid, filled by Gson from JSON and passed through a Parcel.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppealTypesItem (
    @SerializedName("title") val title: String? = null,
    @SerializedName("uuid") val uuid: String? = null
) : Parcelable {
    /**
     * Named CREATOR so Kotlin emits the static CREATOR field that Android looks up. Reads title
     * then uuid, mirroring writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<AppealTypesItem> {
        override fun createFromParcel(parcel: Parcel): AppealTypesItem {
            return AppealTypesItem(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AppealTypesItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(uuid)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
