/*
 * Opens the rubrics dialog for NewsFragment with the given list and a NewsRubricSender callback.
 * It stores the dialog on the fragment, where the sender later reaches it to dismiss it.
 */
package com.dalralia.gen_procuratura.main.news

import com.dalralia.gen_procuratura.main.news.rubrics.RubricItem
import com.dalralia.gen_procuratura.main.news.rubrics.RubricsDialogFragment

@Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
internal class RubricsDialogOpener(private val newsFragment: NewsFragment) :
    Function1<List<RubricItem>, Unit> {
    override fun invoke(list: List<RubricItem>) {
        // When no rubric is selected (null or empty), every passed item is unchecked in place, so
        // the dialog opens with nothing ticked.
        if (newsFragment.viewModel.seceletedRubricsLiveData.value.isNullOrEmpty()) {
            list.forEach { it.checked = false }
        }
        val rubricSender = NewsRubricSender(newsFragment)
        // Assigned before show so that the sender's dismiss calls target this instance.
        newsFragment.rubricsDialogFragment = RubricsDialogFragment(
            list,
            rubricSender
        )
        newsFragment.rubricsDialogFragment.show(
            newsFragment.parentFragmentManager,
            "rubrics"
        )
    }
}
