/*
 * Requests another page when the list can no longer scroll in the current scroll direction. A
 * loading flag blocks repeat requests until the adapter's item count grows. Subclasses supply
 * onLoadMore, which receives the incremented addedCount, so the first call gets 2.
 */
package com.garroren.ui.nav.home

import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val mLinearLayoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    private var previousTotal = 0
    private var loading = false
    private var totalItemCount = 0
    // 読み込み回数
    var addedCount = 1
    private val LOG_NAME = this.javaClass.name

    abstract fun onLoadMore(current_page: Int)
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        totalItemCount = mLinearLayoutManager.itemCount
        if(!loading && previousTotal==0) {
            previousTotal=totalItemCount
        }
        // For example, with 20 items a load fires and sets loading. Once the count reaches 40,
        // loading clears and previousTotal becomes 40. If a load adds no items, loading stays set
        // and no further loads fire.
        if(loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        if (!loading && !recyclerView.canScrollVertically(dy)) {
            addedCount++
            Log.d(LOG_NAME, "addedCount : "+addedCount)
            onLoadMore(addedCount)
            loading = true
            recyclerView.stopScroll()
        }
        Log.d(LOG_NAME, "totalItemCount : $totalItemCount / addedCount : $addedCount")
    }
}
