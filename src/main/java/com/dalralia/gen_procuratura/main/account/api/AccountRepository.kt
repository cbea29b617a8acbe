/*
 * Wraps each account call to AccountService in a cold flow that runs the request when collected
 * and emits exactly one BaseResult. Successes wrap the response body, which may be null. Failures
 * carry the error body, the whole Response, or an AddFavoriteError, depending on the method.
 * Favorites paging is handed off to a FavoritePagingSource built on the same service.
 */
package com.dalralia.gen_procuratura.main.account.api

import com.dalralia.gen_procuratura.main.account.dto.ChangePasswordModel
import com.dalralia.gen_procuratura.main.account.favorite.models.AddFavoriteModel
import com.dalralia.gen_procuratura.main.account.favorite.paging.FavoritePagingSource
import com.dalralia.gen_procuratura.main.news.dto.AddFavoriteError
import com.dalralia.gen_procuratura.main.services.BaseResult
import com.dalralia.gen_procuratura.utils.extensions.toJsonRequest
import kotlinx.coroutines.flow.flow

object AccountRepository {
    /**
     * Resolved on first use and shared by every method, including each paging source.
     */
    private val accountService by lazy { AccountService }

    /**
     * Nothing is sent until the flow is collected, and each new collection sends a fresh request.
     */
    suspend fun getEsiaUrl() = flow {
        val response = accountService.getEsiaUrl()

        if (response.isSuccessful)
            emit(BaseResult.Success(response.body()))
        else
            emit(BaseResult.Error(response.errorBody()!!))
    }

    suspend fun getUserInfo(code: String, state: String) = flow {
        val response = accountService.getUserInfo(code, state)

        if (response.isSuccessful)
            emit(BaseResult.Success(response.body()))
        else
            emit(BaseResult.Error(response.errorBody()!!))
    }

    /**
     * Each call builds a new source over the shared service instead of returning a cached one.
     */
    fun getFavorites() = FavoritePagingSource(accountService)

    suspend fun addFavorite(addFavoriteModel: AddFavoriteModel) = flow {
        val response = accountService.addFavorite(addFavoriteModel.toJsonRequest())

        if (response.isSuccessful)
            emit(BaseResult.Success(response.body()))
        else {
            // The status code chooses the error, for example 400 gives RE_ADDING and 500 falls
            // through to ERROR.
            val error = when (response.code()) {
                400 -> AddFavoriteError.RE_ADDING
                401 -> AddFavoriteError.UNAUTHORIZED
                else -> AddFavoriteError.ERROR
            }
            emit(BaseResult.Error(error))
        }
    }

    suspend fun deleteFavorite(pk: String) = flow {
        val response = accountService.deleteFavorite(pk)

        if (response.isSuccessful)
            emit(BaseResult.Success(response.body()))
        else
            emit(BaseResult.Error(response.errorBody()!!))
    }

    /**
     * On failure the whole Response is emitted, so collectors can read its status code and
     * headers.
     */
    suspend fun logout() = flow {
        val response = accountService.logout()

        if (response.isSuccessful)
            emit(BaseResult.Success(response.body()))
        else
            emit(BaseResult.Error(response))
    }

    suspend fun changePassword(changePasswordModel: ChangePasswordModel) = flow {
        val response = accountService.changePassword(changePasswordModel.toJsonRequest())

        if (response.isSuccessful)
            emit(BaseResult.Success(response.body()))
        else
            emit(BaseResult.Error(response))
    }
}
