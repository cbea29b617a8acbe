/*
 * Binds paged AI news summaries into RecyclerView rows that can be swiped open. PagingDataAdapter
 * supplies the items and diffs them through NewsDiffCallback, and onCreateViewHolder inflates one
 * SummaryNewsItemBinding per row. onBindViewHolder first attaches the row's SwipeRevealLayout to a
 * shared ViewBinderHelper keyed by item id, then hands the item to NewsViewHolder.onBind. onBind
 * fills in the date, author and retelling, using the adapter's shared date parser and formatter,
 * and highlights the constructor's keywords in the title when any were given.
 */
package com.dalralia.gen_procuratura.main.aiassistant

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.SummaryNewsItemBinding
import com.dalralia.gen_procuratura.main.aiassistant.dto.LastNewsSummaryItem
import com.dalralia.gen_procuratura.utils.helper.StringUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NewsSummaryPagingAdapter(
    private val context: Context,
    private val listener: NewsListener,
    private val keywords: String = ""
) : PagingDataAdapter<LastNewsSummaryItem, NewsSummaryPagingAdapter.NewsViewHolder>(NewsDiffCallback) {

    /**
     * Keeps each row's swipe state by item id so it survives view recycling; one helper serves
     * every row.
     */
    private val viewBinderHelper = ViewBinderHelper()

    /**
     * Reads the pub_date pattern sent by the server; the inner holders use this single instance.
     */
    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    /**
     * Display pattern of day, full month name, year and 24-hour time, with month names from the
     * default locale.
     */
    val formatter = SimpleDateFormat("dd MMMM yyyy HH:mm")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val binding = SummaryNewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for a placeholder position, and such a row is left unbound.
        if (item != null) {
            try {
                // Resets this id's stored state to closed before bind applies it, so a rebound row
                // comes back closed.
                viewBinderHelper.closeLayout(item.id)
                viewBinderHelper.bind(
                    holder.itemView.findViewById<View>(R.id.swipe_layout) as SwipeRevealLayout,
                    item.id
                )
                // With this set, opening one row's swipe menu closes any other row that is open.
                viewBinderHelper.setOpenOnlyOne(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            holder.onBind(item)
        }
    }

    /**
     * Callbacks supplied by the adapter's owner and held in listener.
     */
    interface NewsListener {
        fun newsArrived()

        fun onItemClick(newsItem: LastNewsSummaryItem)

        fun onSaveClicked(newsId: String)
    }

    inner class NewsViewHolder(binding: SummaryNewsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var itemNewsBinding: SummaryNewsItemBinding? = binding

        fun onBind(newsItem: LastNewsSummaryItem) {
            itemNewsBinding?.let { binding ->
                binding.newsDate.text = newsItem.date?.let { formatter.format(parser.parse(it)) } ?: ""
                binding.newsAuthor.text = newsItem.author
                binding.newsTitle.text = newsItem.retelling
                // With no keywords the title stays plain. Otherwise the lowercased keywords are
                // split by StringUtils, and the matches are highlighted in the title view.
                if (keywords.isNotEmpty()) {
                    StringUtils.highlightKeywords(
                        context,
                        binding.newsTitle,
                        StringUtils.splitAndRemovePunctuation(keywords.lowercase(Locale.getDefault()))
                    )
                }
            }
        }

        // Uses "today"/"yesterday" labels for recent dates and omits the year within the current year
        private fun formatDate(pubDate: String) {
            val format = SimpleDateFormat("HH:mm")
            val format1 = SimpleDateFormat("dd MMMM, HH:mm")
            val time = parser.parse(pubDate).time
            if (DateUtils.isToday(time)) {
                itemNewsBinding!!.newsDate.text =
                    context.getString(R.string.date_format_today) + ", " + format.format(parser.parse(pubDate))
            } else if (DateUtils.isToday(DateUtils.DAY_IN_MILLIS + time)) {
                itemNewsBinding!!.newsDate.text =
                    context.getString(R.string.date_format_yesterday) + ", " + format.format(parser.parse(pubDate))
            } else {
                val now = Calendar.getInstance()
                val pubCalendar = Calendar.getInstance()
                pubCalendar.timeInMillis = time
                if (pubCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                    itemNewsBinding!!.newsDate.text = format1.format(parser.parse(pubDate))
                } else {
                    itemNewsBinding!!.newsDate.text = formatter.format(parser.parse(pubDate))
                }
            }
        }
    }
}
