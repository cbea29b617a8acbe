/*
 * Exposes the favorites list as a cached, paged StateFlow and deletes entries on request. The
 * Pager's factory records each paging source it builds. A successful delete then invalidates that
 * source, which makes the Pager reload the list from the repository.
 */
package com.dalralia.gen_procuratura.main.account.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.dalralia.gen_procuratura.main.account.api.AccountRepository
import com.dalralia.gen_procuratura.main.account.favorite.models.FavoriteItemModel
import com.dalralia.gen_procuratura.main.services.BaseResult
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class FavoriteViewModel : ViewModel() {
    private val accountRepository by lazy { AccountRepository }

    val favorites: StateFlow<PagingData<FavoriteItemModel>>
    /**
     * The latest source built by the factory. It is null until favorites is first collected.
     */
    private var pagingSource: PagingSource<*, *>? = null

    fun deleteFavorite(pk: String) {
        viewModelScope.launch {
            accountRepository.deleteFavorite(pk)
                .catch {
                    // Deletion errors are ignored
                }
                .collect { data ->
                    when (data) {
                        is BaseResult.Success -> {
                            // Invalidating makes the Pager build a fresh source, which reloads the
                            // list without the deleted entry. Nothing happens if no source exists
                            // yet.
                            pagingSource?.invalidate()
                        }
                        is BaseResult.Error -> {
                        }
                    }

                }
        }
    }

    private fun newPager() = Pager(
        PagingConfig(pageSize = 10, enablePlaceholders = true),

        ) {
        val pager = accountRepository.getFavorites()
        pagingSource = pager
        return@Pager pager
    }

    init {
        // stateIn starts collecting on the first subscriber and holds an empty list until then.
        favorites = newPager().flow
            .cachedIn(viewModelScope)
            .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())
    }
}
