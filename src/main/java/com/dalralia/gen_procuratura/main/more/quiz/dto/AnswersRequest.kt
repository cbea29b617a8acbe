/*
 * Body sending answer entries under "questions"; @Expose matters only when Gson excludes
 * unannotated fields.
 */
package com.dalralia.gen_procuratura.main.more.quiz.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AnswersRequest {

    @SerializedName("questions")
    @Expose
    var questions: List<AnswerRequestItem>? = null
}
