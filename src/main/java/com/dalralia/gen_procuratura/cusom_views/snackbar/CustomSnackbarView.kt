/*
 * Supplies the snackbar's content view: it inflates item_custom_snackbar into itself on
 * construction, and its ContentViewCallback hooks leave all animation to the bar's fade mode.
 */
package com.dalralia.gen_procuratura.cusom_views.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalralia.gen_procuratura.R
import com.google.android.material.snackbar.ContentViewCallback

class CustomSnackbarView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attr, defStyleAttr), ContentViewCallback {

    init {
        View.inflate(context, R.layout.item_custom_snackbar, this)
    }

    // The content is shown and hidden without its own animation.
    override fun animateContentIn(delay: Int, duration: Int) {
    }

    /**
     * Empty like animateContentIn, so exit animation comes only from the bar itself.
     */
    override fun animateContentOut(delay: Int, duration: Int) {
    }
}
