/*
 * Lists document rows in a RecyclerView, each inside a swipe-reveal layout, and passes taps to a
 * DocumentsClickListener. setData filters the incoming items and redraws everything. Then
 * onBindViewHolder registers each row's swipe layout with one shared ViewBinderHelper, keyed by
 * position, before the view holder fills in text and click handlers from the current list. The two
 * SimpleDateFormat fields turn year-month-day strings into day.month.year.
 */
package com.dalralia.gen_procuratura.main.more.documents.document_library.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.ItemDocumentationLibraryBinding
import com.dalralia.gen_procuratura.main.more.documents.documents_sample.DocumentItem
import com.dalralia.gen_procuratura.utils.extensions.shareLink
import java.text.SimpleDateFormat

class DocumentationAdapter(
    private val listener: DocumentsClickListener

) :
    RecyclerView.Adapter<DocumentationAdapter.DocumentationViewHolder>() {

    /**
     * Keeps the open or closed state of each swipe layout under a string key.
     */
    private val viewBinderHelper = ViewBinderHelper()

    interface DocumentsClickListener {
        fun onDocumentsClick(id: Int?)
        fun onSaveClick(id: Int?)
    }

    private var list: List<DocumentItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentationViewHolder {
        val binding = ItemDocumentationLibraryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DocumentationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentationViewHolder, position: Int) {
        // Stops this holder from being reused for other positions while this flag stays off.
        holder.setIsRecyclable(false)
        try {
            // The key is the position, so after setData a key such as "3" belongs to whatever item
            // is now fourth.
            viewBinderHelper.bind(
                holder.itemView.findViewById<SwipeRevealLayout>(R.id.swipe_layout),
                position.toString()
            )
            // Opening one row closes any other open row.
            viewBinderHelper.setOpenOnlyOne(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.onBind(position)

    }

    override fun getItemCount(): Int {
        return list.size
    }


    val parser = SimpleDateFormat("yyyy-MM-dd")
    val formatter = SimpleDateFormat("dd.MM.yyyy")


    inner class DocumentationViewHolder(val binding: ItemDocumentationLibraryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = list[position]
            binding.type.text = item.type
            binding.title.text = item.title
            try {
                // A null or unparsable date is caught, and the date view keeps whatever text it
                // already had.
                binding.date.text = formatter.format(parser.parse(item.date))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.infoLayout.setOnClickListener {
                listener.onDocumentsClick(item.pk)
            }
            binding.share.setOnClickListener {
                itemView.context.shareLink(item.file)
            }
            binding.copy.setOnClickListener {
                // Saving is reported only when the item has a file, and the listener receives the
                // pk rather than the file.
                item.file?.let {
                    listener.onSaveClick(item.pk)
                }
            }
        }

    }

    fun setData(data: List<DocumentItem>) {
        // Keeps an item if either its title or its type is non-empty. An item with a null title
        // and an empty type is dropped.
        val tempList = data.filter {
            !it.title.isNullOrEmpty() || !it.type.isNullOrEmpty()
        }
        list = tempList
        notifyDataSetChanged()
    }
}
