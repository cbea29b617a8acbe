/*
 * Holds a document's file reference and title, which Gson reads from the JSON keys file and title,
 * and makes the object Parcelable by hand.
 */
package com.dalralia.gen_procuratura.main.more.documents.documents_sample

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DetailDocumentResponse(
    @SerializedName("file")
    val file: String? = null,
    @SerializedName("title")
    val title: String? = null
) : Parcelable {

    /**
     * Writes file first, then title, and createFromParcel reads them back in that same order, so
     * the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(file)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailDocumentResponse> {
        override fun createFromParcel(parcel: Parcel): DetailDocumentResponse {
            return DetailDocumentResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DetailDocumentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
