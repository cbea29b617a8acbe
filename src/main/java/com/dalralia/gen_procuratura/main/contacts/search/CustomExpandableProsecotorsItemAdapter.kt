/*
 * Supplies an ExpandableItemAdapter for a selection view whose header shows a fixed title and
 * whose rows show the titles of the given offices. Clicking a row passes its office straight to
 * the listener rather than going through the view's own selection. When the view expands or
 * collapses, the header's arrow icon, arrow tint, title style and divider visibility are switched
 * together so they stay in step.
 */
package com.dalralia.gen_procuratura.main.contacts.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ashraf007.expandableselectionview.adapter.ExpandableItemAdapter
import com.ashraf007.expandableselectionview.extension.inflate
import com.ashraf007.expandableselectionview.view.ExpandableSelectionView.State
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.cusom_views.GPTextView
import com.dalralia.gen_procuratura.databinding.CustomExpandableHeaderLayoutBinding
import com.dalralia.gen_procuratura.main.contacts.dto.ProsecutorsOffice
import com.google.android.material.color.MaterialColors

class CustomExpandableProsecotorsItemAdapter(
    private val items: ArrayList<ProsecutorsOffice>,
    private val title: String,
    private val listener: SelectionViewListener
) : ExpandableItemAdapter {

    interface SelectionViewListener {
        fun onProsecutorsClick(office: ProsecutorsOffice)
    }

    /**
     * These are the arrow drawables used by onViewStateChanged. They are public, so callers can
     * swap the icons before the state next changes.
     */
    var collapsedStateResId: Int = R.drawable.ic_arrow_down
    var expandedStateResId: Int = R.drawable.ic_arrow_up

    /**
     * The header title comes from the constructor and is set only once, here.
     */
    override fun inflateHeaderView(parent: ViewGroup): View {
        val binding = CustomExpandableHeaderLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        binding.title.text = title
        return binding.root
    }

    override fun inflateItemView(parent: ViewGroup): View {
        return parent.inflate(R.layout.custom_expandable_item_layout)
    }

    /**
     * This is left empty, so the header keeps its inflated title whatever indices are selected.
     */
    override fun bindHeaderView(headerView: View, selectedIndices: List<Int>) {}

    override fun bindItemView(itemView: View, position: Int, selected: Boolean) {
        itemView.findViewById<TextView>(R.id.itemNameTV).text = items[position].title
        // Row clicks go straight to the listener, and the selected flag is never shown in the row.
        itemView.setOnClickListener { listener.onProsecutorsClick(items[position]) }
    }

    override fun getItemsCount(): Int =  items.size

    override fun onViewStateChanged(headerView: View, state: State) {
        val arrow = headerView.findViewById<ImageView>(R.id.arrow)
        val headerTitle = headerView.findViewById<GPTextView>(R.id.title)
        val headerDivider = headerView.findViewById<View>(R.id.divider)
        // Only these two states restyle the header, and any other State leaves it unchanged.
        if (state == State.Expanded) {
            arrow.setImageResource(expandedStateResId)
            arrow.setColorFilter(MaterialColors.getColor(arrow,R.attr.brand_color))
            headerTitle.setTextAppearance(R.style.Blue_Bold_13)
            headerDivider.visibility = View.VISIBLE
        } else if (state == State.Collapsed) {
            arrow.setImageResource(collapsedStateResId)
            arrow.setColorFilter(MaterialColors.getColor(arrow,R.attr.black))
            headerTitle.setTextAppearance(R.style.Black_Bold_13)
            headerDivider.visibility = View.GONE
        }
    }
}
