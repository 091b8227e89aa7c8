/*
 * Wraps one inflated row of the demand history detail list, so the adapter reaches its child views
 * through mainView.
 */
package com.garroren.ui.nav.outcome

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// recyclerViewの各項目のviewの処理を実装
class OutcomeDemandHistoryDetailListViewHolder(val mainView: View, isGroup: Boolean = false, isContent: Boolean = false): RecyclerView.ViewHolder(mainView) {
    private val LOG_NAME = javaClass.name.toString()

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
