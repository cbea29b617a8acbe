package com.dalralia.gen_procuratura.main.news.stories.momentz

import android.view.View

/**
 * One story's view and how long it stays on screen, in seconds.
 */
class MomentzView(val view: View, var durationInSeconds: Int)
