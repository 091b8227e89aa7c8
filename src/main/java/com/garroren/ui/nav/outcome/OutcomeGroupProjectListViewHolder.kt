/*
 * Caches the child views of one RecyclerView row, choosing which views to look up from a
 * constructor flag. With the flag true (the default), only the list layout and the name text are
 * bound. Otherwise only the panel layout and the two buttons are bound. Callers must read only the
 * fields bound for their mode.
 */
package com.garroren.ui.nav.outcome

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garroren.R

class OutcomeGroupProjectListViewHolder(view: View, isProduct: Boolean = true) :
    RecyclerView.ViewHolder(view) {

    lateinit var listLayout: ConstraintLayout
    lateinit var nameTextView: TextView

    lateinit var MainLayout: ConstraintLayout
    lateinit var nicknameButton: Button
    lateinit var fullnameButton: Button

    // クリックのリスナインターフェイス
    interface ItemClickListener {
        /**
         * Receives the clicked view and its position.
         */
        fun onItemClick(view: View, position: Int)
    }


    /**
     * Same view that the superclass stores as itemView.
     */
    val mainView = view


    init {
        // Any lateinit field left unassigned by this branch throws
        // UninitializedPropertyAccessException when it is read.
        if(isProduct) {
        listLayout = view.findViewById(R.id.outcome_group_product_detail_member_layout)

        nameTextView = view.findViewById(R.id.member_activate_name)

    } else {
        MainLayout = view.findViewById(R.id.outcome_group_project_history_panel_layout)
        nicknameButton = view.findViewById(R.id.member_button_nickname)
        fullnameButton = view.findViewById(R.id.member_button_fullname)
    }
    }

}
