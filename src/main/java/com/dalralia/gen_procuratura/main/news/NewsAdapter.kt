/*
 * RecyclerView adapter for a news feed whose backing list uses null entries as loading rows.
 * getItemViewType maps null to the loader type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder either fills a news card or shows the spinner. Paging callers bracket a
 * load with addLoadingView and removeLoadingView, then append results with updateItems. Clicks and
 * the save action are forwarded to the injected listener.
 */
package com.dalralia.gen_procuratura.main.news

import android.content.Context
import android.graphics.ColorMatrixColorFilter
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.databinding.ItemNewsBinding
import com.dalralia.gen_procuratura.databinding.ItemRecyclerLoadingBinding
import com.dalralia.gen_procuratura.main.news.dto.NewsItem
import com.dalralia.gen_procuratura.utils.extensions.loadIfEnabled
import com.dalralia.gen_procuratura.utils.extensions.shareLink
import com.dalralia.gen_procuratura.utils.helper.AppSettings
import com.dalralia.gen_procuratura.utils.helper.StringUtils
import java.text.SimpleDateFormat
import java.util.Locale

class NewsAdapter(
    private val context: Context,
    private var list: ArrayList<NewsItem?>,
    private val listener: NewsPagingAdapter.NewsListener,
    private val keywords: String = ""
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Parser and formatter are shared by every holder. The parser expects a seconds-precision
     * timestamp with a literal 'T' and no zone. The formatter uses the default locale, so month
     * names follow the device language.
     */
    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    val formatter = SimpleDateFormat("dd MMMM yyyy HH:mm")

    /**
     * Read once when the adapter is built, so a later settings change only takes effect in a new
     * adapter.
     */
    private var appColorFilter: ColorMatrixColorFilter? = AppSettings(context).getColorFilter()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any view type other than viewTypeItem gets the loading layout.
        return if (viewType == viewTypeItem) {
            val binding = ItemNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NewsViewHolder(binding)
        } else {
            val binding =
                ItemRecyclerLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoaderViewHolder(binding)
        }

    }

    /**
     * Posting to the main looper defers the insert to a later main-thread pass. This keeps it out
     * of any scroll or layout callback that is running, where RecyclerView rejects change
     * notifications.
     */
    fun addLoadingView() {
        Handler(Looper.getMainLooper()).post {
            this.list.add(null)
            notifyItemInserted(this.list.size - 1)
        }
    }

    /**
     * Removes whatever is last, so it must run while the loading row is still at the end, before
     * updateItems appends. With 11 entries it removes index 10 and notifies position 10, which is
     * the new size. An empty list is left untouched.
     */
    fun removeLoadingView() {
        if (this.list.size != 0) {
            this.list.removeAt(this.list.size - 1)
            notifyItemRemoved(this.list.size)
        }
    }

    /**
     * Appends without removing a loading row and redraws every row.
     */
    fun updateItems(items: List<NewsItem>) {
        list.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (list[position] == null) viewTypeLoading else viewTypeItem
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is NewsViewHolder) {
            // The item view type is only chosen for non-null entries, so the assertion holds.
            holder.onBind(list[position]!!)
        } else if (holder is LoaderViewHolder) {
            holder.showProgress()
        }

    }

    inner class NewsViewHolder(binding: ItemNewsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var itemNewsBinding: ItemNewsBinding? = null

        init {
            itemNewsBinding = binding
        }

        fun onBind(newsItem: NewsItem) {
            // A null date fails the non-null assertion, and a date not matching the parser pattern
            // makes parse throw, so both abort the bind.
            itemNewsBinding?.let { binding ->

                binding.newsDate.text = formatter.format(parser.parse(newsItem.date!!))

                binding.newsAuthor.text = newsItem.author

                binding.newsTitle.text = newsItem.title
                // The keywords are lowercased with the default locale and split before being
                // passed on. Nothing is done for an empty keyword string.
                if (keywords.isNotEmpty()) {
                    StringUtils.highlightKeywords(
                        context,
                        binding.newsTitle,
                        StringUtils.splitAndRemovePunctuation(keywords.lowercase(Locale.getDefault()))
                    )
                }

                // The image area is hidden only when there is neither a main image URL nor a
                // gallery list.
                if (newsItem.imageUrl.isNullOrEmpty() && newsItem.images.isNullOrEmpty()) {
                    binding.imagesCL.isVisible = false
                } else {
                    binding.imagesCL.isVisible = true
                    // The main image comes first, followed by gallery URLs, with null gallery URLs
                    // skipped.
                    val images: MutableList<String> =
                        mutableListOf()
                    if (!newsItem.imageUrl.isNullOrEmpty()) {
                        images.add(newsItem.imageUrl!!)
                    }
                    newsItem.images?.forEach { it.imageUrl?.let { it1 -> images.add(it1) } }
                    // Exactly one URL shows a static preview; anything else uses the slider. For
                    // example, a main image plus two gallery images gives three URLs, and the
                    // counter reads "1/3" on page 0.
                    if (images.size == 1) {
                        binding.currentImageTV.isVisible = false
                        binding.preview.isVisible = true
                        binding.imageSlider.isVisible = false
                        binding.preview.loadIfEnabled(itemView.context, images.first())
                        // The colour filter is applied only to the single-image preview.
                        binding.preview.colorFilter = appColorFilter
                        binding.preview.setOnClickListener {
                            listener.onItemClick(newsItem)
                        }
                    } else {
                        binding.currentImageTV.isVisible = true
                        binding.preview.isVisible = false
                        binding.imageSlider.isVisible = true
                        val sliderAdapter =
                            ImageSliderAdapter(
                                binding.imageSlider.context,
                                images,
                                listener,
                                newsItem
                            )
                        binding.imageSlider.setCurrentPageListener { position ->
                            binding.currentImageTV.text = "${position + 1}/${images.size}"
                        }
                        binding.imageSlider.setSliderAdapter(sliderAdapter)
                    }
                }

                // All listeners are reassigned on every bind, so a recycled view always reports
                // its current item.
                itemView.setOnClickListener {
                    listener.onItemClick(newsItem)
                }

                binding.infoLayout.setOnClickListener {
                    listener.onItemClick(newsItem)
                }

                // With no share URL, the tap does nothing.
                binding.share.setOnClickListener {
                    if (newsItem.shareUrl != null) {
                        itemView.context.shareLink(newsItem.shareUrl!!)
                    }
                }

                binding.copy.setOnClickListener {
                    // A null id is replaced by an empty string and the call still goes through.
                    listener.onSaveClicked(newsItem.id ?: "")
                }

            }
        }

    }

    inner class LoaderViewHolder(binding: ItemRecyclerLoadingBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private var itemRecyclerLoadingBinding: ItemRecyclerLoadingBinding? = null

        init {
            itemRecyclerLoadingBinding = binding
        }

        fun showProgress() {
            itemRecyclerLoadingBinding?.progressBar?.visibility = View.VISIBLE
        }

    }


    /**
     * onItemClick has an empty default, so implementers only have to provide onSaveClicked.
     */
    interface NewsListener {
        fun onSaveClicked(newsId: String)

        fun onItemClick(newsItem: NewsItem) {}
    }

    /**
     * These values tell the two row layouts apart in getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val viewTypeItem = 0
        private const val viewTypeLoading = 1
    }

}
