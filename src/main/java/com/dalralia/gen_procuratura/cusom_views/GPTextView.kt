package com.dalralia.gen_procuratura.cusom_views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's text view, used in the layouts wherever a text is shown (and as the row of
 * item_autocomplete for the drop-down adapters).
 */
class GPTextView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attr, defStyleAttr)
