/*
 * Declares the auth HTTP endpoints for Retrofit, which builds the implementation; each call
 * returns a cold Observable that issues the request only when subscribed. Form-encoded calls send
 * single fields, while JSON calls take a body the caller has already serialized. Paths are
 * relative to the client's base URL.
 */
package com.dalralia.gen_procuratura.main.auth.data.api

import com.dalralia.gen_procuratura.main.auth.data.dto.AuthInfoEsiaResponse
import com.dalralia.gen_procuratura.main.auth.data.dto.AuthLoginResponseModel
import com.dalralia.gen_procuratura.main.auth.data.dto.UserSessionTokenModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthApi {

    @FormUrlEncoded
    @POST("dalralia_user/refresh/")
    fun authRefreshToken(@Field("refresh_token") refreshToken: String): Observable<AuthLoginResponseModel>

    @POST("dalralia_user/user_session/create_user_session/")
    fun createUserSession(): Observable<UserSessionTokenModel>

    @GET("config/config/get_auth_info_esia/")
    fun getAuthInfoEsia(): Observable<AuthInfoEsiaResponse>

    @FormUrlEncoded
    @POST("dalralia_user/confirm_email/send_code/")
    fun authConfirmEmailSendCode(@Field("email") email: String): Observable<Unit>

    @FormUrlEncoded
    @POST("dalralia_user/confirm_email/check_code/")
    fun authConfirmEmailCheckCode(@Field("email_confirmation_code") code: String): Observable<Unit>

    /**
     * The header marks the prebuilt body as JSON; these endpoints take no field parameters.
     */
    @Headers("Content-Type: application/json")
    @POST("dalralia_user/register/")
    fun authRegister(@Body requestBody: RequestBody): Observable<Unit>

    @Headers("Content-Type: application/json")
    @POST("dalralia_user/login/")
    fun authLogin(@Body requestBody: RequestBody): Observable<AuthLoginResponseModel>

    @FormUrlEncoded
    @POST("dalralia_user/restore_password/send_code/")
    fun authRestorePasswordSendCode(@Field("username") email: String): Observable<Unit>

    @Headers("Content-Type: application/json")
    @POST("dalralia_user/restore_password/check_code/")
    fun authRestorePasswordCheckCode(@Body requestBody: RequestBody): Observable<Unit>

    @Headers("Content-Type: application/json")
    @POST("dalralia_user/restore_password/set_password/")
     fun authRestoreSetPassword(@Body requestBody: RequestBody): Observable<Unit>
}
