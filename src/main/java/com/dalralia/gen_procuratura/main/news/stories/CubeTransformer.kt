/*
 * Turns ViewPager2 pages about their shared edge, so a swipe looks like a cube turning.
 */
package com.dalralia.gen_procuratura.main.news.stories

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class CubeTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Pages left of centre pivot on their right edge and the others on their left, so each
        // pair turns about the seam between them.
        page.pivotX = if (position < 0) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = 45f * position
    }
}
