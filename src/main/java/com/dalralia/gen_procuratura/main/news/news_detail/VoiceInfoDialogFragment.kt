/*
 * Shows a centred information dialog with a close button, an avatar tinted with the colour filter
 * from AppSettings, and an optional description text. newInstance puts the description into the
 * arguments bundle, and onViewCreated reads it back and writes it into the description view.
 * onStart then sizes and positions the dialog window.
 */
package com.dalralia.gen_procuratura.main.news.news_detail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.utils.helper.AppSettings

class VoiceInfoDialogFragment : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_voice_info_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.btn_close).setOnClickListener {
            dismiss()
        }

        // Tint the avatar with the app's color filter
        val imgAvatar = view.findViewById<ImageView>(R.id.img_bot_avatar)
        // A new AppSettings is built from the current context on each view creation, so the tint
        // matches the settings at the moment the dialog opens.
        imgAvatar.colorFilter = AppSettings(requireContext()).getColorFilter()

        arguments?.getString(ARG_DESCRIPTION)?.let { description ->
            view.findViewById<TextView>(R.id.tv_description).text = description
        }
    }

    /**
     * The window is sized here because the dialog already exists at this point; the safe calls
     * skip the step when there is no dialog or window.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 16 dp of side margin in pixels; at density 2.0 that is 32 px, so a 1080 px wide
            // screen gives a 1016 px wide dialog.
            val marginPx = (16 * resources.displayMetrics.density).toInt()
            setLayout(resources.displayMetrics.widthPixels - marginPx * 2, WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    companion object {
        const val TAG = "VoiceInfoDialogFragment"
        private const val ARG_DESCRIPTION = "arg_description"

        fun newInstance(description: String? = null): VoiceInfoDialogFragment {
            return VoiceInfoDialogFragment().apply {
                // With a null description no arguments are set, so onViewCreated leaves the
                // layout's default text in place.
                if (description != null) {
                    arguments = bundleOf(ARG_DESCRIPTION to description)
                }
            }
        }
    }
}
