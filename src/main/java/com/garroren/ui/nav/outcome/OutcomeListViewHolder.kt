/*
 * Binds the views of one outcome RecyclerView row, choosing the lookups from two constructor
 * flags. When isProject is true (the default), only listLayout is bound, from one of two layout
 * ids chosen by outcomeListMode. Otherwise the two panel layouts and the demand button are bound,
 * and outcomeListMode is ignored.
 */
package com.garroren.ui.nav.outcome

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garroren.R

class OutcomeListViewHolder(view: View, outcomeListMode: Boolean, isProject: Boolean = true) :
    RecyclerView.ViewHolder(view) {

    lateinit var listLayout: ConstraintLayout

    lateinit var PersonLayout: LinearLayout
    lateinit var GroupLayout: LinearLayout
    lateinit var DemandButton: Button

    // クリックのリスナインターフェイス
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }


    /**
     * Same view that the superclass stores as itemView.
     */
    val mainView = view


    init {
        /*
        outcomeListMode
        商品か人のパネルか
         */
        if (isProject) {
            // Both branches assign listLayout, so callers can use it without checking the mode:
            // true looks up the product history layout and false the person history layout.
            if (outcomeListMode) {
            //true商品

                listLayout = view.findViewById(R.id.outcome_group_product_history_layout)

            } else {
            //False人

                listLayout = view.findViewById(R.id.outcome_person_project_history_layout)

            }
        }else{

            // This branch leaves listLayout unassigned, so reading it on such a row throws
            // UninitializedPropertyAccessException.
            PersonLayout = view.findViewById(R.id.outcome_panel_person_layout)
            GroupLayout = view.findViewById(R.id.outcome_panel_group_layout)

            DemandButton = view.findViewById(R.id.outcome_demand_button)

        }
    }

}
