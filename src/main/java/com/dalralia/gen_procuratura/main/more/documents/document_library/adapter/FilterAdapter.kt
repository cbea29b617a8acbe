/*
 * Supplies FilterItem rows to an AdapterView-based widget and shows each item's title as a string
 * resource. setData replaces the list and notifies observers. getItem returns the item itself, and
 * getItemId uses the position as the id.
 */
package com.dalralia.gen_procuratura.main.more.documents.document_library.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dalralia.gen_procuratura.databinding.ItemFilterBinding
import com.dalralia.gen_procuratura.main.more.documents.document_library.FilterItem

class FilterAdapter(val context: Context): BaseAdapter() {
    private var list : List<FilterItem> = arrayListOf()
    override fun getCount():Int {
        return list.size
    }

    override fun getItem(position: Int): FilterItem {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong();
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Inflates a new binding on every call, ignoring convertView and attaching to no parent.
        val binding: ItemFilterBinding = ItemFilterBinding.inflate(LayoutInflater.from(context))
        val item = list[position]
        // The title is a string resource id resolved through the context. A null title gives null
        // text.
        binding.title.text = item.title?.let { context.getString(it) }
        return binding.getRoot()
    }

    fun setData(data: List<FilterItem>) {
        // Stores the caller's list directly, so later changes to that list show up here.
        list = data
        notifyDataSetChanged()
    }

}
