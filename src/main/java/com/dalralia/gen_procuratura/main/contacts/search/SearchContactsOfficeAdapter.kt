/*
 * RecyclerView adapter that lists offices by title and address and reports a tapped office to the
 * listener. It keeps its own list, filled only through updateItems, which replaces the whole
 * contents and redraws every row.
 */
package com.dalralia.gen_procuratura.main.contacts.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.databinding.ItemContactsSearchOfficeBinding
import com.dalralia.gen_procuratura.main.contacts.dto.ProsecutorsOffice

class SearchContactsOfficeAdapter(
    private val listener: ProsecutorsOfficeListener
) : RecyclerView.Adapter<SearchContactsOfficeAdapter.ProsecutorsOfficeHolder>() {

    /**
     * updateItems copies the passed items into this private list, so later changes to the caller's
     * list do not show until the next update.
     */
    private val list by lazy {
        arrayListOf<ProsecutorsOffice>()
    }

    interface ProsecutorsOfficeListener {
        fun onOfficePicked(office: ProsecutorsOffice)
    }

    inner class ProsecutorsOfficeHolder(
        val binding: ItemContactsSearchOfficeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(office: ProsecutorsOffice, position: Int) {
            binding.title.text = office.title
            binding.address.text = office.address
            // The click listener is set again on each bind, so a recycled holder reports the
            // office it currently shows.
            itemView.setOnClickListener {
                listener.onOfficePicked(office)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProsecutorsOfficeHolder {
        val binding = ItemContactsSearchOfficeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProsecutorsOfficeHolder(binding)
    }

    override fun onBindViewHolder(holder: ProsecutorsOfficeHolder, position: Int) {
        holder.onBind(list[position], position)
    }

    override fun getItemCount(): Int = list.size

    fun updateItems(items: List<ProsecutorsOffice>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }
}
