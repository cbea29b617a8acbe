/*
 * Passes each non-null list of main news items from a flow to the fragment's main news adapter,
 * and ignores null emissions.
 */
package com.dalralia.gen_procuratura.main.news

import com.dalralia.gen_procuratura.main.news.dto.NewsItem

import kotlinx.coroutines.flow.FlowCollector

internal class NewsFragmentMainNewsCollector(private val fragment: NewsFragment) :
    FlowCollector<List<NewsItem>?> {
    override suspend fun emit(value: List<NewsItem>?) {
        value ?: return
        fragment.mainNewsAdapter.updateItems(value)
    }
}
