// Stand-in for the LoopingViewPager library's LoopingPagerAdapter (com.asksira.loopingviewpager),
// not the library itself: only what the app calls, written from the app's callers.
package com.asksira.loopingviewpager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter over [itemList]. When [isInfinite] and there are at least two items, the pager
 * gets a fake copy of the last item in front and of the first item behind (count + 2), which
 * [LoopingViewPager] jumps over to loop. Subclasses make and fill each page.
 */
abstract class LoopingPagerAdapter<T>(itemList: List<T>, private val isInfinite: Boolean) : PagerAdapter() {

    /** The real items; a page's list position indexes this. */
    protected var itemList: List<T>? = itemList

    /** Makes the view of one page. */
    protected abstract fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View

    /** Fills the view made by [inflateView] with the item at [listPosition]. */
    protected abstract fun bindView(convertView: View, listPosition: Int, viewType: Int)

    /** Number of real items. */
    internal val listCount: Int get() = itemList?.size ?: 0

    /** True when the fake first and last pages are in use. */
    internal val looping: Boolean get() = isInfinite && listCount > 1

    /** Maps a pager position to the real item's position. */
    internal fun listPosition(pagerPosition: Int): Int {
        if (!looping) return pagerPosition
        return when (pagerPosition) {
            0 -> listCount - 1
            listCount + 1 -> 0
            else -> pagerPosition - 1
        }
    }

    override fun getCount(): Int = if (looping) listCount + 2 else listCount

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val listPosition = listPosition(position)
        val view = inflateView(VIEW_TYPE, container, listPosition)
        bindView(view, listPosition, VIEW_TYPE)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    private companion object {
        /** The app's pages are all of one type. */
        const val VIEW_TYPE = 0
    }
}
