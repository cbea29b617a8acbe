/*
 * Supplies the loading row that a paged list shows above or below its items, driven by the Paging
 * library's load state.
 */
package com.dalralia.gen_procuratura.main.services

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalralia.gen_procuratura.databinding.ItemRecyclerLoadingBinding

/**
 * Header or footer row of a paged list: a progress bar while a page is loading.
 */
class LoaderStateAdapter : LoadStateAdapter<LoaderStateAdapter.LoaderViewHolder>() {

    class LoaderViewHolder(val binding: ItemRecyclerLoadingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoaderViewHolder {
        return LoaderViewHolder(ItemRecyclerLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: LoaderViewHolder, loadState: LoadState) {
        // LoadStateAdapter shows a row for Loading and for Error by default. On Error the row
        // stays but its progress bar is gone, and NotLoading removes the row.
        holder.binding.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
    }
}
