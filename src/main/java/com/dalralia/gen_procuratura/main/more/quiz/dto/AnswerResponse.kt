/*
 * Wraps a single nullable integer read from the JSON key "result".
 */
package com.dalralia.gen_procuratura.main.more.quiz.dto

import com.google.gson.annotations.SerializedName

data class AnswerResponse(
    @SerializedName("result") val result: Int? = null
)
