/*
 * Declares the Retrofit endpoints for the account area: the esia login link and user lookup, the
 * favourite documents list with add and delete, logout, and password change. Each method is a
 * suspend function that returns the raw Response, so callers must check the status code and
 * nullable body themselves instead of catching HTTP errors. Paths are relative and resolve against
 * the base URL of whichever Retrofit client creates the proxy.
 */
package com.dalralia.gen_procuratura.main.account.api

import com.dalralia.gen_procuratura.base.BaseResponse
import com.dalralia.gen_procuratura.main.account.dto.LinkResponse
import com.dalralia.gen_procuratura.main.account.dto.UserEsiaResponse
import com.dalralia.gen_procuratura.main.account.favorite.models.FavoriteItemModel
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountApi {

    @GET("esia/login/")
    @Headers("Content-Type: application/json")
    suspend fun getEsiaUrl(): Response<LinkResponse>

    /**
     * The code and state values are sent as query parameters of a GET, not as a body.
     */
    @GET("esia/user_info/")
    @Headers("Content-Type: application/json")
    suspend fun getUserInfo(
        @Query("code") code: String,
        @Query("state") state: String,
    ): Response<UserEsiaResponse>

    /**
     * Retrofit omits a query parameter whose value is null, so calling with no arguments sends
     * neither page nor page_size and leaves paging to the server.
     */
    @GET("user/favorite_doc/")
    @Headers("Content-Type: application/json")
    suspend fun getFavorites(
        @Query("page") page: Int? = null,
        @Query("page_size") pageSize: Int? = null,
    ): Response<BaseResponse<FavoriteItemModel>>

    /**
     * The body is a prebuilt RequestBody, so the caller serialises the JSON; Retrofit's converter
     * is bypassed.
     */
    @Headers("Content-Type: application/json")
    @POST("user/favorite_doc/")
    suspend fun addFavorite(
        @Body addFavoriteBody: RequestBody,
    ): Response<Unit>

    /**
     * The pk string is substituted into the {id} path segment.
     */
    @DELETE("user/favorite_doc/{id}")
    suspend fun deleteFavorite(
        @Path("id") pk: String,
    ): Response<Unit>

    /**
     * No body is sent, and the Unit return type means only the status matters.
     */
    @POST("dalralia_user/logout/")
    suspend fun logout(): Response<Unit>

    @POST("dalralia_user/change_password/")
    suspend fun changePassword(
        @Body changePasswordBody: RequestBody,
    ): Response<Unit>

}
