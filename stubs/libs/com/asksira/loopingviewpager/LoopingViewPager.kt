// Stand-in for the LoopingViewPager library's LoopingViewPager (com.asksira.loopingviewpager),
// not the library itself: only what the app calls, written from the app's callers.
package com.asksira.loopingviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that loops over a [LoopingPagerAdapter]: it starts on the first real page and, when
 * a swipe settles on a fake end page, jumps without animation to the real page it copies. It
 * reports (real position, swipe offset) to the indicator callback and can turn pages by itself.
 */
class LoopingViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var indicatorProgress: ((Int, Float) -> Unit)? = null
    private var autoScroll = false
    private var scrollState = SCROLL_STATE_IDLE
    private val autoScrollRunnable = Runnable { turnPage() }

    init {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val looping = adapter as? LoopingPagerAdapter<*> ?: return
                if (looping.listCount == 0) return
                indicatorProgress?.invoke(looping.listPosition(position), positionOffset.coerceIn(0f, 1f))
            }

            override fun onPageSelected(position: Int) {
                // A page set without a swipe or an animation never reports IDLE, so jump from here.
                if (scrollState == SCROLL_STATE_IDLE) post { jumpOverFakePage() }
            }

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
                if (state == SCROLL_STATE_DRAGGING) {
                    removeCallbacks(autoScrollRunnable)
                } else if (state == SCROLL_STATE_IDLE) {
                    jumpOverFakePage()
                    scheduleAutoScroll()
                }
            }
        })
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        if ((adapter as? LoopingPagerAdapter<*>)?.looping == true) setCurrentItem(1, false)
    }

    /** Sets the callback that gets the real page position and the swipe offset (0..1) to the next. */
    fun setOnIndicatorProgress(callback: (selectingPosition: Int, progress: Float) -> Unit) {
        indicatorProgress = callback
    }

    /** Number of real pages, which the indicator shows. */
    fun getIndicatorCount(): Int = (adapter as? LoopingPagerAdapter<*>)?.listCount ?: (adapter?.count ?: 0)

    /** Starts (or restarts) turning to the next page every [AUTO_SCROLL_INTERVAL_MS]. */
    fun resumeAutoScroll() {
        autoScroll = true
        scheduleAutoScroll()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleAutoScroll()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoScrollRunnable)
        super.onDetachedFromWindow()
    }

    private fun scheduleAutoScroll() {
        removeCallbacks(autoScrollRunnable)
        if (autoScroll) postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL_MS)
    }

    private fun turnPage() {
        // A slide that never settled (no frames drawn) may still sit on a fake page.
        jumpOverFakePage()
        val count = adapter?.count ?: 0
        if (count > 1) {
            val looping = (adapter as? LoopingPagerAdapter<*>)?.looping == true
            // Without the fake pages the last page wraps back to the first.
            setCurrentItem(if (!looping && currentItem == count - 1) 0 else currentItem + 1, true)
        }
        scheduleAutoScroll()
    }

    /** On a fake end page, moves to the real page it copies without animation. */
    private fun jumpOverFakePage() {
        val looping = adapter as? LoopingPagerAdapter<*> ?: return
        if (!looping.looping) return
        when (currentItem) {
            0 -> setCurrentItem(looping.listCount, false)
            looping.listCount + 1 -> setCurrentItem(1, false)
        }
    }

    private companion object {
        const val AUTO_SCROLL_INTERVAL_MS = 5000L
    }
}
