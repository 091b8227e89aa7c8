/*
 * Feeds a RecyclerView from one mixed list: String entries become HTML message headers,
 * ProjectSearchResult entries become project cards, and DataNothing entries get a type number of
 * their own. getItemViewType picks the type from the entry's class, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder casts the entry again to fill the holder. The first
 * project holder created saves the time text's layout colors, and later binds restore them on
 * recycled views. Tapping a card starts ProjectDetailActivity with the project id and a rank
 * counted over project entries only.
 */
package com.garroren.ui.nav.outcome

import android.content.Intent
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.Utils
import com.garroren.models.project.ProjectSearchResult
import com.garroren.ui.nav.account.DataNothing
import com.garroren.ui.nav.home.ProjectListViewHolder
import com.sysdata.htmlspanner.HtmlSpanner

/**
 * projectListener is a fragment that serves as the Glide request scope and as the route to the
 * activity that launches the detail screen.
 */
class ProjectListViewRecommendAdapter(
    private val mProjectList: ArrayList<Any>,
    private val projectListener: OutcomeRecommendFragment,
    private val memberId: Int,
    private val searchType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both numbers differ from the 0 that RecyclerView's default getItemViewType returns, which
     * project cards receive.
     */
    private var VERTICAL_HEAD_VIEW_TYPE: Int = 4
    private var NOTHING_VIEW_TYPE = 99

    private var defaultTimeTextColors: ColorStateList? = null

    override fun getItemViewType(position: Int): Int {
        val model = mProjectList[position]
        return if (model is DataNothing) {
            NOTHING_VIEW_TYPE
        } else if (model is String) {
            VERTICAL_HEAD_VIEW_TYPE
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d("PLVVAdapter", "onCreateViewHolder : ${viewType}")
        // Every type other than the header, including the DataNothing type, gets the project card
        // layout.
        if (viewType == VERTICAL_HEAD_VIEW_TYPE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.outcome_recommend_price_message, parent, false)
            return RecommendProjectHeadHolder(view)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.project_layout_withtag, parent, false)
        val projectHolder = ProjectListViewHolder(view)
        // These colors are read from a fresh view before any bind recolors it, so they are the
        // layout's own colors.
        if (defaultTimeTextColors == null) {
            defaultTimeTextColors = projectHolder.timeTextView.textColors
        }
        return projectHolder
    }

    override fun getItemCount(): Int {
        return mProjectList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("VerticalAdpt-iViewType", holder.itemViewType.toString())
        if (holder.itemViewType == VERTICAL_HEAD_VIEW_TYPE) {
            val messageTextView = (holder as RecommendProjectHeadHolder).messageTextView

            val htmlSpanner = HtmlSpanner(
                messageTextView.currentTextColor,
                messageTextView.textSize)
            // The holder's type was chosen from this same entry, so the cast matches.
            val messageStr = mProjectList[position] as String
            messageTextView.text = htmlSpanner.fromHtml(messageStr)
            // Without this movement method, links in the spanned HTML would render but not respond
            // to taps.
            messageTextView.movementMethod = LinkMovementMethod.getInstance()
            return
        } else if (mProjectList[position] is ProjectSearchResult) {
            val project = mProjectList[position] as ProjectSearchResult
            val hold_detail = holder as ProjectListViewHolder
            Log.d("Vertical Project", "${project.project_id} / ${project.project_name}")
            // Clearing on a missing or blank icon keeps a recycled view from showing the previous
            // project's image.
            if (project.project_icon != null && !project.project_icon!!.isBlank()) // 取得した画像が有効な場合
             Glide.with(projectListener).load(project.project_icon).into(hold_detail.projectImageView) // 非同期で画像読み込み
            else Glide.with(projectListener).clear(hold_detail.projectImageView)
            hold_detail.newTagView.visibility = if (project.new_flag == true) View.VISIBLE else View.GONE
            hold_detail.descriptionTextView.text = project.project_name
            hold_detail.companyTextView.text = project.cate_ad_title
            val is_project_price_text = project.is_project_price_text
            // Only an explicit 0 hides the price; null or any other value shows it, for example 1
            // shows it and 0 hides it.
            if (is_project_price_text == null || is_project_price_text != 0) {
                hold_detail.priceTextView.visibility = View.VISIBLE
                // priceTextViewのHTMLをHtmlSpannerで表示する
                val htmlSpanner = HtmlSpanner(hold_detail.priceTextView.currentTextColor, hold_detail.priceTextView.textSize)
                hold_detail.priceTextView.text = htmlSpanner.fromHtml(project.project_price_text)
            } else {
                hold_detail.priceTextView.visibility = View.GONE
            }

            val is_to_yyyymmdd = project.is_to_yyyymmdd
            if (is_to_yyyymmdd == null || is_to_yyyymmdd != 0) {
                hold_detail.timeTextView.visibility = View.VISIBLE
                // Status 99 takes priority over in_24_hours. The last branch restores the saved
                // colors because a recycled view may still carry red or black from an earlier
                // bind.
                if (project.project_status == 99) {
                    Utils.setDoneBlackColor(hold_detail.timeTextView)
                } else if (project.in_24_hours == true){
                    Utils.setLimitRedColor(hold_detail.timeTextView)
                } else {
                    defaultTimeTextColors?.let { hold_detail.timeTextView.setTextColor(it) }
                }
                hold_detail.timeTextView.text = project.to_yyyymmdd_disp
            } else {
                hold_detail.timeTextView.visibility = View.GONE
            }
            // The tag views are filled in order. With 2 tags and 4 views, the first two show text
            // and the last two are hidden; tags beyond the number of views are not shown.
            if (project.project_tag != null && project.project_tag!!.isNotEmpty()) {
                hold_detail.projectTagLayout.visibility = View.VISIBLE
                var pos_cnt: Int = 0
                for (v in hold_detail.projectTagArr) {
                    if (pos_cnt < project.project_tag!!.count()) {
                        v.text = project.project_tag!!.get(pos_cnt)
                        v.visibility = View.VISIBLE
                    } else {
                        v.visibility = View.GONE
                    }
                    pos_cnt++
                }
            } else {
                hold_detail.projectTagLayout.visibility = View.GONE
            }
            // 価格表示も期限表示もない場合、PriceTextViewを消す。
            if (project.is_project_price_text == 0 && project.is_to_yyyymmdd == 0) {
                hold_detail.priceTextView.visibility = View.INVISIBLE
            }
            // The listener captures position and project as they were at bind time.
            hold_detail.projectBlock.setOnClickListener {
                Log.d("onClick-productId", position.toString())
                val detailIntent = Intent(
                    projectListener.activity?.application,
                    ProjectDetailActivity::class.java
                )
                detailIntent.putExtra("project_id", project.project_id)
                project.page_type?.let { page_type ->
                    if (page_type == 2) { // クーポンの場合
                        detailIntent.putExtra("start_fragment", "coupon")
                    }
                }

                // リスト閲覧 順位を登録
                var cnt: Int = mProjectList.slice(0..position).count{it is ProjectSearchResult}
                // Counts the ProjectSearchResult entries from index 0 through position inclusive,
                // which gives a 1-based rank that skips headers. For the list [String, P, String,
                // P] at position 3, cnt is 2 and ref is gkapp_result_lock_2.
                detailIntent.putExtra("ref", "gkapp_result_lock_$cnt")
                // If the fragment has no activity, no screen is started.
                projectListener.activity?.startActivity(detailIntent)
            }
            if (project.project_status == 1) { // 受付中の場合
                hold_detail.projectBlock.setBackgroundColor(
                    ContextCompat.getColor(
                        hold_detail.projectBlock.context,
                        R.color.white
                    )
                )
            } else {
                hold_detail.projectBlock.setBackgroundColor(
                    ContextCompat.getColor(
                        hold_detail.projectBlock.context,
                        R.color.is_ended_bg_color
                    )
                )
                hold_detail.timeTextView.text = "終了"
            }
        }
    }

    /**
     * Holds the header layout's message view, which onBindViewHolder fills with spanned HTML.
     */
    class RecommendProjectHeadHolder(view: View) : RecyclerView.ViewHolder(view) {
        val messageTextView: TextView = view.findViewById(R.id.recommend_list_message)
            interface ItemClickListener {
                fun onItemClick(view: View, position: Int)
            }
    }

}
