/*
 * Wraps the QuizService calls so that network work runs on the io scheduler and results arrive on
 * the main thread. loadQuiz and sendAnswers each return a fresh LiveData filled by their own
 * subscription. Both share quizLoading, which is set true when a call starts and false when it
 * ends, on success or failure. getQuizRatings returns an Observable for the caller to subscribe
 * to.
 */
package com.dalralia.gen_procuratura.main.more.quiz.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalralia.gen_procuratura.main.more.quiz.dto.AnswerResponse
import com.dalralia.gen_procuratura.main.more.quiz.dto.AnswersRequest
import com.dalralia.gen_procuratura.main.more.quiz.dto.QuizModel
import com.dalralia.gen_procuratura.main.more.quiz.dto.QuizRatingsResponse

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object QuizRepository {

    private val quizService by lazy {
        QuizService
    }

    private val quizLoading = MutableLiveData(true)

    fun isQuizLoading(): LiveData<Boolean> = quizLoading

    fun loadQuiz(): LiveData<QuizModel> {
        // This sets value rather than calling postValue, so loadQuiz and sendAnswers must be
        // called on the main thread. The callbacks can set it too because they run on the main
        // thread.
        quizLoading.value = true
        val quizData = MutableLiveData<QuizModel>()
        quizService.getQuiz()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                quizLoading.value = false
                quizData.postValue(it)
            }, {
                // On failure only the flag is cleared, and the returned LiveData receives no
                // value.
                quizLoading.value = false
            })
        return quizData
    }

    fun sendAnswers(answers: AnswersRequest, onError: (Throwable) -> Unit): LiveData<AnswerResponse> {
        quizLoading.value = true
        val answerModel = MutableLiveData<AnswerResponse>()
        quizService.sendAnswers(answers)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                quizLoading.value = false
                answerModel.postValue(it)
            }, {
                quizLoading.value = false
                onError(it)
            })
        return answerModel
    }

    fun getQuizRatings(): Observable<QuizRatingsResponse> {
        return quizService.getQuizRating().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
