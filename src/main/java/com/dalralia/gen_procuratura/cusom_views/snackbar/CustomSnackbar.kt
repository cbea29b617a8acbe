/*
 * Builds a top-anchored, fading notification bar from a CustomSnackbarView. make fills in the
 * title and message views, then the constructor clears the base bar's background and padding, pins
 * it to the top with a margin, and sets a fade animation and a 3000 ms duration. Callers still
 * call the inherited show on the result.
 */
package com.dalralia.gen_procuratura.cusom_views.snackbar

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalralia.gen_procuratura.R
import com.google.android.material.snackbar.BaseTransientBottomBar

class CustomSnackbar(parent: ViewGroup, content: CustomSnackbarView, marginTop: Int?) : BaseTransientBottomBar<CustomSnackbar>(parent, content, content) {
    init {
        getView().setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        getView().setPadding(0, 0, 0, 0)
        // The cast assumes the parent gives the bar FrameLayout layout params; any other params
        // type throws ClassCastException.
        val params = getView().layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        // A null marginTop falls back to the _75sdp dimension, truncated to whole pixels.
        params.setMargins(0, marginTop ?: view.resources.getDimension(R.dimen._75sdp).toInt(), 0, 0)
        getView().layoutParams = params
        animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
        duration = 3000
    }

    companion object {
        @JvmStatic
        fun make(viewGroup: ViewGroup, title: String?, msg: String, marginTop: Int? = null): CustomSnackbar {
            val content = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_custom_snackbar, viewGroup, false) as CustomSnackbarView
            // A null or empty title hides the title view, so only the message shows.
            if (title == null || title.isEmpty()) {
                content.findViewById<TextView>(R.id.title).visibility = View.GONE
            } else {
                content.findViewById<TextView>(R.id.title).text = title
            }
            content.findViewById<TextView>(R.id.msg).text = msg
            return CustomSnackbar(viewGroup, content, marginTop)
        }
    }
}
