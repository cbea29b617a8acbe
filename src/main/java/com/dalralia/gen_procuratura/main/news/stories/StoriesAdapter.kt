/*
 * Shows story collections as RecyclerView preview tiles. updateItems replaces the whole backing
 * list and redraws it. Each bind loads the preview image and tints it with the colour filter from
 * AppSettings. It also picks the background by whether the collection id is in SecureStorage's
 * watched set. A tap passes the full list and the tapped index to StoriesListener, but only when
 * that collection has stories.
 */
package com.dalralia.gen_procuratura.main.news.stories

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.ItemStoriesBinding
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.loadIfEnabled
import com.dalralia.gen_procuratura.utils.helper.AppSettings

class StoriesAdapter(context: Context, val listener: StoriesListener) :
    RecyclerView.Adapter<StoriesAdapter.StoriesViewHolder>() {

    private val list by lazy { arrayListOf<StoriesCollectionItem>() }
    /**
     * Read once in the constructor, so a later settings change only shows in a newly created
     * adapter.
     */
    private var appColorFilter = AppSettings(context).getColorFilter()

    inner class StoriesViewHolder(val binding: ItemStoriesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(storiesCollection: StoriesCollectionItem, position: Int) {
            with(binding) {
                itemView.setOnClickListener {
                    // Looks up the list at the bound position rather than using storiesCollection.
                    // A collection whose stories are null or empty ignores taps.
                    if (!list[position].stories.isNullOrEmpty()) {
                        listener.onStoriesClick(list, position)
                    }
                }
                collectionImage.loadIfEnabled(
                    itemView.context, storiesCollection.previewImageUrl)
                collectionImage.colorFilter = appColorFilter
                // The watched set is read again on every bind, so a newly watched collection
                // changes background once its row is rebound.
                if (storiesCollection.id in SecureStorage.getInstance(itemView.context)
                        .watchedStories
                ) {
                    container.setBackgroundResource(R.drawable.ic_rectangle_brand_83)
                } else container.setBackgroundResource(R.drawable.ic_rectangle_brand)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoriesViewHolder {
        return StoriesViewHolder(
            ItemStoriesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: StoriesViewHolder, position: Int) {
        holder.onBind(list[position], position)
    }

    override fun getItemCount() = list.size

    fun updateItems(items: List<StoriesCollectionItem>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    interface StoriesListener {
        fun onStoriesClick(storiesCollections: ArrayList<StoriesCollectionItem>, position: Int)
    }
}
