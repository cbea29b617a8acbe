/*
 * Top-level JSON array of rating rows, parsed directly by Gson.
 */
package com.dalralia.gen_procuratura.main.more.quiz.dto

import com.google.gson.annotations.SerializedName

class QuizRatingsResponse : ArrayList<QuizRatingsResponse.QuizRatingsItemModel>() {

    /**
     * Without defaults, Gson leaves missing keys at 0 or false.
     */
    data class QuizRatingsItemModel(
        val level: Int,
        @SerializedName("rating_pos")
        val ratingPos: Int,
        val score: Int,
        @SerializedName("current_user")
        val currentUser: Boolean
    )
}
