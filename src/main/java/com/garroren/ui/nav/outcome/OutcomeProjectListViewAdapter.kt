/*
 * Fills a RecyclerView on the outcome screen from one mixed list that holds MainPanel headers,
 * DataNothing placeholders and project rows, where the project rows are ConversionListGroupData in
 * group mode and ConversionListMemberData otherwise. getItemViewType sorts each element by its
 * runtime class, and onCreateViewHolder picks a layout from that type and the group flag.
 * onBindViewHolder then casts the element back and looks up each view by id on every bind. The
 * group flag is fixed at construction and decides both the card layout and the cast, so project
 * rows must match it. The hosting OutcomeFragment supplies the Glide lifecycle, the activity for
 * analytics and navigation, the certificate badge drawing and the tab position saved before
 * opening the demand screen.
 */
package com.garroren.ui.nav.outcome

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.MainActivity
import com.garroren.R
import com.garroren.models.conversion.ConversionListGroupData
import com.garroren.models.conversion.ConversionListMemberData
import com.garroren.ui.nav.account.DataNothing

/**
 * The adapter reads the element list by index and does not copy it here, so the caller must notify
 * the adapter after changing it. projectListener must be attached when panel rows bind, because
 * requireView and requireActivity are called then. targetMemberId is only forwarded to analytics
 * and to the member detail bundle.
 */
class OutcomeProjectListViewAdapter(
    private var mOutcomeList: ArrayList<Any>,
    private val projectListener: OutcomeFragment,
    isGroup : Boolean,
    targetMemberId : Int
) : RecyclerView.Adapter<OutcomeListViewHolder>() {

    /**
     * Set once from isGroup, this flag drives both the card layout chosen in onCreateViewHolder
     * and the class the element is cast to in onBindViewHolder, so the two stay paired for a given
     * holder.
     */
    private var outcomeGroupMode = isGroup
    /**
     * These are the view type codes for cards and placeholders. Panel rows report their position
     * as their type instead, and onCreateViewHolder sends any type that is neither of these to the
     * panel layout.
     */
    private val PROJECT_VIEW_TYPE = 1
    private val NOTHING_VIEW_TYPE = 99
    private val targetMemberId = targetMemberId

    /**
     * The type comes from the element's class, not its index: a MainPanel at index 0 reports 0, a
     * DataNothing reports 99, and any other object reports 1 and is later cast to the mode's data
     * class.
     */
    override fun getItemViewType(position: Int): Int {
        if(mOutcomeList[position] is MainPanel) {
            return position
        } else if(mOutcomeList[position] is DataNothing) {
            return NOTHING_VIEW_TYPE
        } else {
            return PROJECT_VIEW_TYPE
        }
    }


    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself. isProjectView
     * tells the holder whether it wraps a project card or a placeholder or panel row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutcomeListViewHolder {
        Log.d("Adapter","onCreateViewHolder")
        val layoutRes : Int
        val isProjectView : Boolean
        //Jobカード
        if(viewType == PROJECT_VIEW_TYPE) {
            // Both card layouts must contain the title, icon and price ids bound below. The person
            // layout must also contain the step, warning, sponsorship, support, date and sket
            // views that only the member branch binds.
            layoutRes = if(outcomeGroupMode) {
                R.layout.outcome_group_history_layout_ver2
            } else {
                R.layout.outcome_person_history_layout_ver2
            }
            isProjectView = true
        }
        //Nothing
        else if(viewType == NOTHING_VIEW_TYPE) {
            layoutRes = R.layout.nothing_layout
            isProjectView = false
        }
        //MainPanel
        else {
            layoutRes = R.layout.outcome_result_main_panel
            isProjectView = false
        }

        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return OutcomeListViewHolder(view,outcomeGroupMode,isProjectView)
    }

    override fun getItemCount(): Int = mOutcomeList.size

    /**
     * Branches on the holder's view type rather than re-testing the element, then casts the
     * element to the class that type and outcomeGroupMode imply. An element of the other mode's
     * class throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: OutcomeListViewHolder, position: Int) {

        Log.d("onClick-ProductId",position.toString() + " : " + mOutcomeList[position])

        if(holder.getItemViewType() == NOTHING_VIEW_TYPE) {
            val nothingView = holder.mainView.findViewById<TextView>(R.id.nothing_message)
            val nothingData= mOutcomeList[position] as DataNothing
            nothingView.text = nothingData.message
        } else if(holder.getItemViewType() == PROJECT_VIEW_TYPE) {
            if(outcomeGroupMode) {

                val outcome= mOutcomeList[position] as ConversionListGroupData

                //JOBタイトル
                if(outcome.is_lock_flag == 1) {
                    val icon = ContextCompat.getDrawable(holder.itemView.context, R.drawable.icon_lock)
                    icon?.let {
                        // Shrinks the icon to half its intrinsic size because ImageSpan draws at
                        // the drawable's bounds. For example, a 48×48 px drawable is drawn at
                        // 24×24.
                        it.setBounds(0, 0, (it.intrinsicWidth * 0.5f).toInt(), (it.intrinsicHeight * 0.5f).toInt())

                        // The title is prefixed with two spaces: the span over index 0..1 replaces
                        // the first space with the icon, and the second space stays as a gap
                        // before the text.
                        val ssb = SpannableString("  ${ outcome.project_title }")
                        ssb.setSpan(ImageSpan(it, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        val messageText = holder.mainView.findViewById<TextView>(R.id.outcome_person_project_history_title)
                        messageText.text = ssb
                    }
                } else {
                    holder.mainView.findViewById<TextView>(R.id.outcome_person_project_history_title).text = outcome.project_title
                }


                // Glide.with(fragment) ties the request to the fragment's lifecycle. Calling
                // into() on the same ImageView replaces any load still pending from the view's
                // previous bind.
                Glide.with(projectListener)
                    .load(outcome.project_icon)
                    .into(holder.mainView.findViewById(R.id.outcome_person_project_history_image))

                holder.mainView.findViewById<TextView>(R.id.outcome_person_product_history_accept_price).text = outcome.billable_price_disp
                holder.mainView.findViewById<TextView>(R.id.outcome_person_project_history_price).text = outcome.undecided_price_disp

                // Each step field of the group row is shown as its number converted to text, in
                // order from not started through approval.
                holder.mainView.findViewById<TextView>(R.id.step_flag_text).text = outcome.not_start.toString()
                holder.mainView.findViewById<TextView>(R.id.step_start_text).text = outcome.complete_flag_step_start.toString()
                holder.mainView.findViewById<TextView>(R.id.step_1_text).text = outcome.complete_flag_step_1.toString()
                holder.mainView.findViewById<TextView>(R.id.step_2_text).text = outcome.complete_flag_step_2.toString()
                holder.mainView.findViewById<TextView>(R.id.step_3_text).text = outcome.complete_flag_step_3.toString()
                holder.mainView.findViewById<TextView>(R.id.step_commit_text).text = outcome.complete_flag_step_approval.toString()

                // The listener captures this bind's outcome and position, and a later bind
                // replaces it. The isAdded check matters because requireActivity and
                // findNavController throw while the fragment is detached.
                holder.listLayout.setOnClickListener {
                    //Fragment Addがない場合、処理なし
                    if(projectListener.isAdded) {
                        (projectListener.requireActivity() as BaseActivity).gaLogEvent("groupresult_card", position, outcome.project_id, targetMemberId)

                        // Group detail receives only project_id, whereas the member detail below
                        // also receives cv_id and target_member_id.
                        val bundle = bundleOf(
                            "project_id" to outcome.project_id
                        )
                        //案件詳細画面へ
                        projectListener.findNavController().navigate(R.id.navigation_outcome_group_detail, bundle)
                    }
                }
            } else {

                val outcome= mOutcomeList[position] as ConversionListMemberData
                Log.d(javaClass.name,outcome.toString())
                //JOBタイトル

                holder.mainView.findViewById<TextView>(R.id.outcome_person_project_history_title).text = outcome.project_title
                Glide.with(projectListener)
                    .load(outcome.project_icon)
                    .into(holder.mainView.findViewById(R.id.outcome_person_project_history_image))

                // The plain title is written first so that a recycled view never keeps an older
                // lock span. The icon version replaces it only when the project is locked and
                // approval_status is not 10, the status setStepInfoView labels 解除完了.
                if(outcome.is_lock_flag == 1 && outcome.approval_status != 10) {
                    val icon = ContextCompat.getDrawable(holder.mainView.context, R.drawable.icon_lock)
                    val messageText = holder.mainView.findViewById<TextView>(R.id.outcome_person_project_history_title)
                    icon?.let {
                        it.setBounds(0, 0, (it.intrinsicWidth * 0.5f).toInt(), (it.intrinsicHeight * 0.5f).toInt())
                        val ssb = SpannableString("  ${ outcome.project_title }")
                        ssb.setSpan(ImageSpan(it, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        messageText.text = ssb
                    }
                }

                //ステータス
                val stepStatus = outcome.approval_status
                // approval_status may be null here; setStepInfoView turns null or any status into
                // a label plus icon.
                setStepInfoView(stepStatus, holder.mainView.findViewById(R.id.outcome_person_project_history_step))

                // INVISIBLE rather than GONE keeps the icon's space, so the card keeps the same
                // shape whether or not the warning shows.
                holder.mainView.findViewById<TextView>(R.id.warning_icon).visibility = if(outcome.exclamation_flag) View.VISIBLE else View.INVISIBLE

                //スポンサーシップ
                if(outcome.project_member_price > 0) {
                    // Each block below sets visibility in both directions because holders are
                    // recycled: a row without a sponsorship price must hide a layout that an
                    // earlier row showed. fee_space is visible exactly when the sponsorship block
                    // is gone.
                    holder.mainView.findViewById<ConstraintLayout>(R.id.sponsorship_layout).visibility = View.VISIBLE
                    holder.mainView.findViewById<View>(R.id.fee_space).visibility = View.GONE
                    holder.mainView.findViewById<TextView>(R.id.outcome_person_project_history_price).text = outcome.project_member_price_disp
                } else {
                    holder.mainView.findViewById<ConstraintLayout>(R.id.sponsorship_layout).visibility = View.GONE
                    holder.mainView.findViewById<View>(R.id.fee_space).visibility = View.VISIBLE
                }

                //後援
                if(outcome.project_support_price > 0) {
                    // The support block appears only for a positive support price; zero or a
                    // negative value hides it.
                    holder.mainView.findViewById<ConstraintLayout>(R.id.support_layout).visibility = View.VISIBLE
                    holder.mainView.findViewById<TextView>(R.id.outcome_person_project_history_support_price).text = outcome.project_support_price_disp
                } else {
                    holder.mainView.findViewById<ConstraintLayout>(R.id.support_layout).visibility = View.GONE
                }

                //完了日時
                holder.mainView.findViewById<TextView>(R.id.outcome_person_project_history_time).text = outcome.last_complete_date_disp

                // The sket views are hidden first and shown again only when sket_flag is set, so
                // one pass clears whatever a previous row left visible.
                holder.mainView.findViewById<ImageView>(R.id.sket_hand_icon).visibility = View.GONE
                holder.mainView.findViewById<TextView>(R.id.sket_title).visibility = View.GONE
                holder.mainView.findViewById<TextView>(R.id.sket_friend_name).visibility = View.GONE

                //SKET店舗
                if (outcome.sket_flag) {
                    holder.mainView.findViewById<ImageView>(R.id.sket_hand_icon).visibility = View.VISIBLE
                    holder.mainView.findViewById<TextView>(R.id.sket_title).visibility = View.VISIBLE
                    holder.mainView.findViewById<TextView>(R.id.sket_friend_name).visibility = View.VISIBLE
                    holder.mainView.findViewById<TextView>(R.id.sket_friend_name).text = outcome.res_sket_nickname
                }

                // Opens member detail with cv_id, project_id and targetMemberId. Analytics logs
                // the position captured at bind time together with the same project_id.
                holder.listLayout.setOnClickListener {

                    //Fragment Addがない場合、処理なし
                    if(projectListener.isAdded) {
                        (projectListener.requireActivity() as BaseActivity).gaLogEvent("personalresult_card", position, outcome.project_id, targetMemberId)

                        val bundle = bundleOf(
                            "cv_id" to outcome.cv_id,
                            "project_id" to outcome.project_id,
                            "target_member_id" to targetMemberId
                        )
                        //案件詳細画面へ
                        projectListener.findNavController().navigate(R.id.navigation_outcome_detail_member, bundle)
                    }
                }
            }
        } else {
            //ヘッダ処理
            if(outcomeGroupMode) {
                // The group header shows the group name, badge and group totals, but it loads no
                // member icon, unlike the person header.
                val item = mOutcomeList[position] as MainPanel
                holder.mainView.findViewById<TextView>(R.id.outcome_groupname).text = item.memberName

                //修了証
                val certifiedLevel = item.memberCertified
                val batch =  holder.mainView.findViewById<View>(R.id.outcome_group_batch) as ImageView
                // requireView throws if the fragment has no view, so panel rows may bind only
                // while the fragment's view exists. The fragment draws the badge for
                // certifiedLevel into batch.
                val certifiedView = projectListener.requireView()

                //修了証処理
                projectListener.setCertificateBatch(certifiedLevel, batch,certifiedView)

                holder.mainView.findViewById<TextView>(R.id.outcome_group_approval_money).text = item.confirmedPrice
                holder.mainView.findViewById<TextView>(R.id.outcome_group_approval_billing).text = item.billablePrice
                holder.mainView.findViewById<TextView>(R.id.outcome_group_approval_billed).text = item.billedPrice
                holder.mainView.findViewById<TextView>(R.id.outcome_group_not_approval_money).text = item.unconfirmedPrice

                holder.mainView.findViewById<TextView>(R.id.outcome_group_not_approval_doing).text = item.unconfirmedCompletePriceDisp
                holder.mainView.findViewById<TextView>(R.id.outcome_group_not_approval_commit).text = item.unconfirmedCompletedPriceDisp

                holder.PersonLayout.visibility = View.GONE
                holder.GroupLayout.visibility = View.VISIBLE

                //Layoutの展開調整
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_person_approval_layout).visibility = View.GONE
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_approval_layout).visibility = View.VISIBLE

            } else {
                // The person header shows the person approval block and hides the group block, the
                // mirror of the group branch.
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_person_approval_layout).visibility = View.VISIBLE
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_approval_layout).visibility = View.GONE


                //ヘッダ処理
                val item = mOutcomeList[position] as MainPanel
                holder.mainView.findViewById<TextView>(R.id.outcome_nickname).text = item.memberName
                // Only the person header loads the member icon, again tied to the fragment's
                // lifecycle.
                Glide.with(projectListener)
                    .load(item.memberIcon)
                    .into(holder.mainView.findViewById(R.id.outcome_person_icon))

                //修了証
                val certifiedLevel = item.memberCertified
                val batch =  holder.mainView.findViewById<View>(R.id.outcome_person_batch) as ImageView
                val certifiedView = projectListener.requireView()

                projectListener.setCertificateBatch(certifiedLevel, batch,certifiedView)

                holder.mainView.findViewById<TextView>(R.id.outcome_approval_money).text = item.confirmedPrice
                holder.mainView.findViewById<TextView>(R.id.outcome_approval_billing).text = item.billablePrice
                holder.mainView.findViewById<TextView>(R.id.outcome_approval_billed).text = item.billedPrice
                holder.mainView.findViewById<TextView>(R.id.outcome_not_approval_money).text = item.unconfirmedPrice

                holder.mainView.findViewById<TextView>(R.id.outcome_member_unconfirmed_complete_price).text = item.unconfirmedCompletePriceDisp
                holder.mainView.findViewById<TextView>(R.id.outcome_member_unconfirmed_completed_price).text = item.unconfirmedCompletedPriceDisp

                //後援金情報
                holder.mainView.findViewById<TextView>(R.id.outcome_support_money).text = item.confirmedSupportPrice
                holder.mainView.findViewById<TextView>(R.id.outcome_support_approval_billing).text = item.billableSupportPrice
                holder.mainView.findViewById<TextView>(R.id.outcome_support_approval_billed).text = item.billedSupportPrice
                holder.mainView.findViewById<TextView>(R.id.outcome_support_not_approval_money).text = item.unConfirmedSupportPrice

                //後援金未承認
                holder.mainView.findViewById<TextView>(R.id.outcome_unconfirmed_complete_support_price).text = item.unconfirmedCompleteSupportPriceDisp
                holder.mainView.findViewById<TextView>(R.id.outcome_unconfirmed_completed_support_price).text = item.unconfirmedCompletedSupportPriceDisp

                //後援金ロック情報
                if(item.lockSupportPrice > 0) {
                    // The lock bubble and lock price views appear only when lockSupportPrice is
                    // positive. The else branch hides all four again so a recycled panel does not
                    // keep them.
                    holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_support_message_bubble_layout).visibility = View.VISIBLE
                    holder.mainView.findViewById<TextView>(R.id.outcome_support_message_bubble).text = item.lockSupportPriceAlertDate

                    holder.mainView.findViewById<TextView>(R.id.outcome_support_lock_label).visibility = View.VISIBLE
                    holder.mainView.findViewById<TextView>(R.id.outcome_support_lock).visibility = View.VISIBLE
                    holder.mainView.findViewById<TextView>(R.id.outcome_support_lock_yen).visibility = View.VISIBLE
                    holder.mainView.findViewById<TextView>(R.id.outcome_support_lock).text = item.lockSupportPriceString

                    // One listener serves both the bubble and the lock label. It opens
                    // OutcomeRecommendFragment as a dialog, passing the alert date and price
                    // captured from this panel when it was bound.
                    val recommendListener = View.OnClickListener {
                        val newFragment = OutcomeRecommendFragment()
                        //Bundleデータを設定
                        val args = Bundle()
                        args.putString("outcome_support_lock_alert_time", item.lockSupportPriceAlertDate)
                        args.putString("outcome_support_lock_alert_price", item.lockSupportPriceAlertPrice)
                        newFragment.setArguments(args)

                        // The dialog is shown through the activity's supportFragmentManager under
                        // the tag recommend_project, so the fragment must be attached when this is
                        // tapped.
                        newFragment.show(projectListener.requireActivity().supportFragmentManager, "recommend_project")
                    }
                    holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_support_message_bubble_layout).setOnClickListener(recommendListener)
                    holder.mainView.findViewById<TextView>(R.id.outcome_support_lock_label).setOnClickListener(recommendListener)
                } else {
                    holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_support_message_bubble_layout).visibility = View.GONE
                    holder.mainView.findViewById<TextView>(R.id.outcome_support_lock_label).visibility = View.GONE
                    holder.mainView.findViewById<TextView>(R.id.outcome_support_lock).visibility = View.GONE
                    holder.mainView.findViewById<TextView>(R.id.outcome_support_lock_yen).visibility = View.GONE
                }
            }
        }

        //タブ位置を保持
        val demandClickListener = View.OnClickListener {
            (projectListener.requireActivity() as MainActivity).saveSingleIntData("outcome_tab",projectListener.tabPosition)

            // The tab index is written before navigate is called. Both steps go through
            // projectListener, so a tap while the fragment is detached makes requireActivity
            // throw.
            projectListener.findNavController().navigate(R.id.show_outcome_demand)
        }

        // Project rows have no demand button (the holder sets DemandButton only for panel rows).
        if(holder.getItemViewType() != PROJECT_VIEW_TYPE) holder.DemandButton.setOnClickListener(demandClickListener)
    }

    /**
     * Hides the view only for status 6; null and every other status leave its visibility as it
     * was.
     */
    private fun setStatusInfoView(status : Int?,textView: TextView) {
        if(status != null) {
            when (status.toInt()) {
                6 -> textView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Maps a status to a label and a left-side icon. Null and unlisted values show 未開始 and 10
     * shows 解除完了, both with the flag icon; 1 is 開始, and 2 to 4 show Step1 to Step3 (status minus
     * one). 5 to 9 give approval, denial, expiry, locked and unlocking. For example, status 3
     * yields Step2 with the step 2 icon.
     */
    private fun setStepInfoView(status : Int?,textView: TextView) {

        if(status == null) {
            val icon = ResourcesCompat.getDrawable(textView.context.resources, R.drawable.ic_project_step_flag_resize, null)
            textView.text = "未開始"
            textView.setCompoundDrawablesWithIntrinsicBounds(icon,null,null,null)
        } else {
            val text : String
            // The when is an expression that yields the drawable id, and every branch assigns
            // text; that is what lets the compiler accept the val text declared without a value.
            val icon = when(status.toInt()) {
                1 ->  {
                    text = "開始"
                    R.drawable.ic_project_step_start_resize
                }
                2 -> {
                    text = "Step1"
                    R.drawable.ic_project_step_1_resize_s
                }
                3 -> {
                    text = "Step2"
                    R.drawable.ic_project_step_2_resize_s
                }
                4 -> {
                    text = "Step3"
                    R.drawable.ic_project_step_3_resize_s
                }
                5 -> {
                    text = "承認"
                    R.drawable.ic_project_step_commit_resize_s
                }
                6 -> {
                    text = "否認"
                    R.drawable.ic_project_step_denied_resize
                }
                7 -> {
                    text = "期限切れ"
                    R.drawable.ic_project_status_timeover_resize_s
                }
                8 -> {
                    text = "ロック中"
                    R.drawable.ic_project_step_locked_resize
                }
                9 -> {
                    text = "解除中"
                    R.drawable.ic_project_step_lock_open_resize
                }
                10 -> {
                    text = "解除完了"
                    R.drawable.ic_project_step_flag_resize
                }
                else ->  {
                    text = "未開始"
                    R.drawable.ic_project_step_flag_resize
                }
            }

            val drawable = ResourcesCompat.getDrawable(
                textView.context.resources,
                icon,
                null
            )

            //テキスト変更
            textView.text = text
            // WithIntrinsicBounds sizes the icon from the drawable itself, unlike the halved lock
            // span. The icon goes on the left, and the top, right and bottom drawables are
            // cleared.
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
        }
    }

    //データのIdを返す
    override fun getItemId(position: Int): Long = position.toLong()
}
