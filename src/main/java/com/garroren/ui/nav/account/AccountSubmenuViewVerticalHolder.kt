/*
 * Holds the views of one account submenu row, looked up once when the holder is created. The
 * adapter then sets the title, the arrow visibility and the click target on every bind without
 * searching the view tree again.
 */
package com.garroren.ui.nav.account

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garroren.R

/**
 * アカウント画面のサブメニュー行
 */
class AccountSubmenuViewVerticalHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        val submenuLayout: ConstraintLayout = itemView.findViewById(R.id.account_submenu)
        val submenuTitle: TextView = itemView.findViewById(R.id.submenu_title)
        val submenuArrow: ImageView = itemView.findViewById(R.id.submenu_arrow)

        interface ItemClickListener {
                fun onItemClick(view: View, position: Int)
        }
}
