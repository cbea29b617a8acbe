/*
 * Carries three optional lists of choices read from the JSON keys appeal_types, appeal_themes and
 * author_types, and flattens them into an Android Parcel and back. writeToParcel emits the lists
 * in that fixed order, and Creator.createFromParcel consumes them in the same order, so the two
 * must be changed together. Each element's own bytes come from its type's writeToParcel and are
 * read by that type's CREATOR, which ties this layout to theirs.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppealGeneralChoicesResponse(

	@field:SerializedName("appeal_types")
	val appealTypes: List<AppealTypesItem?>? = null,

	@field:SerializedName("appeal_themes")
	val appealThemes: List<AppealThemesItem?>? = null,

	@field:SerializedName("author_types")
	val authorTypes: List<AuthorTypesItem?>? = null
) : Parcelable {
	override fun describeContents() = 0

	// Each list and each of its elements is preceded by a 0/1 presence flag.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		val appealTypes = this.appealTypes
		if (appealTypes == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The count tells the reader how many element entries follow; for example [a, null] is
			// written as 1, 2, 1, a's fields, 0.
			dest.writeInt(appealTypes.size)
			appealTypes.forEach {
				if (it == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					it.writeToParcel(dest, flags)
				}
			}
		}
		val appealThemes = this.appealThemes
		if (appealThemes == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(appealThemes.size)
			appealThemes.forEach {
				if (it == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					it.writeToParcel(dest, flags)
				}
			}
		}
		val authorTypes = this.authorTypes
		if (authorTypes == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(authorTypes.size)
			authorTypes.forEach {
				if (it == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					it.writeToParcel(dest, flags)
				}
			}
		}
	}

	class Creator : Parcelable.Creator<AppealGeneralChoicesResponse> {
		/**
		 * A zero flag yields a null list without reading a size, while a size of 0 gives an empty
		 * ArrayList, so null and empty stay distinct after the round trip.
		 */
		override fun createFromParcel(source: Parcel): AppealGeneralChoicesResponse = AppealGeneralChoicesResponse(
				if (source.readInt() == 0) null else ArrayList<AppealTypesItem?>().apply {
					repeat(source.readInt()) {
						this.add(if (source.readInt() != 0) AppealTypesItem.CREATOR.createFromParcel(source) else null)
					}
				},
				if (source.readInt() == 0) null else ArrayList<AppealThemesItem?>().apply {
					repeat(source.readInt()) {
						this.add(if (source.readInt() != 0) AppealThemesItem.CREATOR.createFromParcel(source) else null)
					}
				},
				if (source.readInt() == 0) null else ArrayList<AuthorTypesItem?>().apply {
					repeat(source.readInt()) {
						this.add(if (source.readInt() != 0) AuthorTypesItem.CREATOR.createFromParcel(source) else null)
					}
				}
		)
		override fun newArray(size: Int) = arrayOfNulls<AppealGeneralChoicesResponse?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AppealGeneralChoicesResponse> = Creator()
	}
}
