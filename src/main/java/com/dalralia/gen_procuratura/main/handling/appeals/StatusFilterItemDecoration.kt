/*
 * Draws dividers between rows. getItemOffsets and onDraw apply the same last-row test, so the gap
 * reserved under a row and the divider painted into that gap always match.
 */
package com.dalralia.gen_procuratura.main.handling.appeals

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider under every row but the last, from startOffset after the row's left edge to
 * endMargin before its right edge.
 */
class StatusFilterItemDecoration(
    private val divider: Drawable,
    private val startOffset: Int,
    private val endMargin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 4 items, positions 0 to 2 get the gap and position 3, the last, does not.
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) {
            outRect.bottom = divider.intrinsicHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= state.itemCount - 1) continue
            val top = child.bottom
            // The divider is inset horizontally and drawn just under the row's bottom. For
            // example, a row spanning 0 to 1080 with startOffset 48 and endMargin 16 gets a
            // divider from 48 to 1064.
            divider.setBounds(child.left + startOffset, top, child.right - endMargin, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
