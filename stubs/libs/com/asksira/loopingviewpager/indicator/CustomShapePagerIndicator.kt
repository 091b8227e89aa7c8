// Stand-in for the LoopingViewPager library's CustomShapePagerIndicator
// (com.asksira.loopingviewpager.indicator), not the library itself: only what the app calls,
// written from the app's callers.
package com.asksira.loopingviewpager.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * Page indicator: a row of "unselected" views, one per page, with one "highlighter" view laid
 * over them that slides from page to page as the pager is swiped. Both views come from
 * delegates the app sets (the row's views take LinearLayout params, the highlighter
 * FrameLayout params).
 */
class CustomShapePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var highlighterDelegate: (() -> View)? = null
    private var unselectedDelegate: (() -> View)? = null
    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var highlighter: View? = null
    private var position = 0
    private var progress = 0f

    init {
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Sets the maker of the view that marks the current page. */
    fun setHighlighterViewDelegate(delegate: () -> View) {
        highlighterDelegate = delegate
    }

    /** Sets the maker of the view shown for each page. */
    fun setUnselectedViewDelegate(delegate: () -> View) {
        unselectedDelegate = delegate
    }

    /** Rebuilds the row with [count] page views and puts the highlighter on the first page. */
    fun updateIndicatorCounts(count: Int) {
        row.removeAllViews()
        highlighter?.let { removeView(it) }
        highlighter = null
        val spacing = (ITEM_SPACING_DP * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            val view = unselectedDelegate?.invoke() ?: break
            if (i > 0) (view.layoutParams as? LinearLayout.LayoutParams)?.leftMargin = spacing
            row.addView(view)
        }
        if (count > 0) highlighter = highlighterDelegate?.invoke()?.also { addView(it) }
        position = 0
        progress = 0f
        placeHighlighter()
    }

    /** Moves the highlighter to [position] plus [progress] (0..1) of the way to the next page, wrapping. */
    fun onPageScrolled(position: Int, progress: Float) {
        this.position = position
        this.progress = progress
        placeHighlighter()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        placeHighlighter()
    }

    private fun placeHighlighter() {
        val mark = highlighter ?: return
        val count = row.childCount
        if (count == 0) return
        val from = row.getChildAt(position.coerceIn(0, count - 1))
        val to = row.getChildAt((position + 1) % count)
        val fromX = row.left + from.left + (from.width - mark.width) / 2f
        val toX = row.left + to.left + (to.width - mark.width) / 2f
        mark.translationX = fromX + (toX - fromX) * progress - mark.left
        mark.translationY = row.top + (from.height - mark.height) / 2f - mark.top
    }

    private companion object {
        const val ITEM_SPACING_DP = 6
    }
}
