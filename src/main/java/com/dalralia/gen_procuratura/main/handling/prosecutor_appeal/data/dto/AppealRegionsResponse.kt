/*
 * Wraps the JSON results list of AppealRegionItem entries and carries it through an Android Parcel
 * using the same flag, count and flagged-entry layout, with each region adding its own hasChildren
 * flags and two strings.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppealRegionsResponse(

	@field:SerializedName("results")
	val results: List<AppealRegionItem?>? = null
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

	class Creator : Parcelable.Creator<AppealRegionsResponse> {
		/**
		 * Reading must follow the write order exactly; an element flag of 0 adds null without
		 * consuming any region fields, and a count of 0 yields an empty list.
		 */
		override fun createFromParcel(source: Parcel): AppealRegionsResponse = AppealRegionsResponse(
            if (source.readInt() == 0) null else ArrayList<AppealRegionItem?>().apply {
                repeat(source.readInt()) {
                    this.add(if (source.readInt() != 0) AppealRegionItem.CREATOR.createFromParcel(source) else null)
                }
            }
        )
		override fun newArray(size: Int) = arrayOfNulls<AppealRegionsResponse?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AppealRegionsResponse> = Creator()
	}
}
