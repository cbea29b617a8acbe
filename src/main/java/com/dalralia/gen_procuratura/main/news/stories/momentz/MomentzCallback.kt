package com.dalralia.gen_procuratura.main.news.stories.momentz

import android.view.View

import com.dalralia.gen_procuratura.main.news.stories.StoriesItem

interface MomentzCallback {
    /**
     * A collection ran past its last story (isNext true) or back before its first (false).
     */
    fun onNextMomentz(isNext: Boolean)

    /**
     * A story has just been put on screen; its timer is already running.
     */
    fun onNextCalled(view: View, momentz: Momentz, stories: StoriesItem)
}
