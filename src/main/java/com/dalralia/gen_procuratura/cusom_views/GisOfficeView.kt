/*
 * Styles a text view as a filled circle in the theme's primary colour, with bold centred text in
 * its on-primary colour.
 */
package com.dalralia.gen_procuratura.cusom_views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.color.MaterialColors

/**
 * A round map marker showing how many offices share one place; the count is set with setText.
 */
class GisOfficeView(context: Context) : AppCompatTextView(context) {

    init {
        // Forty dp in pixels is the minimum side, for example 120 at density 3. A longer count can
        // make the view wider than that.
        val size = (40 * resources.displayMetrics.density).toInt()
        minWidth = size
        minHeight = size
        gravity = Gravity.CENTER
        setTypeface(typeface, Typeface.BOLD)
        // Each colour falls back to the given one when the theme lacks the attribute.
        setTextColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnPrimary, Color.WHITE))
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorPrimary, Color.BLUE))
        }
    }
}
