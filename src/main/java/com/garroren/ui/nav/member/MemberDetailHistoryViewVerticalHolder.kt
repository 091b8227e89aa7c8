/*
 * Holds the seven views of one history row, looked up once in init so that each bind can write to
 * them without searching the view tree again. The inflated layout must contain every one of these
 * ids, because each field is declared non-null.
 */
package com.garroren.ui.nav.member

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garroren.R

class MemberDetailHistoryViewVerticalHolder(view: View) : RecyclerView.ViewHolder(view) {
    val projectTitle: TextView
    val projectImage: ImageView
    val projectStatus: TextView
    val projectPrice: TextView
    val projectPriceYen: TextView
    val projectStep: TextView
    val projectHistoryTime: TextView

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * The lookup order does not matter, since each field reads its own id.
     */
    init {
        projectImage = view.findViewById(R.id.member_detail_history_image)
        projectTitle = view.findViewById(R.id.member_detail_history_title)
        projectStatus = view.findViewById(R.id.member_detail_history_status)
        projectPrice = view.findViewById(R.id.member_detail_history_price)
        projectPriceYen = view.findViewById(R.id.member_detail_history_yenmark)
        projectStep = view.findViewById(R.id.member_detail_history_step)
        projectHistoryTime = view.findViewById(R.id.member_detail_history_time)
    }
}
