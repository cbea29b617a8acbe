/*
 * Shows paged inspection results in a RecyclerView. The PagingDataAdapter receives items as
 * PagingData, inflates one ItemResultBinding row per holder and copies an Inspection's fields into
 * its text views on bind. Changes between item lists are diffed with InspectionDiffCallback.
 */
package com.dalralia.gen_procuratura.main.services.search_result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.databinding.ItemResultBinding
import com.dalralia.gen_procuratura.main.services.dto.Inspection

class SearchAdapter: PagingDataAdapter<Inspection, SearchAdapter.ViewHolder>(
    diffCallback = InspectionDiffCallback
){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemResultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem is null for a position whose item is not loaded yet, and such a row is left
        // unbound.
        getItem(position)?.let { holder.onBind(it) }
    }

    inner class ViewHolder(
            private val binding: ItemResultBinding
        ): RecyclerView.ViewHolder(binding.root){

            fun onBind(model: Inspection){
                binding.number.text = model.number
                // Only these three fields get a ": " prefix, and through the string template a
                // null value shows as "null".
                binding.federalLaw.text = ": ${model.federalLaw}"
                binding.inn.text = ": ${model.inn}"
                binding.ogrn.text = ": ${model.ogrn}"
                binding.nameOfPerson.text = model.faceName
                binding.month.text = model.startMonth
                binding.companyDepartmentControlName.text = model.frguOrgName
                binding.nameProsecutor.text = model.prosecName
            }
    }
}
