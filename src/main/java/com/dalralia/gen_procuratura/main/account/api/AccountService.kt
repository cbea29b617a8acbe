/*
 * Wraps a single AccountApi proxy in a Kotlin object and forwards each call to it unchanged,
 * returning the same Response. Callers use these functions instead of building Retrofit
 * themselves.
 */
package com.dalralia.gen_procuratura.main.account.api

import com.dalralia.gen_procuratura.base.RetrofitClient
import okhttp3.RequestBody

object AccountService {

    /**
     * Built once, when AccountService is first accessed, from the shared RetrofitClient.
     */
    private val accountApi: AccountApi = RetrofitClient.getClient().create(AccountApi::class.java)

    suspend fun getEsiaUrl() = accountApi.getEsiaUrl()

    suspend fun getUserInfo(
        code: String,
        state: String,
    ) = accountApi.getUserInfo(code, state)

    /**
     * Unlike the interface, these parameters have no defaults, so callers pass null explicitly to
     * leave paging out.
     */
    suspend fun getFavorites(
        page: Int?,
        pageSize: Int?,
    ) = accountApi.getFavorites(page, pageSize)

    suspend fun addFavorite(
        addFavoriteBody: RequestBody,
    ) = accountApi.addFavorite(addFavoriteBody)

    suspend fun deleteFavorite(
        pk: String,
    ) = accountApi.deleteFavorite(pk)

    suspend fun logout() = accountApi.logout()

    suspend fun changePassword(
        changePasswordBody: RequestBody,
    ) = accountApi.changePassword(changePasswordBody)

}
