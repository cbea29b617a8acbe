/*
 * Declares the three quiz endpoints for Retrofit: fetching the quiz, posting scored answers and
 * fetching ratings. Each one sends a JSON content type on a path relative to the client's base URL
 * and returns an Observable of its response type.
 */
package com.dalralia.gen_procuratura.main.more.quiz.api

import com.dalralia.gen_procuratura.main.more.quiz.dto.AnswerResponse
import com.dalralia.gen_procuratura.main.more.quiz.dto.AnswersRequest
import com.dalralia.gen_procuratura.main.more.quiz.dto.QuizModel
import com.dalralia.gen_procuratura.main.more.quiz.dto.QuizRatingsResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface QuizApi {
    @GET("quiz/")
    @Headers("Content-Type: application/json")
    fun getQuiz(): Observable<QuizModel>

    /**
     * The AnswersRequest passed in is sent as the POST body.
     */
    @Headers("Content-Type: application/json")
    @POST("quiz/score/")
    fun sendAnswers(@Body answers: AnswersRequest): Observable<AnswerResponse>

    @GET("quiz/ratings/")
    @Headers("Content-Type: application/json")
    fun getRatings(): Observable<QuizRatingsResponse>
}
