/*
 * Singleton that creates the news API service once from the shared Retrofit client and builds
 * paging sources from it.
 */
package com.dalralia.gen_procuratura.main.news

import com.dalralia.gen_procuratura.base.RetrofitClient
import com.dalralia.gen_procuratura.main.news.api.NewsApi_
import com.dalralia.gen_procuratura.main.news.dto.NewsQueries
import com.dalralia.gen_procuratura.main.news.paging.NewsPagingSource

object NewsAdditionalRepository {

    private val newsApi: NewsApi_ = RetrofitClient.getClient().create(
        NewsApi_::class.java
    )

    /**
     * Returns a new source on each call, because an invalidated paging source cannot load again.
     */
    fun getNews(newsQueries: NewsQueries) =
        NewsPagingSource(
            newsApi,
            newsQueries
        )

}
