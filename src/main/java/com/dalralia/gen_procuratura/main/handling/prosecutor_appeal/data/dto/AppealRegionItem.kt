/*
 * Holds one region entry from JSON, an optional children flag plus title and uuid, and moves it
 * through an Android Parcel in the order hasChildren, title, uuid.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppealRegionItem(

	@field:SerializedName("has_children")
	val hasChildren: Boolean? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("uuid")
	val uuid: String? = null
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Nullable boolean: presence flag, then the value as 0/1.
		val hasChildren = this.hasChildren
		if (hasChildren == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (hasChildren) 1 else 0)
		}
		dest.writeString(this.title)
		dest.writeString(this.uuid)
	}

	class Creator : Parcelable.Creator<AppealRegionItem> {
		/**
		 * Reads the flag first; null was written as a single 0, so no value int follows, while
		 * false was written as 1, 0 and reads back as false.
		 */
		override fun createFromParcel(source: Parcel): AppealRegionItem = AppealRegionItem(
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString()
        )
		override fun newArray(size: Int) = arrayOfNulls<AppealRegionItem?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AppealRegionItem> = Creator()
	}
}
