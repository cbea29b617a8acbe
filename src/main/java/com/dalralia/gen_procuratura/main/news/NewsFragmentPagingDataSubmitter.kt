/*
 * Serves as a suspend callback that hands each PagingData to the fragment's paging adapter, using
 * the fragment's lifecycle for submission.
 */
package com.dalralia.gen_procuratura.main.news

import androidx.paging.PagingData

import com.dalralia.gen_procuratura.main.news.dto.NewsItem

internal class NewsFragmentPagingDataSubmitter(private val fragment: NewsFragment) :
    suspend (PagingData<NewsItem>) -> Unit {
    override suspend fun invoke(data: PagingData<NewsItem>) {
        fragment.newsAdapter.submitData(fragment.lifecycle, data)
    }
}
