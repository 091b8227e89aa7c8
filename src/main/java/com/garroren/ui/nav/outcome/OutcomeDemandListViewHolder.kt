/*
 * Looks up and keeps the child views of one demand list row when it is built, choosing them by the
 * flags. Rows that are not content rows keep the title, badge, amount and three buttons. Content
 * rows keep only contentLayout, and only when isHistory is true. The isGroup flag plays no part in
 * this lookup.
 */
package com.garroren.ui.nav.outcome

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garroren.R

// recyclerViewの各項目のviewの処理を実装
/**
 * OutcomeDemandListViewHolder
 * RecyclerView のリスト用 ViewHolder
 * @property LOG_NAME ログ用TAG
 * @property listTitle listTitle
 * @property certificateBatch certificateBatch
 * @property billableMoney billableMoney
 */
class OutcomeDemandListViewHolder(val mainView: View, isGroup: Boolean = false, isContent: Boolean = false, isHistory: Boolean = false): RecyclerView.ViewHolder(mainView) {
    private val LOG_NAME = javaClass.name.toString()

    /**
     * These are lateinit, so reading one that was not looked up for this kind of row throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listTitle: TextView
    lateinit var certificateBatch: ImageView
    lateinit var contentLayout: LinearLayout
    lateinit var billableMoney: TextView

    lateinit var demandStartButton: Button
    lateinit var listDetailButton: Button
    lateinit var listHistoryButton: Button

    /**
     * Handler for a click on a row, given the clicked view and its adapter position.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    init {
        // isContent picks the set of views to look up, so the inflated layout must contain the ids
        // used in that branch.
        if (!isContent) {
            this.listTitle = mainView.findViewById(R.id.outcome_demand_name)
            this.certificateBatch = mainView.findViewById(R.id.outcome_demand_group_batch)
            this.billableMoney = mainView.findViewById(R.id.outcome_not_approval_money)

            this.demandStartButton = mainView.findViewById(R.id.demand_start)
            this.listDetailButton = mainView.findViewById(R.id.demand_list_detail_button)
            this.listHistoryButton = mainView.findViewById(R.id.demand_list_history_button)
        }
        else {
            // 申請履歴画面を表示の場合のみ付与
            if (isHistory) {
                this.contentLayout = mainView.findViewById(R.id.demand_history_layout)
            }
        }
    }
}
