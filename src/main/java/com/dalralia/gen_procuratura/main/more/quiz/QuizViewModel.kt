/*
 * Backs the quiz screens: it fetches the quiz and submits answers through QuizRepository, which
 * returns LiveData. It loads ratings by subscribing itself and adds that subscription to the
 * inherited disposable. One AnswersRequest is reused for every submission. Ratings reach _ratings
 * paired with a flag telling whether the current user is listed.
 */
package com.dalralia.gen_procuratura.main.more.quiz

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.main.more.quiz.api.QuizRepository
import com.dalralia.gen_procuratura.main.more.quiz.dto.AnswerRequestItem
import com.dalralia.gen_procuratura.main.more.quiz.dto.AnswerResponse
import com.dalralia.gen_procuratura.main.more.quiz.dto.AnswersRequest
import com.dalralia.gen_procuratura.main.more.quiz.dto.QuizModel
import com.dalralia.gen_procuratura.main.more.quiz.dto.QuizRatingsResponse
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.google.gson.GsonBuilder

import org.json.JSONArray

class QuizViewModel(application: Application) : BaseViewModel(application) {

    /**
     * sendAnswers replaces only the questions of this one request on each call; it never builds a
     * new request object.
     */
    private var data = AnswersRequest()

    val secureStorage by lazy {
        SecureStorage.getInstance(application.baseContext)
    }

    private val quizRepository by lazy {
        QuizRepository
    }

    private val _ratings = MutableLiveData<Pair<Boolean, QuizRatingsResponse>>()

    fun ratings(): MutableLiveData<Pair<Boolean, QuizRatingsResponse>> = _ratings


    fun getQuiz(): LiveData<QuizModel> = quizRepository.loadQuiz()

    fun sendAnswers(answers: JSONArray): LiveData<AnswerResponse> {
        // The JSONArray goes back to text and Gson parses it as AnswerRequestItem objects, so an
        // empty array gives an empty question list.
        data.questions = GsonBuilder().create().fromJson(answers.toString(), Array<AnswerRequestItem>::class.java).toList()
        return quizRepository.sendAnswers(data, ::handleError)
    }

    fun getRatings() {
        disposable.add(
            quizRepository.getQuizRatings()
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe({
                    // position of the current user in the ratings, -1 if absent
                    var index = -1
                    for ((position, item) in it.withIndex()) {
                        if (item.currentUser) {
                            index = position
                            break
                        }
                    }
                    // Example: if the item at position 2 is marked currentUser, index becomes 2
                    // and the flag is true. If no item is marked, index stays -1 and the flag is
                    // false. The full list is posted either way.
                    _ratings.postValue(Pair(index > -1, it))
                }, ::handleError)
        )
    }

}
