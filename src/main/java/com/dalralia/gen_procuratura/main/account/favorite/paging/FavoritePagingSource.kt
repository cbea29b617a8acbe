/*
 * Feeds favorites to Jetpack Paging one numbered page at a time from AccountService.getFavorites.
 * Page numbers are the keys: load turns a key into a request and reports neighbouring keys, and
 * getRefreshKey picks the key to reload from after invalidation. Every failure comes back as
 * LoadResult.Error rather than being thrown.
 */
package com.dalralia.gen_procuratura.main.account.favorite.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalralia.gen_procuratura.main.account.api.AccountService
import com.dalralia.gen_procuratura.main.account.favorite.models.FavoriteItemModel
import retrofit2.HttpException

class FavoritePagingSource(private val accountService: AccountService): PagingSource<Int, FavoriteItemModel>() {

    override fun getRefreshKey(state: PagingState<Int, FavoriteItemModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Uses the page nearest the anchor and steps back from its neighbour key, so prevKey 2
            // or nextKey 4 both give 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FavoriteItemModel> {
        return try {
            val page = params.key ?: INITIAL_PAGE_NUMBER
            // Caps each request at 10 items, so a loadSize of 30 asks for 10.
            val pageSize = params.loadSize.coerceAtMost(DEFAULT_PAGE_SIZE)
            val response = accountService.getFavorites(page, pageSize)
            if (response.isSuccessful) {
                // A missing body or results list throws here and ends up in the generic catch as
                // an Error.
                val responseData = response.body()!!.results!!
                // prevKey stops at page 1, and an empty page ends forward loading.
                LoadResult.Page(
                    data = responseData,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if (responseData.isEmpty()) null else page + 1
                )
            } else {
                LoadResult.Error(HttpException(response))
            }
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    companion object {
        const val INITIAL_PAGE_NUMBER = 1
        const val DEFAULT_PAGE_SIZE = 10
    }
}
