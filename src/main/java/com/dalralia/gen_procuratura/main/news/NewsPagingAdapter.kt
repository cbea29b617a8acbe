/*
 * Shows paged news items as swipe-to-reveal rows in a RecyclerView. Paging feeds NewsItem pages
 * in, and NewsDiffCallback compares them. Each bound row gets its title, a relative date, an
 * optional author, keyword highlights, and either a single preview image or an image slider. Swipe
 * state is kept per item id in a ViewBinderHelper so only one row stays open at a time. Clicks,
 * sharing and saving are forwarded to the NewsListener, which is also told after every bind.
 */
package com.dalralia.gen_procuratura.main.news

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
import com.dalralia.gen_procuratura.databinding.ItemNewsBinding
import com.dalralia.gen_procuratura.main.news.dto.NewsItem
import com.dalralia.gen_procuratura.utils.extensions.shareLink
import com.dalralia.gen_procuratura.utils.extensions.loadIfEnabled
import com.dalralia.gen_procuratura.utils.helper.AppSettings
import com.dalralia.gen_procuratura.utils.helper.StringUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NewsPagingAdapter(
    private val context: Context,
    private val listener: NewsListener,
    private val keywords: String = ""
) : PagingDataAdapter<NewsItem, NewsPagingAdapter.NewsViewHolder>(NewsDiffCallback) {

    /**
     * Parses item timestamps, which carry no zone part, in the device's default time zone; one
     * instance is shared by all rows.
     */
    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    /**
     * Full format including the year, used for dates outside the current calendar year.
     */
    val formatter = SimpleDateFormat("dd MMMM yyyy HH:mm")
    /**
     * Read once from settings when the adapter is built, and applied only to single preview
     * images.
     */
    private var appColorFilter = AppSettings(context).getColorFilter()
    /**
     * Read at bind time, so rows that are already bound keep their old author visibility until
     * they are rebound.
     */
    var isRegion: Boolean = false
    /**
     * Keeps the open or closed swipe state keyed by item id across view recycling.
     */
    private val viewBinderHelper = ViewBinderHelper()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val view = ItemNewsBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsViewHolder(view)
    }

    /**
     * Paging returns null for placeholder positions; such rows are not bound at all and keep
     * whatever the recycled view last showed.
     */
    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            try {
                // Closing first makes a recycled row start closed for this item; any failure in
                // the swipe setup is only logged, so the row content still binds.
                viewBinderHelper.closeLayout(item.id)
                val swipeRevealLayout: SwipeRevealLayout =
                    holder.itemView.findViewById(R.id.swipe_layout)
                viewBinderHelper.bind(swipeRevealLayout, item.id)
                viewBinderHelper.setOpenOnlyOne(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            holder.onBind(it)
        }

    }

    inner class NewsViewHolder(binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        private var itemNewsBinding: ItemNewsBinding? = binding
        fun onBind(newsItem: NewsItem) {
            // The title gets only its first character upper-cased, using the default locale; a
            // null title leaves the text null.
            itemNewsBinding?.let { binding ->
                binding.newsTitle.text =
                    newsItem.title?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

                // Precondition: every item has a date string in the parser's pattern, otherwise
                // binding throws.
                formatDate(newsItem.date!!)
                if (isRegion) {
                    binding.newsAuthor.visibility = View.VISIBLE
                } else {
                    binding.newsAuthor.visibility = View.GONE
                }
                binding.newsAuthor.text =
                    newsItem.author
                // The low fling threshold lets a short flick open or close the swipe layout.
                binding.swipeLayout.minFlingVelocity = 10

                // Keywords are lower-cased and split into words before the title is highlighted;
                // an empty keyword string skips highlighting.
                if (keywords.isNotEmpty()) StringUtils.highlightKeywords(
                    context,
                    binding.newsTitle,
                    StringUtils.splitAndRemovePunctuation(keywords.lowercase(Locale.getDefault()))
                )


                val image = newsItem.imageUrl
                val images = newsItem.images
                // The whole image area is hidden only when both the main URL and the extra image
                // list are null or empty.
                if (image.isNullOrEmpty() && images.isNullOrEmpty()) {
                    binding.imagesCL.visibility = View.GONE
                } else {
                    binding.imagesCL.visibility = View.VISIBLE
                    // The main image comes first, then each extra image with a non-null URL; one
                    // main URL plus two extras gives three entries.
                    val allImages = mutableListOf<String>()
                    if (!image.isNullOrEmpty()) {
                        allImages.add(image)
                    }
                    if (images != null) {
                        for (img in images) {
                            img.imageUrl?.let { allImages.add(it) }
                        }
                    }

                    // Exactly one URL uses the static, colour-filtered preview with no counter;
                    // any other count uses the slider.
                    if (allImages.size == 1) {
                        binding.currentImageTV.visibility = View.GONE
                        binding.preview.visibility = View.VISIBLE
                        binding.imageSlider.visibility = View.GONE
                        binding.preview.loadIfEnabled(
                            itemView.context,
                            allImages.first()
                        )
                        binding.preview.colorFilter = appColorFilter
                        binding.preview.setOnClickListener {
                            listener.onItemClick(newsItem)
                        }
                    } else {
                        binding.preview.visibility = View.GONE
                        binding.imageSlider.visibility = View.VISIBLE
                        binding.currentImageTV.visibility = View.VISIBLE
                        val adapter =
                            ImageSliderAdapter(
                                binding.imageSlider.context,
                                allImages,
                                listener,
                                newsItem
                            )

                        // The counter shows a 1-based page number; page index 2 of 5 images reads
                        // 3/5.
                        binding.imageSlider.currentPageListener = { pos ->
                            binding.currentImageTV.text =
                                StringBuilder().append(pos.plus(1)).append("/")
                                    .append(allImages.size)
                        }
                        binding.imageSlider.setSliderAdapter(adapter)
                    }
                }

                // The whole row and the info area both open the item.
                itemView.setOnClickListener { listener.onItemClick(newsItem) }
                binding.infoLayout.setOnClickListener { listener.onItemClick(newsItem) }
                binding.shareOption.setOnClickListener {
                    // Sharing is skipped when the item has no share URL; the shared text is the
                    // title, a dash, then the link.
                    newsItem.shareUrl?.let { link ->
                        itemView.context.shareLink(
                            newsItem.title + " - " + link
                        )
                    }

                }
                binding.copy.setOnClickListener {
                    // A missing id is passed on as an empty string.
                    listener.onSaveClicked(newsItem.id ?: "")
                }
            }

            // Runs on every bind, including rows rebound while scrolling, not once per page.
            listener.newsArrived()
        }

        /**
         * Picks a label by age. Today gives the today string plus time, yesterday gives the
         * yesterday string plus time, the same calendar year gives day, month and time, and
         * anything else gives the full date with year. An item from 23:50 yesterday, moved one day
         * forward, falls on today and so reads as yesterday.
         */
        private fun formatDate(pubDate: String) {
            val formatterTime = SimpleDateFormat("HH:mm")
            val formatterTodayYesterday = SimpleDateFormat("dd MMMM, HH:mm")

            val dateMillis = parser.parse(pubDate).time
            when {
                DateUtils.isToday(dateMillis) -> {
                    itemNewsBinding!!.apply {
                        newsDate.text = StringBuilder().append(
                            context.getString(
                                R.string.date_format_today
                            )
                        ).append(", ").append(formatterTime.format(parser.parse(pubDate)))
                    }
                }

                DateUtils.isToday(dateMillis + DateUtils.DAY_IN_MILLIS) -> {
                    itemNewsBinding!!.apply {
                        newsDate.text = StringBuilder().append(
                            context.getString(
                                R.string.date_format_yesterday
                            )
                        ).append(", ").append(formatterTime.format(parser.parse(pubDate)))
                    }
                }

                else -> {
                    val c1 = Calendar.getInstance() // today
                    val c2 = Calendar.getInstance()
                    c2.setTimeInMillis(dateMillis)
                    // Only the year field is compared with the current time.
                    if (c2[Calendar.YEAR] == c1[Calendar.YEAR]) {
                        itemNewsBinding!!.apply {
                            newsDate.text =
                                formatterTodayYesterday.format(parser.parse(pubDate))
                        }
                    } else {
                        itemNewsBinding!!.apply {
                            newsDate.text =
                                formatter.format(parser.parse(pubDate))
                        }
                    }
                }
            }
        }
    }

    /**
     * Callbacks the host implements: newsArrived after each bind, onItemClick from the row, info
     * area and single preview, and onSaveClicked from the copy button.
     */
    interface NewsListener {
        fun newsArrived()
        fun onItemClick(newsItem: NewsItem)
        fun onSaveClicked(newsId: String)
    }

}
