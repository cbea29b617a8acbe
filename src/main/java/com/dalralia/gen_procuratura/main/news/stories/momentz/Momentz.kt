package com.dalralia.gen_procuratura.main.news.stories.momentz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.VideoView

import com.dalralia.gen_procuratura.databinding.ItemMomentzBinding
import com.dalralia.gen_procuratura.main.news.stories.StoriesItem

/**
 * Plays one collection of stories: each story's view is shown in turn for its duration while a
 * progress bar per story fills. A tap on the left third goes back, elsewhere forward; holding
 * pauses. Running past either end is reported to the callback.
 *
 * The page's views arrive through container when the pager binds the page and leave (null) when
 * it is recycled; a start asked for before that runs once they arrive.
 */
class Momentz(
    private val context: Context,
    private val momentzViewList: ArrayList<MomentzView>,
    private val stories: List<StoriesItem>,
    private val momentzCallback: MomentzCallback
) {
    var currentlyShownIndex = 0
        private set

    var container: ItemMomentzBinding? = null
        set(value) {
            field = value
            if (value != null) attach(value)
        }

    private val progressBars = ArrayList<ProgressBar>()
    private var animator: ObjectAnimator? = null
    private var startPending = false

    fun start() {
        if (container == null) {
            startPending = true
            return
        }
        show(currentlyShownIndex)
    }

    /**
     * Back to the first story, started afresh.
     */
    fun reset() {
        currentlyShownIndex = 0
        start()
    }

    /**
     * Stops the timer (and a playing video); withLoader shows the page's loader until resume.
     */
    fun pause(withLoader: Boolean) {
        animator?.pause()
        (momentzViewList.getOrNull(currentlyShownIndex)?.view as? VideoView)?.pause()
        if (withLoader) container?.imageLoaderProgressbar?.visibility = View.VISIBLE
    }

    fun resume() {
        val running = animator ?: return
        container?.imageLoaderProgressbar?.visibility = View.GONE
        (momentzViewList.getOrNull(currentlyShownIndex)?.view as? VideoView)?.let {
            if (!it.isPlaying) it.start()
        }
        if (running.isPaused) running.resume() else if (!running.isStarted) running.start()
    }

    /**
     * Gives the story a new length (e.g. a video's, once known) and runs its timer again from the
     * start if it is the one on screen.
     */
    fun editDurationAndResume(story: StoriesItem, durationInSeconds: Int) {
        val index = stories.indexOf(story)
        if (index < 0) return
        momentzViewList[index].durationInSeconds = durationInSeconds.coerceAtLeast(1)
        if (index == currentlyShownIndex && container != null) {
            startTimer(index)
            resume()
        }
    }

    private fun next() {
        if (currentlyShownIndex + 1 < momentzViewList.size) {
            show(currentlyShownIndex + 1)
        } else {
            animator?.cancel()
            momentzCallback.onNextMomentz(true)
        }
    }

    private fun previous() {
        if (currentlyShownIndex - 1 >= 0) {
            show(currentlyShownIndex - 1)
        } else {
            animator?.cancel()
            momentzCallback.onNextMomentz(false)
        }
    }

    private fun show(index: Int) {
        val binding = container ?: return
        val momentzView = momentzViewList.getOrNull(index) ?: return
        val story = stories.getOrNull(index) ?: return
        startPending = false
        currentlyShownIndex = index
        putViewOnScreen(binding, momentzView.view)
        progressBars.forEachIndexed { i, bar -> bar.progress = if (i < index) MAX_PROGRESS else 0 }
        startTimer(index)
        animator?.start()
        momentzCallback.onNextCalled(momentzView.view, this, story)
    }

    private fun startTimer(index: Int) {
        animator?.removeAllListeners()
        animator?.cancel()
        val bar = progressBars.getOrNull(index) ?: return
        bar.progress = 0
        animator = ObjectAnimator.ofInt(bar, "progress", 0, MAX_PROGRESS).apply {
            duration = momentzViewList[index].durationInSeconds * 1000L
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled && animator === animation) next()
                }
            })
        }
    }

    private fun putViewOnScreen(binding: ItemMomentzBinding, view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        binding.container.removeAllViews()
        binding.container.addView(
            view,
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attach(binding: ItemMomentzBinding) {
        val indicators = binding.linearProgressIndicatorLay
        indicators.removeAllViews()
        progressBars.clear()
        val gap = (2 * context.resources.displayMetrics.density).toInt()
        momentzViewList.forEach { _ ->
            val bar = ProgressBar(binding.root.context, null, android.R.attr.progressBarStyleHorizontal)
            bar.max = MAX_PROGRESS
            indicators.addView(bar, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                setMargins(gap, 0, gap, 0)
            })
            progressBars.add(bar)
        }
        binding.close.setOnClickListener { (it.context as? Activity)?.finish() }
        var downAt = 0L
        binding.root.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downAt = event.eventTime
                    pause(false)
                }
                MotionEvent.ACTION_UP -> {
                    if (event.eventTime - downAt < LONG_PRESS_MS) {
                        if (event.x < view.width / 3f) previous() else next()
                    } else {
                        resume()
                    }
                }
                MotionEvent.ACTION_CANCEL -> resume()
            }
            true
        }
        momentzViewList.getOrNull(currentlyShownIndex)?.let { putViewOnScreen(binding, it.view) }
        if (startPending) start()
    }

    private companion object {
        const val MAX_PROGRESS = 1000
        const val LONG_PRESS_MS = 500L
    }
}
