/*
 * Base view model that gives subclasses a shared disposable container, a loading flag and an error
 * channel. Both handleError overloads turn a failed request's JSON body into one message. They
 * take the first key's value and strip quotes and brackets, and fall back to a generic text when
 * the body is not a JSON object or is empty.
 */
package com.dalralia.gen_procuratura.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalralia.gen_procuratura.utils.SingleLiveEvent

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

import okhttp3.ResponseBody

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created on first access; subclasses add their subscriptions here.
     */
    val disposable by lazy { CompositeDisposable() }
    val isLoading = MutableLiveData(false)
    val error = SingleLiveEvent<String>()

    /**
     * Throwables other than HttpException only clear the loading flag and post no message.
     */
    open fun handleError(err: Throwable) {
        // setValue must run on the main thread, whereas messages go out through postValue.
        isLoading.value = false
        if (err is HttpException) {
            // A body that is not a JSON object gets the generic message; string() can be read only once.
            val errorResponse = err.response()!!.errorBody()!!.string()
            val json = try { JSONObject(errorResponse) } catch (e: JSONException) { error.postValue("Произошла ошибка!"); return }
            val keys = json.keys()
            if (keys.hasNext()) {
                val firstKey = keys.next()
                // E.g. {"detail":["Not found"]} yields key "detail", toString gives ["Not found"],
                // and stripping leaves Not found; only the first key the iterator returns is used.
                val firstValue = json.get(firstKey).toString()
                error.postValue(
                    firstValue.replace("\"", "")
                        .replace("[", "")
                        .replace("]", "")
                )
            } else {
                error.postValue("Произошла ошибка!")
            }

        }
    }

    /**
     * Same extraction for a raw error body; string() consumes the body, so it cannot be read again
     * afterwards.
     */
    open fun handleError(errorResponse: ResponseBody) {
        isLoading.value = false
        val json = try { JSONObject(errorResponse.string()) } catch (e: JSONException) { error.postValue("Произошла ошибка!"); return }
        val keys = json.keys()
        if (keys.hasNext()) {
            val firstKey = keys.next()
            val firstValue = json.get(firstKey).toString()
            error.postValue(
                firstValue.replace("\"", "")
                    .replace("[", "")
                    .replace("]", "")
            )
        } else {
            error.postValue("Произошла ошибка!")
        }

    }

}
