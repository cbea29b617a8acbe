/*
 * Parcelable, Gson-mapped quiz holding its metadata and nested question list.
 */
package com.dalralia.gen_procuratura.main.more.quiz.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuizModel(
    @SerializedName("image") val image: String? = null,
    @SerializedName("random_questions") val randomQuestions: List<RandomQuestionItem?>? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("pk") val pk: Int? = null,
    @SerializedName("title") val title: String? = null
) : Parcelable
