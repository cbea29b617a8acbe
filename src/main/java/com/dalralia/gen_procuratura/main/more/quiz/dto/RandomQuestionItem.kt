/*
 * Gson-mapped, Parcelable quiz question with an optional image and its answer options.
 */
package com.dalralia.gen_procuratura.main.more.quiz.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RandomQuestionItem(
    @SerializedName("image") val image: String? = null,
    @SerializedName("answers") val answers: List<AnswerItem?>? = null,
    @SerializedName("pk") val pk: Int? = null,
    @SerializedName("text") val text: String? = null
) : Parcelable
