/*
 * Caches the message text and its enclosing block from an item view, and declares a click callback
 * taking the clicked view and its position.
 */
package com.garroren.ui.nav.home

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garroren.R

class HomeNotifListViewHolder(view: View) : RecyclerView.ViewHolder(view){

    val messageTextView: TextView = view.findViewById(R.id.home_notif_message)
    val messageBlock: ConstraintLayout = view.findViewById(R.id.home_notif_block)

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
