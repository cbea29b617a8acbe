/*
 * Holds a title and uuid pair from JSON and moves it through an Android Parcel as two strings,
 * title first.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppealRegionsByUuidItem(

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("uuid")
	val uuid: String? = null
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.title)
		dest.writeString(this.uuid)
	}

	class Creator : Parcelable.Creator<AppealRegionsByUuidItem> {
		/**
		 * Strings are read by position in the order writeToParcel wrote them, so swapping either
		 * side would exchange title and uuid.
		 */
		override fun createFromParcel(source: Parcel): AppealRegionsByUuidItem = AppealRegionsByUuidItem(
                source.readString(),
                source.readString()
        )
		override fun newArray(size: Int) = arrayOfNulls<AppealRegionsByUuidItem?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AppealRegionsByUuidItem> = Creator()
	}
}
