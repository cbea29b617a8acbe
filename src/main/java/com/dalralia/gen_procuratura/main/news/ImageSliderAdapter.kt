/*
 * Feeds a list of image URLs to an auto-sliding carousel, loading each slide through loadIfEnabled
 * and tinting it with the app color filter when one is set. Tapping a slide either forwards the
 * bound news item to the listener or, when no news item was given, opens a full-screen viewer over
 * the same list starting at the tapped position. The three mutators replace, remove or append URLs
 * and then refresh the whole slider.
 */
package com.dalralia.gen_procuratura.main.news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.news.dto.NewsItem
import com.dalralia.gen_procuratura.utils.extensions.loadIfEnabled
import com.dalralia.gen_procuratura.utils.helper.AppSettings
import com.smarteist.autoimageslider.SliderViewAdapter
import com.stfalcon.imageviewer.StfalconImageViewer

class ImageSliderAdapter(private val context: Context, sliderItems: MutableList<String>, private val listener: NewsPagingAdapter.NewsListener? = null, private val newsItem: NewsItem? = null) :
    SliderViewAdapter<ImageSliderAdapter.SliderAdapterVH>() {
    /**
     * The caller's list is held by reference: renewItems swaps in another list, while deleteItem
     * and addItem change the held list in place.
     */
    private var mSliderItems: MutableList<String> = sliderItems

    fun renewItems(sliderItems: MutableList<String>) {
        mSliderItems = sliderItems
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside 0 until the list size.
     */
    fun deleteItem(position: Int) {
        mSliderItems.removeAt(position)
        notifyDataSetChanged()
    }

    fun addItem(sliderItem: String) {
        mSliderItems.add(sliderItem)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val inflate: View = LayoutInflater.from(parent.context).inflate(R.layout.image_slider_layout_item, null)
        return SliderAdapterVH(inflate)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {

        val sliderItem = mSliderItems[position]
        viewHolder.imageViewBackground.loadIfEnabled(context, sliderItem)
        AppSettings(context).getColorFilter()?.let {
            viewHolder.imageViewBackground.colorFilter = it
        }
        viewHolder.itemView.setOnClickListener {
            // A present newsItem turns every slide into a link to that item, so the full-screen
            // viewer is reached only when no newsItem was passed.
            if (newsItem != null) {
                listener?.onItemClick(newsItem)
            } else {
                // Open the full-screen viewer starting at the tapped image
                StfalconImageViewer.Builder(context, mSliderItems) { view, image ->
                    view.loadIfEnabled(context, image, centerCrop = false)
                    // Viewer images load without center cropping and get the same color filter as
                    // the slides.
                    AppSettings(context).getColorFilter()?.let {
                        view.colorFilter = it
                    }
                }.show(true).setCurrentPosition(position)
            }
        }
    }

    override fun getCount(): Int {
        return mSliderItems.size
    }

    inner class SliderAdapterVH(itemView: View) : ViewHolder(itemView) {
        lateinit var itemView1: View

        init {
            itemView1 = itemView
        }

        var imageViewBackground: ImageView = itemView.findViewById(R.id.iv_auto_image_slider)
        var imageGifContainer: ImageView = itemView.findViewById(R.id.iv_gif_container)
    }

}
