/*
 * Caches the member-count message view and the leader/admin change view of an info-area row,
 * looked up once in the constructor from the view passed in.
 */
package com.garroren.ui.nav.member

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garroren.R

class MemberInfoAreaHolder : RecyclerView.ViewHolder {
    var memberCountMessage: TextView
    var leaderAdminChange: TextView

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    constructor(view: View) : super(view) {
        memberCountMessage = view.findViewById(R.id.member_count_message)
        leaderAdminChange = view.findViewById(R.id.leader_admin_change)
    }
}
