package com.dalralia.gen_procuratura.main.news

import androidx.recyclerview.widget.DiffUtil

import com.dalralia.gen_procuratura.main.news.dto.NewsItem

/**
 * Rows are the same item when their ids match; NewsItem is a data class, so contents compare by
 * value.
 */
object NewsDiffCallback : DiffUtil.ItemCallback<NewsItem>() {
    override fun areItemsTheSame(oldItem: NewsItem, newItem: NewsItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NewsItem, newItem: NewsItem): Boolean = oldItem == newItem
}
