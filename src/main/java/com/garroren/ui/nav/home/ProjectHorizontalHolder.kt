/*
 * Caches the child views of one horizontal project card so an adapter can bind data without
 * repeated lookups. Passing isBlank as true skips every lookup and leaves all properties unset.
 */
package com.garroren.ui.nav.home

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garroren.R

class ProjectHorizontalHolder(view: View, isBlank: Boolean = false) : RecyclerView.ViewHolder(view) {
    /**
     * When isBlank is true, none of these properties is assigned, so reading any of them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var projectBlock: FrameLayout
    lateinit var titleTextView: TextView
    lateinit var projectImageView: ImageView
    lateinit var companyTextView: TextView
    lateinit var priceTextView: TextView
    lateinit var timeTextView: TextView
    lateinit var newTagView: TextView
    lateinit var ribbonReadView: ImageView
    lateinit var ribbonApprovalView: ImageView

    init {
        // Blank holders look up no IDs, so their layout need not contain any of them.
        if (!isBlank) {
            projectBlock = view.findViewById(R.id.project_horizontal_block)
            titleTextView = view.findViewById(R.id.project_horizontal_title)
            projectImageView = view.findViewById(R.id.project_horizontal_image)
            companyTextView = view.findViewById(R.id.project_horizontal_company)
            priceTextView = view.findViewById(R.id.project_horizontal_price)
            timeTextView = view.findViewById(R.id.project_horizontal_time)
            newTagView = view.findViewById(R.id.new_tag_box)
            ribbonReadView = view.findViewById(R.id.ribbon_read)
            ribbonApprovalView = view.findViewById(R.id.ribbon_approval)
        }
    }

    /**
     * Callback carrying the clicked view and its adapter position; nothing in this class invokes
     * it.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
