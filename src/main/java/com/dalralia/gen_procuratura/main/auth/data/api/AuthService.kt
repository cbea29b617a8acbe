/*
 * Wraps the Retrofit-built AuthApi behind a lazily created single instance, forwarding each call
 * unchanged while AuthRepository adds threading and serialization above it. The API is created
 * from the shared RetrofitClient on first use, so no HTTP setup happens until a request is made.
 */
package com.dalralia.gen_procuratura.main.auth.data.api

import com.dalralia.gen_procuratura.base.RetrofitClient
import com.dalralia.gen_procuratura.main.auth.data.dto.AuthInfoEsiaResponse
import com.dalralia.gen_procuratura.main.auth.data.dto.AuthLoginResponseModel
import com.dalralia.gen_procuratura.main.auth.data.dto.UserSessionTokenModel
import io.reactivex.Observable
import okhttp3.RequestBody

class AuthService {

    /**
     * create generates the AuthApi implementation from its annotations; lazy keeps that to once
     * per service instance.
     */
    private val api: AuthApi by lazy {
        RetrofitClient.getClient().create(AuthApi::class.java)
    }

    companion object {

        private var instance: AuthService? = null

        /**
         * A null check creates the instance once; the returned object is then reused by every
         * caller.
         */
        fun getInstance(): AuthService {

            if (instance == null) {
                instance = AuthService()
            }

            return instance!!
        }
    }

    fun authLogin(requestBody: RequestBody): Observable<AuthLoginResponseModel> = api.authLogin(requestBody)

    fun authRefreshToken(refreshToken: String): Observable<AuthLoginResponseModel> =
        api.authRefreshToken(refreshToken)

    fun authConfirmEmailSendCode(email: String): Observable<Unit> =
        api.authConfirmEmailSendCode(email)

    fun authConfirmEmailCheckCode(code: String): Observable<Unit> =
        api.authConfirmEmailCheckCode(code)

    fun authRegister(requestBody: RequestBody): Observable<Unit> = api.authRegister(requestBody)

    fun authRestorePasswordSendCode(email: String): Observable<Unit> =
        api.authRestorePasswordSendCode(email)

    fun authRestorePasswordCheckCode(requestBody: RequestBody): Observable<Unit> = api.authRestorePasswordCheckCode(requestBody)

    fun authRestoreSetPassword(requestBody: RequestBody): Observable<Unit> = api.authRestoreSetPassword(requestBody)

    fun createUserSession(): Observable<UserSessionTokenModel> = api.createUserSession()

    fun getAuthInfoEsia(): Observable<AuthInfoEsiaResponse> = api.getAuthInfoEsia()
}
