/*
 * Loads pages of news items from NewsApi_, filtered by the region, category, query, date range and
 * rubrics held in NewsQueries. Page keys are 1-based page numbers. load chooses the page, calls
 * the API, and turns a successful body into a Page with neighbouring keys; any failure becomes an
 * Error. The refreshSearch flag is set from outside and forces the next load back to page 1.
 */
package com.dalralia.gen_procuratura.main.news.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalralia.gen_procuratura.main.news.api.NewsApi_
import com.dalralia.gen_procuratura.main.news.dto.NewsItem
import com.dalralia.gen_procuratura.main.news.dto.NewsQueries
import retrofit2.HttpException

class NewsPagingSource(
    private val newsApi: NewsApi_,
    private val newsQueries: NewsQueries
) : PagingSource<Int, NewsItem>() {

    // When true, the next load starts again from the first page
    var refreshSearch = false
    /**
     * Finds the page nearest the anchor and takes a neighbouring key plus or minus one. For
     * example, prevKey 2 gives 3, and nextKey 4 gives 3. A null result makes load start from
     * INITIAL_PAGE_NUMBER.
     */
    override fun getRefreshKey(state: PagingState<Int, NewsItem>): Int? = state.anchorPosition?.let { anchorPosition ->
        state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
            anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsItem> {
        return try {
            // Start refresh at page 1 (or use nextKey to continue scrolling page-by-page)
            val currentPage = when {
                refreshSearch -> {
                    // The flag is reset at once, so only one load ignores params.key and later
                    // appends continue from their own keys.
                    refreshSearch = false
                    INITIAL_PAGE_NUMBER
                }
                else -> params.key ?: INITIAL_PAGE_NUMBER
            }
            // Ensure we don't exceed maximum page size limit (20 items per page)
            val pageSize = params.loadSize.coerceAtMost(20)
            val response = newsApi.getNews(
                page = currentPage,
                pageSize = pageSize,
                region = newsQueries.region,
                category = newsQueries.category,
                query = newsQueries.query,
                from = newsQueries.from,
                to = newsQueries.to,
                rubrics = newsQueries.rubrics
            )
            if (response.isSuccessful) {
                // A successful response with a missing body or null results throws here, and the
                // catch below turns that into an Error.
                val news = response.body()!!.results!!
                // An empty page ends the list. For example, a non-empty page 3 gets nextKey 4 and
                // prevKey 2, while page 1 gets no prevKey, so nothing loads before it.
                val nextPage = if (news.isEmpty()) null else currentPage + 1
                val prevPage = if (currentPage > 1) currentPage - 1 else null

                LoadResult.Page(
                    data = news,
                    prevKey = prevPage,
                    nextKey = nextPage
                )
            } else {
                LoadResult.Error(HttpException(response))
            }
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            // Any other failure, such as a network exception or the null checks above, is also
            // returned as an Error instead of propagating.
            LoadResult.Error(e)
        }
    }

    companion object{
        const val DEFAULT_PAGE_SIZE = 20
        const val INITIAL_PAGE_NUMBER = 1
    }
}
