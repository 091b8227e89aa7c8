/*
 * Shows a member's billing lists in four RecyclerViews (personal in progress, personal history,
 * group in progress, group history), and only one of them is visible at a time. onCreateView turns
 * on the loading view and calls setPersonDemandList, which fetches the member's payment data. When
 * the returned any_flag is not 1, it then calls setGroupDemandList, which fetches the group data,
 * sets firstRead and hides the loading view. Both response handlers append to the four
 * fragment-owned ArrayLists and give them to new adapters. changeVisible then uses tabPosition (0
 * group, 1 personal), buttonPosition (1 history) and anyFlag to pick the visible list. onResume
 * reuses firstRead either to launch DemandActivity after an SMS authentication or to clear the
 * lists and fetch everything again.
 */
package com.garroren.ui.nav.outcome

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.Constants
import com.garroren.DemandActivity
import com.garroren.MainActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.payment.PaymentGroup
import com.garroren.models.payment.PaymentGroupRequest
import com.garroren.models.payment.PaymentGroupResponse
import com.garroren.models.payment.PaymentMember
import com.garroren.models.payment.PaymentMemberRequest
import com.garroren.models.payment.PaymentMemberResponse
import com.garroren.ui.nav.account.DataNothing
import com.google.android.material.tabs.TabLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A navigation fragment built on BaseFragment, whose helpers (title bar, dialogs, setTaskCountNum,
 * startLoading/stopLoading) are called throughout.
 */
class OutcomeDemandFragment : BaseFragment() {

    /**
     * Class.toString() prefixes the name with "class ", so log lines are tagged like "class
     * com.garroren.ui.nav.outcome.OutcomeDemandFragment".
     */
    private val LOG_NAME: String = this.javaClass.toString()

    /**
     * Set the first time either API returns API_MAINTENANCE, so the forced-logout dialog appears
     * at most once per fragment instance even when both the member and group responses report
     * maintenance.
     */
    private var isMaintenance = false

    // 個人プロジェクトの情報
    private val outcomeMemberTargetData = ArrayList<Any>()
    /**
     * Each list holds a MainPanel header first, then either the response items or one DataNothing
     * placeholder, so it is typed Any.
     */
    private val outcomeMemberHistoryData = ArrayList<Any>()
    // 個人プロジェクトの一覧
    private lateinit var list_person_detail: RecyclerView
    private lateinit var list_person_history: RecyclerView
    // 団体プロジェクトの情報
    private val outcomeGroupTargetData = ArrayList<Any>()
    /**
     * Filled only when setGroupDemandList succeeds, which happens only when any_flag is not 1.
     */
    private val outcomeGroupHistoryData = ArrayList<Any>()
    // 団体プロジェクトの一覧
    private lateinit var list_group_detail: RecyclerView
    private lateinit var list_group_history: RecyclerView

    // tab
    private lateinit var outcomeDemandTabLayout: TabLayout

    // tab selected position （デフォルトは団体タブ）
    var tabPosition = 0

    // button position save key
    private val BUTTON_SAVE_KEY = "demand_list_button"
    /**
     * Only the value 1 means the history list. Every other value, including the default 0, shows
     * the in-progress list.
     */
    var buttonPosition = 0     // button

    /**
     * Starts at 1 and is replaced only by a non-null any_flag from the member response. Until
     * then, changeVisible treats the group tab as unavailable.
     */
    private var anyFlag = 1

    // fragment first read token
    var token: String? = null

    // fragment first read memberId
    var memberId = 0

    // firstRead
    var firstRead = false

    // tabSelected info
    private var defaultTabSelected: Bundle? = null


    @SuppressLint("CutPasteId")
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The loading ImageView and demand_layout are looked up by id more than once, here and in
        // changeLoading, which the CutPasteId suppression above relates to.
        val root = inflater.inflate(R.layout.fragment_demand, container, false)

        setServiceLogoVisible(false)
        setTitleTextVisible(true, getString(R.string.title_demand))
        setBackArrowVisible(true)

        // The back arrow belongs to the activity layout, so this listener is attached to a view
        // the fragment does not own. The isAdded check keeps findNavController from running on a
        // detached fragment.
        activity?.findViewById<ImageView>(R.id.go_back_arrow
        )?.setOnClickListener {
            setBackArrowVisible(false)
            // 1つ前の画面に戻る
            // 戻る処理
            if (isAdded) {
                // popBackStack returns false when nothing is left to pop, and in that case the
                // hosting activity is closed.
                if (!findNavController().popBackStack()) {
                    activity?.finish()
                }
            }
        }

        outcomeDemandTabLayout = root.findViewById(R.id.tabmenu_demand)

        // tab selected save data get
        val intent = (requireActivity() as MainActivity).intent
        // Read only when any_flag is 0 or another value other than 1. The "outcome_tab" key
        // matches the one written by onTabSelected through saveSingleIntData.
        defaultTabSelected = intent?.getBundleExtra("outcome_tab")

        // button position info get
        val demandSaveData = intent?.getBundleExtra(BUTTON_SAVE_KEY)
        // Restores which of the in-progress or history lists was last chosen. The bundle and the
        // int both use BUTTON_SAVE_KEY, the same key changeButtonMode saves under.
        if (demandSaveData != null) {
            // button position set
            buttonPosition = demandSaveData.getInt(BUTTON_SAVE_KEY)
        }

        // 個人プロジェクト
        list_person_detail = root.findViewById(R.id.demand_person_product_list_detail)
        list_person_detail.layoutManager = LinearLayoutManager(activity)
        list_person_history = root.findViewById(R.id.demand_person_product_list_history)
        list_person_history.layoutManager = LinearLayoutManager(activity)
        // 団体プロジェクト
        list_group_detail = root.findViewById(R.id.demand_group_product_list_detail)
        list_group_detail.layoutManager = LinearLayoutManager(activity)
        list_group_history = root.findViewById(R.id.demand_group_product_list_history)
        list_group_history.layoutManager = LinearLayoutManager(activity)

        // The token and member id are read once per view creation. A missing login_member_id reads
        // as 0, which fails the memberId > 0 check, so no request is sent.
        val sharedPreferences: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)

        // 最初の token, memberId データ取得
        token = sharedPreferences.getString("login_token", null)
        memberId = sharedPreferences.getInt("login_member_id", 0)

        // tab Selected position save
        outcomeDemandTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Fires only when the selected tab changes, including changes made by the select()
            // calls in the response handler and in the group-only dialog. Each change is saved,
            // stored in tabPosition and applied through changeVisible.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    Log.d(LOG_NAME, "changed tabSelected : " + tab.position)
                    // tabPosition データ保存
                    (requireActivity() as MainActivity).saveSingleIntData(
                            "outcome_tab",
                            tab.position
                    )
                    tabPosition = tab.position
                    changeVisible()
                }
            }

            // Reselecting or leaving a tab needs no action, because the visible list depends only
            // on the newly selected position.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        // 読み込み表示をしてから個人の請求一覧を取得
        val loading: ImageView = root.findViewById(R.id.loading
        )
        // demand_layout is hidden and the loading animation starts before the request is sent.
        // Only the success paths that set firstRead call changeLoading(root, false) again.
        changeLoading(root, true)
        setPersonDemandList(root, loading)

        return root
    }

    /**
     * The first onResume after onCreateView finds firstRead false, because the fetch is still
     * running, so only the screenshot flag step applies. Later resumes, after data has loaded,
     * reload the data or continue the SMS flow.
     */
    override fun onResume() {
        super.onResume()
        // スクリーンショットを許可している場合はFLAGを設定しない
        if (!(PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                        .getBoolean("is_screenshots", true))) {
            // When the is_screenshots preference is false, FLAG_SECURE is lifted here and set
            // again in onStop. This scopes the change to the time the fragment is between onResume
            // and onStop. A missing preference reads as true and skips both steps.
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            Log.d("SSLock", "OutcomeDemandFragment: FLAG_SECURE 一時解除")
        }
        Log.d(this.javaClass.name, "onResume called : firstRead / " + firstRead)
        // The loading view is turned on before either branch. The SMS branch leaves firstRead true
        // and does not refetch the lists.
        if (firstRead) {
            val loading: ImageView = requireView().findViewById(R.id.loading)
            changeLoading(requireView(), true)
            val sharedPreferences: SharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
            // The flag is removed before DemandActivity starts, so the next resume takes the
            // reload branch instead of launching the activity again.
            if (sharedPreferences.getBoolean("sms_authentication", false)) {
                sharedPreferences.edit().remove("sms_authentication").apply()
                // tabPosition 0 sends "group" as payment_target, and any other value sends
                // "member".
                val isGroup = tabPosition == 0
                val intent = Intent(activity?.application, DemandActivity::class.java)
                if (isGroup) {
                    intent.putExtra("payment_target", "group")
                } else {
                    intent.putExtra("payment_target", "member")
                }
                // The request is started from the activity, so the result with
                // Constants.requestCode_demand goes to the activity's onActivityResult rather than
                // to this fragment.
                activity?.startActivityForResult(intent, Constants.requestCode_demand)
            } else {
                // Clearing firstRead is what lets setPersonDemandList pass its !firstRead check
                // and send a new request.
                firstRead = false
                // The response handlers only append to these lists, so without clearing them the
                // header and items would appear twice after a reload.
                outcomeMemberHistoryData.clear()
                outcomeMemberTargetData.clear()
                outcomeGroupHistoryData.clear()
                outcomeGroupTargetData.clear()
                setPersonDemandList(requireView(), loading)
            }
        }
    }

    /**
     * 最初の画面表示
     * @param root : view
     */
    private fun setPersonDemandList(root: View, loadingView: ImageView) {
        // Offline, a dialog offers a reconnect button that calls this same method again, and the
        // early return keeps any request from being sent.
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            showNetworkErrorDialog(false, root)
                    .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                        setPersonDemandList(root, loadingView)
                    }
                    .show()
            return
        }
        // A fresh fetch needs a token, a positive member id and no completed load. If neither
        // branch matches (missing login data and firstRead false), nothing runs and the loading
        // view stays on.
        if (token != null && memberId > 0 && !firstRead) {
            // On retries started from a dialog the caller does not call changeLoading again, so
            // the content is hidden here directly.
            root.findViewById<LinearLayout>(R.id.demand_layout).visibility = View.INVISIBLE
            val service: PaymentMember =
                    RequestApi().apiRequestObjectPlane.create(PaymentMember::class.java)
            // The third PaymentMemberRequest argument is passed as null.
            val request = service.getPaymentMember(PaymentMemberRequest(token!!, memberId, null))
            request!!.enqueue(object : Callback<PaymentMemberResponse?> {
                override fun onResponse(
                        call: Call<PaymentMemberResponse?>,
                        response: Response<PaymentMemberResponse?>
                ) {
                    // The response can arrive after the fragment has been detached. In that case
                    // requireActivity() and the views must not be touched, so the callback does
                    // nothing.
                    if (!isAdded) {
                        return
                    }
                    // Retrofit returns a null body for non-2xx responses, so the HTTP message and
                    // code go into an error dialog whose reconnect button repeats this fetch.
                    // Nothing has been added to the lists yet, so a retry needs no clearing.
                    if (response.body() == null) {
                        showApiErrorDialog(response.message(), root, response.code())
                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                    setPersonDemandList(root, loadingView)
                                }.show()
                    } else {
                        val data = response.body()!!
                        Log.d("PaymentRequest", "onResponsePaymentMember = " + data.return_data)
                        when {
                            // During maintenance, the forced-logout dialog is shown through the
                            // activity and no list is filled.
                            data.result == "API_MAINTENANCE" -> {
                                if (!isMaintenance) {
                                    isMaintenance = true
                                    activity?.let {
                                        Utils.forcedLogoutDialog(
                                                it,
                                                errMessage = data.return_data.err_message
                                        )
                                    }
                                }
                            }
                            data.result == "OK" -> {
                                // A null any_flag keeps the current value. The first time, that is
                                // 1, so the personal tab is chosen.
                                data.return_data.any_flag?.let { anyFlag = it }
                                // any_flag == 1 : 団体に所属していない（個人タブを表示）
                                // any_flag == 0 : 保存済みのタブ位置があればそれを表示
                                if (anyFlag == 1) {
                                    // For example, any_flag 1 forces tabPosition 1. The check at
                                    // the end of this block then finishes loading without a group
                                    // fetch.
                                    tabPosition = 1
                                } else if (defaultTabSelected != null) {
                                    // Bundle.getInt returns 0 when the key is absent, so a bundle
                                    // without "outcome_tab" selects the group tab. For example,
                                    // any_flag 0 with a saved "outcome_tab" of 1 opens the
                                    // personal tab instead.
                                    tabPosition = defaultTabSelected!!.getInt("outcome_tab")
                                }

                                // If this select() changes the selected tab, onTabSelected saves
                                // the position and calls changeVisible, which sets the initial
                                // list visibility.
                                outcomeDemandTabLayout.getTabAt(tabPosition)?.select()
                                Log.d(LOG_NAME, "anyFlag: " + anyFlag + " / tabPosition: " + tabPosition + " / tabSelected : " + defaultTabSelected.toString())

                                // The header row carries the nickname, billable_price_disp,
                                // is_claim_sms_check and the support-price alert lock. The other
                                // positional arguments are passed as empty strings and zeros.
                                outcomeMemberTargetData.add(
                                        MainPanel(
                                                0,
                                                0,
                                                data.return_data.nickname,
                                                "",
                                                0,
                                                "",
                                                "",
                                                data.return_data.billable_price_disp,
                                                "", "", "", "", "",
                                                0,
                                                "", "", "", "", "", "",
                                                0, 0, 0, 0, 0, 0, 0, 0,
                                                "",
                                                0,
                                                0,
                                                0,
                                                0,
                                                "",
                                                0,
                                                "",
                                                data.return_data.is_claim_sms_check,
                                                isLockSupportPriceAlert = data.return_data.is_lock_support_price_alert
                                        )
                                )
                                // 個人の進行中案件の仕事を追加
                                if (data.return_data.target_list != null && data.return_data.target_list.size != 0) {
                                    // For example, a target_list of three items gives a
                                    // four-element list: the header plus three entries. An empty
                                    // or null list gives the header plus one DataNothing.
                                    for (i in data.return_data.target_list) {
                                        outcomeMemberTargetData.add(i)
                                    }
                                } else {
                                    outcomeMemberTargetData.add(DataNothing())
                                }

                                // The adapter is given the fragment's own list and the fragment
                                // itself. The isGroup and isHistory flags select the personal
                                // in-progress variant.
                                val demandListViewAdapter =
                                        OutcomeDemandListViewAdapter(
                                                outcomeMemberTargetData,
                                                this@OutcomeDemandFragment,
                                                isGroup = false,
                                                isHistory = false
                                        )
                                list_person_detail.adapter = demandListViewAdapter

                                // 個人の履歴案件を追加
                                outcomeMemberHistoryData.add(
                                        MainPanel(
                                                0,
                                                0,
                                                data.return_data.nickname,
                                                "",
                                                0,
                                                "",
                                                "",
                                                data.return_data.billable_price_disp,
                                                "", "", "", "", "",
                                                0,
                                                "", "", "", "", "", "",
                                                0, 0, 0, 0, 0, 0, 0, 0,
                                                "",
                                                0,
                                                0,
                                                0,
                                                0,
                                                "",
                                                0,
                                                "",
                                                data.return_data.is_claim_sms_check
                                        )
                                )
                                // The history header passes no isLockSupportPriceAlert, so that
                                // field takes the default MainPanel declares for it. The same
                                // header-plus-items-or-DataNothing rule as the target list applies
                                // here.
                                if (data.return_data.payment_history_list != null && data.return_data.payment_history_list.size != 0) {
                                    for (i in data.return_data.payment_history_list) {
                                        outcomeMemberHistoryData.add(i)
                                    }
                                } else {
                                    outcomeMemberHistoryData.add(DataNothing())
                                }
                                // The history adapter is set on list_person_history even though
                                // that list is usually hidden. changeVisible only switches
                                // visibility, so every list must already have its adapter.
                                val demandListViewAdapter2 =
                                        OutcomeDemandListViewAdapter(
                                                outcomeMemberHistoryData,
                                                this@OutcomeDemandFragment,
                                                isGroup = false,
                                                isHistory = true
                                        )
                                list_person_history.adapter = demandListViewAdapter2
                                // tabmenu
                                setTaskCountNum(data.return_data.complete_project_list_count)

                                // Because any_flag 1 always sets tabPosition to 1, this branch is
                                // effectively taken when any_flag is 1. Any other any_flag value
                                // goes on to the group fetch.
                                if (tabPosition == 1 && anyFlag == 1) {
                                    (requireActivity() as BaseActivity).gaLogEventScreenView(
                                            "billing",
                                            this@OutcomeDemandFragment.javaClass.simpleName,
                                            memberId
                                    )
                                    // With no group data to load, this is where the member path
                                    // finishes: it reveals the content and marks the load
                                    // complete. The screen-view event logged just above is the
                                    // only one for this path.
                                    changeLoading(root, false)
                                    firstRead = true
                                } else {
                                    // The group fetch carries the loading state forward. It is
                                    // what sets firstRead and hides the loading view for accounts
                                    // whose any_flag is not 1.
                                    setGroupDemandList(root, loadingView)
                                }
                            }
                            else -> {
                                // When err_message is null, no dialog appears and the loading view
                                // stays on.
                                data.return_data.err_message?.let {
                                    showApiErrorDialog(it, root)
                                            .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                                setPersonDemandList(root, loadingView)
                                            }
                                            .show()
                                }
                            }
                        }
                    }
                }

                // Transport failures, such as a timeout or a parse error, get the same reconnect
                // dialog as an error response.
                override fun onFailure(call: Call<PaymentMemberResponse?>, t: Throwable) {
                    if (!isAdded) {
                        return
                    }
                    // A throwable without a message is described by its string form.
                    (t.message ?: t.toString()).let {
                        // The message falls back to the throwable's toString() form when it has no
                        // message, so the dialog text is never null.
                        showApiErrorDialog(
                                it,
                                root
                        ).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                            setPersonDemandList(root, loadingView)
                        }
                                .show()
                    }
                }
            })
        } else if (firstRead) {
            // Reached when firstRead is already true, for example when the view is recreated on an
            // instance that kept its data. The cached lists are then attached to the new
            // RecyclerViews without a network call.
            val demandListViewAdapter =
                    OutcomeDemandListViewAdapter(
                            outcomeMemberTargetData,
                            this,
                            isGroup = false,
                            isHistory = false
                    )
            list_person_detail.adapter = demandListViewAdapter

            val demandListViewAdapter2 =
                    OutcomeDemandListViewAdapter(
                            outcomeMemberHistoryData,
                            this,
                            isGroup = false,
                            isHistory = true
                    )
            list_person_history.adapter = demandListViewAdapter2
            // any_flag == 0 の場合は団体の一覧も設定
            if (anyFlag == 0) {
                // The cached group lists are rebound only when anyFlag is exactly 0. The fetch
                // path, by contrast, loads group data for any value other than 1.
                val demandPersonListAdapter =
                        OutcomeDemandListViewAdapter(
                                outcomeGroupTargetData,
                                this,
                                isGroup = true,
                                isHistory = false
                        )
                list_group_detail.adapter = demandPersonListAdapter

                val demandPersonListAdapter2 =
                        OutcomeDemandListViewAdapter(
                                outcomeGroupHistoryData,
                                this,
                                isGroup = true,
                                isHistory = true
                        )
                list_group_history.adapter = demandPersonListAdapter2
            }
            // The content is revealed, but changeVisible is not called here. The new lists keep
            // the visibility set in the layout unless a tab selection applies it.
            changeLoading(root, false)
        }
    }

    /**
     * 団体画面作る
     * @param root : view
     */
    private fun setGroupDemandList(root: View, loadingView: ImageView) {
        // Called only from the member response handler after that data has been added. The offline
        // retry repeats only the group fetch.
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            showNetworkErrorDialog(false, root)
                    .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                        setGroupDemandList(root, loadingView)
                    }
                    .show()
            return
        }
        // The same login and firstRead conditions as the member fetch apply. This method has no
        // branch for rebinding cached data.
        if (token != null && memberId > 0 && !firstRead) {
            val service: PaymentGroup =
                    RequestApi().apiRequestObjectPlane.create(PaymentGroup::class.java)
            val request = service.getPaymentGroup(PaymentGroupRequest(token!!, memberId, null))
            // Unlike the member callback, this one is typed with a non-null PaymentGroupResponse.
            request.enqueue(object : Callback<PaymentGroupResponse> {
                override fun onResponse(
                        call: Call<PaymentGroupResponse>,
                        response: Response<PaymentGroupResponse>
                ) {

                    // The same detached-fragment check as the member callback applies.
                    if (!isAdded) {
                        return
                    }
                    // Error dialogs here come from Utils.getApiErrorDialog and have no reconnect
                    // action attached, so firstRead stays false and the loading view stays on
                    // after an error.
                    if (response.body() == null) {
                        Utils.getApiErrorDialog(
                                requireActivity(),
                                response.message(),
                                response.code()
                        ).show()
                    } else {
                        val data = response.body()!!
                        when {
                            // Shares the isMaintenance guard with the member fetch, so if the
                            // member call already showed the logout dialog, this one is not shown
                            // again.
                            data.result == "API_MAINTENANCE" -> {
                                if (!isMaintenance) {
                                    isMaintenance = true
                                    activity?.let {
                                        Utils.forcedLogoutDialog(
                                                it,
                                                errMessage = data.return_data.err_message
                                        )
                                    }
                                }
                            }
                            // The group header row uses group_name, certified_flag and admin_right
                            // in place of the nickname fields, along with billable_price_disp and
                            // is_claim_sms_check.
                            data.result == "OK" -> {
                                //団体の進行中の提供情報を追加
                                outcomeGroupTargetData.add(
                                        MainPanel(
                                                0,
                                                0,
                                                data.return_data.group_name,
                                                "",
                                                data.return_data.certified_flag,
                                                "",
                                                "",
                                                data.return_data.billable_price_disp,
                                                "", "", "", "", "",
                                                0,
                                                "", "", "", "", "", "",
                                                0, 0, 0, 0, 0, 0, 0, 0,
                                                "",
                                                data.return_data.admin_right,
                                                0,
                                                0,
                                                0,
                                                "",
                                                0,
                                                "",
                                                0,
                                                "",
                                                0,
                                                "",
                                                data.return_data.is_claim_sms_check
                                        )
                                )
                                // Same rule as the personal lists: the items follow the header, or
                                // one DataNothing is added when target_list is null or empty.
                                if (data.return_data.target_list != null && data.return_data.target_list.size != 0) {
                                    for (i in data.return_data.target_list) {
                                        outcomeGroupTargetData.add(i)
                                    }
                                } else {
                                    outcomeGroupTargetData.add(DataNothing())
                                }

                                // Despite the variable name, this adapter shows the group
                                // in-progress list (isGroup true, isHistory false).
                                val demandPersonListAdapter =
                                        OutcomeDemandListViewAdapter(
                                                outcomeGroupTargetData,
                                                this@OutcomeDemandFragment,
                                                isGroup = true,
                                                isHistory = false
                                        )
                                list_group_detail.adapter = demandPersonListAdapter

                                // The history header repeats the target header's group fields so
                                // that both group lists start with the same summary row.
                                outcomeGroupHistoryData.add(
                                        MainPanel(
                                                0,
                                                0,
                                                data.return_data.group_name,
                                                "",
                                                data.return_data.certified_flag,
                                                "",
                                                "",
                                                data.return_data.billable_price_disp,
                                                "", "", "", "", "",
                                                0,
                                                "", "", "", "", "", "",
                                                0, 0, 0, 0, 0, 0, 0, 0,
                                                "",
                                                data.return_data.admin_right,
                                                0,
                                                0,
                                                0,
                                                "",
                                                0,
                                                "",
                                                0,
                                                "",
                                                0,
                                                "",
                                                data.return_data.is_claim_sms_check
                                        )
                                )

                                // payment_history_list follows the same null-or-empty rule, giving
                                // at least two rows: the header and a DataNothing.
                                if (data.return_data.payment_history_list != null && data.return_data.payment_history_list.size != 0) {
                                    for (i in data.return_data.payment_history_list) {
                                        outcomeGroupHistoryData.add(i)
                                    }
                                } else {
                                    outcomeGroupHistoryData.add(DataNothing())
                                }

                                val demandPersonListAdapter2 =
                                        OutcomeDemandListViewAdapter(
                                                outcomeGroupHistoryData,
                                                this@OutcomeDemandFragment,
                                                isGroup = true,
                                                isHistory = true
                                        )
                                list_group_history.adapter = demandPersonListAdapter2

                                // tabmenu
                                setTaskCountNum(data.return_data.complete_project_list_count)
                                // The billing screen-view event is logged here only when the group
                                // tab is current. A member with any_flag 0 who is on the personal
                                // tab logs no event on this load.
                                if (tabPosition == 0) {
                                    (requireActivity() as BaseActivity).gaLogEventScreenView(
                                            "billing",
                                            this@OutcomeDemandFragment.javaClass.simpleName,
                                            memberId
                                    )
                                }
                                // Visibility is applied only now, after all four adapters exist.
                                // The complete_project_list_count from this response was passed to
                                // setTaskCountNum after the member's count, so the group count is
                                // applied last.
                                changeVisible()
                                // firstRead marks both fetches as done. It blocks duplicate
                                // fetches and makes the next onResume reload.
                                firstRead = true
                                changeLoading(root, false)
                            }
                            else -> {
                                // A non-OK result with a null err_message shows nothing and leaves
                                // the loading view on.
                                data.return_data.err_message?.let {
                                    Utils.getApiErrorDialog(requireActivity(), it).show()
                                }
                            }
                        }
                    }
                }

                // Failures show a plain error dialog after the same detached check. The text is
                // the message, or toString() when there is none.
                override fun onFailure(call: Call<PaymentGroupResponse>, t: Throwable) {
                    if (!isAdded) {
                        return
                    }
                    (t.message ?: t.toString()).let { Utils.getApiErrorDialog(requireActivity(), it).show() }
                }
            })
        }
    }

    /**
     * Restores FLAG_SECURE when screenshots are disallowed, undoing the step taken in onResume
     * once the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        // スクリーンショットを許可している場合はFLAGを設定しない
        if (!(PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                        .getBoolean("is_screenshots", true))) {
            // setFlags with the same value as flags and mask turns on only FLAG_SECURE and leaves
            // the window's other flags unchanged.
            requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            )
            Log.d("SSLock", "OutcomeDemandFragment: FLAG_SECURE 復元")
        }
    }

    /**
     * Public, so callers outside the fragment can switch between the in-progress and history
     * lists. The value is saved under BUTTON_SAVE_KEY, which onCreateView reads back from the
     * activity intent.
     */
    fun changeButtonMode(buttonMode: Int) {
        Log.d(LOG_NAME, "changed buttonPosition : " + buttonMode)
        // buttonPosition データ保存
        (requireActivity() as MainActivity).saveSingleIntData(BUTTON_SAVE_KEY, buttonMode)
        // buttonPosition is updated before changeVisible because changeVisible reads it to choose
        // the list.
        buttonPosition = buttonMode
        changeVisible()
    }

    // visible change
    fun changeVisible() {
        // Maps the two positions to exactly one visible list: tab 0 with button 0 shows group in
        // progress, tab 0 with button 1 shows group history, tab 1 with button 0 shows personal in
        // progress, and tab 1 with button 1 shows personal history. Any tab other than 0 counts as
        // personal.
        val isGroup = tabPosition == 0   // selected IS : Group tab
        val isHistory = buttonPosition == 1   // selected IS : history button
        Log.d(LOG_NAME, "changeVisible ／ isGroup : $isGroup ／ isHistory : $isHistory")
        // The personal lists are hidden first in the group case, so they stay hidden even when the
        // group tab is blocked for members outside a group.
        if (isGroup) {
            list_person_detail.visibility = View.INVISIBLE
            list_person_history.visibility = View.INVISIBLE
            // When anyFlag is 1, the group lists keep their current visibility. The dialog cannot
            // be dismissed without its button, which selects the personal tab. That fires
            // onTabSelected, which calls changeVisible again with tabPosition 1.
            if (anyFlag == 1) {
                if (isAdded) {
                    // The isAdded check keeps requireActivity() from throwing when a tab change
                    // arrives while the fragment is detached.
                    AlertDialog.Builder(requireActivity()).apply {
                        setTitle("こちらは団体向けのページです")
                        setMessage("団体に所属、または団体を作成後にご使用いただけます。")
                        setPositiveButton("閉じる") { _, _ ->
                            // tab の「個人」に移動
                            outcomeDemandTabLayout.getTabAt(1)?.select()
                        }
                        setCancelable(false)
                        show()
                    }
                }
            } else {
                // Each branch sets all four lists explicitly, so a list left visible by an earlier
                // tab or button state is always hidden again.
                if (isHistory) {
                    list_person_detail.visibility = View.INVISIBLE
                    list_person_history.visibility = View.INVISIBLE
                    list_group_detail.visibility = View.INVISIBLE
                    list_group_history.visibility = View.VISIBLE
                } else {
                    list_person_detail.visibility = View.INVISIBLE
                    list_person_history.visibility = View.INVISIBLE
                    list_group_detail.visibility = View.VISIBLE
                    list_group_history.visibility = View.INVISIBLE
                }
            }
        } else {
            // The personal branch has no anyFlag check, so personal lists are available to every
            // member.
            if (isHistory) {
                list_person_detail.visibility = View.INVISIBLE
                list_person_history.visibility = View.VISIBLE
                list_group_detail.visibility = View.INVISIBLE
                list_group_history.visibility = View.INVISIBLE
            } else {
                list_person_detail.visibility = View.VISIBLE
                list_person_history.visibility = View.INVISIBLE
                list_group_detail.visibility = View.INVISIBLE
                list_group_history.visibility = View.INVISIBLE
            }
        }
    }

    // loading
    private fun changeLoading(root: View, isLoading: Boolean) {
        // While loading, the animation runs on the loading ImageView and demand_layout is
        // INVISIBLE. When loading ends, the animation stops and the layout becomes visible.
        val loadingIV = root.findViewById<ImageView>(R.id.loading)
        if (isLoading) {
            startLoading(loadingIV)
            // INVISIBLE, rather than GONE, keeps the layout's space reserved, so the screen does
            // not shift when the content appears.
            root.findViewById<LinearLayout>(R.id.demand_layout).visibility =
                    View.INVISIBLE
        } else {
            stopLoading(loadingIV)
            root.findViewById<LinearLayout>(R.id.demand_layout).visibility = View.VISIBLE
        }
    }

}
