/*
 * Shows a member's conversion history as RecyclerView rows, with one row for each element of the
 * array. onCreateViewHolder inflates the history row layout into a
 * MemberDetailHistoryViewVerticalHolder. onBindViewHolder then fills that holder's cached views
 * from the element at the same position: the title, an icon loaded by Glide, the price, the
 * completion time, an approval label and a step label with its drawable. Rows are recycled, so
 * each bind resets visibility and tint before it sets the new values.
 */
package com.garroren.ui.nav.member

import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garroren.R
import com.garroren.models.member.MemberConversionData

class MemberDetailHistoryViewAdapter(
    private var mMemberDetailHistory: Array<MemberConversionData>,
    private val projectListener: MemberDetailFragment,
    private val findNavController: NavController
) :
    RecyclerView.Adapter<MemberDetailHistoryViewVerticalHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MemberDetailHistoryViewVerticalHolder {
        Log.d("Adapter", "onCreateViewHolder")
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.member_detail_history_layout,
            parent,
            false
        )
        return MemberDetailHistoryViewVerticalHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count follows the array length, so an empty array shows no rows.
        return mMemberDetailHistory.size
    }

    override fun onBindViewHolder(
        holder: MemberDetailHistoryViewVerticalHolder,
        position: Int
    ) {
        holder.projectTitle.text = mMemberDetailHistory[position].project_title
        Glide.with(projectListener).load(mMemberDetailHistory[position].project_icon)
            .into(holder.projectImage)
        // A price below 1, such as 0, hides both the amount and the yen mark. INVISIBLE keeps
        // their space so the row layout does not shift. A price of 500 shows
        // project_group_price_disp instead.
        if (mMemberDetailHistory[position].project_group_price < 1) {
            holder.projectPrice.visibility = View.INVISIBLE
            holder.projectPriceYen.visibility = View.INVISIBLE
        } else {
            // Recycled rows may have been hidden for an earlier item
            holder.projectPrice.visibility = View.VISIBLE
            holder.projectPriceYen.visibility = View.VISIBLE
            holder.projectPrice.text =
                mMemberDetailHistory[position].project_group_price_disp
        }
        holder.projectHistoryTime.text =
            mMemberDetailHistory[position].last_complete_date_disp
        // These two resets undo a hidden status or a grey tint left by an earlier item bound to
        // this recycled row.
        holder.projectStatus.visibility = View.VISIBLE
        TextViewCompat.setCompoundDrawableTintList(holder.projectStatus, null)
        // An approval_flag of 6 hides the status, 1 shows 承認 with the default tint, and any other
        // value shows 未承認 with a deep grey tint.
        if (mMemberDetailHistory[position].approval_flag == 6) {
            holder.projectStatus.visibility = View.INVISIBLE
        } else if (mMemberDetailHistory[position].approval_flag == 1) {
            holder.projectStatus.text = "承認"
        } else {
            holder.projectStatus.text = "未承認"
            TextViewCompat.setCompoundDrawableTintList(
                holder.projectStatus,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.projectStep.context,
                        R.color.deep_gray_color
                    )
                )
            )
        }
        // This default is always overwritten by one of the when branches. approval_status 1 to 9
        // each have their own icon and label, and any other value, such as 0, falls to the else
        // branch, which shows 未開始 with the flag icon, the same icon as status 9.
        var stepDrawableStart = R.drawable.ic_project_step_flag_resize
        when (mMemberDetailHistory[position].approval_status) {
            1 -> {
                stepDrawableStart = R.drawable.ic_project_step_start_resize
                holder.projectStep.text = "開始"
            }
            2 -> {
                stepDrawableStart = R.drawable.ic_project_step_1_resize_s
                holder.projectStep.text = "Step1"
            }
            3 -> {
                stepDrawableStart = R.drawable.ic_project_step_2_resize_s
                holder.projectStep.text = "Step2"
            }
            4 -> {
                stepDrawableStart = R.drawable.ic_project_step_3_resize_s
                holder.projectStep.text = "Step3"
            }
            5 -> {
                stepDrawableStart = R.drawable.ic_project_step_commit_resize_s
                holder.projectStep.text = "承認"
            }
            6 -> {
                stepDrawableStart = R.drawable.ic_project_step_denied_resize
                holder.projectStep.text = "否認"
            }
            7 -> {
                stepDrawableStart = R.drawable.ic_project_step_locked_resize
                holder.projectStep.text = "ロック中"
            }
            8 -> {
                stepDrawableStart = R.drawable.ic_project_step_lock_open_resize
                holder.projectStep.text = "解除中"
            }
            9 -> {
                stepDrawableStart = R.drawable.ic_project_step_flag_resize
                holder.projectStep.text = "解除完了"
            }
            else -> {
                stepDrawableStart = R.drawable.ic_project_step_flag_resize
                holder.projectStep.text = "未開始"
            }
        }
        // The drawable is loaded with a null theme and then set as the left compound drawable at
        // its intrinsic size. Top, right and bottom are cleared each time.
        val iconStart = ResourcesCompat.getDrawable(
            holder.projectStep.context.resources,
            stepDrawableStart,
            null
        )
        holder.projectStep.setCompoundDrawablesWithIntrinsicBounds(
            iconStart,
            null,
            null,
            null
        )
    }
}
