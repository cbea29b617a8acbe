/*
 * Shows news in a RecyclerView where a null entry stands for a loading row with a progress bar and
 * every other entry is a news card. Paging code appends the null placeholder with addLoadingView
 * and removes it with removeLoadingView, while updateItems and clear replace the contents. Each
 * card shows the formatted date, author and title, highlights search keywords in the title,
 * previews the first available image, and routes taps and save actions to the listener and share
 * taps to the share helper.
 */
package com.dalralia.gen_procuratura.main.news

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ColorMatrixColorFilter
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.databinding.ItemMainNewsBinding
import com.dalralia.gen_procuratura.databinding.ItemRecyclerLoadingBinding
import com.dalralia.gen_procuratura.main.news.dto.NewsItem
import com.dalralia.gen_procuratura.utils.extensions.loadIfEnabled
import com.dalralia.gen_procuratura.utils.extensions.shareLink
import com.dalralia.gen_procuratura.utils.helper.AppSettings
import com.dalralia.gen_procuratura.utils.helper.StringUtils
import java.text.SimpleDateFormat
import java.util.Locale

class MainNewsAdapter(
    private val context: Context,
    private var list: ArrayList<NewsItem?> = ArrayList(),
    private val listener: NewsPagingAdapter.NewsListener,
    private val keywords: String = "",
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type codes from getItemViewType: 0 for news cards, 1 for the null loading
         * placeholder.
         */
        private const val viewTypeItem = 0
        private const val viewTypeLoading = 1
    }

    var isRegion = false
    /**
     * The raw date must begin with this pattern; parse reads only a leading match and throws
     * ParseException if none is found.
     */
    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    /**
     * The month is written as a full name in the device's default locale; both formats use the
     * default time zone, so the parsed time is printed without a shift.
     */
    val formatter = SimpleDateFormat("dd MMMM yyyy HH:mm")
    /**
     * Read once at construction, so cards bound later keep this filter for the adapter's lifetime.
     */
    private var appColorFilter: ColorMatrixColorFilter? = AppSettings(context).getColorFilter()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeItem) {
            NewsViewHolder(
                ItemMainNewsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            LoaderViewHolder(
                ItemRecyclerLoadingBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    /**
     * The insertion is posted to the main looper rather than run at once, so the placeholder shows
     * up only after current main-thread work finishes; removeLoadingView must run after that post,
     * since it removes whatever entry is last.
     */
    fun addLoadingView() {
        //add loading item
        Handler(Looper.getMainLooper()).post {
            list.add(null)
            notifyItemInserted(list.size - 1)
        }
    }

    fun removeLoadingView() {
        //Remove loading item
        if (list.size != 0) {
            // After removal list.size equals the old last index, which is the position passed to
            // notifyItemRemoved.
            list.removeAt(list.size - 1)
            notifyItemRemoved(list.size)
        }
    }

    /**
     * Replaces every entry, a pending loading placeholder included, and redraws the whole list.
     */
    fun updateItems(items: List<NewsItem>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Mapping nulls to the loading type is what lets onBindViewHolder apply !! only to
        // positions holding a NewsItem.
        return if (list[position] == null) viewTypeLoading else viewTypeItem
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewsViewHolder -> holder.onBind(list[position]!!)
            is LoaderViewHolder -> holder.showProgress()
        }
    }

    inner class LoaderViewHolder(binding: ItemRecyclerLoadingBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private var itemRecyclerLoadingBinding: ItemRecyclerLoadingBinding? = binding
        fun showProgress() {
            itemRecyclerLoadingBinding?.progressBar?.visibility = View.VISIBLE
        }
    }

    inner class NewsViewHolder(binding: ItemMainNewsBinding) : RecyclerView.ViewHolder(binding.root) {

        private var itemNewsBinding: ItemMainNewsBinding? = binding

        @SuppressLint("SetTextI18n")
        fun onBind(newsItem: NewsItem) {
            itemNewsBinding?.run {
                this.newsDate.text = formatter.format(parser.parse(newsItem.date))
                this.newsAuthor.text = newsItem.author
                this.newsTitle.text = newsItem.title
                val imageUrl = newsItem.imageUrl


                // Keywords are lowercased, split into words without punctuation and passed to
                // highlightKeywords, which works on the title text set just above.
                if (keywords.isNotEmpty()) {
                    StringUtils.highlightKeywords(context, newsTitle, StringUtils.splitAndRemovePunctuation(keywords.lowercase(Locale.getDefault())))
                }
                // Example: an empty imageUrl plus gallery images with one non-null URL gives a
                // one-entry list whose URL is previewed; a non-empty imageUrl always comes first.
                if (imageUrl.isNullOrEmpty().not() || newsItem.images?.any { it.imageUrl != null } == true) {
                    val images = arrayListOf<String>()
                    if (!imageUrl.isNullOrEmpty()) {
                        images.add(newsItem.imageUrl!!)
                    }
                    newsItem.images?.forEach {
                        if (it.imageUrl != null) images.add(it.imageUrl) else {}
                    }

                    currentImageTV.visibility = View.GONE
                    preview.visibility = View.VISIBLE
                    // Only the first collected URL is loaded into the card.
                    preview.loadIfEnabled(itemView.context, images.first())
                    preview.colorFilter = appColorFilter


                    // The preview has its own click listener, so taps on it call onItemClick
                    // directly instead of reaching itemView.
                    preview.setOnClickListener {
                        listener.onItemClick(newsItem)
                    }
                } else {
                    preview.visibility = View.GONE
                }

                itemView.setOnClickListener {
                    listener.onItemClick(newsItem)
                }

                share.setOnClickListener {
                    // A null shareUrl makes the share button do nothing.
                    newsItem.shareUrl?.let {
                        itemView.context.shareLink(it)
                    }
                }

                copy.setOnClickListener {
                    // The copy button reports a save through the listener, with a missing id
                    // passed as an empty string.
                    listener.onSaveClicked(newsItem.id ?: "")
                }
            }
        }
    }

    /**
     * onItemClick has an empty default body, so implementers need only onSaveClicked; the adapter
     * itself takes NewsPagingAdapter.NewsListener, not this interface.
     */
    interface NewsListener {
        fun onSaveClicked(newsId: String)

        fun onItemClick(newsItem: NewsItem) {}
    }
}
