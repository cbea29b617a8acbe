/*
 * Fills a navigation Bundle with a news item's id, the adapter's region flag and a short list of
 * recommended items taken from the adapter's current snapshot.
 */
package com.dalralia.gen_procuratura.main.news

import android.os.Bundle
import com.dalralia.gen_procuratura.main.news.dto.NewsItem

@Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
internal class NewsItemBundleBuilder(
    private val newsItem: NewsItem,
    private val newsFragment: NewsFragment
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("id", newsItem.id)
        bundle.putBoolean("isRegion", newsFragment.newsAdapter.isRegion)
        // The snapshot list is stored on the fragment before it is trimmed, so the trim below
        // shortens the fragment's list too. For example, 10 items clears subList(4, 10) and leaves
        // 4, while 2 items clears nothing.
        newsFragment.recomendedNewsList = newsFragment.newsAdapter.snapshot().items as ArrayList<NewsItem>
        // Keep at most the first four items as recommendations
        newsFragment.recomendedNewsList.subList(minOf(4, newsFragment.recomendedNewsList.size), newsFragment.recomendedNewsList.size)
            .clear()
        bundle.putParcelableArrayList("news_items", newsFragment.recomendedNewsList)
    }
}
