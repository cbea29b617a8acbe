package com.dalralia.gen_procuratura.main.services.search_result

import androidx.recyclerview.widget.DiffUtil
import com.dalralia.gen_procuratura.main.services.dto.Inspection

/**
 * Rows are the same inspection when their record ids match; Inspection is a data class, so
 * contents compare by value.
 */
object InspectionDiffCallback : DiffUtil.ItemCallback<Inspection>() {
    override fun areItemsTheSame(oldItem: Inspection, newItem: Inspection): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Inspection, newItem: Inspection): Boolean = oldItem == newItem
}
