/*
 * Builds the stories pager's pages. Each holder inflates one page layout, and binding hands those
 * views to the Momentz at the same position through its container setter, which then builds the
 * progress bars and touch handling on them.
 */
package com.dalralia.gen_procuratura.main.news.stories

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalralia.gen_procuratura.databinding.ItemMomentzBinding
import com.dalralia.gen_procuratura.main.news.stories.momentz.Momentz

/**
 * One pager page per collection; a bound page lends its views to that collection's Momentz.
 */
class CustomPagerAdapter(
    private val storiesCollections: List<StoriesCollectionItem>,
    private val momentzList: List<Momentz>
) : RecyclerView.Adapter<CustomPagerAdapter.PageViewHolder>() {

    class PageViewHolder(val binding: ItemMomentzBinding) : RecyclerView.ViewHolder(binding.root) {
        var momentz: Momentz? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return PageViewHolder(ItemMomentzBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // Detaching first keeps a reused holder's earlier Momentz from driving views that now show
        // another collection.
        holder.momentz?.container = null
        holder.momentz = momentzList[position]
        holder.momentz?.container = holder.binding
    }

    override fun onViewRecycled(holder: PageViewHolder) {
        holder.momentz?.container = null
        holder.momentz = null
    }

    /**
     * momentzList is read at the same positions, so it needs at least as many entries as
     * storiesCollections.
     */
    override fun getItemCount(): Int = storiesCollections.size
}
