/*
 * Holds the project title TextView for a RecyclerView row and declares a click callback that
 * receives the view and its position.
 */
package com.garroren.ui.nav.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garroren.R

class ProjectHeadViewHolder(view: View): RecyclerView.ViewHolder(view){
    public  val titleTextView: TextView = view.findViewById(R.id.project_title)

    interface ItemClickListener{
        fun onItemClick(view: View?, position: Int)
    }
}
