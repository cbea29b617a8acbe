/*
 * Handles the rubric dialog's callbacks for NewsFragment. Sending dismisses the dialog, stores the
 * chosen list in the view model and shows it in the rubrics adapter, while closing only dismisses.
 */
package com.dalralia.gen_procuratura.main.news

import com.dalralia.gen_procuratura.main.news.rubrics.RubricItem
import com.dalralia.gen_procuratura.main.news.rubrics.RubricsDialogFragment

@Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
internal class NewsRubricSender(val newsFragment: NewsFragment) : RubricsDialogFragment.RubricSender {
    override fun sendRubrics(rubrics: List<RubricItem>) {
        newsFragment.rubricsDialogFragment.dismiss()
        // Setting LiveData.value directly must happen on the main thread.
        newsFragment.viewModel.seceletedRubricsLiveData.value = rubrics
        newsFragment.rubricsAdapter.updateItems(rubrics)
    }

    override fun close() {
        newsFragment.rubricsDialogFragment.dismiss()
    }
}
