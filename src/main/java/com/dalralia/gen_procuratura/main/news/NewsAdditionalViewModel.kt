/*
 * Exposes one long-lived paged news stream whose query can change without replacing the stream.
 * Each get*Page call installs a fresh NewsQueries and invalidates the current source. The Pager's
 * factory then builds the next source from those queries, recording it so the following
 * invalidation reaches it.
 */
package com.dalralia.gen_procuratura.main.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.dalralia.gen_procuratura.main.news.dto.NewsItem
import com.dalralia.gen_procuratura.main.news.dto.NewsQueries
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class NewsAdditionalViewModel : ViewModel() {
    private var pagingSource: PagingSource<*, *>? = null
    private var newsQueries = NewsQueries()

    /**
     * newsQueries is read when the factory runs, not when the Pager is created. Every source gets
     * refreshSearch set before use.
     */
    private fun newPager(): Pager<Int, NewsItem> =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                val source = NewsAdditionalRepository.getNews(newsQueries)
                source.refreshSearch = true
                pagingSource = source
                source
            }
        )

    /**
     * cachedIn keeps loaded pages in the ViewModel scope. stateIn starts on the first collector
     * and emits empty data until then.
     */
    val news: StateFlow<PagingData<NewsItem>> =
        newPager().flow.cachedIn(viewModelScope).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = PagingData.empty()
        )

    fun getMainPage() {
        newsQueries = NewsQueries()
        reloadSearch()
    }

    fun getRegionPage(category: Int) {
        newsQueries = NewsQueries()
        newsQueries.category = category
        reloadSearch()
    }

    fun getSearchPage(
        query: String? = null,
        from: String? = null,
        to: String? = null,
        rubrics: String? = null
    ) {
        // Starting from a fresh NewsQueries drops earlier filters such as a category.
        newsQueries = NewsQueries()
        newsQueries.query = query
        newsQueries.from = from
        newsQueries.to = to
        newsQueries.rubrics = rubrics
        reloadSearch()
    }

    /**
     * Before the first source exists this does nothing. The first collection still uses the latest
     * newsQueries.
     */
    private fun reloadSearch() {
        pagingSource?.invalidate()
    }

}
