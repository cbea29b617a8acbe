/*
 * Holds one rubric as Gson reads it from JSON, plus a checked flag that the picker lists toggle,
 * and writes it to a Parcel field by field so CREATOR can rebuild it in the same order.
 */
package com.dalralia.gen_procuratura.main.news.rubrics

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RubricItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    var checked: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A leading flag tells whether an id follows
            if (id == null) 0.let { writeInt(it) } else 1.let {
                writeInt(it)
                id.let {
                    writeInt(it)
                }
            }
            writeString(title)
            // The flag goes as 1 or 0, and the reader takes any nonzero int as true.
            writeInt(checked.let { if (it) 1 else 0 })
        }
    }

    class Creator : Parcelable.Creator<RubricItem> {
        override fun createFromParcel(parcel: Parcel): RubricItem {
            // Arguments run in the order written, so flag, id, title and checked are read in write
            // order; id 7 is read as 1 then 7, and a null id as just 0.
            return RubricItem(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                title = parcel.readString(),
                checked = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RubricItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RubricItem> = Creator()
    }
}
