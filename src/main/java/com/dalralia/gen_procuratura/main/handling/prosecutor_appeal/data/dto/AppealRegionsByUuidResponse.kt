/*
 * Wraps the JSON results list of AppealRegionsByUuidItem entries and carries it through an Android
 * Parcel as a presence flag, a count and one flagged entry per element, each entry written by the
 * item's own writeToParcel.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppealRegionsByUuidResponse(

	@field:SerializedName("results")
	val results: List<AppealRegionsByUuidItem?>? = null
) : Parcelable {
	override fun describeContents() = 0

	// The list and each of its elements is preceded by a 0/1 presence flag.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		val results = this.results
		if (results == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(results.size)
			results.forEach {
				if (it == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					it.writeToParcel(dest, flags)
				}
			}
		}
	}

	class Creator : Parcelable.Creator<AppealRegionsByUuidResponse> {
		/**
		 * Mirrors writeToParcel: a leading 0 gives a null list, otherwise the count drives how
		 * many flagged entries are read, so [x, null] comes back as an ArrayList of x and null.
		 */
		override fun createFromParcel(source: Parcel): AppealRegionsByUuidResponse = AppealRegionsByUuidResponse(
            if (source.readInt() == 0) null else ArrayList<AppealRegionsByUuidItem?>().apply {
                repeat(source.readInt()) {
                    this.add(if (source.readInt() != 0) AppealRegionsByUuidItem.CREATOR.createFromParcel(source) else null)
                }
            }
        )
		override fun newArray(size: Int) = arrayOfNulls<AppealRegionsByUuidResponse?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AppealRegionsByUuidResponse> = Creator()
	}
}
