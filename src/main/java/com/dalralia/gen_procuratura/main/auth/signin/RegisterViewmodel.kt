/*
 * Holds a registration form's state and runs its server calls. On creation it requests a user
 * session and keeps the returned token in secure storage until the view model is cleared. The UI
 * fills the model from authRegisterModel, calls toggleRegisterBtn to update the button state, then
 * uses sendCode, checkCode and register. Each call sets isLoading while it runs and passes
 * failures to handleError.
 */
package com.dalralia.gen_procuratura.main.auth.signin

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dalralia.extension.validator.isEmailValid
import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.main.auth.data.api.AuthRepository
import com.dalralia.gen_procuratura.main.auth.data.dto.AuthRegisterModel
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.isValidPassword

class RegisterViewmodel(app: Application) : BaseViewModel(app) {

    private val repository by lazy { AuthRepository.getInstance() }
    private val secureStorage by lazy { SecureStorage.getInstance(app) }

    /**
     * This is a var so resetData can swap in a fresh instance; a reference obtained earlier from
     * authRegisterModel still points to the old object.
     */
    private var _authRegisterModel = AuthRegisterModel("", "", "", false)
    /**
     * Null means not yet evaluated, which is kept apart from false.
     */
    private val _isRegisterBtnEnabled = MutableLiveData<Boolean>(null)

    fun authRegisterModel() = _authRegisterModel
    fun isRegisterBtnEnabled() = _isRegisterBtnEnabled

    fun toggleRegisterBtn() {
        // Every check must pass, so a valid email with matching passwords still gives false while
        // isAcceptedPrivacyPolicy is false.
        _isRegisterBtnEnabled.value = _authRegisterModel.email.isEmailValid()
                && _authRegisterModel.password.isValidPassword()
                && _authRegisterModel.passwordConfirm.isValidPassword()
                && _authRegisterModel.password == _authRegisterModel.passwordConfirm
                && _authRegisterModel.isAcceptedPrivacyPolicy
    }

    fun resetData() {
        _authRegisterModel = AuthRegisterModel("", "", "", false)
        _isRegisterBtnEnabled.value = null
    }

    fun sendCode(onSendCodeSuccess: () -> Unit) {
        disposable.add(repository
            .authConfirmEmailSendCode(_authRegisterModel.email)
            .doOnSubscribe { isLoading.postValue(true) }
            .doOnTerminate { isLoading.postValue(false) }
            .subscribe({ onSendCodeSuccess() }) { handleError(it) })
    }

    fun checkCode(code: String, onSuccessCheckedCode: () -> Unit) {
        disposable.add(repository
            .authConfirmEmailCheckCode(code)
            .doOnSubscribe { isLoading.postValue(true) }
            .doOnTerminate { isLoading.postValue(false) }
            .subscribe({ onSuccessCheckedCode() }) { handleError(it) })
    }

    fun register(onSuccessRegister: () -> Unit) {
        disposable.add(repository
            .authRegister(_authRegisterModel)
            .doOnSubscribe { isLoading.postValue(true) }
            .doOnTerminate { isLoading.postValue(false) }
            .subscribe({ onSuccessRegister() }) { handleError(it) })
    }

    /**
     * Creates a user session and stores its token for the registration requests.
     */
    private fun createSession() {
        disposable.add(repository
            .createUserSession()
            .doOnSubscribe { isLoading.postValue(true) }
            .doOnTerminate { isLoading.postValue(false) }
            .subscribe(
                { secureStorage.userSessionToken = it.sessionUser.tokenNumber },
                { handleError(it) }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the session token, so it does not outlive this view model.
        secureStorage.userSessionToken = null
    }

    init {
        // Starts the session request once per instance, as soon as the view model is built.
        createSession()
    }

}
