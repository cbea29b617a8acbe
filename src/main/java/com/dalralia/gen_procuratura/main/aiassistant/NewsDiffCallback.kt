package com.dalralia.gen_procuratura.main.aiassistant

import androidx.recyclerview.widget.DiffUtil

import com.dalralia.gen_procuratura.main.aiassistant.dto.LastNewsSummaryItem

/**
 * Summary rows are the same item when their ids match; contents compare by value.
 */
object NewsDiffCallback : DiffUtil.ItemCallback<LastNewsSummaryItem>() {
    override fun areItemsTheSame(oldItem: LastNewsSummaryItem, newItem: LastNewsSummaryItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LastNewsSummaryItem, newItem: LastNewsSummaryItem): Boolean =
        oldItem == newItem
}
