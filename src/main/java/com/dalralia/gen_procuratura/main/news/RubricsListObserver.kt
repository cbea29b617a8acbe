/*
 * Responds to a new selected-rubric list by building a fresh adapter, attaching it to the rubric
 * recycler and loading the list. It then colors the clear-search control according to whether any
 * filter is active.
 */
package com.dalralia.gen_procuratura.main.news

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.news.rubrics.RubricItem
import com.dalralia.gen_procuratura.main.news.rubrics.SelectedRubricsAdapter
import com.dalralia.gen_procuratura.utils.extensions.getColorByAttributeId

@Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
internal class RubricsListObserver(
    private val newsFragment: NewsFragment
) : Function1<List<RubricItem>, Unit> {
    override fun invoke(list: List<RubricItem>) {
        // A new adapter is made on each call, and the search watchers read
        // newsFragment.rubricsAdapter.itemCount, so that field must point to the adapter now
        // shown.
        newsFragment.rubricsAdapter = SelectedRubricsAdapter(newsFragment.viewModel)
        newsFragment.binding.rubricRecycler.adapter = newsFragment.rubricsAdapter
        newsFragment.rubricsAdapter.updateItems(list)
        // Only when the list, the range text and the title search are all empty is brand_color_83
        // used. For example, one rubric with both texts empty still gives main_button_active.
        if (list.isEmpty() && newsFragment.binding.rangeText.text.isEmpty() && newsFragment.binding.titleSearch.text.isEmpty())
            newsFragment.binding.clearSearch.setTextColor(
                getColorByAttributeId(
                    newsFragment.requireContext(),
                    R.attr.brand_color_83
                )
            )
        else newsFragment.binding.clearSearch.setTextColor(
            getColorByAttributeId(
                newsFragment.requireContext(),
                R.attr.main_button_active
            )
        )
    }
}
