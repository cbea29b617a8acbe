/*
 * Runs the password-restore flow: on creation it opens a user session and stores its token, then
 * sends a code to the email, checks the code and sets the new password. All three requests read
 * one shared model object that the screen gets from authRestoreModel(). Each request raises
 * isLoading while it runs and passes errors to handleError. The token is cleared when the view
 * model is cleared.
 */
package com.dalralia.gen_procuratura.main.auth.restore

import android.app.Application
import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.main.auth.data.api.AuthRepository
import com.dalralia.gen_procuratura.main.auth.data.dto.AuthRestorePasswordModel
import com.dalralia.gen_procuratura.utils.SecureStorage

class RestoreViewModel(app: Application) : BaseViewModel(app) {

    private val repository by lazy {
        AuthRepository.getInstance()
    }

    private val secureStorage by lazy {
        SecureStorage.getInstance(app)
    }

    /**
     * This one instance is returned by authRestoreModel() and read by each request, so whatever
     * the caller puts into it is what gets sent.
     */
    private val _authRestoreModel = AuthRestorePasswordModel(
        email = "",
        code = "",
        newPassword = ""
    )

    fun authRestoreModel(): AuthRestorePasswordModel = _authRestoreModel

    init {
        // The session request starts at construction but finishes asynchronously, so nothing here
        // makes later requests wait for the token.
        createSession()
    }

    private fun createSession() {
        disposable.add(
            repository.createUserSession()
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe({
                    // The stored token stays in secure storage until onCleared sets it to null.
                    secureStorage.userSessionToken = it.sessionUser.tokenNumber
                }, {
                    handleError(it)
                })
        )
    }

    fun sendCode(onSendCodeSuccess: () -> Unit) {
        disposable.add(
            repository.authRestorePasswordSendCode(email = _authRestoreModel.email)
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe({
                    onSendCodeSuccess()
                }, {
                    handleError(it)
                })
        )
    }

    fun checkCode(onSuccessCheckedCode: () -> Unit) {
        disposable.add(
            repository.authRestorePasswordCheckCode(authRestorePasswordModel = _authRestoreModel)
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe({
                    onSuccessCheckedCode()
                }, {
                    handleError(it)
                })
        )
    }

    fun restore(onSuccessRestore: () -> Unit) {
        disposable.add(
            repository.authRestoreSetPassword(_authRestoreModel)
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }
                .subscribe({
                    onSuccessRestore()
                }, {
                    handleError(it)
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the token here means a session opened for restoring a password does not outlive
        // this screen's view model.
        secureStorage.userSessionToken = null
    }

}
