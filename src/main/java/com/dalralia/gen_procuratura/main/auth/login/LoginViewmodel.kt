/*
 * Drives the email login screen. toggleBtn checks the username and password held in
 * _authLoginModel and publishes the result as the button's enabled state. login sends the
 * credentials it is given through the repository and raises isLoading for the length of the
 * request. On success it stores the tokens and the auth type in secure storage and then runs the
 * caller's callback; failures go to handleError.
 */
package com.dalralia.gen_procuratura.main.auth.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dalralia.extension.validator.isEmailValid
import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.main.auth.data.api.AuthRepository
import com.dalralia.gen_procuratura.main.auth.data.dto.AuthLoginModel
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.isValidPassword

class LoginViewmodel(app: Application) : BaseViewModel(app) {
    private val repository: AuthRepository by lazy {
        AuthRepository.getInstance()
    }
    private val secureStorage: SecureStorage by lazy {
        SecureStorage.getInstance(app)
    }
    /**
     * toggleBtn reads this instance, not the model passed to login, so its fields must be updated
     * here for button validation to reflect the input.
     */
    private var _authLoginModel: AuthLoginModel = AuthLoginModel("", "")
    fun authLoginModel(): AuthLoginModel = _authLoginModel

    /**
     * Holds null until toggleBtn is first called.
     */
    private val _isBtnEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>(null)
    val isBtnEnabled: MutableLiveData<Boolean> get() = _isBtnEnabled


    fun login(authLoginModel: AuthLoginModel, onLoginSuccess: () -> Unit) {
        disposable.add(
            repository.authLogin(authLoginModel)
                .doOnSubscribe { isLoading.postValue(true) }
                .doOnTerminate { isLoading.postValue(false) }.subscribe({
                    // Tokens and auth type are saved before onLoginSuccess, so whatever the
                    // callback opens can already read them.
                    secureStorage.accessToken = it.accessToken
                    secureStorage.refreshToken = it.refreshToken
                    secureStorage.authType = SecureStorage.AuthType.EMAIL
                    onLoginSuccess()
                }, this::handleError)
        )
    }


    fun toggleBtn() {
        // Assigns value directly rather than posting, so this must be called on the main thread.
        _isBtnEnabled.value = _authLoginModel.username.isEmailValid() && _authLoginModel.password.isValidPassword()
    }


}
