/*
 * After each edit to a watched text field, recolors the clear-search control. It checks the range
 * text, the title search and the count of selected rubrics together, so the color reflects every
 * filter, not just the edited one.
 */
package com.dalralia.gen_procuratura.main.news

import android.text.Editable
import android.text.TextWatcher
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.FragmentNewsBinding
import com.dalralia.gen_procuratura.utils.extensions.getColorByAttributeId

@Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
internal class SearchTextWatcher(
    private val binding: FragmentNewsBinding,
    private val newsFragment: NewsFragment
) : TextWatcher {
    /**
     * The before-change and during-change callbacks are left empty, so only the finished edit
     * triggers work.
     */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        // The edited text p0 is not read; the binding fields are. For example, both texts empty
        // but two rubrics in the adapter still gives main_button_active, and only all three empty
        // gives brand_color_83.
        if (binding.rangeText.text.isNotEmpty() || binding.titleSearch.text.isNotEmpty() || newsFragment.rubricsAdapter.itemCount != 0) {
            newsFragment.binding.clearSearch.setTextColor(
                getColorByAttributeId(
                    newsFragment.requireContext(),
                    R.attr.main_button_active
                )
            )
        } else newsFragment.binding.clearSearch.setTextColor(
            getColorByAttributeId(
                newsFragment.requireContext(),
                R.attr.brand_color_83
            )
        )
    }
}
