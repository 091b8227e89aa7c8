/*
 * Shows the detail of one payment history entry, loaded either from a group endpoint or from a
 * member endpoint. onCreateView sets up the navigation bar, reads a tab value from the host
 * activity's intent, turns the loading indicator on and calls setDemandHistoryDetail. That method
 * takes the login token and member id from default shared preferences and payment_id and
 * payment_detail_mode from the arguments, then enqueues one Retrofit call. A successful response
 * is flattened into demandProjectList: one history header, then one row per project. That list
 * goes to a list adapter, and firstRead is set so later view recreations reuse the list without
 * another request.
 */
package com.garroren.ui.nav.outcome

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.MainActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.payment.PaymentHistoryDetailGroup
import com.garroren.models.payment.PaymentHistoryDetailGroupRequest
import com.garroren.models.payment.PaymentHistoryDetailGroupResponse
import com.garroren.models.payment.PaymentHistoryDetailMember
import com.garroren.models.payment.PaymentHistoryDetailMemberRequest
import com.garroren.models.payment.PaymentHistoryDetailMemberResponse
import com.garroren.models.payment.PaymentMemberHistoryList
import com.garroren.models.payment.PaymentMemberTargetList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OutcomeDemandHistoryDetailFragment : BaseFragment() {
    /**
     * Class.toString() on the runtime class gives "class " followed by the fully qualified name,
     * so every log tag carries that prefix.
     */
    val LOG_NAME: String = this::class.java.toString()
    /**
     * Used twice: as the name of a Bundle extra on the activity intent, and as the int key inside
     * that bundle.
     */
    val TAB_SAVE_KEY: String = "demand_tab"
    /**
     * Stays 0 unless the intent carries the tab bundle; it is reassigned on every onCreateView.
     */
    var groupMode: Int = 0
    /**
     * Set to true only at the end of a fully handled successful response in either branch, and
     * never reset in this class. Once it is true, setDemandHistoryDetail rebinds the cached list
     * instead of calling the API.
     */
    private var firstRead: Boolean = false
    /**
     * Holds mixed item types: a PaymentMemberHistoryList header first, then
     * PaymentMemberTargetList rows. Items are appended only on success, after all result checks
     * have passed.
     */
    private val demandProjectList = ArrayList<Any>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_demand_history_detail, container, false)

        // ナビゲーションバーの表示設定
        setServiceLogoVisible(false)
        setTitleTextVisible(true, getString(R.string.title_demand_history))
        setBackArrowVisible(true)
        // The back arrow belongs to the activity layout, so this listener is replaced each time
        // the view is created. The arrow is hidden before popping, and the activity finishes when
        // the back stack has nothing left to pop.
        activity?.findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener {
            setBackArrowVisible(false)
            if (!findNavController().popBackStack()) {
                this.activity?.finish()
            }
        }

        var tabSelected: Bundle? = null
        // The cast assumes the host is MainActivity. The tab bundle is read from that activity's
        // launching intent, not from this fragment's arguments.
        tabSelected = (requireActivity() as MainActivity).intent?.getBundleExtra(TAB_SAVE_KEY)
        if (tabSelected != null) {
            groupMode = tabSelected.getInt(TAB_SAVE_KEY)
        }
        Log.d(LOG_NAME, "tabSelected : " + tabSelected)

        //ローディング表示開始
        val loadingView = root!!.findViewById<ImageView>(R.id.loading)
        // The detail layout goes INVISIBLE together with the spinner, so half-bound content is not
        // shown while the request runs.
        changeLoading(root, true)
        // A new root is inflated whenever the view is recreated, so the request or cached rebind
        // always targets the current views.
        setDemandHistoryDetail(root, loadingView)
        return root
    }

    private fun setDemandHistoryDetail(root: View, loadingView: ImageView) {
        // When offline, no request is made. The dialog's reconnect button calls this method again
        // with the same root, so a retry happens only when the user taps it.
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            showNetworkErrorDialog(false, root)
                    .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                        //再度API通信を実施
                        setDemandHistoryDetail(root, loadingView)
                    }
                    .show()
            return
        }

        val historyListDetail = root.findViewById<RecyclerView>(R.id.demand_history_list_detail)
        // A layout manager is attached on every call. The adapter is attached later, only on
        // success or on a cached rebind.
        historyListDetail.layoutManager = LinearLayoutManager(activity)

        // トークンはSharedPreferencesに保存されているので取得
        val settings = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        val token = settings.getString("login_token", null)
        // A missing token (null) or member id (0) is caught by the guard below.
        val memberId = settings.getInt("login_member_id", 0)

        //引数に入っているpayment_idを取得
        val paymentId = arguments?.getInt("payment_id", 0)
        // A value of 1 selects the member endpoint. Any other value, including the default 0,
        // selects the group endpoint.
        val detailMode = arguments?.getInt("payment_detail_mode", 0)

        // トークンがあり、memberIdが0より大きく、payment_idが0でなく、未読込みであればAPIリクエストをする
        if (token == null || memberId <= 0 || paymentId!! == 0 || firstRead) {
            if (firstRead) {
                historyListDetail.adapter = OutcomeDemandHistotryDetailListViewAdapter(demandProjectList, this)
                //ローディング停止
                changeLoading(root, false)
            }
            return
        }

        if (detailMode != 1) {
            // APIインターフェースを取得
            RequestApi().apiRequestObjectPlane.create(PaymentHistoryDetailGroup::class.java).getPaymentHistoryDetailGroup(
                    PaymentHistoryDetailGroupRequest(token,memberId, paymentId)
            ).enqueue(object : Callback<PaymentHistoryDetailGroupResponse> {
                override fun onResponse(
                        call: Call<PaymentHistoryDetailGroupResponse>,
                        response: Response<PaymentHistoryDetailGroupResponse>
                ) {
                    // The callback can arrive after the fragment is detached; returning early
                    // avoids touching resources and dialogs that need an attached fragment.
                    if (!isAdded) return
                    // Retrofit leaves body() null for non-2xx responses, so the dialog shows the
                    // HTTP status message and code and offers a retry.
                    if (response.body() == null) {
                        //レスポンスが空だった場合エラーで処理中断
                        showApiErrorDialog(response.message(), root, response.code()).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                            //再度API通信を実施
                            setDemandHistoryDetail(root, loadingView)
                        }.show()
                        return
                    }

                    val res: PaymentHistoryDetailGroupResponse = response.body() as PaymentHistoryDetailGroupResponse
                    // Maintenance leads to the forced-logout dialog with the server's message and
                    // no retry. Any other result that is not "OK" falls through to the retry
                    // dialog below.
                    if (res.result == "API_MAINTENANCE") {
                        activity?.let { Utils.forcedLogoutDialog(it, res.return_data?.err_message) }
                        return
                    }
                    if (res.result != "OK") {
                        // An absent error message becomes an empty string, so the dialog still
                        // opens.
                        showApiErrorDialog(res.return_data?.err_message
                                ?: "", root).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                            //再度API通信を実施
                            setDemandHistoryDetail(root, loadingView)
                        }.show()
                        return
                    }

                    //取得データのデバッグ出力
                    Log.d(LOG_NAME, "$res.return_data")
                    // The header is added before the project rows, so it takes position 0 in the
                    // list the adapter receives.
                    demandProjectList.add(res.return_data?.payment_id?.let {
                        PaymentMemberHistoryList(
                                it,
                                res.return_data.pay_date,
                                res.return_data.pay_date_disp!!,
                                res.return_data.pay_flag!!,
                                res.return_data.pay_flag_disp!!,
                                res.return_data.pay_type!!,
                                res.return_data.billed_date!!,
                                res.return_data.billed_date_disp!!,
                                res.return_data.achieve_price_total!!,
                                res.return_data.achieve_price_total_disp!!,
                        )
                    }!!)

                    // Each project becomes one row after the header. Three projects give a list of
                    // four items. A null project list leaves only the header.
                    res.return_data?.payment_project_list?.let {
                        for (i in 0 until it.size) {
                            demandProjectList.add(
                                    PaymentMemberTargetList(
                                            it[i].project_id!!,
                                            it[i].project_title!!,
                                            it[i].project_icon!!,
                                            it[i].approval_date!!,
                                            it[i].approval_date_disp!!,
                                            it[i].billable_price!!,
                                            it[i].billable_price_disp!!,
                                            0,
                                            true,
                                    )
                            )
                        }
                    }

                    // A new adapter is created over the same list instance, together with a
                    // reference to this fragment.
                    historyListDetail.adapter = OutcomeDemandHistotryDetailListViewAdapter(demandProjectList, this@OutcomeDemandHistoryDetailFragment)
                    // The count is passed through as received and may be null.
                    setTaskCountNum(res.return_data?.complete_project_list_count)

                    //ローディング停止
                    changeLoading(root, false)
                    // Set after the adapter is bound and the spinner is stopped, so only a
                    // response processed to this point marks the data as loaded.
                    firstRead = true
                }

                // Transport failures that produce no HTTP response end here. The spinner stays on
                // behind the dialog until a retry succeeds.
                override fun onFailure(call: Call<PaymentHistoryDetailGroupResponse>, t: Throwable) {
                    // When the throwable has no message, the dialog is shown with an empty
                    // message.
                    if (!isAdded) return
                    //ネットワークエラーの場合の表示
                    showApiErrorDialog(t.message ?:
                    "", root).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                        setDemandHistoryDetail(root, loadingView)
                    }.show()
                }
            })
        } else {
            // APIインターフェースを取得
            RequestApi().apiRequestObjectPlane.create(PaymentHistoryDetailMember::class.java).getPaymentHistoryDetailMember(
                    PaymentHistoryDetailMemberRequest(token,memberId, paymentId)
            ).enqueue(object : Callback<PaymentHistoryDetailMemberResponse> {
                // Handled like the group response, except for the per-project support flag and an
                // analytics event.
                override fun onResponse(
                        call: Call<PaymentHistoryDetailMemberResponse>,
                        response: Response<PaymentHistoryDetailMemberResponse>
                ) {
                    // The same detach guard as the group callback.
                    if (!isAdded) return
                    if (response.body() == null) {
                        //レスポンスが空だった場合エラーで処理中断
                        showApiErrorDialog(response.message(), root, response.code()).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                            //再度API通信を実施
                            setDemandHistoryDetail(root, loadingView)
                        }.show()
                        return
                    }

                    val res: PaymentHistoryDetailMemberResponse = response.body() as PaymentHistoryDetailMemberResponse
                    if (res.result == "API_MAINTENANCE") {
                        // Maintenance on the member endpoint is handled the same way as on the
                        // group endpoint: forced logout, no retry.
                        activity?.let { Utils.forcedLogoutDialog(it, res.return_data?.err_message) }
                        return
                    }
                    if (res.result != "OK") {
                        showApiErrorDialog(res.return_data?.err_message
                                ?: "", root).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                            //再度API通信を実施
                            setDemandHistoryDetail(root, loadingView)
                        }.show()
                        return
                    }

                    //取得データのデバッグ出力
                    Log.d(LOG_NAME, "$res.return_data")
                    // Builds the same header type as the group branch from the member response's
                    // return_data.
                    demandProjectList.add(res.return_data?.payment_id?.let {
                        PaymentMemberHistoryList(
                                it,
                                res.return_data.pay_date,
                                res.return_data.pay_date_disp!!,
                                res.return_data.pay_flag!!,
                                res.return_data.pay_flag_disp!!,
                                res.return_data.pay_type!!,
                                res.return_data.billed_date!!,
                                res.return_data.billed_date_disp!!,
                                res.return_data.achieve_price_total!!,
                                res.return_data.achieve_price_total_disp!!,
                        )
                    }!!)

                    res.return_data?.payment_project_list?.let {
                        for (i in 0 until it.size) {
                            // The row constructor here takes support_price_flag from each project
                            // instead of the fixed values used by the group branch.
                            demandProjectList.add(
                                    PaymentMemberTargetList(
                                            it[i].project_id!!,
                                            it[i].project_title!!,
                                            it[i].project_icon!!,
                                            it[i].approval_date!!,
                                            it[i].approval_date_disp!!,
                                            it[i].billable_price!!,
                                            it[i].billable_price_disp!!,
                                            it[i].support_price_flag!!
                                    )
                            )
                        }
                    }

                    historyListDetail.adapter = OutcomeDemandHistotryDetailListViewAdapter(demandProjectList, this@OutcomeDemandHistoryDetailFragment)
                    setTaskCountNum(res.return_data?.complete_project_list_count)

                    //Google Analytics イベント送信
                    (requireActivity() as BaseActivity)
                            .gaLogEventScreenView("billinghistory", this@OutcomeDemandHistoryDetailFragment::class.java.simpleName, memberId)

                    //ローディング停止
                    changeLoading(root, false)
                    // The member branch marks the data as loaded at the same point as the group
                    // branch.
                    firstRead = true
                }

                override fun onFailure(call: Call<PaymentHistoryDetailMemberResponse>, t: Throwable) {
                    // The same detach guard applies before the network-error dialog is shown.
                    if (!isAdded) return
                    //ネットワークエラーの場合の表示
                    showApiErrorDialog(t.message ?:
                    "", root).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                        setDemandHistoryDetail(root, loadingView)
                    }.show()
                }
            })
        }
    }

    /**
     * The layout is looked up from root on each call, so the method works with whichever view tree
     * it is given.
     */
    private fun changeLoading(root: View, isLoading: Boolean) {
        val loadingView = root.findViewById<ImageView>(R.id.loading)

        if (isLoading) {
            startLoading(loadingView)
            // INVISIBLE, rather than GONE, keeps the layout's space reserved while loading.
            root.findViewById<LinearLayout>(R.id.demand_history_detail_layout).visibility = View.INVISIBLE
        } else {
            stopLoading(loadingView)
            root.findViewById<LinearLayout>(R.id.demand_history_detail_layout).visibility = View.VISIBLE
        }
    }
}
