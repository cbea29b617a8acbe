/*
 * Shows one AI help entry: a fixed title, the description from the arguments and, when a raw video
 * id is passed, an ExoPlayer playing that video. The player is built in onViewCreated and released
 * in onDestroyView, so it lives only as long as the view. The back button pops this screen off the
 * navigation stack.
 */
package com.dalralia.gen_procuratura.main.aiassistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentAiAssistantInfoDetailBinding

/**
 * One AI help entry: its description and its video (the raw resource passed as "videoId"),
 * played from the start.
 */
class AiAssistantInfoDetailFragment : BaseFragment() {

    private val binding by viewBinding<FragmentAiAssistantInfoDetailBinding>(CreateMethod.BIND)
    /**
     * Null while no video is shown and after the view is destroyed; it is set only when videoId is
     * non-zero.
     */
    private var player: ExoPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ai_assistant_info_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.textTitle.text = getString(R.string.layout_ai_assistant)
        binding.textDescription.text = arguments?.getString("description").orEmpty()

        // Zero means "no video". A missing argument or a missing bundle both give 0, so no player
        // is built and the video view stays without one.
        val videoId = arguments?.getInt("videoId", 0) ?: 0
        if (videoId != 0) {
            player = ExoPlayer.Builder(requireContext()).build().also {
                binding.videoOnBoarding.player = it
                // The URI names the raw resource by its numeric id inside this package. The MP4
                // type is set on the item, so the player does not have to detect it.
                it.setMediaItem(
                    MediaItem.Builder()
                        .setUri("android.resource://${requireContext().packageName}/$videoId")
                        .setMimeType(MimeTypes.VIDEO_MP4)
                        .build()
                )
                it.prepare()
                it.playWhenReady = true
            }
        }
    }

    override fun onDestroyView() {
        // The player is detached from the view before it is released. The field is then cleared,
        // so a later view never picks up the released player.
        binding.videoOnBoarding.player = null
        player?.release()
        player = null
        super.onDestroyView()
    }
}
