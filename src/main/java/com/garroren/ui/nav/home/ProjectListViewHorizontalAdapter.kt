/*
 * Adapter for one horizontal row of project cards on the home screen. getItemViewType sorts each
 * list entry into a layout: a ProjectData with project_id 0 becomes a blank spacer, the string
 * "tail" becomes a "more" cell, and any other ProjectData becomes a card, using the active layout
 * when searchCategory is "active". onBindViewHolder fills card fields from ProjectData and wires
 * clicks: the more cell navigates to search results, and a card logs an analytics event and opens
 * ProjectDetailActivity. setList and setParentContext must both run before the first bind, and
 * setList does not notify the view.
 */
package com.garroren.ui.nav.home

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.Constants
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.Utils
import com.garroren.models.ProjectData
import com.sysdata.htmlspanner.HtmlSpanner

/**
 * projectListener supplies navigation and the hosting activity, while viewedDetails holds project
 * IDs whose cards get the read ribbon.
 */
class ProjectListViewHorizontalAdapter internal constructor(
    private val projectListener: HomeFragment,
    private val memberId: Int,
    private val viewType: String,
    private val searchType: Int,
    private val searchCategory: String,
    private val categoryHorizontalNo: Int,
    private val viewedDetails: List<Int>) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * An entry that matches none of these types gets 0 from the base adapter, which
     * onCreateViewHolder treats like a project card.
     */
    private var PROJECT_VIEW_TYPE = 2
    private var BLANK_VIEW_TYPE = 1
    private var MORE_SEARCH_VIEW_TYPE = 3
    /**
     * Null until setList is called, and getItemCount reports 0 while it is null.
     */
    private var mList: List<Any?>? = null
    private var showActive = false
    /**
     * Used by Glide and the click handlers, so binding before setParentContext throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parentContext: HomeFragment

    /**
     * Captured from the first freshly inflated normal card, before any bind can recolour it, and
     * restored on every bind.
     */
    private var defaultTimeTextColors: ColorStateList? = null

    /**
     * For example, ProjectData(project_id=0) gives 1, "tail" gives 3, and
     * ProjectData(project_id=15) gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mList?.get(position)
        if (item is ProjectData){
            return if (item.project_id == 0) BLANK_VIEW_TYPE else PROJECT_VIEW_TYPE
        }
        else if (item is String && item == "tail") return MORE_SEARCH_VIEW_TYPE
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //viewTypeごとにプロジェクトの項目･余白･もっと見るのviewを切り替える
        Log.d("HorizonAdpt-onCVH-vT", viewType.toString())
        if (viewType == BLANK_VIEW_TYPE) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.project_layout_horizontal_blank, parent, false)
            return ProjectHorizontalHolder(v, true)//空view
        } else if (viewType == MORE_SEARCH_VIEW_TYPE) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.project_layout_horizontal_more, parent, false)
            return ProjectHorizontalMoreAllowViewHolder(v)
        } else {
            // The active layout does not capture time colours, because binding skips the time view
            // for the "active" category.
            if (searchCategory == "active") {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.project_layout_horizontal_active,
                        parent, false)
                return ProjectHorizontalHolder(v)
            } else {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.project_layout_horizontal, parent, false)
                val projectHolder = ProjectHorizontalHolder(v)
                if (defaultTimeTextColors == null) {
                    defaultTimeTextColors = projectHolder.timeTextView.textColors
                }
                return projectHolder
            }
        }
    }

    fun setParentContext(context: HomeFragment) {
        parentContext = context
    }

    fun setCarryOutFlag(isActiveProject: Boolean){
        showActive = isActiveProject
    }

    override fun getItemCount(): Int {
        return if (mList != null) mList!!.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The more cell has no ProjectHorizontalHolder fields, so it only needs a click listener
        // and returns before the cast below.
        if (holder.itemViewType == MORE_SEARCH_VIEW_TYPE) {
            holder.itemView.setOnClickListener {
                //タイプごとに送るパラメータを切り替える
                val type = viewType
                // For viewType "project_campaign" and searchCategory "12", the bundle is
                // {search_campaign_id="12", search_type=searchType}; other view types use
                // search_category_id instead.
                val bundle = bundleOf(
                    when (type){
                        "project_active", "project_campaign" ->
                            "search_campaign_id" to searchCategory
                        else -> "search_category_id" to searchCategory
                    },
                    "search_type" to searchType
                )
                projectListener.findNavController()
                    .navigate(R.id.navigation_search_result, bundle)
            }
            return
        }
        val vh = holder as ProjectHorizontalHolder
        val data = mList?.get(position) as ProjectData

        // Only positive IDs are bound; blank spacers keep their inflated layout.
        if (data.project_id > 0) {
            Glide.with(parentContext).load(data.project_icon)
                .into(vh.projectImageView)
            // Cards in the "active" category get only the icon and the click handler.
            if (searchCategory != "active") {
                //リード履歴判定
                vh.newTagView.visibility = if (data.new_flag == true) View.VISIBLE else View.GONE
                // The ribbon needs both a positive categoryHorizontalNo and a viewed project;
                // INVISIBLE keeps its space so card layouts stay aligned.
                if (categoryHorizontalNo > 0 && viewedDetails.contains(data.project_id)) {
                    vh.ribbonReadView.visibility = View.VISIBLE
                } else {
                    vh.ribbonReadView.visibility = View.INVISIBLE
                }
                if (data.is_lock_flag != 1) {
                    vh.titleTextView.text = data.project_name
                } else {
                    //鍵アイコンつける
                    val lockIcon: Drawable? = ContextCompat.getDrawable(parentContext.requireContext(), R.drawable.icon_lock)
                    if (lockIcon != null) {
                        // The icon is scaled to 70% of its intrinsic size; for example, 40x40
                        // becomes 28x28.
                        lockIcon.setBounds(0, 0, (lockIcon.intrinsicWidth * 0.7f).toInt(), (lockIcon.intrinsicHeight * 0.7f).toInt())
                        // The first leading space is replaced by the lock ImageSpan (range 0 to
                        // 1), and the second leaves a gap before the name.
                        val primaryTitle = "  " + data.project_name
                        val sSpan = SpannableString(primaryTitle)
                        sSpan.setSpan(ImageSpan(lockIcon, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        vh.titleTextView.text = sSpan
                    }
                }
                // The label depends on whether view_frame is 2; when is_project_price_text is
                // nonzero, the block below replaces this text with an HtmlSpanner rendering of the
                // raw project_price_text.
                vh.priceTextView.text = HtmlCompat.fromHtml(
                    if (data.view_frame != 2) String.format("%s", data.project_price_text).let {
                        "団体 ¥<b>$it</b>"
                    } else String.format("%s", data.project_price_text).let {
                        "個人 ¥<b>$it</b>"
                    }, HtmlCompat.FROM_HTML_MODE_COMPACT)
                if (data.is_project_price_text != 0) {
                    vh.priceTextView.visibility = View.VISIBLE
                    // The spanner is given the view's current colour and size so that the rendered
                    // spans match the surrounding text.
                    val spanner = HtmlSpanner(vh.priceTextView.currentTextColor, vh.priceTextView.textSize)
                    vh.priceTextView.text = spanner.fromHtml(data.project_price_text)
                } else {
                    vh.priceTextView.visibility = View.INVISIBLE
                }
                if (data.is_to_yyyymmdd != 0) {
                    vh.timeTextView.visibility = View.VISIBLE
                    // Restoring the captured colours first keeps a recycled view from keeping
                    // whatever Utils.setLimitRedColor applied for an earlier item.
                    defaultTimeTextColors?.let { vh.timeTextView.setTextColor(it) }
                    if (data.project_status != 99) {
                        if (data.in_24_hours == true){
                            Utils.setLimitRedColor(vh.timeTextView)
                        }
                    }
                    vh.timeTextView.text = data.to_yyyymmdd_disp
                } else {
                    vh.timeTextView.visibility = View.INVISIBLE
                }
                if (data.is_project_price_text == 0 && data.is_to_yyyymmdd == 0) {
                    vh.priceTextView.visibility = View.INVISIBLE
                }
            }

            data.project_name?.let { Log.d("HorizonAdpt-oBVH-nIpt", it) }

            // 項目タップ時の遷移
            vh.projectBlock.setOnClickListener {
                // The guest flag is read from default preferences on every tap, so a change takes
                // effect without rebinding.
                if(PreferenceManager.getDefaultSharedPreferences(parentContext.requireContext())
                        .getBoolean("is_guest_user", false)){
                    //ゲストユーザの場合はダイアログを出してクリック無効
                    (projectListener.requireActivity() as BaseActivity).showGuestUserProjectLimitDialog()
                    return@setOnClickListener
                }

                val type = viewType

                //GA4クリックイベントログ
                val ref = when (type) {
                    "project_active" -> "ongoing_card"
                    "project_campaign" -> "category_card_${categoryHorizontalNo}_${searchCategory}"
                    else -> "genre_card_${categoryHorizontalNo}_${searchCategory}"
                }
                //詳細画面に渡すリファラ
                val componentName = when (type) {
                    "project_active" -> "gkapp_home_ongoing_${position + 1}"
                    "project_campaign" -> "gkapp_home_category_${searchCategory}_${categoryHorizontalNo}_${position + 1}"
                    else -> "gkapp_home_genre_${searchCategory}_${categoryHorizontalNo}_${position + 1}"
                }
                (projectListener.requireActivity() as BaseActivity).gaLogEvent(
                    ref,
                    position + 1,
                    data.project_id,
                    memberId
                )

                //詳細画面への遷移
                val i = Intent(parentContext.activity?.application, ProjectDetailActivity::class.java)
                //project_id
                i.putExtra("project_id", data.project_id)
                //リファラ
                i.putExtra("ref", componentName)
                // When page_type is 2, the detail screen is asked to open on its coupon fragment.
                if (data.page_type == 2) {
                    i.putExtra("start_fragment", "coupon")
                }
                // The result is delivered to the activity, not this fragment, under
                // Constants.requestCode_project; if the activity is null, nothing is started.
                parentContext.activity?.startActivityForResult(i, Constants.requestCode_project)
            }
        }
    }

    /**
     * The caller must call notifyDataSetChanged afterwards, as ProjectListViewHorizontalHolder
     * does.
     */
    fun setList(list: List<Any?>) {
        mList = list
    }

    class ProjectHorizontalMoreAllowViewHolder internal constructor(itemView: View) :
        ViewHolder(itemView)
}
