package com.garroren.ui.nav.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.absoluteValue

/**
 * Wraps a horizontally swiping child (the slider's pager) inside a vertical list: while the touch
 * moves sideways and the child can scroll that way, the parents are kept from taking it over.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val child = if (childCount > 0) getChildAt(0) else null
        if (child != null) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = e.x
                    initialY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - initialX
                    val dy = e.y - initialY
                    if (dx.absoluteValue > touchSlop || dy.absoluteValue > touchSlop) {
                        // sideways and the pager can follow: keep it; else let the list scroll
                        val sideways = dx.absoluteValue > dy.absoluteValue
                        parent.requestDisallowInterceptTouchEvent(sideways && child.canScrollHorizontally(if (dx < 0) 1 else -1))
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
