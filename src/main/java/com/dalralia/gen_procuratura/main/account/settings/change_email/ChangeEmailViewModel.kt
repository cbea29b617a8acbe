/*
 * Drives an email-change confirmation: one request sends a code to an address, the other checks a
 * code. Each call subscribes to a repository stream, sets isLoading while it runs, and stores the
 * subscription in the inherited disposable. On success it runs the caller's callback; on error it
 * passes the throwable to handleError.
 */
package com.dalralia.gen_procuratura.main.account.settings.change_email

import android.app.Application
import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.main.auth.data.api.AuthRepository

class ChangeEmailViewModel(app: Application) : BaseViewModel(app) {

    /**
     * The repository instance is fetched only when sendCode or checkCode first runs.
     */
    private val authRepository: AuthRepository by lazy {
        AuthRepository.getInstance()
    }

    fun sendCode(email: String, onSendCodeSuccess: () -> Unit) {
        disposable.add(
            authRepository.authConfirmEmailSendCode(email)
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe(
                    {
                        // Runs only on success, so a failed request never calls the callback.
                        onSendCodeSuccess()
                    },
                    {
                        handleError(it)
                    })
        )
    }

    /**
     * Only the code is sent here, not the email given to sendCode.
     */
    fun checkCode(code: String, onSuccessCheckedCode: () -> Unit) {
        disposable.add(
            authRepository.authConfirmEmailCheckCode(code)
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe(
                    {
                        onSuccessCheckedCode()
                    },
                    {
                        handleError(it)
                    })
        )
    }

}
