/*
 * Caches the child views of one project list row, including up to six tag labels, so an adapter
 * can bind data to them. All lookups run once in init and the results are kept in read-only
 * properties. Unlike the horizontal holder, there is no blank mode, so the inflated layout is
 * expected to provide every ID used here.
 */
package com.garroren.ui.nav.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garroren.R

class ProjectListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    //    最上段の長方形のレイアウト
    val projectBlock: LinearLayout
    // プロジェクトの画像
    val projectImageView: ImageView
    // プロジェクトの説明
    val descriptionTextView: TextView
    //  会社名
    val companyTextView: TextView
    // 価格
    val priceTextView: TextView
    // 掲載時間
    val timeTextView: TextView
    // 「New」タグ
    val newTagView: TextView
    // 既読リボン
    val ribbonRead: ImageView
    // 認可リボン
    val ribbonApproval: ImageView

    //    タグの箱
    val projectTagLayout: LinearLayout

    //    タグの配列
    val projectTagArr: Array<TextView>

    /**
     * All vals must be assigned here because they are declared without initial values.
     */
    init {

        projectBlock = view.findViewById(R.id.project_block)
        projectImageView = view.findViewById(R.id.project_image)
        descriptionTextView = view.findViewById(R.id.project_description)
        companyTextView = view.findViewById(R.id.project_company)
        priceTextView = view.findViewById(R.id.project_price)
        timeTextView = view.findViewById(R.id.project_time)
        newTagView = view.findViewById(R.id.new_tag_box)
        ribbonRead = view.findViewById(R.id.ribbon_read)
        ribbonApproval = view.findViewById(R.id.ribbon_approval)

        projectTagLayout = view.findViewById<LinearLayout>(R.id.project_tags_block)

        // The six tag slots are fetched one by one and gathered in layout order, so index 0 is
        // project_tag1 and index 5 is project_tag6.
        val tag1 = view.findViewById<TextView>(R.id.project_tag1)
        val tag2 = view.findViewById<TextView>(R.id.project_tag2)
        val tag3 = view.findViewById<TextView>(R.id.project_tag3)
        val tag4 = view.findViewById<TextView>(R.id.project_tag4)
        val tag5 = view.findViewById<TextView>(R.id.project_tag5)
        val tag6 = view.findViewById<TextView>(R.id.project_tag6)
        // The array always has six entries, whatever the number of tags on a project.
        projectTagArr = arrayOf(tag1,tag2,tag3,tag4,tag5,tag6)
    }

    /**
     * Callback with the same shape as the horizontal holder's: the clicked view plus its adapter
     * position.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
