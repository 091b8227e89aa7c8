/*
 * Binds search results into a RecyclerView that mixes project cards with message rows.
 * getItemViewType picks the row type: a DataNothing entry becomes a message row, and any other
 * entry is cast to ProjectSearchResult and bound into a ProjectSearchListViewHolder. Each bind
 * shows or hides the name, price, deadline and tags and sets the background by status. A card
 * click checks the guest flag, logs an analytics event and opens ProjectDetailActivity with a ref
 * string built from whichever search input was given.
 */
package com.garroren.ui.nav.search

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.Constants
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.Utils
import com.garroren.models.project.ProjectSearchResult
import com.garroren.ui.DataNothingHolder
import com.garroren.ui.nav.account.DataNothing
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sysdata.htmlspanner.HtmlSpanner

/**
 * The list is typed Any so DataNothing messages can sit next to projects; an entry of any other
 * type fails the cast in onBindViewHolder.
 */
class ProjectSearchListViewAdapter(
    private val mProjectList: ArrayList<Any>,
    private val projectListener: Fragment,
    private val memberId: Int,
    private val searchWord: String? = null,
    private val searchCampaign: String? = null,
    private val searchCategory: String? = null,
    private val searchSaveInfo: String? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must differ from the type 0 that super.getItemViewType returns, so message rows get their
     * own layout and holder.
     */
    private var NOTHING_VIEW_TYPE = 99

    private val LOG_NAME = javaClass.name

    /**
     * Captured from the first card inflated, before any bind recolors it. Later binds use it to
     * restore the plain color on recycled views that were set red or black.
     */
    private var defaultTimeTextColors: ColorStateList? = null

    override fun getItemViewType(position: Int): Int {
        val item = mProjectList[position]
        return if (item is DataNothing) {
            NOTHING_VIEW_TYPE
        } else super.getItemViewType(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d("PLVVAdapter", "onCreateViewHolder : "+viewType)
        if (viewType == NOTHING_VIEW_TYPE) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.nothing_layout, parent, false)
            return DataNothingHolder(view)
        }

        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.project_layout_withtag, parent, false)
        val projectHolder = ProjectSearchListViewHolder(view)
        if (defaultTimeTextColors == null) {
            defaultTimeTextColors = projectHolder.timeTextView.textColors
        }
        return projectHolder
    }


    override fun getItemCount(): Int = mProjectList.size

    /**
     * ViewHolderのデータをセット
     */

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("VerticalAdpt-iViewType", holder.itemViewType.toString())

        if (holder.itemViewType == NOTHING_VIEW_TYPE) {
            val nothingItem = holder as DataNothingHolder
            val dataNothingItem = mProjectList[position] as DataNothing
            nothingItem.nothingMessage.text = dataNothingItem.message
        } else {

            val item = mProjectList[position] as ProjectSearchResult
            val holder = holder as ProjectSearchListViewHolder

            Log.d("Vertical Project", "${item.project_id} / ${item.project_name}")
            Glide.with(projectListener)
                .load(item.project_icon)
                .into(holder.projectImageView)

            holder.newTagView.visibility = if (item.new_flag == true) View.VISIBLE else View.GONE
            if (item.is_lock_flag == 1) {
                // 限定公開なら南京錠アイコンを表示
                val lockIconDrawable = ContextCompat.getDrawable(projectListener.requireContext(), R.drawable.icon_lock)
                if (lockIconDrawable != null) {
                    // Shrinks the lock icon to 70% of its natural size, so a 40x40 drawable gets
                    // 28x28 bounds, which ImageSpan uses for layout.
                    val scaleFactor = 0.7f
                    val scaledWidth = (lockIconDrawable.intrinsicWidth * scaleFactor).toInt()
                    val scaledHeight = (lockIconDrawable.intrinsicHeight * scaleFactor).toInt()
                    lockIconDrawable.setBounds(0, 0, scaledWidth, scaledHeight)
                    // The icon span covers index 0 to 1, replacing the first of the two leading
                    // spaces; the second space keeps a gap before the name. If the drawable is
                    // null, the description is not set in this bind.
                    val lockIconStr = SpannableString("  " + item.project_name)
                    lockIconStr.setSpan(ImageSpan(lockIconDrawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    holder.descriptionTextView.text = lockIconStr
                }
            } else {
                holder.descriptionTextView.text = item.project_name
            }
            holder.companyTextView.text = item.cate_ad_title
            if (item.is_project_price_text != 0) {
                holder.priceTextView.visibility = View.VISIBLE
                // The HTML is rendered with the view's current color and text size, so the spans
                // match the layout's style.
                val spanner = HtmlSpanner(holder.priceTextView.getCurrentTextColor(), holder.priceTextView.getTextSize())
                holder.priceTextView.text = spanner.fromHtml((item.project_price_text))
            } else {
                holder.priceTextView.visibility = View.GONE
            }
            if (item.is_to_yyyymmdd != 0) {
                holder.timeTextView.visibility = View.VISIBLE
                // Status 99 gets the done color. Other statuses get red within 24 hours and the
                // captured default otherwise, which also resets recycled views.
                if (item.project_status != 99) {
                    if (item.in_24_hours) {
                        Utils.setLimitRedColor(holder.timeTextView)
                    } else {
                        defaultTimeTextColors?.let { holder.timeTextView.setTextColor(it) }
                    }
                } else {
                    Utils.setDoneBlackColor(holder.timeTextView)
                }
                holder.timeTextView.text = item.to_yyyymmdd_disp
            } else {
                holder.timeTextView.visibility = View.GONE
            }

            // 価格と期限が表示されていない時は価格欄をINVISIBLEにする
            if (item.is_project_price_text == 0 && item.is_to_yyyymmdd == 0) {
                // INVISIBLE, unlike GONE, keeps the price row's space in the card.
                holder.priceTextView.visibility = View.INVISIBLE;
            }

            val projectTagList = item.project_tag
            // Fills the six tag views in order and hides the rest. For example, two tags show tag1
            // and tag2 and hide tag3 to tag6, and any tag past the sixth is not shown.
            if (projectTagList is Array<*> && projectTagList.isNotEmpty()) {
                holder.projectTagLayout.visibility = View.VISIBLE
                var tagCnt = 0
                for (iterateTag in holder.projectTagArr) {
                    if (tagCnt < projectTagList.size) {
                        iterateTag.visibility = View.VISIBLE
                        iterateTag.text = projectTagList[tagCnt] as CharSequence?
                    } else {
                        iterateTag.visibility = View.GONE
                    }
                    tagCnt++
                }
            } else {
                holder.projectTagLayout.visibility = View.GONE
            }


            holder.projectBlock?.setOnClickListener {

                // ゲストユーザーによる案件参照制限
                val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(projectListener.requireContext())
                // The flag is read on each click, so a stored change applies without rebinding. A
                // guest sees the dialog and gets no event or navigation.
                val isGuestUser = preferences.getBoolean("is_guest_user", false)
                if (isGuestUser) {
                    (projectListener.requireActivity() as BaseActivity).showGuestUserProjectLimitDialog()
                    return@setOnClickListener
                }

                Log.d("onClick-productId", position.toString())
                // The first non-blank input wins. For example, searchCampaign "12" at position 0
                // gives "gkapp_search_category_12_1". The word variant carries no position, and
                // with no input the ref is empty.
                val refWord = if (!searchWord.isNullOrBlank()) {
                    "gkapp_search_word_$searchWord"
                } else if (!searchCampaign.isNullOrBlank()) {
                    "gkapp_search_category_" + searchCampaign + "_" + (position + 1)
                } else if (!searchCategory.isNullOrBlank()) {
                    "gkapp_search_genre_" + searchCategory + "_" + (position + 1)
                } else if (!searchSaveInfo.isNullOrBlank()) {
                    "gkapp_search_save_" + searchSaveInfo + "_" + (position + 1)
                } else {
                    ""
                }
                // GA用イベント送信
                (projectListener.requireActivity() as BaseActivity).apply {
                    // Sends the 1-based position; requireActivity() must be a BaseActivity or the
                    // cast throws.
                    gaLogEvent(
                        "searchresult_card",
                        position + 1,
                        item.project_id,
                        memberId
                    )
                }
                val intent = Intent(projectListener.activity?.application, ProjectDetailActivity::class.java)
                intent.putExtra("project_id", item.project_id)
                intent.putExtra("ref", refWord)
                // page_type 2 asks the detail screen to start on its coupon fragment.
                if (item.page_type == 2) {
                    intent.putExtra("start_fragment", "coupon")
                }
                // Started through the host activity, so the result for
                // Constants.requestCode_project arrives at that activity, not the fragment.
                projectListener.activity?.startActivityForResult(intent, Constants.requestCode_project)
            }
            // ステータスに応じて処理を分岐
            if (item.project_status != 1) { // 案件の有効性をチェック
                // Any status other than 1 gets the ended background, and the deadline text set
                // above is replaced with "終了".
                holder.projectBlock.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.projectBlock.context,
                        R.color.is_ended_bg_color
                    )
                ) // 背景色を変更)
                holder.timeTextView.text = "終了"
            } else {
                // Restores the white background, which a recycled ended card may still carry.
                holder.projectBlock.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.projectBlock.context,
                        R.color.white
                    )
                ) // 背景色をデフォルトに戻す
            }
        }
        // Runs on every bind, including the message row, and re-checks the search tab in the
        // bottom navigation; a host without one (DemandActivity, for the older search) has none to check.
        projectListener.requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
            ?.menu?.findItem(R.id.navigation_search)?.isChecked = true
    }
}
