/*
 * Turns status and label pairs into rows. The row whose status equals the filter given at
 * construction gets the brand colour, and every other row is black. Taps are passed to the
 * callback, and updateItems replaces the whole list.
 */
package com.dalralia.gen_procuratura.main.handling.appeals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.ItemStatusFilterBinding
import com.dalralia.gen_procuratura.main.handling.appeals.models.DisplayStatus
import com.dalralia.gen_procuratura.utils.extensions.getColorByAttributeId

class StatusFilterListAdapter(
    private val currentFilter: DisplayStatus?,
    private val onStatusSelected: (DisplayStatus?) -> Unit
) : RecyclerView.Adapter<StatusFilterListAdapter.StatusViewHolder>() {

    private var items = listOf<Pair<DisplayStatus?, String>>()

    inner class StatusViewHolder(private val binding: ItemStatusFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Pair<DisplayStatus?, String>) {
            binding.statusTitle.text = item.second

            // Kotlin == lets null match null, so with currentFilter null only the "all" row is
            // highlighted; with IN_PROGRESS, only the IN_PROGRESS pair matches.
            if (item.first == currentFilter) {
                binding.statusTitle.setTextColor(getColorByAttributeId(binding.root.context, R.attr.brand_color))
            } else {
                binding.statusTitle.setTextColor(getColorByAttributeId(binding.root.context, R.attr.black))
            }

            // The listener is set again on every bind, so a recycled holder reports its current
            // item.
            binding.root.setOnClickListener {
                onStatusSelected(item.first)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val binding = ItemStatusFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StatusViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<Pair<DisplayStatus?, String>>) {
        items = newItems
        // There is no diffing, so every row is rebound.
        notifyDataSetChanged()
    }
}
