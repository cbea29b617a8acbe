/*
 * Shows document samples as swipeable rows. setData replaces the whole list and redraws it, and
 * each bound row reports taps back to DocumentsSampleFragment. A ViewBinderHelper tracks each
 * row's reveal state under its position string and keeps at most one row open. Tapping the row
 * body requests the document by pk, share sends the file URL to shareLink, and copy asks for a
 * save by pk only when the item has a file.
 */
package com.dalralia.gen_procuratura.main.more.documents.documents_sample

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.ItemDocumentsSampleBinding
import com.dalralia.gen_procuratura.utils.extensions.shareLink

class DocumentSampleAdapter(
    private val listener: DocumentsSampleFragment
) : RecyclerView.Adapter<DocumentSampleAdapter.DocumentationSampleViewHolder>() {

    /**
     * State is keyed by position, so after setData an open or closed state stays with the position
     * rather than with the item.
     */
    private val viewBinderHelper = ViewBinderHelper()
    private var list: List<DocumentItem> = mutableListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentationSampleViewHolder {
        return DocumentationSampleViewHolder(
            ItemDocumentsSampleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: DocumentationSampleViewHolder, position: Int) {
        // If the swipe layout cannot be found or cast, the error is printed and ignored, and the
        // row is still bound below.
        try {
            val revealLayout = holder.itemView.findViewById<View>(R.id.swipe_layout) as SwipeRevealLayout
            viewBinderHelper.bind(revealLayout, position.toString())
            viewBinderHelper.setOpenOnlyOne(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.onBind(position)
    }
    override fun getItemCount() = list.size

    fun setData(data: List<DocumentItem>) {
        this.list = data
        notifyDataSetChanged()
    }

    inner class DocumentationSampleViewHolder(val binding: ItemDocumentsSampleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            // The click listeners capture this model, so they act on the item that was at this
            // position when the row was bound. A null pk is passed to the fragment unchanged.
            val model = list[position]
            binding.textValue.text = model.title
            binding.infoLayout.setOnClickListener {
                listener.onDocumentsClick(model.pk)
            }
            binding.share.setOnClickListener {
                itemView.context.shareLink(model.file)
            }
            binding.copy.setOnClickListener {
                if (model.file != null) {
                    listener.onSaveClick(model.pk)
                }
            }
        }
    }
}
