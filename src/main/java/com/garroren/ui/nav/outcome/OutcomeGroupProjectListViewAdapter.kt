/*
 * Shows a mixed list in a RecyclerView. Entries of type MainPanel become a project header with
 * totals, step counts, a date range and step-filter checkboxes; every other entry is cast to
 * ConversionDetailGroupData and shown as a member card. The header sends search criteria back out:
 * checkbox clicks and date-dialog confirmations pass the start date, end date and checkedSteps to
 * the ReSearchListener set through setListener. That listener must be set before the user touches
 * the header. Each header bind rebuilds the criteria from the current
 * ConversionDetailGroupRequest, so later binds read whatever request was last passed to
 * setRequest.
 */
package com.garroren.ui.nav.outcome

import android.content.Intent
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.Constants
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.Utils
import com.garroren.dateToJapaneseNotation
import com.garroren.dateToString
import com.garroren.models.conversion.ConversionDetailGroupData
import com.garroren.models.conversion.ConversionDetailGroupRequest
import java.util.Calendar
import java.util.Date

/**
 * The owning OutcomeGroupDetailFragment is passed in as projectListener. It is used for Glide
 * lifecycles, navigation, resources, the certificate badge and saving the name mode. isRecommend
 * turns off card clicks, status labels and most of the header's approval sections.
 */
class OutcomeGroupProjectListViewAdapter (
    private var mOutcomeList: ArrayList<Any>,
    private val projectListener: OutcomeGroupDetailFragment,
    isFullName: Boolean,
    private var request: ConversionDetailGroupRequest,
    private val memberId: Int,
    private val projectId: Int,
    private val isSchoolDateInput: Boolean,
    private val isGenericInput: Boolean,
    private val isJobHuntInput: Boolean,
    private val isRecommend: Boolean
): RecyclerView.Adapter<OutcomeGroupProjectListViewHolder>(),
    DateSelectDialog.NoticeDialogListener {
    /**
     * View type for member cards. MainPanel entries use the adapter's default view type instead,
     * which RecyclerView.Adapter reports as 0.
     */
    private val PRODUCT_VIEW_TYPE = 1
    /**
     * Step values currently chosen in the header. The header bind refills this from
     * request.complete_steps, checkbox clicks change it, and every onChangeCriteria call sends it.
     */
    private var checkedSteps: MutableList<Int> = mutableListOf()
    /**
     * Chooses member_name over member_nickname on cards. The header's name tabs change it through
     * changeButtonDrawable.
     */
    private var fullNameMode: Boolean = isFullName
    private lateinit var listener: ReSearchListener

    /**
     * Date bounds and current selections for the two date dialogs. setCalenderStatus fills them on
     * each header bind, and setDateSelectDialog dereferences them with !!, so that call must come
     * first.
     */
    private var sMinDate: String? = null
    private var sMaxDate: String? = null
    private var sSelectedStartDate: String? = null
    private var sSelectedEndDate: String? = null

    /**
     * Callback through which the header reports a changed filter: both dates, plus the step values
     * that are checked.
     */
    interface  ReSearchListener{
        fun onChangeCriteria(startDate: String?, endDate: String?, checkedSteps: List<Int>)
    }
    /**
     * Must be called before any checkbox click or dialog OK, because listener is lateinit and both
     * paths call it.
     */
    fun setListener(listener: ReSearchListener) {
        this.listener = listener
    }
    /**
     * Later header binds read dates and complete_steps from this request. A call here affects the
     * screen only after the header is bound again.
     */
    fun setRequest(request:ConversionDetailGroupRequest){
        this.request = request
    }
    // ダイアログでOKを押したときにリスナー側の関数をコールする
    override
    /**
     * Only the side that was edited is replaced, so the other date keeps its value from the last
     * setCalenderStatus or dialog. Both dates then go to the listener with the current
     * checkedSteps.
     */
    fun onDateSelectDialogPositiveClick(
        dialog: DialogFragment,
        date: String,
        isStart: Boolean,
        formNumber: Int
    ) {
        if (isStart) {
            sSelectedStartDate = date
        } else {
            sSelectedEndDate = date
        }
        listener.onChangeCriteria(sSelectedStartDate, sSelectedEndDate, checkedSteps)
    }

    /**
     * Any entry that is not a MainPanel is treated as a member card here. onBindViewHolder then
     * casts it to ConversionDetailGroupData without checking.
     */
    override fun getItemViewType(position: Int): Int {
        if (mOutcomeList[position] !is MainPanel) {
            return PRODUCT_VIEW_TYPE
        }
        return super.getItemViewType(position)
    }

    /**
     * Member cards inflate the member list layout with the grid flag true. The header inflates the
     * main panel layout with the flag false.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OutcomeGroupProjectListViewHolder {
        Log.d("Adapter", "onCreateViewHolder")
        var viewTypeId = R.layout.outcome_member_list_layout
        val bGrid: Boolean

        if(viewType != PRODUCT_VIEW_TYPE){
            viewTypeId = R.layout.outcome_group_history_detail_main_panel
            bGrid = false
        } else {
            bGrid = true
        }

        val view = LayoutInflater.from(parent.context).inflate(viewTypeId, parent, false)
        return OutcomeGroupProjectListViewHolder(
            view,
            bGrid
            )
    }

    override fun getItemCount(): Int {
        return mOutcomeList.size
    }

    /**
     * Binds either a member card or the header. Each branch sets every visible value from its own
     * list entry, because recycled holders keep whatever the last bind left on them.
     */
    override fun onBindViewHolder(holder: OutcomeGroupProjectListViewHolder, position: Int) {
        Log.d("onClick-ProductId", "$position : ${mOutcomeList[position]}")
        if(holder.getItemViewType() == PRODUCT_VIEW_TYPE){
        // A one-pass do/while(false) so the labelled break can skip attaching the click listener
        // and still leave the card's other values set.
        var_data@ do {
            val return_data = mOutcomeList[position] as ConversionDetailGroupData

            // fullNameMode is read at bind time. After a tab switch, notifyDataSetChanged rebinds
            // every card with the other name.
            if (this.fullNameMode) {
                holder.nameTextView.text = return_data.member_name
            } else {
                holder.nameTextView.text = return_data.member_nickname
            }
            // Glide.with(fragment) ties the icon load to the fragment's lifecycle, so the load
            // stops when the fragment is destroyed.
            Glide
                .with(projectListener)
                .load(return_data.member_icon)
                .into(holder.mainView.findViewById<ImageView>(R.id.member_activate_icon))

            projectListener.setCertificateBatch(return_data.certified_flag, holder.mainView.findViewById(R.id.member_activate_batch), projectListener.requireView())

            holder.mainView.findViewById<TextView>(R.id.member_graduation_year_label).text = return_data.graduation_year
            holder.mainView.findViewById<TextView>(R.id.notif_time).text = return_data.member_last_complete_date_disp
            val tvPrice = holder.mainView.findViewById<TextView>(R.id.notif_description)
            // The price is cleared first so a recycled card never shows an earlier row's price
            // when this row's value is null or blank.
            tvPrice.text = ""
            Log.d("OutcomeFragment", "price : ${return_data.group_project_price_disp}　data.approval_flag : ${return_data.approval_flag}")
            if (!return_data.group_project_price_disp.isNullOrBlank()) {
                tvPrice.text = "￥" + return_data.group_project_price_disp
            }

            // The approval label and price show only when approval_flag is not 9 and the list is
            // not in recommend mode. INVISIBLE rather than GONE keeps the card's layout the same
            // height either way.
            if (return_data.approval_flag != 9 && !isRecommend) {
                setStatusInfoView(return_data.approval_flag, holder.mainView.findViewById(R.id.outcome_group_project_member_status))
                holder.mainView.findViewById<TextView>(R.id.outcome_group_project_member_status).visibility = View.VISIBLE
                tvPrice.visibility = View.VISIBLE
            } else {
                holder.mainView.findViewById<TextView>(R.id.outcome_group_project_member_status).visibility = View.INVISIBLE
                tvPrice.visibility = View.INVISIBLE
            }

            setStepInfoView(return_data.approval_status, holder.mainView.findViewById(R.id.complete_step), holder.mainView.findViewById(R.id.complete_step_icon))

            holder.mainView.findViewById<TextView>(R.id.warning_icon)
                .setVisibility(if (return_data.exclamation_flag) View.VISIBLE else View.INVISIBLE)

            // Cards with approval_status 8, and every card in recommend mode, get no listener
            // attached here. A recycled holder may still carry an older listener, so that listener
            // repeats both checks itself.
            if (return_data.approval_status == 8 || isRecommend) {
                break@var_data
            }

            holder.listLayout.also {
                it.setOnClickListener {
                    // The item is read again through adapterPosition, because the bind-time
                    // position can be stale after the list changes. NO_POSITION means the holder
                    // is no longer attached to an item.
                    val adapterPosition = holder.adapterPosition
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return@setOnClickListener
                    }
                    val data = mOutcomeList[adapterPosition] as ConversionDetailGroupData
                    // requireActivity and findNavController below throw when the fragment is not
                    // attached, so clicks that arrive after detach are dropped.
                    if (!projectListener.isAdded) {
                        return@setOnClickListener
                    }
                    if (data.approval_status == 8) {
                        return@setOnClickListener
                    }
                    if (isRecommend) {
                        // おすすめでは処理しない
                        return@setOnClickListener
                    }

                    (projectListener.requireActivity() as BaseActivity).gaLogEvent("groupmemberresult_card", position, 0, memberId)
                    Log.d("OutcomeFragment", "id intent : $projectId : project_id = ${request.project_id}")
                    // The bundle carries the adapter's constructor projectId, not
                    // request.project_id; the log line above prints both.
                    val bundle = bundleOf(
                        "cv_id" to data.cv_id ,
                        "target_member_id" to data.member_id,
                        "project_id" to projectId
                    )
                    projectListener.findNavController().navigate(R.id.show_outcome_group_member_detail, bundle)
                }
            }
        } while (false)
        }else{
            // Header branch: fills totals and per-step counts, hides step rows that have no title,
            // wires the name tabs for admins, sets up the two date pickers and rebuilds the step
            // checkboxes from the request.
            val return_data = mOutcomeList[position] as MainPanel
            Log.d("OutcomeListData", "return_data_2: $return_data")
            if (return_data.isLockFlag == 1) {
                // For a locked project, the first of the two leading spaces is replaced by a lock
                // image scaled to 70%. For example, a 40x40 drawable gets 28x28 bounds. If the
                // drawable is null, the title is left as it was.
                val drawable = ContextCompat.getDrawable(projectListener.requireContext(), R.drawable.icon_lock)
                if (drawable != null) {
                    drawable.setBounds(0, 0, (drawable.intrinsicWidth * 0.7f).toInt(), (drawable.intrinsicHeight * 0.7f).toInt())
                    val imgSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
                    val memberName = SpannableString("  ${return_data.memberName}")
                    // SPAN_INCLUSIVE_EXCLUSIVE over index 0 to 1 covers just that one placeholder
                    // space. The image sits on the text baseline.
                    memberName.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    holder.mainView.findViewById<TextView>(R.id.outcome_group_project_history_detail_title).text = memberName
                }
            } else {
                holder.mainView.findViewById<TextView>(R.id.outcome_group_project_history_detail_title).text = return_data.memberName
            }

            Glide
                .with(projectListener)
                .load(return_data.memberIcon)
                .into(holder.mainView.findViewById<ImageView>(R.id.outcome_group_project_history_detail_image))
            holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_project_history_detail_header).setOnClickListener {
                Log.d("OutcomeGPLVA", "isSchoolDateInput = ${isSchoolDateInput}")
                // If any of the three input flags is set, the header calls Utils.checkSchoolEdit
                // instead of opening the project. Otherwise it starts ProjectDetailActivity for a
                // result under Constants.requestCode_project, beginning on the "coupon" fragment
                // in recommend mode and "detail" otherwise.
                if(isSchoolDateInput || isGenericInput || isJobHuntInput){
                    Utils.checkSchoolEdit(projectListener.requireActivity(), this.javaClass.name + " " + "setLayoutData", false)
                } else {
                    val intent = Intent(projectListener.activity?.application, ProjectDetailActivity::class.java)
                    intent.putExtra("start_fragment", if (isRecommend) "coupon" else "detail")
                    intent.putExtra("project_id", return_data.projectId)
                    intent.putExtra("ref", "gkapp_result")
                    projectListener.activity?.startActivityForResult(intent, Constants.requestCode_project)
                }
            }

            holder.mainView.findViewById<TextView>(R.id.outcome_approval_money).text = return_data.billablePrice
            holder.mainView.findViewById<TextView>(R.id.outcome_not_approval_money).text = return_data.unconfirmedPrice

            holder.mainView.findViewById<TextView>(R.id.outcome_group_project_history_detail_step_flag_count).text =
                "${return_data.notStartCount}"

            // The locked, unlocking and unlocked counters are filled only for locked projects. For
            // other projects their layouts are hidden further down.
            if (return_data.isLockFlag == 1) { // ロック
                holder.mainView.findViewById<TextView>(R.id.outcome_group_project_history_detail_locked_count).text =
                    "${return_data.lockedCount}"
                holder.mainView.findViewById<TextView>(R.id.outcome_group_project_history_detail_unlocking_count).text =
                    "${return_data.unlockingCount}"
                holder.mainView.findViewById<TextView>(R.id.outcome_group_project_history_detail_unlocked_count).text =
                    "${return_data.notStartCount}"
            }

            holder.mainView.findViewById<TextView>(R.id.outcome_group_project_history_detail_step_start_count).text =
                "${return_data.startCount}"

            // A step with an empty title hides both its row and the divider above it. The count
            // text is then left unset.
            if (return_data.step1Title.isNotEmpty()) {
                holder.mainView.findViewById<TextView>(R.id.outcome_group_project_history_detail_step_1_message).text =
                    return_data.step1Title
                holder.mainView.findViewById<TextView>(R.id.outcome_group_project_history_detail_step_1_count).text =
                    "${return_data.step1Count}"
            } else {
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_project_history_detail_layout_1).visibility =
                    View.GONE
                holder.mainView.findViewById<View>(R.id.border_match_step_1).visibility =
                    View.GONE
            }

            if (return_data.step2Title.isNotEmpty()) {
                holder.mainView.findViewById<TextView>(R.id.outcome_group_project_history_detail_step_2_message).text =
                    return_data.step2Title
                holder.mainView.findViewById<TextView>(R.id.outcome_group_project_history_detail_step_2_count).text =
                    "${return_data.step2Count}"
            } else {
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_project_history_detail_layout_2).visibility =
                    View.GONE
                holder.mainView.findViewById<View>(R.id.border_match_step_2).visibility =
                    View.GONE
            }

            if (return_data.step3Title.isNotEmpty()) {
                holder.mainView.findViewById<TextView>(R.id.outcome_group_project_history_detail_step_3_message).text =
                    return_data.step3Title
                holder.mainView.findViewById<TextView>(R.id.outcome_group_project_history_detail_step_3_count).text =
                    "${return_data.step3Count}"
            } else {
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_project_history_detail_layout_3).visibility =
                    View.GONE
                holder.mainView.findViewById<View>(R.id.border_match_step_3).visibility =
                    View.GONE
            }

            holder.mainView.findViewById<TextView>(R.id.outcome_group_project_history_detail_step_commit_count).text =
                "${return_data.approvalCount}"

            holder.mainView.findViewById<TextView>(R.id.outcome_group_project_history_detail_step_denied_count).text =
                "${return_data.notApprovalCount}"

            // 管理者以上の権限があった場合
            if (return_data.adminRight > 0) {
                holder.nicknameButton.setOnClickListener {
                    changeButtonDrawable(holder.nicknameButton, holder.fullnameButton, false)
                }

                holder.fullnameButton.setOnClickListener {
                    changeButtonDrawable(holder.nicknameButton, holder.fullnameButton, true)
                }
            } else {
                holder.mainView.findViewById<LinearLayout>(R.id.member_list_nametab_layout).visibility = View.GONE
            }

            // Must run before setDateSelectDialog, which reads sMinDate, sMaxDate and the selected
            // dates with !!.
            setCalenderStatus(return_data.cv_start_date)
            val startDateView = holder.mainView.findViewById<TextView>(R.id.outcome_collect_start_date)
            setDateSelectDialog(startDateView, true)
            val endDateView = holder.mainView.findViewById<TextView>(R.id.outcome_collect_end_date)
            setDateSelectDialog(endDateView, false)

            // checkedSteps is rebuilt from request.complete_steps on every header bind. A pick not
            // yet saved into the request is lost on rebind.
            checkedSteps = mutableListOf()
            // Lock-related filters use values 7, 8 and 9 and exist only for locked projects.
            // Otherwise the no-step row is shown and the three lock rows are hidden.
            if (return_data.isLockFlag == 1) {
                onChangeCheckBox(holder.mainView.findViewById<CheckBox>(R.id.outcome_group_project_history_detail_locked_check), 7)
                onChangeCheckBox(holder.mainView.findViewById<CheckBox>(R.id.outcome_group_project_history_detail_unlocking_check), 8)
                onChangeCheckBox(holder.mainView.findViewById<CheckBox>(R.id.outcome_group_project_history_detail_unlocked_check), 9)
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_project_history_detail_no_step).visibility = View.GONE
            } else {
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_project_history_detail_no_step).visibility = View.VISIBLE
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_project_history_detail_lock).visibility = View.GONE
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_project_history_detail_unlocking).visibility = View.GONE
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_project_history_detail_unlocked).visibility = View.GONE
            }
            // The seven standard filters map to values 0 through 6. These are the numbers compared
            // against request.complete_steps and sent in checkedSteps.
            onChangeCheckBox(holder.mainView.findViewById<CheckBox>(R.id.outcome_group_project_history_detail_step_start_check), 0)
            onChangeCheckBox(holder.mainView.findViewById<CheckBox>(R.id.outcome_group_project_history_detail_step_1_check), 1)
            onChangeCheckBox(holder.mainView.findViewById<CheckBox>(R.id.outcome_group_project_history_detail_step_2_check), 2)
            onChangeCheckBox(holder.mainView.findViewById<CheckBox>(R.id.outcome_group_project_history_detail_step_3_check), 3)
            onChangeCheckBox(holder.mainView.findViewById<CheckBox>(R.id.outcome_group_project_history_detail_step_commit_check), 4)
            onChangeCheckBox(holder.mainView.findViewById<CheckBox>(R.id.outcome_group_project_history_detail_step_denied_check), 5)
            onChangeCheckBox(holder.mainView.findViewById<CheckBox>(R.id.outcome_group_project_history_detail_step_flag_check), 6)

            // Recommend mode hides the approval totals and the step 1–3, commit and denied rows.
            // The start, flag and lock filters stay visible.
            if(isRecommend) {
                holder.mainView.findViewById<LinearLayout>(R.id.approval_layout).visibility = View.GONE
                holder.mainView.findViewById<View>(R.id.border_match2).visibility = View.GONE
                holder.mainView.findViewById<LinearLayout>(R.id.not_approval_layout).visibility = View.GONE
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_project_history_detail_layout_1).visibility = View.GONE
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_project_history_detail_layout_2).visibility = View.GONE
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_project_history_detail_layout_3).visibility = View.GONE
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_project_history_detail_layout_commit).visibility = View.GONE
                holder.mainView.findViewById<ConstraintLayout>(R.id.outcome_group_project_history_detail_layout_denied).visibility = View.GONE
            }
        }
    }

    /**
     * Uses the position as the item id, so an id follows the slot in the list, not the data shown
     * in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Changes the name mode, saves it through the fragment, restyles the two tabs, then rebinds
     * every row so the cards switch names. If the activity or its resources are missing, the mode
     * still changes but the tab styles are left unchanged.
     */
    fun changeButtonDrawable(nickname:Button, fullName:Button, mode:Boolean) {
        fullNameMode = mode
        projectListener.saveFullNameFlagIntent(mode)
        val resource = projectListener.activity?.baseContext?.getResources()
        if (mode && resource != null) {
            nickname.setBackgroundResource(R.drawable.button_memberlist_left_normal)
            nickname.setTextColor(resource.getColor(R.color.accept_button))
            fullName.setBackgroundResource(R.drawable.button_memberlist_right_active)
            fullName.setTextColor(resource.getColor(R.color.white))
        } else if (resource != null) {
            nickname.setBackgroundResource(R.drawable.button_memberlist_left_active)
            nickname.setTextColor(resource.getColor(R.color.white))
            fullName.setBackgroundResource(R.drawable.button_memberlist_right_normal)
            fullName.setTextColor(resource.getColor(R.color.accept_button))
        }
        // サブリスト更新( fullNameFlag )
        notifyDataSetChanged();
    }

    /**
     * Status 1 gets the "承認" label with the payment_accept tint on its compound drawables. Any
     * other value, including null, gets "未承認" in deep gray.
     */
    private fun setStatusInfoView(status: Int?, textView: TextView) {
        when(status) {
            1 -> {
                textView.text = "承認"
                TextViewCompat.setCompoundDrawableTintList(
                    textView,
                    ColorStateList.valueOf(ContextCompat.getColor(textView.context, R.color.payment_accept))
                )
            }
            else -> {
                textView.text = "未承認"
                TextViewCompat.setCompoundDrawableTintList(
                    textView,
                    ColorStateList.valueOf(ContextCompat.getColor(textView.context, R.color.deep_gray_color))
                )
            }
        }
    }

    /**
     * Maps approval_status to a label and an icon. For example, 3 gives "Step2" with the step 2
     * icon. null and any unlisted value fall to "未開始", which shares the flag icon with 11.
     */
    private fun setStepInfoView(status: Int?, textView: TextView, imageView: ImageView) {
        Log.d("OutcomeListData", "status_here = $status")
        val id: Int
        when(status) {
            9 -> {
                textView.text = "ロック中"
                id = R.drawable.ic_project_step_locked_resize
            }
            10 -> {
                textView.text = "解除中"
                id = R.drawable.ic_project_step_lock_open_resize
            }
            11 -> {
                textView.text = "解除完了"
                id = R.drawable.ic_project_step_flag_resize
            }
            1 -> {
                textView.text = "開始"
                id = R.drawable.ic_project_step_start_resize
            }
            2 -> {
                textView.text = "Step1"
                id = R.drawable.ic_project_step_1_resize_s
            }
            3 -> {
                textView.text = "Step2"
                id = R.drawable.ic_project_step_2_resize_s
            }
            4 -> {
                textView.text = "Step3"
                id = R.drawable.ic_project_step_3_resize_s
            }
            5-> {
                textView.text = "承認"
                id = R.drawable.ic_project_step_commit_resize_s
            }
            7-> {
                textView.text = "期限切れ"
                id = R.drawable.ic_project_status_timeover_resize_s
            }
            6 -> {
                textView.text = "否認"
                id = R.drawable.ic_project_step_denied_resize
            }
            else -> {
                textView.text = "未開始"
                id = R.drawable.ic_project_step_flag_resize
            }
        }
        imageView.setImageResource(id)
    }

    /**
     * The minimum date is the project's cv_start_date, and the maximum is today as "yyyy年MM月dd日".
     * Each selection comes from the request when it has one, else from the matching bound. For
     * example, if request.start_date is null, the start selection becomes sMinDate.
     */
    private fun setCalenderStatus(startDate: String?) {
        val calender = Calendar.getInstance()
        sMinDate = dateToJapaneseNotation(startDate)
        calender.time = Date()
        sMaxDate = dateToString(calender.time, "yyyy年MM月dd日") // 本日
        sSelectedStartDate = if (request.start_date != null) request.start_date?.let { dateToJapaneseNotation(it) } else sMinDate
        sSelectedEndDate = if (request.end_date != null) request.end_date?.let { dateToJapaneseNotation(it) } else sMaxDate
    }
    /**
     * A new dialog is built on every header bind, with the current bounds and the matching
     * selection as its default. It reports back through onDateSelectDialogPositiveClick because
     * this adapter registers itself as the listener.
     */
    private fun setDateSelectDialog(dateSelectView: TextView, isStart: Boolean) {
        val dateSelectDialog = DateSelectDialog(dateSelectView, isStart)
        dateSelectDialog.setListener(this)
        dateSelectDialog.setMinDate(sMinDate!!)
        dateSelectDialog.setMaxDate(sMaxDate!!)
        if (isStart) {  // 送信元が開始日だった場合
            dateSelectView.text = sSelectedStartDate
            dateSelectDialog.setDefaultDate(sSelectedStartDate!!)
        } else {    // 送信元が終了日だった場合
            dateSelectView.text = sSelectedEndDate
            dateSelectDialog.setDefaultDate(sSelectedEndDate!!)
        }
        dateSelectView.setOnClickListener {
            // The fragment's context is cast to FragmentActivity to reach its
            // supportFragmentManager for showing the dialog.
            dateSelectDialog.show((projectListener.context as FragmentActivity).supportFragmentManager, "DateSelectDialog")
        }
    }

    /**
     * Checks the box when its value is in request.complete_steps and records that value in
     * checkedSteps. A matching value that appears twice in the request is added twice.
     */
    private fun onChangeCheckBox(checkBox: CheckBox, value: Int) {
        val selectedSteps = request.complete_steps
        for (selectedStep in selectedSteps) {
            if (selectedStep == value) {
                checkBox.isChecked = true
                checkedSteps.add(value)
            }
        }
        // Each click adds or removes this box's value, then sends the full criteria to the
        // listener right away. remove drops only one copy of a duplicated value.
        checkBox.setOnClickListener {
            Log.d("adapterCheckBox", checkBox.toString())
            if (checkBox.isChecked) {
                checkedSteps.add(value)
            } else {
                checkedSteps.remove(value)
            }
            listener.onChangeCriteria(sSelectedStartDate, sSelectedEndDate, checkedSteps)
        }
    }
}
