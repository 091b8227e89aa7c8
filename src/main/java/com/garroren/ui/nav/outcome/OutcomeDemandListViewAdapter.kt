/*
 * Feeds the outcome demand screen's RecyclerView from a mixed list that holds a MainPanel header,
 * a DataNothing placeholder and payment rows. It picks a layout from each item's class and binds
 * it according to group and history flags fixed at construction. In member mode the panel's demand
 * button checks connectivity, may ask for confirmation, then calls
 * studentCardApprovalCheckProcess, whose asynchronous Retrofit reply either opens DemandActivity
 * or shows a student card dialog. Payment rows are bound by casting to the group or member list
 * classes, and history rows navigate to a detail screen. Context, token, member id and navigation
 * all come from the OutcomeDemandFragment passed in.
 */
package com.garroren.ui.nav.outcome

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garroren.Constants
import com.garroren.DemandActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.member.MemberStudentCardCheck
import com.garroren.models.member.MemberStudentCardCheckRequest
import com.garroren.models.member.MemberStudentCardCheckResponse
import com.garroren.models.payment.PaymentGroupHistoryList
import com.garroren.models.payment.PaymentGroupTargetList
import com.garroren.models.payment.PaymentMemberHistoryList
import com.garroren.models.payment.PaymentMemberTargetList
import com.garroren.ui.nav.account.DataNothing
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adapter over a list of MainPanel, DataNothing and payment list items; isGroup and isHistory are
 * stored once and decide both the detail layout and the class every payment row is cast to, so the
 * list contents must match those flags.
 */
class OutcomeDemandListViewAdapter(
    mOutcomeList: ArrayList<Any>,
    projectListener: OutcomeDemandFragment,
    isGroup: Boolean,
    isHistory: Boolean
    ) : RecyclerView.Adapter<OutcomeDemandListViewHolder>() {

    /**
     * View type for the MainPanel header. It is distinct from NOTHING_VIEW_TYPE and from the
     * default 0 that RecyclerView.Adapter returns, which payment rows get.
     */
    private val LAYOUT_VIEW_TYPE: Int = 1
    /**
     * View type for the DataNothing placeholder row, which only shows a message.
     */
    private val NOTHING_VIEW_TYPE: Int = 99

    // 請求一覧データ
    private var mOutcomeList : ArrayList<Any> = ArrayList()

    // 請求画面(OutcomeDemandFragment)のリスナー
    private val projectListener: OutcomeDemandFragment

    /**
     * Log tag taken from the runtime class name; used by onBindViewHolder.
     */
    private val LOG_NAME = javaClass.name

    /**
     * True for group payments: the panel button needs an admin check and rows are cast to the
     * Group list classes, otherwise to the Member ones.
     */
    private val groupMode: Boolean
    /**
     * True when showing billed history: rows use the history layout and history classes, and the
     * panel's history button is styled as active.
     */
    private val historyMode: Boolean

    /**
     * Copies the constructor arguments into the properties; mOutcomeList keeps a reference to the
     * caller's ArrayList, not a copy of it.
     */
    init{
        this.mOutcomeList = mOutcomeList
        this.projectListener = projectListener
        this.groupMode = isGroup
        this.historyMode = isHistory
    }

    /**
     * アダプター ビュータイプの設定
     * MainPanelはパネルレイアウト、DataNothingはデータなしレイアウト、その他は詳細レイアウトを使う
     * @param position:ターゲットアイテム
     * @return ViewType
     */
    override fun getItemViewType(position: Int): Int {
        // Only the MainPanel and DataNothing classes get custom types; every other item falls to
        // the default type and is later treated as a payment row.
        return if (mOutcomeList[position] is MainPanel) LAYOUT_VIEW_TYPE
               else if (mOutcomeList[position] is DataNothing) NOTHING_VIEW_TYPE
               else super.getItemViewType(position)
    }

    /**
     * ビュー生成
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OutcomeDemandListViewHolder {

        // False only for the panel layout; passed to the ViewHolder, which receives it with the
        // mode flags.
        val isContent: Boolean

        Log.d("Adapter", "onCreateViewHolder")

        // 支払いエリアのレイアウトを選択(group or member)
        val demand_detail_item: Int
        // The viewType values here are the ones produced by getItemViewType, so each branch
        // matches one item class.
        if(viewType == LAYOUT_VIEW_TYPE){
            demand_detail_item = R.layout.demand_main_panel
            isContent = false
        }else if(viewType == NOTHING_VIEW_TYPE){
            demand_detail_item = R.layout.nothing_layout
            isContent = true
        }else{
            // Payment rows share one view type, so the history flag alone picks between the
            // history and detail layouts.
            demand_detail_item = if(historyMode) R.layout.demand_history_layout else R.layout.demand_detail_layout
            isContent = true
        }
        // Resolved only for the debug log below; it is null when the fragment has no activity.
        val layoutName = projectListener.activity?.resources?.getResourceName(demand_detail_item)
        Log.d("Adapter", "LayoutName: $layoutName")
        Log.d("Adapter", "Flags groupMode : $groupMode / isContent : $isContent / historyMode : $historyMode")
        // Inflated with attachToRoot false, as RecyclerView attaches the view itself.
        val layoutView : View = LayoutInflater.from(parent.context)
            .inflate(
                demand_detail_item,
                parent,
                false
            )
        // The holder receives the same mode flags, so its bound views line up with the layout
        // chosen above.
        return OutcomeDemandListViewHolder(
            layoutView,
            groupMode,
            isContent,
            historyMode
        )
    }

    /**
     * ビューの中身設定
     * @param holder ViewHolder
     * @param position アイテムの順番
     */
    override fun onBindViewHolder(holder: OutcomeDemandListViewHolder, position: Int) {

        // Declared as Any but assigned exactly once in each payment branch, so Kotlin smart-casts
        // it to that branch's list class for the field reads that follow.
        val demandPaymentTarget: Any
        // Payment rows look their views up through this root with findViewById each time they are
        // bound.
        val holderView = holder.mainView

        // Logs the item and the view type for every bind.
        Log.d(LOG_NAME, "onBindViewHolder: position - $position / itemname - ${mOutcomeList[position]} / viewType - ${holder.itemViewType}")

        // The placeholder row only needs its message, so binding stops here.
        if(holder.itemViewType == NOTHING_VIEW_TYPE) {
            holder.mainView.findViewById<TextView>(R.id.nothing_message).text =
                (mOutcomeList[position] as DataNothing).message
            // Returning prevents the placeholder from reaching the payment casts below, which
            // would throw.
            return
        }

        // Header panel: sets name and price, then wires the demand button and the detail/history
        // toggle.
        if(holder.itemViewType == LAYOUT_VIEW_TYPE){

            // Safe cast by construction: view type 1 is only ever given to MainPanel items.
            val panle = mOutcomeList[position] as MainPanel
            holder.listTitle.text = panle.memberName
            holder.billableMoney.text = panle.billablePrice

            // Group mode shows the certification badge and limits demands to adminRight 2; member
            // mode allows any member with a non-zero price.
            if(groupMode){
                // F.既存請求済み一覧
                projectListener.setCertificateBatch(
                    panle.memberCertified,
                    holder.certificateBatch,
                    projectListener.requireView()
                )
                // 協賛参加者管理者判定後
                if(panle.billablePrice != "0" && panle.adminRight == 2){
                    // Enabled only when billablePrice is not the text "0" and adminRight is 2; the
                    // check compares strings, so "0" disables while "1,000" enables.
                    holder.demandStartButton.setOnClickListener {
                        // 選択したプロジェクトのIDをログ出力
                        Log.d("onClick-productId", position.toString())
                        // Opens DemandActivity for a group demand; its result returns to the
                        // activity under Constants.requestCode_demand.
                        val intent = Intent(
                            projectListener.activity?.application, // どの画面から
                            DemandActivity::class.java // どの画面にいくか（DemandActivity）
                        )
                        intent.putExtra("payment_target", "group")
                        projectListener.activity?.startActivityForResult(intent, Constants.requestCode_demand)

                    }
                }else{
                    // Drops any listener left on a recycled view before the button is styled as
                    // disabled.
                    holder.demandStartButton.setOnClickListener(null)
                    // 活性を非活性に
                    holder.demandStartButton.setBackgroundResource(R.drawable .disable_button)
                    // 文字色を白に
                    holder.demandStartButton.setTextColor(ContextCompat.getColor(projectListener.requireContext(), R.color.white))
                    // 主管理者でない場合の非活性ボタン設定
                    if (panle.billablePrice != "0" && panle.adminRight != 2) {
                        // A non-zero price with an adminRight other than 2 still reacts, but only
                        // with a notice dialog; a price of "0" leaves the button with no listener.
                        holder.demandStartButton.setOnClickListener {
                            // The positive button and cancel listener do nothing, so the dialog
                            // only closes.
                            AlertDialog.Builder(projectListener.requireActivity())
                                .setTitle("主管理者のみ請求が可能です。")
                                .setPositiveButton("戻る") {
                                        dialog, which ->
                                }
                                .setOnCancelListener {

                                }
                                .show()
                        }
                    }


                }

            }else{
                // 協賛参加者一員全員が活性化
                if(panle.billablePrice != "0") {
                    // Member mode: a non-zero price enables the button for every member, with no
                    // admin check.
                    holder.demandStartButton.setOnClickListener {

                        // Logs the lock alert text the click will act on.
                        Log.d("PaymentRequest", "請求ボタン押下時の動作 clicked = ${panle.isLockSupportPriceAlert}")

                        // 接続エラー処理
                        if (!Utils.isOnline(projectListener.requireActivity())) {
                            // With no network, an error dialog appears and nothing else runs; the
                            // OK button only closes it.
                            Utils.getNetworkErrorDialog(
                                projectListener.requireActivity(),
                                false
                            ).setNegativeButton(R.string.dialog_button_message_ok) { dialog, which ->

                            }.show()
                            // Leaves only this click handler, so the API call below is skipped
                            // while offline.
                            return@setOnClickListener
                        }

                        // A non-empty lock alert text means the user must confirm with "はい" before
                        // the check runs; null or empty skips straight to it.
                        if (!panle.isLockSupportPriceAlert.isNullOrEmpty()) {
                            // Not cancelable, so the user must pick one of the two buttons.
                            val builder =
                                AlertDialog.Builder(projectListener.requireContext())
                                    .setMessage(panle.isLockSupportPriceAlert + " このまま請求しますか？")
                                    .setNegativeButton("キャンセル") { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .setPositiveButton("はい") { dialog, _ ->
                                        dialog.dismiss()
                                        // Only the confirming button starts the student card
                                        // check; cancel just closes the dialog.
                                        studentCardApprovalCheckProcess()
                                    }
                                    .setCancelable(false)
                            builder.show()
                        } else {
                            // No alert text, so the check runs straight away.
                            studentCardApprovalCheckProcess()
                        }
                    }
                }else{
                    // 活性を非活性に
                    holder.demandStartButton.setBackgroundResource(R.drawable .disable_button)
                    // 文字色を白に
                    holder.demandStartButton.setTextColor(ContextCompat.getColor(this.projectListener.requireContext(), R.color.white))
                }
            }
            // ボタンイベント設定
            if(historyMode) {
                // Styles the toggle so that, in history mode, the history button looks active.
                changeButtonDrawable(holder.listDetailButton, holder.listHistoryButton)
            }
            // The toggle buttons hand the mode change to the fragment: 0 for details and 1 for
            // history.
            holder.listDetailButton.setOnClickListener {
                projectListener.changeButtonMode(0)
            }
            holder.listHistoryButton.setOnClickListener {
                projectListener.changeButtonMode(1)
            }

        }else if(groupMode) {

            // Group rows: history items are PaymentGroupHistoryList and pending items
            // PaymentGroupTargetList, and a mismatched item throws ClassCastException.
            if(historyMode){
                // Smart cast lets the field reads below use PaymentGroupHistoryList members
                // directly.
                demandPaymentTarget = mOutcomeList[position] as PaymentGroupHistoryList
                // タイトル等の設定
                holder.mainView.findViewById<TextView>(R.id.demand_history_project_date).text =
                    demandPaymentTarget.billed_date_disp
                holder.mainView.findViewById<TextView>(R.id.demand_history_payment_title).text =
                    demandPaymentTarget.pay_type // 支払い手段
                holder.mainView.findViewById<TextView>(R.id.demand_history_price).text =
                    demandPaymentTarget.achieve_price_total_disp
                holder.mainView.findViewById<TextView>(R.id.demand_history_payday_date).text =
                    demandPaymentTarget.pay_date_disp
                // Its text and colour depend on the payment type checked next.
                val paymentStatus = holder.mainView.findViewById<TextView>(R.id.demand_history_status)

                // 各要素の表示制御
                if(demandPaymentTarget.pay_type == "銀行振込")
                {
                    // For "銀行振込" the date label changes and the status text comes from the
                    // server's display field.
                    holder.mainView.findViewById<TextView>(R.id.demand_history_payday_title).text = "振込(予定)日"
                    holder.mainView.findViewById<TextView>(R.id.demand_history_status_before).visibility = View.INVISIBLE
                    paymentStatus.text = demandPaymentTarget.pay_flag_disp
                    // A pay_flag below 1 (for example 0) turns the status text to the
                    // payment_not_accept colour; 1 or more keeps the layout colour.
                    if(demandPaymentTarget.pay_flag < 1) {
                        paymentStatus.setTextColor(ContextCompat.getColor(paymentStatus.context, R.color.payment_not_accept))
                    }
                }
                else if(demandPaymentTarget.pay_type == "LINE PAY")
                {
                    // For "LINE PAY" the status is a fixed text, with the prefix label hidden.
                    holder.mainView.findViewById<TextView>(R.id.demand_history_payday_title).text = "送付日"
                    holder.mainView.findViewById<TextView>(R.id.demand_history_status_before).visibility = View.INVISIBLE
                    paymentStatus.text = "送付済"
                }
                else
                {
                    // Any other payment type shows the prefix label and a fixed notified status.
                    holder.mainView.findViewById<TextView>(R.id.demand_history_payday_title).text = "送付日"
                    holder.mainView.findViewById<TextView>(R.id.demand_history_status_before).visibility = View.VISIBLE
                    paymentStatus.text = "通知済"
                }
                // ボタンアクション
                holder.contentLayout.setOnClickListener {
                    // 各項目の内容を渡してインテント処理
                    val bundle = bundleOf("payment_id" to demandPaymentTarget.payment_id,
                        "payment_detail_mode" to 2)
                    // Opens the history detail with payment_detail_mode 2, which the member branch
                    // sets to 1, so the detail screen can tell group from member.
                    projectListener.findNavController().navigate(R.id.show_outcome_demand_history_detial, bundle)
                }
            }else{
                // Pending group rows show the icon, title, approval date and billable price.
                demandPaymentTarget = mOutcomeList[position] as PaymentGroupTargetList
                // スポンサー画像をセットする
                Glide.with(projectListener)
                    .load(demandPaymentTarget.project_icon)
                    .into(holderView.findViewById<ImageView>(R.id.demand_detail_project_image))
                // タイトル等の設定
                holderView.findViewById<TextView>(R.id.demand_detail_project_title).text =
                    demandPaymentTarget.project_title
                // Date and price are shown as the server's preformatted display strings.
                holderView.findViewById<TextView>(R.id.demand_detail_date).text =
                    demandPaymentTarget.approval_date_disp
                holderView.findViewById<TextView>(R.id.demand_detail_price).text =
                    demandPaymentTarget.billable_price_disp
                // 各要素の表示制御
                holderView.findViewById<TextView>(R.id.demand_detail_label_approval).visibility = View.GONE
            }

        }else{

            // Member rows mirror the group branch, but with the Member classes and their own label
            // rule.
            if(historyMode){
                // Smart cast to PaymentMemberHistoryList for the reads below.
                demandPaymentTarget = mOutcomeList[position] as PaymentMemberHistoryList
                // タイトル等の設定
                holder.mainView.findViewById<TextView>(R.id.demand_history_project_date).text =
                    demandPaymentTarget.billed_date_disp
                // Same layout fields as the group history branch.
                holder.mainView.findViewById<TextView>(R.id.demand_history_payment_title).text =
                    demandPaymentTarget.pay_type // 支払い手段
                // Total is shown as the server's display string, not computed here.
                holder.mainView.findViewById<TextView>(R.id.demand_history_price).text =
                    demandPaymentTarget.achieve_price_total_disp
                // Shown under the date label chosen in the branch below.
                holder.mainView.findViewById<TextView>(R.id.demand_history_payday_date).text =
                    demandPaymentTarget.pay_date_disp
                // Same status rules as the group history branch.
                val paymentStatus = holder.mainView.findViewById<TextView>(R.id.demand_history_status)

                // 各要素の表示制御
                if(demandPaymentTarget.pay_type == "銀行振込")
                {
                    // Bank transfer rows label the date as a planned transfer date.
                    holder.mainView.findViewById<TextView>(R.id.demand_history_payday_title).text = "振込(予定)日"
                    // The prefix label stays hidden for bank transfers.
                    holder.mainView.findViewById<TextView>(R.id.demand_history_status_before).visibility = View.INVISIBLE
                    // Status text is the server-supplied pay_flag_disp.
                    paymentStatus.text = demandPaymentTarget.pay_flag_disp
                    // pay_flag below 1 colours the status as not accepted.
                    if(demandPaymentTarget.pay_flag < 1) {
                        // The colour is read from the status view's own context.
                        paymentStatus.setTextColor(ContextCompat.getColor(paymentStatus.context, R.color.payment_not_accept))
                    }
                }
                else if(demandPaymentTarget.pay_type == "LINE PAY")
                {
                    // LINE PAY rows use the send-date label.
                    holder.mainView.findViewById<TextView>(R.id.demand_history_payday_title).text = "送付日"
                    // The prefix label is hidden for LINE PAY as well.
                    holder.mainView.findViewById<TextView>(R.id.demand_history_status_before).visibility = View.INVISIBLE
                    // LINE PAY status is always the fixed sent text.
                    paymentStatus.text = "送付済"
                }
                else
                {
                    // Other types label the date as the send date.
                    holder.mainView.findViewById<TextView>(R.id.demand_history_payday_title).text = "送付日"
                    // Other types show the prefix label before the status.
                    holder.mainView.findViewById<TextView>(R.id.demand_history_status_before).visibility = View.VISIBLE
                    // Fixed notified status for every other payment type.
                    paymentStatus.text = "通知済"
                }
                // ボタンアクション
                holder.contentLayout.setOnClickListener {
                    // 各項目の内容を渡してインテント処理
                    val bundle = bundleOf("payment_id" to demandPaymentTarget.payment_id,
                        "payment_detail_mode" to 1)
                    // Member history detail opens with payment_detail_mode 1.
                    projectListener.findNavController().navigate(R.id.show_outcome_demand_history_detial, bundle)
                }
            }else{
                // Pending member rows also choose between the support and approval labels.
                demandPaymentTarget = mOutcomeList[position] as PaymentMemberTargetList
                // スポンサー画像をセットする
                Glide.with(projectListener)
                    .load(demandPaymentTarget.project_icon)
                    .into(holderView.findViewById<ImageView>(R.id.demand_detail_project_image))
                // タイトル等の設定
                holderView.findViewById<TextView>(R.id.demand_detail_project_title).text =
                    demandPaymentTarget.project_title
                // Approval date, as formatted by the server.
                holderView.findViewById<TextView>(R.id.demand_detail_date).text =
                    demandPaymentTarget.approval_date_disp
                // Billable price, as formatted by the server.
                holderView.findViewById<TextView>(R.id.demand_detail_price).text =
                    demandPaymentTarget.billable_price_disp
                // 各要素の表示制御
                if(demandPaymentTarget.support_price_flag > 0) {
                    // A support_price_flag above 0 shows only the support label; 0 or below shows
                    // only the approval label.
                    holderView.findViewById<TextView>(R.id.demand_detail_label_approval).visibility = View.GONE
                    // Exactly one of the two labels is visible after either branch.
                    holderView.findViewById<TextView>(R.id.demand_detail_label_support).visibility = View.VISIBLE
                }else{
                    // Approval label for rows without the support price flag.
                    holderView.findViewById<TextView>(R.id.demand_detail_label_approval).visibility = View.VISIBLE
                    // Support label is hidden for those rows.
                    holderView.findViewById<TextView>(R.id.demand_detail_label_support).visibility = View.GONE
                }
            }

        }


    }



    /**
     * 請求可能かを判断するAPIをコールする（個人請求のみ）
     */
    fun studentCardApprovalCheckProcess() {

        // Text the response must match in its result field to count as a success.
        val okFlag = "OK"

        // エンドポイントで設定したアクセス先へのリクエスト用意
        val apiRequest = RequestApi().apiRequestObjectPlane.create(MemberStudentCardCheck::class.java)

        // API のコール (return => 学生証認証完了状態)
        val service = apiRequest.getStudentCardCheck(
            MemberStudentCardCheckRequest(projectListener.token!!, projectListener.memberId)
        )
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so dialogs can be shown directly; projectListener.token!!
        // throws before this point if the token is null.
        service.enqueue(object : Callback<MemberStudentCardCheckResponse> {
            // APIからの返事の処理
            override fun onResponse(
                call: Call<MemberStudentCardCheckResponse>,
                response: Response<MemberStudentCardCheckResponse>
            ) {

                // レスポンス受け取り時
                if (response.body() != null) {

                    // Not null here, because the check above passed.
                    val result = response.body()!!
                    // A success is acted on only while the fragment is still added; an OK result
                    // after the fragment is detached falls to the else branch instead.
                    if (result.result == okFlag && projectListener.isAdded) {

                        // 学生証の認証状態に応じて請求画面へ進むかダイアログを出す
                        val dialog = AlertDialog.Builder(projectListener.context)
                        // Each flag value leads to its own action; a null return_data or flag
                        // falls to else.
                        when (result.return_data?.school_card_flag) {
                            1 -> {
                                // Logs a fixed marker string.
                                Log.d(javaClass.name, "16842798")
                                // Flag 1 proceeds to the member demand screen, with the result
                                // returning under Constants.requestCode_demand.
                                val intent = Intent(
                                    projectListener.activity?.application,
                                    DemandActivity::class.java
                                )
                                intent.putExtra("payment_target", "member")
                                projectListener.activity?.startActivityForResult(intent, Constants.requestCode_demand)
                                // Returns before dialog.show below, so no dialog appears for flag
                                // 1.
                                return
                            }
                            // Flag 2 offers navigation to the student card upload screen.
                            2 -> {
                                dialog
                                    .setTitle(projectListener.getString(R.string.dialog_student_card_title_unregister))
                                    .setMessage("協賛金の請求には\n"+ projectListener.getString(R.string.dialog_student_card_message_unregister))
                                    .setPositiveButton(projectListener.getString(R.string.dialog_button_message_register)) { _, _ ->
                                        //インテントを発行して画像アップロードされたかを条件で判断する
                                        projectListener.activity?.intent?.removeExtra("student_card_upload_finish")
                                        // The upload-finished extra is removed from the activity
                                        // intent first, so only a later upload can set it again.
                                        projectListener.findNavController().navigate(R.id.show_outcome_demand_student_card_upload)
                                    }
                                    .setNegativeButton(projectListener.getString(R.string.dialog_button_message_cancel), null)
                                    .show()
                                // This branch already called show, so it returns to avoid showing
                                // the dialog a second time.
                                return
                            }
                            // Flag 3 shows a notice whose OK button only closes it.
                            3 -> {
                                dialog
                                    .setTitle(projectListener.getString(R.string.dialog_student_card_title_review))
                                    .setMessage(projectListener.getString(R.string.dialog_student_card_message_review))
                                    .setPositiveButton(projectListener.getString(R.string.dialog_button_message_ok)) { _, _ ->}
                            }
                            else -> {
                                // Any other or null flag offers the upload screen again, with a
                                // close button.
                                dialog
                                    .setTitle(projectListener.getString(R.string.dialog_student_card_title_invalid))
                                    .setMessage(projectListener.getString(R.string.dialog_student_card_message_invalid))
                                    .setPositiveButton(projectListener.getString(R.string.dialog_student_card_button_upload))
                                    { _, _ ->
                                        //インテントを発行して画像アップロードされたかを条件で判断する
                                        projectListener.activity?.intent?.removeExtra("student_card_upload_finish")
                                        // Clears the same upload-finished extra before navigating,
                                        // as in the flag 2 case.
                                        projectListener.findNavController().navigate(R.id.show_outcome_demand_student_card_upload)
                                    }
                                    .setNegativeButton(projectListener.getString(R.string.dialog_button_close), null)
                            }
                        }
                        // Shows the dialog built by the flag 3 and else branches.
                        dialog.show()
                        return
                    } else {
                        // A non-OK result shows the server's err_message; nothing is shown if it
                        // is null.
                        val errMessage = result.return_data?.err_message
                        if(errMessage != null) projectListener.activity?.let { Utils.getApiErrorDialog(it, errMessage).show() }
                    }

                } else {
                    // A null body shows the HTTP message and status code.
                    projectListener.activity?.let { Utils.getApiErrorDialog(it, response.message(), response.code()).show() }
                }

            }

            // APIからの返事の処理
            override fun onFailure(call: Call<MemberStudentCardCheckResponse>, t: Throwable) {
                // エラーメッセージでダイアログ生成
                t.message?.let { msg -> projectListener.activity?.let { Utils.getApiErrorDialog(it, msg).show() } }
            }
        })
    }

    /**
     * 　項目数を返す
     * @return リストの数
     */
    override fun getItemCount(): Int {
        // Counts the panel and placeholder items along with payment rows.
        return mOutcomeList.size
    }

    /**
     * 履歴モード時の詳細・履歴ボタンの表示切替
     */
    fun changeButtonDrawable(detail: Button, history: Button){

        // Resources come from the activity's base context; with no activity attached, the buttons
        // keep their layout styling.
        val wrapper: Context? = projectListener.activity?.baseContext
        val res: Resources? = wrapper?.resources

        if (res != null) {
            // Detail gets the normal left style and history the active right style, the reverse of
            // the non-history look the layout presumably supplies.
            detail.setBackgroundResource(R.drawable.button_search_type_left_normal)
            detail.setTextColor(res.getColor(R.color.accept_button))
            history.setBackgroundResource(R.drawable.button_search_type_right_active)
            history.setTextColor(res.getColor(R.color.white))
        }
    }

}
