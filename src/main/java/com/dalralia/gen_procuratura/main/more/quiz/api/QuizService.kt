/*
 * Builds the Retrofit implementation of QuizApi from the shared RetrofitClient once, when the
 * object is first used, and passes its calls on to QuizRepository.
 */
package com.dalralia.gen_procuratura.main.more.quiz.api

import com.dalralia.gen_procuratura.base.RetrofitClient
import com.dalralia.gen_procuratura.main.more.quiz.dto.AnswerResponse
import com.dalralia.gen_procuratura.main.more.quiz.dto.AnswersRequest
import com.dalralia.gen_procuratura.main.more.quiz.dto.QuizModel
import com.dalralia.gen_procuratura.main.more.quiz.dto.QuizRatingsResponse

import io.reactivex.Observable

object QuizService {

    private val quizApi = RetrofitClient.client.create(QuizApi::class.java)

    fun getQuiz(): Observable<QuizModel> {
        // distinct drops any emission equal to an earlier one. The ratings call below is returned
        // without this step.
        return quizApi.getQuiz().distinct()
    }

    fun sendAnswers(answers: AnswersRequest): Observable<AnswerResponse> {
        return quizApi.sendAnswers(answers).distinct()
    }

    fun getQuizRating(): Observable<QuizRatingsResponse> {
        return quizApi.getRatings()
    }
}
