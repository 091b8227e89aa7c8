/*
 * Shows payment history entries and payment target entries in one RecyclerView. getItemViewType
 * decides by element class, onCreateViewHolder inflates the history or detail layout for that
 * type, and onBindViewHolder casts the element and fills the row. The fragment is used only as the
 * lifecycle owner for Glide image loads. Every element that is not a PaymentMemberHistoryList is
 * cast to PaymentMemberTargetList, so the list should hold only these two classes.
 */
package com.garroren.ui.nav.outcome

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garroren.R
import com.garroren.models.payment.PaymentMemberHistoryList
import com.garroren.models.payment.PaymentMemberTargetList

// publicはクラスのデフォルトの可視修飾子

/**
 * OutcomeDemandHistotryDetailListViewAdapter
 * RecyclerView のリスト用アダプター
 */
class OutcomeDemandHistotryDetailListViewAdapter(
    private var mOutcomeList: ArrayList<Any>,
    private val projectListener: OutcomeDemandHistoryDetailFragment)
    : RecyclerView.Adapter<OutcomeDemandHistoryDetailListViewHolder>() {
    /**
     * Must differ from the default type returned by RecyclerView.Adapter, which is 0, so that the
     * two row kinds get separate layouts and holders.
     */
    private val PROJECT_VIEW_TYPE = 1
    private val LOG_NAME = javaClass.name.toString()

    override fun getItemViewType(position: Int): Int {
        // A PaymentMemberHistoryList gets type 0 and any other element gets 1.
        if (mOutcomeList[position] !is PaymentMemberHistoryList) {
            return PROJECT_VIEW_TYPE
        } else {
            return super.getItemViewType(position)
        }
    }

    // ViewHolder作成
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutcomeDemandHistoryDetailListViewHolder {
        Log.d(LOG_NAME, "onCreateViewHolder")
        val layout = when {
            viewType != PROJECT_VIEW_TYPE -> R.layout.demand_history_layout
            else -> R.layout.demand_detail_layout
        }

        // リストのレイアウトXMLを設定
        val v = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // Detail rows are created with the isGroup argument true and history rows with false;
        // isContent is always false.
        return OutcomeDemandHistoryDetailListViewHolder(v, viewType == PROJECT_VIEW_TYPE , false)
    }

    // ViewHolderの個数を教える
    override fun getItemCount(): Int {
        return mOutcomeList.size
    }

    // ViewHolder内のViewの中身を処理
    override fun onBindViewHolder(holder: OutcomeDemandHistoryDetailListViewHolder, position: Int) {
        // Logs every bind with its position and element.
        Log.d("onClick-ProductId", "$position : ${mOutcomeList[position]}")

        if (holder.itemViewType == PROJECT_VIEW_TYPE) {
            // Type 1 rows hold PaymentMemberTargetList elements.
            val item = mOutcomeList[position] as PaymentMemberTargetList
            // Loading through the fragment ties the image request to the fragment's lifecycle.
            Glide
                .with(projectListener)
                .load(item.project_icon)
                .into(holder.mainView.findViewById<View>(R.id.demand_detail_project_image) as ImageView)
            holder.mainView.findViewById<TextView>(R.id.demand_detail_project_title).text = item.project_title
            holder.mainView.findViewById<TextView>(R.id.demand_detail_date).text = item.approval_date_disp
            holder.mainView.findViewById<TextView>(R.id.demand_detail_price).text = item.billable_price_disp

            // For a single item, support_price_flag above 0 (e.g. 1) shows the support label,
            // while 0 or less shows the approval label; for a group item only the approval label
            // is hidden.
            if (!item.isGroup) {
                if (0 < item.support_price_flag) {
                    holder.mainView.findViewById<TextView>(R.id.demand_detail_label_approval).visibility = View.GONE
                    holder.mainView.findViewById<TextView>(R.id.demand_detail_label_support).visibility = View.VISIBLE
                } else {
                    holder.mainView.findViewById<TextView>(R.id.demand_detail_label_approval).visibility = View.VISIBLE
                    holder.mainView.findViewById<TextView>(R.id.demand_detail_label_support).visibility = View.GONE
                }
            } else {
                holder.mainView.findViewById<TextView>(R.id.demand_detail_label_approval).visibility = View.GONE
            }
        } else {
            val item = mOutcomeList[position] as PaymentMemberHistoryList
            holder.mainView.findViewById<TextView>(R.id.demand_history_project_date).text = item.billed_date_disp
            holder.mainView.findViewById<TextView>(R.id.demand_history_payment_title).text = item.pay_type
            holder.mainView.findViewById<TextView>(R.id.demand_history_price).text = item.achieve_price_total_disp
            holder.mainView.findViewById<TextView>(R.id.demand_history_payday_date).text = item.pay_date_disp

            // The status text and its colour depend on pay_type, which is matched against two
            // exact strings, with a third branch for everything else.
            val statusView = holder.mainView.findViewById<TextView>(R.id.demand_history_status)
            if (item.pay_type == "銀行振込") {
                holder.mainView.findViewById<TextView>(R.id.demand_history_payday_title).text = "振込(予定)日"
                holder.mainView.findViewById<TextView>(R.id.demand_history_status_before).visibility = View.INVISIBLE
                statusView.text = item.pay_flag_disp
                // A pay_flag below 1, e.g. 0, marks the payment as not yet accepted and recolours
                // the status.
                if (item.pay_flag < 1) {
                    statusView.setTextColor(ContextCompat.getColor(statusView.context, R.color.payment_not_accept))
                }
            } else if (item.pay_type == "LINE PAY") {
                holder.mainView.findViewById<TextView>(R.id.demand_history_payday_title).text = "送付日"
                holder.mainView.findViewById<TextView>(R.id.demand_history_status_before).visibility = View.INVISIBLE
                statusView.text = "送付済"
            } else {
                holder.mainView.findViewById<TextView>(R.id.demand_history_payday_title).text = "送付日"
                holder.mainView.findViewById<TextView>(R.id.demand_history_status_before).visibility = View.VISIBLE
                statusView.text = "通知済"
            }

            // 申請詳細タイトルを表示
            holder.mainView.findViewById<TextView>(R.id.border_match_history_detail_title).visibility = View.VISIBLE
            // The divider is shown on every history row, together with the title above.
            holder.mainView.findViewById<View>(R.id.border_match2).visibility = View.VISIBLE
        }
    }
}
