/*
 * Binds onboarding pages to a RecyclerView, showing either a video view or a Glide-loaded asset
 * image for each item, and plays video through one shared ExoPlayer. The host calls play with the
 * visible page's PlayerView and position. The adapter then detaches the player from the previous
 * view, reuses or creates it, hides the surface until the first frame renders, and fades it in.
 * The host calls releasePlayer when done, and a later play then builds a fresh player.
 */
package com.dalralia.gen_procuratura.onboarding.ui

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.ItemOnboardingBinding

class OnBoardingAdapterNew(
    private val items: List<OnBoardingItemNew>
) : RecyclerView.Adapter<OnBoardingAdapterNew.OnBoardingViewHolder>() {

    /**
     * The view currently attached to the shared player; it is detached before another view takes
     * the player so the old page stops showing it.
     */
    private var currentPlayerView: PlayerView? = null
    /**
     * Created lazily by play and set back to null by releasePlayer.
     */
    var exoPlayer: ExoPlayer? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingViewHolder {
        val binding = ItemOnboardingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnBoardingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OnBoardingViewHolder, position: Int) {
        holder.setOnBoardingData(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun play(playerView: PlayerView, position: Int) {
        // Out-of-range positions and image items return early, leaving any current playback and
        // attachment untouched.
        val onBoardingItem = items.getOrNull(position) ?: return
        if (onBoardingItem.mediaType != MediaType.VIDEO) return

        currentPlayerView?.player = null
        currentPlayerView = playerView

        // The player is reused across page swipes; stop and clearMediaItems drop the previous
        // video before the new one is set.
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(playerView.context).build()
        } else {
            exoPlayer?.stop()
            exoPlayer?.clearMediaItems()
        }

        // Anti-flash: прозрачный surface до первого кадра
        val surface = playerView.videoSurfaceView
        surface?.alpha = 0f

        playerView.player = exoPlayer

        // Цвет ProgressBar под тему
        playerView.post {
            val pb = findProgressBar(playerView) ?: return@post
            val typedValue = TypedValue()
            val theme = playerView.context.theme
            if (theme.resolveAttribute(R.attr.brand_color, typedValue, true)) {
                pb.indeterminateTintList =
                    ColorStateList.valueOf(typedValue.data)
            }
        }

        // One-shot listener: on the first rendered frame it fades the surface from alpha 0 to 1
        // over 200 ms, then unregisters itself.
        exoPlayer?.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                playerView.videoSurfaceView?.animate()
                    ?.alpha(1f)
                    ?.setDuration(200)
                    ?.start()
                exoPlayer?.removeListener(this)
            }
        })

        val uriString = onBoardingItem.rawId
            ?.takeIf { it != 0 }
            ?.let { "android.resource://${playerView.context.packageName}/$it" }
            ?: "asset:///${onBoardingItem.mediaPath}"

        // The MIME type is fixed to MP4 for both raw and asset sources.
        val mediaItem = MediaItem.Builder()
            .setUri(uriString)
            .setMimeType(MimeTypes.VIDEO_MP4)
            .build()

        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        // Playback starts on its own once preparation has buffered enough.
        exoPlayer?.playWhenReady = true
    }

    /**
     * Depth-first search that returns the first ProgressBar found, including the view itself, or
     * null if there is none.
     */
    private fun findProgressBar(view: View): ProgressBar? {
        if (view is ProgressBar) return view

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val result = findProgressBar(child)
                if (result != null) return result
            }
        }

        return null
    }

    /**
     * The view is detached before the player is released; a second call does nothing because both
     * fields are already null.
     */
    fun releasePlayer() {
        currentPlayerView?.player = null
        currentPlayerView = null
        exoPlayer?.release()
        exoPlayer = null
    }

    class OnBoardingViewHolder(
        private val binding: ItemOnboardingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both visibilities are set on every bind so that a recycled holder does not keep the
         * other media view showing; video playback starts only through play.
         */
        fun setOnBoardingData(item: OnBoardingItemNew) {
            binding.textTitle.text = item.title
            binding.textDescription.text = item.description

            when (item.mediaType) {
                MediaType.VIDEO -> {
                    binding.videoOnBoarding.visibility = View.VISIBLE
                    binding.imageOnBoarding.visibility = View.GONE
                }

                MediaType.IMAGE -> {
                    binding.videoOnBoarding.visibility = View.GONE
                    binding.imageOnBoarding.visibility = View.VISIBLE

                    try {
                        val imageUrl = "file:///android_asset/${item.mediaPath}"

                        Glide.with(binding.root.context)
                            .load(imageUrl)
                            .into(binding.imageOnBoarding)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
