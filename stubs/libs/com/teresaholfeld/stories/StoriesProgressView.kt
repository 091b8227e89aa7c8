// Stand-in for the Stories library's StoriesProgressView (com.teresaholfeld.stories), not the
// library itself: only what the app calls, written from the app's callers.
package com.teresaholfeld.stories

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * A row of progress bars, one per story. The current bar fills over its story's duration; when
 * it is full the next story starts ([StoriesListener.onNext]), and after the last one
 * [StoriesListener.onComplete] is called. Stories before the current one show full, later ones
 * empty. Timing follows the clock (not the system's animation scale), so a story always lasts
 * its duration.
 */
class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Told when the view moves to the next or previous story and when the last one has ended. */
    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private var durations = LongArray(0)
    private val fills = ArrayList<View>()
    private var listener: StoriesListener? = null
    private var current = -1
    /** Time the current story has run before the latest (re)start, in ms. */
    private var elapsedBefore = 0L
    /** Uptime of the latest (re)start, or -1 while paused or stopped. */
    private var runningSince = -1L
    private val tick = Runnable { update() }

    init {
        orientation = HORIZONTAL
    }

    /** Makes [count] bars, each lasting the default duration. */
    fun setStoriesCount(count: Int) {
        buildBars(LongArray(count) { DEFAULT_DURATION_MS })
    }

    /** Makes one bar per entry of [durations], each lasting that many milliseconds. */
    fun setStoriesCountWithDurations(durations: LongArray) {
        buildBars(durations.copyOf())
    }

    fun setStoriesListener(listener: StoriesListener) {
        this.listener = listener
    }

    /** Starts playing at story [from]; the bars before it show full. */
    fun startStories(from: Int) {
        if (durations.isEmpty()) return
        play(from.coerceIn(0, durations.size - 1))
    }

    /** Ends the current story now and goes to the next one (or completes after the last). */
    fun skip() {
        if (current < 0) return
        setFill(current, 1f)
        next()
    }

    /** Goes back to the previous story; on the first one, restarts it. */
    fun reverse() {
        if (current < 0) return
        if (current == 0) {
            play(0)
        } else {
            play(current - 1)
            listener?.onPrev()
        }
    }

    /** Holds the current bar where it is. */
    fun pause() {
        if (current < 0 || runningSince < 0) return
        elapsedBefore += SystemClock.uptimeMillis() - runningSince
        runningSince = -1L
        removeCallbacks(tick)
    }

    /** Goes on filling the current bar after [pause]. */
    fun resume() {
        if (current < 0 || runningSince >= 0) return
        runningSince = SystemClock.uptimeMillis()
        update()
    }

    /** Stops the bars for good and drops the listener. */
    fun destroy() {
        stop()
        listener = null
    }

    private fun buildBars(newDurations: LongArray) {
        stop()
        durations = newDurations
        removeAllViews()
        fills.clear()
        val gap = (BAR_GAP_DP * resources.displayMetrics.density).toInt()
        for (i in durations.indices) {
            val bar = FrameLayout(context)
            bar.setBackgroundColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF))
            val fill = View(context)
            fill.setBackgroundColor(Color.WHITE)
            fill.pivotX = 0f
            fill.scaleX = 0f
            bar.addView(fill, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT))
            val params = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            if (i > 0) params.leftMargin = gap
            addView(bar, params)
            fills.add(fill)
        }
    }

    /** Makes [index] the current story: earlier bars full, later ones empty, its own bar filling. */
    private fun play(index: Int) {
        removeCallbacks(tick)
        current = index
        for (i in fills.indices) setFill(i, if (i < index) 1f else 0f)
        elapsedBefore = 0L
        runningSince = SystemClock.uptimeMillis()
        update()
    }

    /** Fills the current bar by the time it has run; moves on when it is full. */
    private fun update() {
        removeCallbacks(tick)
        if (current < 0 || runningSince < 0) return
        val elapsed = elapsedBefore + SystemClock.uptimeMillis() - runningSince
        val duration = durations[current]
        if (elapsed >= duration) {
            setFill(current, 1f)
            next()
        } else {
            setFill(current, elapsed.toFloat() / duration)
            postDelayed(tick, FRAME_MS)
        }
    }

    private fun next() {
        if (current + 1 < durations.size) {
            play(current + 1)
            listener?.onNext()
        } else {
            stop()
            listener?.onComplete()
        }
    }

    private fun stop() {
        removeCallbacks(tick)
        current = -1
        runningSince = -1L
    }

    private fun setFill(index: Int, fraction: Float) {
        fills.getOrNull(index)?.scaleX = fraction
    }

    private companion object {
        const val DEFAULT_DURATION_MS = 2000L
        const val BAR_GAP_DP = 4
        const val FRAME_MS = 16L
    }
}
