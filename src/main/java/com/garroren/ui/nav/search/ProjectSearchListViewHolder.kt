/*
 * Holds the views of one project card, looked up once when the row is inflated so binds avoid
 * repeated findViewById calls. ProjectSearchListViewAdapter fills these fields on each bind and
 * attaches the card click to projectBlock.
 */
package com.garroren.ui.nav.search

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garroren.R

class ProjectSearchListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val projectBlock: LinearLayout = view.findViewById(R.id.project_block)
    val projectImageView: ImageView = view.findViewById(R.id.project_image)
    val descriptionTextView: TextView = view.findViewById(R.id.project_description)
    val companyTextView: TextView = view.findViewById(R.id.project_company)
    val priceTextView: TextView = view.findViewById(R.id.project_price)
    val timeTextView: TextView = view.findViewById(R.id.project_time)
    val newTagView: TextView = view.findViewById(R.id.new_tag_box)

    val projectTagLayout: LinearLayout = view.findViewById(R.id.project_tags_block)
    /**
     * Six tag views in layout order; the adapter fills them by index and hides those past the
     * project's tag count.
     */
    val projectTagArr: Array<TextView> = arrayOf(
        view.findViewById(R.id.project_tag1),
        view.findViewById(R.id.project_tag2),
        view.findViewById(R.id.project_tag3),
        view.findViewById(R.id.project_tag4),
        view.findViewById(R.id.project_tag5),
        view.findViewById(R.id.project_tag6),
    )

    // クリックイベントを処理するためのインターフェース
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
