/*
 * Caches the child views of one RecyclerView row so an adapter can bind data without repeated
 * lookups. The init block resolves views once: first the shared task views for every viewType
 * except 99, then extra views chosen by the layout resource id the row was inflated from. The
 * fields are lateinit, so an adapter must read only those that its layout assigned.
 */
package com.garroren.ui.task

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garroren.R

class TaskListViewVerticalHolder(
    view: View, viewType: Int,
    layout: Int
) : RecyclerView.ViewHolder(view) {
    /**
     * A viewType of 99 skips the shared lookups and leaves those lateinit fields unset, so reading
     * one then throws UninitializedPropertyAccessException.
     */
    private val NOTHING_VIEW_TYPE = 99
    lateinit var root: View
    lateinit var stepText: TextView
    lateinit var titleText: TextView
    lateinit var headingText: TextView
    lateinit var foreground: ConstraintLayout
    lateinit var background: ConstraintLayout
    lateinit var moneyText: TextView
    lateinit var daysLeftText: TextView
    lateinit var projectImage: ImageView
    lateinit var reportButton: Button
    lateinit var completeReportCountText: TextView
    lateinit var deleteButon: TextView
    /**
     * Stays null unless the layout is the done-task list layout or the during-task list layout.
     */
    var layoutView: ConstraintLayout? = null

    init {
        if (viewType != NOTHING_VIEW_TYPE) {
            titleText = view.findViewById(R.id.title)
            stepText = view.findViewById(R.id.step)
            headingText = view.findViewById(R.id.task_heading)
            moneyText = view.findViewById(R.id.money_text)
            daysLeftText = view.findViewById(R.id.days_left_text)
            projectImage = view.findViewById(R.id.image)
            reportButton = view.findViewById(R.id.complete_report_button)
        }
        if (layout == R.layout.done_task_default_layout) {
            completeReportCountText = view.findViewById(R.id.complete_report_count_text)
        } else if (layout == R.layout.done_task_list_layout) {
            layoutView = view.findViewById(R.id.done_task_list_layout)
        } else if (layout == R.layout.during_task_list_layout) {
            layoutView = view.findViewById(R.id.during_task_row_layout)
            // This is the same view as layoutView for this layout.
            foreground = view.findViewById(R.id.during_task_row_layout)
            deleteButon = view.findViewById(R.id.buttonDelete)
        }
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
