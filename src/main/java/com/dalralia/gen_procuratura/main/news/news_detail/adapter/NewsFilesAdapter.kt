/*
 * Binds a list of news file entries to rows that show each entry's title. A tap on a row passes a
 * filename and download URL to the NewsFilesListener supplied by the host. The host performs the
 * actual download. Each item is bound through the view binding created for its row.
 */
package com.dalralia.gen_procuratura.main.news.news_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.databinding.ItemFileDownloadBinding
import com.dalralia.gen_procuratura.main.news.dto.NewsFilesItem

class NewsFilesAdapter(
    private var itemsList: List<NewsFilesItem>,
    private val listener: NewsFilesListener
) : RecyclerView.Adapter<NewsFilesAdapter.NewsFilesViewHolder>() {

    inner class NewsFilesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * itemView is always the root that onCreateViewHolder inflated from
         * ItemFileDownloadBinding, so binding it again here matches the same layout.
         */
        private val binding = ItemFileDownloadBinding.bind(itemView)
        fun onBind(item: NewsFilesItem) {
            binding.filenameTV.text = item.title
            binding.itemFileDownloadCL.setOnClickListener {
                // Rows without a fileUrl ignore taps. When the title is null, the current time in
                // milliseconds is used as the filename instead, as a string of digits.
                item.fileUrl?.let { url ->
                    val filename = item.title ?: System.currentTimeMillis().toString()
                    listener.onNewsFileClick(filename, url)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsFilesViewHolder {
        val binding = ItemFileDownloadBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NewsFilesViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun onBindViewHolder(holder: NewsFilesViewHolder, position: Int) {
        return holder.onBind(itemsList[position])
    }

    interface NewsFilesListener {
        fun onNewsFileClick(fileName: String, fileUrl: String)
    }
}
