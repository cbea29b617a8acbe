/*
 * Submitted answer entry pairing "chosen_answer" with "pk", both nullable.
 */
package com.dalralia.gen_procuratura.main.more.quiz.dto

import com.google.gson.annotations.SerializedName

data class AnswerRequestItem(
    @SerializedName("chosen_answer") val chosenAnswer: Int? = null,
    @SerializedName("pk") val pk: Int? = null
)
