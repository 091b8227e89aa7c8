/*
 * Binds a RecyclerView for a step-completion screen from one untyped list that mixes header text,
 * project cards and a footer marker. getItemViewType chooses a row type from each element's
 * runtime class and position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. The host fragment supplies the back-click listener, the Glide
 * lifecycle, and the context and activity used when a card is tapped. memberId is only forwarded
 * to the analytics event.
 */
package com.garroren.ui.project

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.Utils
import com.garroren.models.project.ProjectSearchResult
import com.garroren.ui.nav.account.DataNothing
import com.garroren.ui.nav.home.ProjectListViewHolder
import com.sysdata.htmlspanner.HtmlSpanner

/**
 * mProjectList holds Strings for the header and footer rows and ProjectSearchResult or DataNothing
 * entries for the rest; its order decides which String becomes the header and which the footer.
 */
class ProjectListViewStepDoneRecommendAdapter(private val mProjectList: ArrayList<Any>, private val projectListener: ProjectDetailStepDoneFragment, private val memberId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class RecommendProjectBottomHolder(view: View) : RecyclerView.ViewHolder(view)
    class RecommendProjectHeadHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recommendMessageTextView: TextView = view.findViewById<TextView>(R.id.recommend_list_message)
        val completeMessageTextView: TextView = view.findViewById<TextView>(R.id.project_step_complete_message)
        val completeMessageTextInnerView: TextView = view.findViewById<TextView>(R.id.project_step_complete_message_inner)
        val goBackProductDetail: TextView = view.findViewById<TextView>(R.id.goback_product_detail_step)

        interface ItemClickListener {
            fun onItemClick(view: View, position: Int)
        }

    }

    /**
     * The default getItemViewType returns 0, which matches none of these constants, so project
     * cards take the fall-through branch in both onCreateViewHolder and onBindViewHolder.
     */
    private var VERTICAL_HEAD_VIEW_TYPE = 4
    private var VERTICAL_BOTTOM_VIEW_TYPE = 5
    private var NOTHING_VIEW_TYPE = 99          // 該当なしの時

    override fun getItemViewType(position: Int): Int {
        val obj = mProjectList[position]
        when (obj) {
            is DataNothing -> {
                return NOTHING_VIEW_TYPE
            }
            // 最後のFooter追加処理
            is String -> {
                // A String is the footer only when it is last and not first. For ["msg", card,
                // card, "end"], position 0 is the header and position 3 the footer. For the
                // single-element list ["msg"], position 0 is both first and last, so it stays the
                // header.
                return if (position == mProjectList.size - 1 && position > 0) {
                    VERTICAL_BOTTOM_VIEW_TYPE
                } else {
                    VERTICAL_HEAD_VIEW_TYPE
                }
            }
        }
        // Any element that is neither DataNothing nor a String, project cards included, gets the
        // default type.
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d("PLVVAdapter", "onCreateViewHolder : $viewType")
        if (viewType == VERTICAL_HEAD_VIEW_TYPE) {
            val item = LayoutInflater.from(parent.context).inflate(R.layout.step_complete_parts_main, parent, false)
            return RecommendProjectHeadHolder(item)
        }
        if (viewType == VERTICAL_BOTTOM_VIEW_TYPE) {
            val item = LayoutInflater.from(parent.context).inflate(R.layout.step_complete_parts_bottom, parent, false)
            return RecommendProjectBottomHolder(item)
        }
        // Type 0 and NOTHING_VIEW_TYPE both get the card layout, but a DataNothing row is left
        // unfilled at bind time because only ProjectSearchResult entries are bound.
        val item = LayoutInflater.from(parent.context).inflate(R.layout.project_layout_withtag, parent, false)
        return ProjectListViewHolder(item)
    }

    override fun getItemCount(): Int = mProjectList.size

    /**
     * Splits the text into lines of at most 11 characters. A 25-character string becomes three
     * lines of 11, 11 and 3 characters, while 11 characters or fewer pass through unchanged.
     */
    private fun formatDateInner(date: String): String {
        return if (date.length > 11) {
            date.chunked(11).joinToString(separator = "\n")
        } else {
            date
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("VerticalAdpt-iViewType", holder.itemViewType.toString())

        if (holder.itemViewType == VERTICAL_HEAD_VIEW_TYPE) {
            holder as RecommendProjectHeadHolder
            val completeMessageTextInnerView: TextView =
                holder.completeMessageTextInnerView
            // The header row's own String element is the text shown in the inner completion
            // message.
            completeMessageTextInnerView.text =
                formatDateInner(mProjectList[position] as String)

            // TOPに戻るをクリックした時のイベント
            val goBackProductDetailView = holder.goBackProductDetail
            // Back navigation is delegated to the listener the fragment exposes, so the adapter
            // holds no navigation logic of its own.
            goBackProductDetailView.setOnClickListener(this.projectListener.popBackOnClickListener)

            Log.d(this::class.java.name, "itemCount : $itemCount")
            // Hides the recommendation heading when there is nothing to recommend. ["msg"] has
            // size 1, and in ["msg", "end"] index 1 is a String, so both hide it. ["msg", card]
            // keeps it. This branch only ever sets GONE.
            if (itemCount < 3) {
                if (mProjectList.size < 2 || mProjectList[1] is String) {
                    Log.d(this::class.java.name, "exec recommendMessageTextView to Gone.")
                    holder.recommendMessageTextView.visibility = View.GONE
                }
            }

        } else if (holder.itemViewType == VERTICAL_BOTTOM_VIEW_TYPE) {
        } else {
            // 商品の時の処理
            if (mProjectList[position] is ProjectSearchResult) {
                val projectData: ProjectSearchResult =
                    mProjectList[position] as ProjectSearchResult
                holder as ProjectListViewHolder

                Log.d("Vertical Project", projectData.project_id.toString() + " / " + projectData.project_name)

                // The image is loaded only when the icon URL is non-null and not blank. Glide is
                // tied to the fragment, so loads follow its lifecycle.
                if (projectData.project_icon != null) {
                    if (projectData.project_icon!!.isNotBlank()) {
                        // 画像はある場合だけ適用
                        Glide.with(projectListener).load(projectData.project_icon)
                            .into(holder.projectImageView)
                    }
                }

                val newTagView: TextView =
                    holder.newTagView
                if (projectData.new_flag == true) {
                    newTagView.visibility = View.VISIBLE
                } else {
                    newTagView.visibility = View.GONE
                }
                val companyView: TextView =
                    holder.companyTextView
                val descView: TextView =
                    holder.descriptionTextView
                val timeView: TextView =
                    holder.timeTextView
                val projectTagLayout =
                    holder.projectTagLayout
                val projectIconBlock =
                    holder.projectBlock

                descView.text = projectData.project_name
                companyView.text = projectData.cate_ad_title

                // A nonzero flag shows the price text, rendered from HTML by HtmlSpanner using the
                // view's current text color and size.
                if (projectData.is_project_price_text != 0) {
                    val priceView: TextView =
                        holder.priceTextView
                    priceView.visibility = View.VISIBLE
                    val spanner = HtmlSpanner(
                        priceView.currentTextColor,
                        priceView.textSize
                    )
                    priceView.text = spanner.fromHtml(projectData.project_price_text)
                } else {
                    // 該当データなければ非表示にするが、余白は残さない
                    val priceView: TextView =
                        holder.priceTextView
                    priceView.visibility = View.GONE

                }

                // A nonzero flag shows the deadline. Status 99 is painted black, and otherwise an
                // item due within 24 hours is painted red.
                if (projectData.is_to_yyyymmdd != 0) {
                    timeView.visibility = View.VISIBLE
                    if (projectData.project_status == 99) {
                        // ステータス99は黒色表示
                        Utils.setDoneBlackColor(timeView)
                    } else {
                        // 24時間以内
                        if (projectData.in_24_hours) {
                            Utils.setLimitRedColor(timeView)
                        }
                    }
                    timeView.text = projectData.to_yyyymmdd_disp
                } else {
                    timeView.visibility = View.GONE
                }

                // Fills tag slots in order and hides the rest. With 2 tags and 4 slots, slots 0–1
                // show the tags and slots 2–3 are GONE. Tags beyond the slot count are not shown.
                if (projectData.project_tag != null && projectData.project_tag!!.isNotEmpty()) {
                    projectTagLayout.visibility = View.VISIBLE
                    val projectTagArr = holder.projectTagArr
                    // タグ数を超えた枠は非表示
                    var trueTagIndex = 0
                    for (projectTagText in projectTagArr) {
                        if (trueTagIndex < projectData.project_tag!!.size) {
                            projectTagText.text = projectData.project_tag!![trueTagIndex]
                            projectTagText.visibility = View.VISIBLE
                        } else {
                            projectTagText.visibility = View.GONE
                        }
                        trueTagIndex++
                    }
                } else {
                    projectTagLayout.visibility = View.GONE
                }

                // 価格も期限も表示しない場合は、価格欄の余白だけ残す
                if (projectData.is_project_price_text == 0 && projectData.is_to_yyyymmdd == 0) {
                    // Runs after the price block above. When neither price nor deadline is shown,
                    // this turns the earlier GONE into INVISIBLE so the row keeps the price area's
                    // height.
                    holder.priceTextView.visibility = View.INVISIBLE
                }

                // The listener captures this bind's position and projectData, so a tap reports the
                // values from the latest bind of this holder.
                projectIconBlock.setOnClickListener {

                    // ゲストユーザーの場合、制限ダイアログを表示する
                    val isGuestUser =
                        PreferenceManager.getDefaultSharedPreferences(projectListener.requireContext())
                            .getBoolean("is_guest_user", false)

                    // The guest flag is read from the default shared preferences at tap time, not
                    // at bind time. Guests see a limit dialog instead of the detail screen.
                    if (isGuestUser) {
                        val popupActivity = projectListener.requireActivity() as BaseActivity
                        popupActivity.showGuestUserProjectLimitDialog()
                    } else {

                        Log.d("onClick-productId", position.toString())
                        // The referrer tag embeds the list position. For example, position 3 gives
                        // gkapp_step_recommend_3, and the same position is sent to gaLogEvent.
                        val ref = "gkapp_step_recommend_$position"
                        (projectListener.requireActivity() as BaseActivity).gaLogEvent("complete_card", position, projectData.project_id, memberId)

                        // The intent is built from the fragment's activity's application. If the
                        // fragment is detached, the safe call on activity skips startActivity.
                        val productDetailIntent = Intent(projectListener.activity?.application, ProjectDetailActivity::class.java)
                        productDetailIntent.putExtra("project_id", projectData.project_id)
                        productDetailIntent.putExtra("ref", ref)
                        // page_type 2 makes the detail screen open on its coupon fragment.
                        if (projectData.page_type == 2) {
                            // クーポンページを開く
                            productDetailIntent.putExtra("start_fragment", "coupon")
                        }
                        projectListener.activity?.startActivity(productDetailIntent)
                    }

                }
                // 終了済みは薄い色で表示させる
                if (projectData.project_status != 1) {  // 終了済み

                    // Every status other than 1 counts as ended. It gets the muted background, and
                    // the deadline text set earlier is replaced with the ended label. That label
                    // stays hidden if the time view was set to GONE above.
                    projectIconBlock.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.projectBlock.context,
                            R.color.is_ended_bg_color
                        )
                    )
                    timeView.text = "終了"

                } else { //　掲載中
                    // Active cards get their white background set explicitly, so a recycled holder
                    // does not keep an ended card's muted background.
                    projectIconBlock.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.projectBlock.context,
                            R.color.white
                        )
                    )

                }

            }
        }
    }
}
