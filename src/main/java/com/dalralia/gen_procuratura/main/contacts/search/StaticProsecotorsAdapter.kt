/*
 * Shows a fixed list of prosecutor's offices as rows with their titles, and hands a tapped row's
 * office to the listener given at construction. The list is copied once into the adapter's own
 * items, which supply both the count and the bound rows. Each bind attaches a fresh click handler
 * for the office at that position.
 */
package com.dalralia.gen_procuratura.main.contacts.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.databinding.ItemStaticProsecotorsBinding
import com.dalralia.gen_procuratura.main.contacts.dto.ProsecutorsOffice

class StaticProsecotorsAdapter(
    initItemsList: ArrayList<ProsecutorsOffice>,
    private val listener: StaticProsecotorsListener
) : RecyclerView.Adapter<StaticProsecotorsAdapter.StaticProsecotorsViewHolder>() {

    private val items: ArrayList<ProsecutorsOffice> by lazy {
        ArrayList<ProsecutorsOffice>()
    }

    init {
        // Copies the elements of the constructor list, so later changes to that list object do not
        // show up in the adapter.
        items.addAll(initItemsList)
        notifyDataSetChanged()
    }


    interface StaticProsecotorsListener{
        fun onProsecotorsOfficeClick(prosecutorsOffice: ProsecutorsOffice)
    }

    inner class StaticProsecotorsViewHolder(private val binding: ItemStaticProsecotorsBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun onBind(prosecutorsOffice: ProsecutorsOffice) {

            binding.title.text = prosecutorsOffice.title

            // Set on every bind, so a recycled holder reports the office it shows now, not one it
            // showed before.
            binding.root.setOnClickListener {
                listener.onProsecotorsOfficeClick(prosecutorsOffice)
            }

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaticProsecotorsViewHolder {
        return StaticProsecotorsViewHolder(
            ItemStaticProsecotorsBinding.inflate( LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: StaticProsecotorsViewHolder, position: Int) {
        val data = items[position]
        holder.onBind(data)
    }

}
