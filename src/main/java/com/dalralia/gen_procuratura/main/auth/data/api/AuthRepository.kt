/*
 * Gives the app one shared entry point for auth requests, turning models into JSON bodies and
 * fixing threads. Each method calls the matching AuthService method, subscribes on the IO
 * scheduler so network work leaves the main thread, and delivers results on the Android main
 * thread so subscribers may touch views. The service is fetched lazily on first use, and the
 * repository itself is created lazily by getInstance.
 */
package com.dalralia.gen_procuratura.main.auth.data.api

import com.dalralia.gen_procuratura.main.auth.data.dto.AuthInfoEsiaResponse
import com.dalralia.gen_procuratura.main.auth.data.dto.AuthLoginModel
import com.dalralia.gen_procuratura.main.auth.data.dto.AuthLoginResponseModel
import com.dalralia.gen_procuratura.main.auth.data.dto.AuthRegisterModel
import com.dalralia.gen_procuratura.main.auth.data.dto.AuthRestorePasswordModel
import com.dalralia.gen_procuratura.main.auth.data.dto.UserSessionTokenModel
import com.dalralia.gen_procuratura.utils.extensions.toJsonRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AuthRepository {

    /**
     * Resolved on first request, so creating the repository does not build the service or its
     * Retrofit API.
     */
    private val service: AuthService by lazy {
        AuthService.getInstance()
    }

    companion object {

        private var instance: AuthRepository? = null

        /**
         * Returns the stored instance, creating it on the first call; later calls get the same
         * object.
         */
        fun getInstance(): AuthRepository {

            if (instance == null) {
                instance = AuthRepository()
            }

            return instance!!
        }
    }

    /**
     * The model is serialized by toJsonRequest into the RequestBody the service expects.
     */
    fun authLogin(authLoginModel: AuthLoginModel): Observable<AuthLoginResponseModel> =
        service.authLogin(authLoginModel.toJsonRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The refresh token goes as a plain string and becomes a form field in AuthApi.
     */
    fun authRefreshToken(refreshToken: String): Observable<AuthLoginResponseModel> =
        service.authRefreshToken(refreshToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun authConfirmEmailSendCode(email: String): Observable<Unit> =
        service.authConfirmEmailSendCode(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun authConfirmEmailCheckCode(code: String): Observable<Unit> =
        service.authConfirmEmailCheckCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun authRegister(authRegisterModel: AuthRegisterModel): Observable<Unit> =
        service.authRegister(authRegisterModel.toJsonRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun authRestorePasswordSendCode(email: String): Observable<Unit> =
        service.authRestorePasswordSendCode(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The same model type serves this step and authRestoreSetPassword, each serialized whole.
     */
    fun authRestorePasswordCheckCode(authRestorePasswordModel: AuthRestorePasswordModel): Observable<Unit> =
        service.authRestorePasswordCheckCode(authRestorePasswordModel.toJsonRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun authRestoreSetPassword(authRestorePasswordModel: AuthRestorePasswordModel): Observable<Unit> =
        service.authRestoreSetPassword(authRestorePasswordModel.toJsonRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun createUserSession(): Observable<UserSessionTokenModel> =
        service.createUserSession()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getAuthInfoEsia(): Observable<AuthInfoEsiaResponse> =
        service.getAuthInfoEsia()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
