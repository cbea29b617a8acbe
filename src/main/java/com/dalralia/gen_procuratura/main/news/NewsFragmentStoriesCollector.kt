/*
 * Collects story lists for the fragment. On each non-null list it hides the stories loader, fills
 * the stories adapter and marks stories as loaded. It then asks the fragment whether the splash
 * screen can be hidden. Null lists are skipped entirely.
 */
package com.dalralia.gen_procuratura.main.news

import android.view.View

import com.dalralia.gen_procuratura.main.news.stories.StoriesCollectionItem

import kotlinx.coroutines.flow.FlowCollector

internal class NewsFragmentStoriesCollector(private val fragment: NewsFragment) :
    FlowCollector<List<StoriesCollectionItem>?> {
    override suspend fun emit(value: List<StoriesCollectionItem>?) {
        value ?: return
        fragment.binding.loaderProgressbarStories.visibility = View.GONE

        fragment.storiesAdapter.updateItems(value)
        fragment.isStoriesLoaded = true
        fragment.hideSplashScreenIfReady()
    }
}
