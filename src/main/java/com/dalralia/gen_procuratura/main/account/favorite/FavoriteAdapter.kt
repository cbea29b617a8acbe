/*
 * Binds paged favorite entries into swipeable rows, each shown as either a document block or a
 * news block depending on its type. Items and their comparison come from the paging library and
 * FavoriteDiffCallback. Row taps and delete taps are passed out through the two constructor
 * callbacks, while the adapter tracks which row is swiped open.
 */
package com.dalralia.gen_procuratura.main.account.favorite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.databinding.ItemFavoriteBinding
import com.dalralia.gen_procuratura.main.account.favorite.models.FavoriteItemModel
import com.dalralia.gen_procuratura.main.account.favorite.models.TypeDocsEnum
import java.text.SimpleDateFormat
import ru.rambler.libs.swipe_layout.SwipeLayout

class FavoriteAdapter(
    private val onItemClicked: (TypeDocsEnum, String) -> Unit,
    private val onItemDeleteClicked: (String) -> Unit
) :
    PagingDataAdapter<FavoriteItemModel, FavoriteAdapter.FavoriteViewHolder>(FavoriteDiffCallback) {

    /**
     * The last row layout that began a swipe. It stays null until the first swipe happens.
     */
    private var swiped: SwipeLayout? = null
    /**
     * Reads stored dates in year-month-day form. Every row shares this parser and both formatters,
     * and no locale is passed, so the news month name follows the device's default locale.
     */
    val parser = SimpleDateFormat("yyyy-MM-dd")
    val formatterDoc = SimpleDateFormat("dd.MM.yyyy")
    val formatterNews = SimpleDateFormat("dd MMMM yyyy")

    /**
     * Reattached rows, including recycled ones, go back to the closed position so that no row
     * appears already swiped open.
     */
    override fun onViewAttachedToWindow(holder: FavoriteViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.binding.swipeLayout.reset()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder =
        FavoriteViewHolder(
            ItemFavoriteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        // With placeholders enabled, getItem can return null, and such a row is left unbound.
        val item = getItem(position)
        item?.let {
            holder.onBind(it, position)

            // Only one item stays swiped open at a time
            holder.binding.swipeLayout.setOnSwipeListener(object : SwipeLayout.OnSwipeListener {
                override fun onBeginSwipe(swipeLayout: SwipeLayout, moveToRight: Boolean) {
                    // Swiping the already recorded row again does not reset it. Only a different
                    // open row is animated closed.
                    if (swiped != null && swiped != swipeLayout) {
                        swiped?.animateReset()
                    }
                    swiped = swipeLayout
                }

                override fun onSwipeClampReached(swipeLayout: SwipeLayout, moveToRight: Boolean) {}
                override fun onLeftStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean) {}
                override fun onRightStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean) {}
            })
        }
    }


    inner class FavoriteViewHolder(val binding: ItemFavoriteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(favoriteItem: FavoriteItemModel, position: Int) {
            binding.apply {
                // The type decides which block is visible. Any other type leaves the visibility of
                // both blocks as it was.
                when (favoriteItem.typeDocs) {
                    TypeDocsEnum.document -> {
                        infoFileTitle.text = favoriteItem.title
                        // parse throws if docCreatedAt does not match the year-month-day pattern.
                        infoFileDate.text =
                            formatterDoc.format(parser.parse(favoriteItem.docCreatedAt))

                        infoFileLayout.visibility = View.VISIBLE
                        infoNewsLayout.visibility = View.GONE
                    }
                    TypeDocsEnum.news -> {
                        infoNewsDate.text =
                            formatterNews.format(parser.parse(favoriteItem.docCreatedAt))
                        infoNewsTitle.text = favoriteItem.title
                        // The description is read as HTML and shown as styled text.
                        infoNewsDesc.text = HtmlCompat.fromHtml(
                            favoriteItem.description,
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                        infoNewsLayout.visibility = View.VISIBLE
                        infoFileLayout.visibility = View.GONE
                    }
                    else -> {}
                }
                // Both blocks report the same type and filePK, so a click behaves the same
                // whichever block is visible.
                infoFileLayout.setOnClickListener {
                    onItemClicked(favoriteItem.typeDocs, favoriteItem.filePK)
                }
                infoNewsLayout.setOnClickListener {
                    onItemClicked(favoriteItem.typeDocs, favoriteItem.filePK)
                }
                deleteOption.setOnClickListener {
                    onItemDeleteClicked(favoriteItem.pk.toString())
                }
            }

        }
    }

}
