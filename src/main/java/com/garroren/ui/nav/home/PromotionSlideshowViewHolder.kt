/*
 * Binds a list of SliderListData to a looping view pager and its dot indicator inside one
 * RecyclerView row. Each bindViewHolder call builds a new pager adapter with the list, fragment
 * and memberId, then resumes auto-scroll. It installs view factories for the highlighted and
 * unselected dots, forwards the pager's scroll progress to the indicator, and finally sets the
 * indicator's dot count from the pager.
 */
package com.garroren.ui.nav.home

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.asksira.loopingviewpager.LoopingViewPager
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator
import com.garroren.R
import com.garroren.models.SliderListData

class PromotionSlideshowViewHolder(view: View, private val projectListener: Fragment,
                                   private val memberId: Int) : RecyclerView.ViewHolder(view) {
    val mainView = view

    private val loopingViewPager = view.findViewById<LoopingViewPager>(R.id.viewpager)
    private val indicatorView = view.findViewById<CustomShapePagerIndicator>(R.id.indicator)

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    private fun setLoopingAdapter(dataItems: List<SliderListData>) {
        loopingViewPager.adapter =
                LoopingViewPagerAdapter(mainView.context, dataItems, true, projectListener, memberId, loopingViewPager)
        loopingViewPager.resumeAutoScroll()

        indicatorView.setHighlighterViewDelegate  {
            val view = View(mainView.context)
            view.layoutParams = FrameLayout.LayoutParams(8.dp(), 8.dp())
            view.background = ResourcesCompat.getDrawable(mainView.resources,
                    R.drawable.shape_indicator_highlighter, null)
            view
        }

        indicatorView.setUnselectedViewDelegate {
            val view = View(mainView.context)
            // Unselected dots take LinearLayout params, while the highlighter takes FrameLayout
            // params.
            view.layoutParams = LinearLayout.LayoutParams(8.dp(), 8.dp())
            view.background = ResourcesCompat.getDrawable(mainView.resources,
                    R.drawable.shape_indicator_unselected, null)
            view
        }
        // Passes the position and fractional progress so the highlighter slides between dots
        // during a swipe.
        loopingViewPager.setOnIndicatorProgress { selectingPosition, progress ->
            indicatorView.onPageScrolled(selectingPosition, progress)
        }
        // Read after the adapter is assigned so the count matches the new list.
        indicatorView.updateIndicatorCounts(loopingViewPager.getIndicatorCount())
    }

    fun bindViewHolder(mList: List<SliderListData>) {
        Log.d("HorizonHldr-bVH", mList.toString())
        setLoopingAdapter(mList)
    }
}
