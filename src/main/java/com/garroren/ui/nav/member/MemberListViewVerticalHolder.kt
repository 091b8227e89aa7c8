/*
 * Holds the views of one ordinary row, finding them by ids that depend on the mode. List mode uses
 * the member-row ids, and project mode uses the project-progress ids. The adapter builds it with
 * the same mode flag it used to pick the layout.
 */
package com.garroren.ui.nav.member

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garroren.R

class MemberListViewVerticalHolder(
    view: View,
    memberListMode: Boolean
) : RecyclerView.ViewHolder(view) {
    var memberTitle: TextView
    var memberIcon: ImageView
    var memberBatch: ImageView
    var listLayout: ConstraintLayout
    var rootView: View

    lateinit var notifTime: TextView
    lateinit var notifDescription: TextView

    init {
        rootView = view
        if (memberListMode) {
            listLayout = view.findViewById(R.id.member_list_layout)
            memberTitle = view.findViewById(R.id.member_list_name)
            memberIcon = view.findViewById(R.id.member_list_icon)
            memberBatch = view.findViewById(R.id.member_list_batch)
        } else {
            // cv_activate_layoutの処理
            listLayout = view.findViewById(R.id.member_cv_activate_layout)
            memberTitle = view.findViewById(R.id.member_cv_activate_title)
            memberIcon = view.findViewById(R.id.member_cv_activate_icon)
            // The project layout has no badge view, so memberBatch points at the icon and must not
            // be styled as a badge in this mode.
            memberBatch = memberIcon
        }
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
