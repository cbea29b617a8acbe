/*
 * Gson-mapped, Parcelable answer option; all fields default to null, so keys absent from JSON stay
 * null.
 */
package com.dalralia.gen_procuratura.main.more.quiz.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnswerItem(
    @SerializedName("pk") val pk: Int? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("is_correct") val isCorrect: Boolean? = null
) : Parcelable
