/*
 * Shows AI news summaries in a RecyclerView with two row types, summary and loading; the loading
 * row is a null in the same list. The caller appends pages with updateItems, brackets each load
 * with addLoadingView and removeLoadingView, and calls clear to start over. getItemViewType maps
 * null to the loading type, and taps on summary rows go to NewsListener.
 */
package com.dalralia.gen_procuratura.main.aiassistant

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalralia.gen_procuratura.databinding.ItemRecyclerLoadingBinding
import com.dalralia.gen_procuratura.databinding.ItemVoiceChatNewsBinding
import com.dalralia.gen_procuratura.main.aiassistant.dto.LastNewsSummaryItem

import java.text.SimpleDateFormat

/**
 * Rows of AI news summaries: the retelling, the date and the author. Pages are appended; a null
 * entry is the loading row at the end.
 */
class NewsSummaryAdapter(
    private val context: Context,
    private val listener: NewsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val viewTypeItem = 0
        private const val viewTypeLoading = 1
    }

    /**
     * A null entry marks the loading row and nothing else, because updateItems drops any nulls
     * from incoming pages.
     */
    private val list = ArrayList<LastNewsSummaryItem?>()
    /**
     * Parses the server timestamp. formatter then prints it with the month spelled out in the
     * device's default locale.
     */
    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    val formatter = SimpleDateFormat("dd MMMM yyyy HH:mm")

    interface NewsListener {
        fun onItemClick(newsItem: LastNewsSummaryItem)
    }

    /**
     * Only the appended range is notified, so existing rows keep their state. For example, 10 rows
     * plus a page of 5 that holds one null inserts 4 rows at position 10.
     */
    fun updateItems(items: List<LastNewsSummaryItem?>) {
        val start = list.size
        list.addAll(items.filterNotNull())
        notifyItemRangeInserted(start, list.size - start)
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    fun addLoadingView() {
        list.add(null)
        notifyItemInserted(list.size - 1)
    }

    fun removeLoadingView() {
        // Searches from the end, where addLoadingView puts the loading row. If there is no loading
        // row, nothing changes.
        val index = list.lastIndexOf(null)
        if (index >= 0) {
            list.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (list[position] == null) viewTypeLoading else viewTypeItem
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == viewTypeItem) {
            NewsViewHolder(ItemVoiceChatNewsBinding.inflate(inflater, parent, false))
        } else {
            LoaderViewHolder(ItemRecyclerLoadingBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have nothing to bind. For summary rows, the view type check guarantees the
        // entry is non-null, so the !! holds.
        if (holder is NewsViewHolder) holder.onBind(list[position]!!)
    }

    inner class LoaderViewHolder(binding: ItemRecyclerLoadingBinding) : RecyclerView.ViewHolder(binding.root)

    inner class NewsViewHolder(private val binding: ItemVoiceChatNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(newsItem: LastNewsSummaryItem) {
            binding.tvNewsText.text = newsItem.retelling ?: newsItem.title
            // A null date makes the !! throw, and an unparsable date makes parse throw. Both land
            // in the catch: a null date shows empty text and an unparsable one shows the raw
            // string.
            binding.tvNewsDate.text = try {
                formatter.format(parser.parse(newsItem.date!!)!!)
            } catch (e: Exception) {
                newsItem.date.orEmpty()
            }
            binding.tvNewsAuthor.text = newsItem.author
            binding.tvNewsAuthor.visibility = if (newsItem.author.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.setOnClickListener { listener.onItemClick(newsItem) }
        }
    }
}
