/*
 * Shows a payment-request confirmation screen with a bank-transfer tab and a gift-code tab, filled
 * from three chained server requests. onCreateView reads the login token and member id from
 * default shared preferences and starts the chain. callSetPaymentInfo fetches the gift info, then
 * the bank info, then a third payment type, and stores the first two in lateinit fields that
 * setTabLayout later reads. setTabLayout builds the tab headers and a selection listener, and
 * setLayoutValues fills the detail views for the chosen tab and passes the amount and type to the
 * host DemandActivity's commit button. When a request fails, a dialog appears whose button repeats
 * the failing step.
 */
package com.garroren.ui.nav.demand

import android.app.AlertDialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.BuildConfig
import com.garroren.DemandActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.payment.PaymentTarget
import com.garroren.models.payment.PaymentTargetInfo
import com.garroren.models.payment.PaymentTargetRequest
import com.garroren.models.payment.PaymentTargetResponse
import com.google.android.material.tabs.TabLayout
import com.sysdata.htmlspanner.HtmlSpanner

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DemandConfirmFragment : BaseFragment() {
    /**
     * Read from preferences in onCreateView and sent with every request; null means no login,
     * which skips loading entirely.
     */
    private var token: String? = null
    /**
     * Zero is the preference default and counts as "not logged in" in the check in onCreateView.
     */
    private var memberId: Int = 0
    /**
     * Filled by the first step of the chain; setTabLayout and setLayoutValues run only after it
     * and bankPaymentInfo are set.
     */
    private lateinit var amazonPaymentInfo : PaymentTargetInfo
    private lateinit var bankPaymentInfo : PaymentTargetInfo
    /**
     * Either the "payment_target" value from the activity's intent bundle or "" when no bundle
     * exists; "group" and "member" change the views and the logging.
     */
    private lateinit var viewPaymentTarget : String
    lateinit var loadingView: ImageView
    /**
     * Set to true once the whole request chain has finished; here it is only logged.
     */
    private var firstRead: Boolean = false
    val RESULT_COMPLETE = 1
    private lateinit var root: View
    /**
     * Null until the user selects a tab; after a reload it restores that tab instead of the
     * default.
     */
    private var nowTabPosition: Int? = null
    /**
     * Taken from each OK response; the value 2 (like target "member") enables the edit button and
     * shows the real gift address.
     */
    private var adminRight:Int = 0
    private var lockSupportPriceAlertText: String? = null
    /**
     * Kept so that setTabLayout can remove the previous listener before adding a new one on
     * reload.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(this::class.java.name, "onCreateView Test firstRead = $firstRead BuildConfig.DEBUG = ${BuildConfig.DEBUG}")
        // The inflated view is kept in a field because reloadLayout and startWebView reuse it
        // after onCreateView returns.
        root =  inflater.inflate(R.layout.fragment_demand_confirm, container, false)
        (requireActivity() as DemandActivity).activateFragmentObj = this
        val sp = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        token = sp.getString("login_token", null)
        memberId = sp.getInt("login_member_id", 0)
        val bundle = (requireActivity() as DemandActivity).intent.getBundleExtra("payment_target")
        viewPaymentTarget = if (bundle==null)"" else ("${bundle.getString("payment_target")}")
        Log.d(this::class.java.name, "viewPaymentTarget / $viewPaymentTarget")

        // Without a token and a positive member id, no request is sent and the layout stays as
        // inflated.
        if (token != null && memberId > 0 ) {
            loadingView  = root.findViewById(R.id.loading)
            // The content is hidden and the bottom menu is disabled until callLinePayConnect
            // reverses both at the end of the chain.
            changeLoading(root, true)
            (requireActivity() as DemandActivity).changeBottomMenuVisible(false)
            callSetPaymentInfo(root, viewPaymentTarget, "amazon", loadingView)
        }

        return root
    }
    /**
     * Restarts the full chain from the gift step. Custom tab views are cleared first so that
     * setTabLayout inflates fresh ones, and nowTabPosition is kept, so the tab the user had
     * selected is selected again.
     */
    fun reloadLayout() {
        Log.d(this::class.java.name, "reloadLayout Test firstRead = $firstRead")
        changeLoading(root, true)
        (requireActivity() as DemandActivity).changeBottomMenuVisible(false)
        val tabLayout = root.findViewById<TabLayout>(R.id.tabmenu_demand_type)
        for(i in 0 until tabLayout.tabCount){
            tabLayout.getTabAt(i)?.customView = null
        }
        callSetPaymentInfo(root, viewPaymentTarget, "amazon", loadingView)
    }
    override fun onResume() {
        super.onResume()
        Log.d(this::class.java.name, "onResume Test firstRead = $firstRead")
        setServiceLogoVisible(false)
        setTitleTextVisible(true, getString(R.string.title_demand))
        (requireActivity() as DemandActivity).setBackAllowListenerFinish()
        val sp2 = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        // The preference defaults to true, so the secure flag is lifted only when it has been
        // stored as false; onStop sets it again under the same condition.
        if (sp2.getBoolean("is_screenshots", true).not()) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            Log.d("SSLock", "DemandConfirmFragment: FLAG_SECURE 一時解除")
        }
    }

    override fun onStop() {
        super.onStop()
        val sp2 = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        if (sp2.getBoolean("is_screenshots", true).not()) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            Log.d("SSLock", "DemandConfirmFragment: FLAG_SECURE 復元")
        }
    }

    /**
     * Fetches one payment type and, on success, asks for the next one: "amazon" → "bank" →
     * "line_pay". The last response triggers the screen setup. Each retry button calls this method
     * again with the same paymentType, so the chain resumes at the failed step and keeps the info
     * already stored.
     */
    private fun callSetPaymentInfo(root: View, viewPaymentTarget: String, paymentType: String, loadingView: ImageView) {

        Log.d(this::class.java.name, "callSetPaymentInfo Test firstRead = $firstRead")
        // The offline check runs before each step, not only the first, so a lost connection in the
        // middle of the chain also offers a retry.
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            showNetworkErrorDialog(false, root)
                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                    // リトライ処理
                    callSetPaymentInfo(root, viewPaymentTarget, paymentType, loadingView)
                }.show()

            return
        }

        // The call is enqueued, so it runs asynchronously; the callbacks below are delivered after
        // this method has returned.
        val request = RequestApi().apiRequestObjectPlane.create(PaymentTarget::class.java)
        request.getPaymentTarget(PaymentTargetRequest(token!!, memberId, viewPaymentTarget, paymentType))
            .enqueue(object : Callback<PaymentTargetResponse> {
                override fun onResponse(call: Call<PaymentTargetResponse>, response: Response<PaymentTargetResponse>) {
                    // The fragment may be detached when the reply arrives; without this guard,
                    // requireActivity and the dialog helpers would fail.
                    if (!isAdded)return
                    // Retrofit leaves the body null for unsuccessful HTTP codes, so the status
                    // message and code are shown instead.
                    if (response.body() == null) {
                        // レスポンスボディがない時
                        showApiErrorDialog(response.message(), root, response.code())
                            .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                // リトライ
                                callSetPaymentInfo(root, viewPaymentTarget, paymentType, loadingView)
                            }.show()
                        return
                    }
                    val responseCollection = response.body()!!
                    Log.d("PaymentRequest", "onResponseTarget = ${responseCollection.return_data}")

                    // メンテナンス中は強制ログアウト
                    if(responseCollection.result=="API_MAINTENANCE"){
                        // The nullable activity is used here, so no dialog is shown if the
                        // fragment has lost its host.
                        val activity = this@DemandConfirmFragment.activity
                        activity?.let {
                            Utils.forcedLogoutDialog(it,responseCollection.return_data.err_message)
                        }
                        return
                    }
                    when (responseCollection.result) {
                        "OK" -> {
                            // These two values are overwritten by every step; the values from the
                            // last step are the ones used by setLayoutValues.
                            adminRight = responseCollection.return_data.admin_right!!
                            lockSupportPriceAlertText = responseCollection.return_data.is_lock_support_price_alert

                            when (paymentType) {
                                "amazon" -> {
                                    // 要求情報 Amazonギフトコード
                                    amazonPaymentInfo = responseCollection.return_data
                                    // The next step starts only after this one succeeds, so the
                                    // bank request never runs with amazonPaymentInfo unset.
                                    callSetPaymentInfo(root, viewPaymentTarget, "bank", loadingView)
                                }
                                "bank" -> {
                                    // 要求情報　銀行口座
                                    bankPaymentInfo = responseCollection.return_data
                                    callSetPaymentInfo(root, viewPaymentTarget, "line_pay", loadingView)
                                }
                                else -> {
                                    // 全要求情報取得後にタブと画面をセット
                                    setTabLayout(root, viewPaymentTarget)
                                    // 完了案件数セット
                                    setTaskCountNum(responseCollection.return_data.complete_project_list_count)
                                    // GAログセット
                                    if (viewPaymentTarget == "group") {
                                        // group payment
                                        (requireActivity() as BaseActivity).gaLogEventScreenView("billing_group",
                                            this@DemandConfirmFragment::class.java.simpleName, memberId)
                                    } else {
                                        // personal member payment
                                        (requireActivity() as BaseActivity).gaLogEventScreenView("billing_personal",
                                            this@DemandConfirmFragment::class.java.simpleName, memberId)
                                    }
                                    // Ends the loading state; it runs only when the whole chain
                                    // has succeeded.
                                    callLinePayConnect()
                                    firstRead = true
                                }
                            }
                        }

                        "NOT_ADMIN_ERROR" -> {
                            // 権限なし
                            AlertDialog.Builder(activity)
                                .setTitle("管理者権限がないため、処理を実行できませんでした。")
                                .setPositiveButton("戻る") { _,_ -> requireActivity().finish()}
                                .setOnCancelListener { requireActivity().finish() }
                                .show()
                        }

                        else -> {
                            // When err_message is null, the dialog shows its title alone.
                            (responseCollection.return_data.err_message ?: "").let { msg ->
                                // アラート表示
                                showApiErrorDialog(msg, root)
                                    .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                        // リトライ処理
                                        callSetPaymentInfo(root, viewPaymentTarget, paymentType, loadingView)
                                    }.show()

                            }
                        }
                    }


                }

                // A network or conversion failure offers the same retry as an error result.
                override fun onFailure(call: Call<PaymentTargetResponse>, t: Throwable) {
                    if (!isAdded)return
                    // A throwable without a message is described by its string form.
                    (t.message ?: t.toString()).let { msg ->
                        // アラート表示
                        showApiErrorDialog(msg, root)
                            .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                // リトライ処理
                                callSetPaymentInfo(root, viewPaymentTarget, paymentType, loadingView)
                            }.show()

                    }
                }
            })

    }

    /**
     * Called only at the end of the chain. It writes the headers of both tabs, selects the
     * starting tab and fills the details through setLayoutValues. It attaches its listener only at
     * the end, so the layout for the first selection is set here directly.
     */
    private fun setTabLayout(root: View, viewPaymentTarget: String) {

        // コミットボタン表示
        root.findViewById<TextView>(R.id.demand_approval_price).text = amazonPaymentInfo.billable_price_disp

        val tabLayout = root.findViewById<TabLayout>(R.id.tabmenu_demand_type)
        // With no saved position, tab 0 (bank) is the start for any target; after a reload,
        // nowTabPosition wins.
        val defaultTabPosition: Int = if(nowTabPosition!=null) { nowTabPosition!! } else {
            if(viewPaymentTarget=="group"){
                0
            }else{
                0
            }
        }
        tabLayout.getTabAt(defaultTabPosition)?.select()
        Log.d(this::class.java.name, "defaultTabPosision = $defaultTabPosition : $viewPaymentTarget")

        // Amazon Giftタブ
        tabLayout.getTabAt(1)?.setCustomView(R.layout.custom_demand_tabitem_gift_layout)
        // The header shows the per-transfer fee, so a transfer_fee_disp of "200" gives "200円/回".
        // The text view exists only after the custom view above is inflated, so the order matters.
        root.findViewById<TextView>(R.id.tab_demand_gift_cost).text = "${amazonPaymentInfo.transfer_fee_disp}円/回"

        // 口座振込タブ
        tabLayout.getTabAt(0)?.setCustomView(R.layout.custom_demand_tabitem_bank_layout)
        root.findViewById<TextView>(R.id.tab_demand_bank_cost).text = "${bankPaymentInfo.transfer_fee_disp}円/回"

        // 画面内の表示を置き換え
        // viewPaymentTargetを渡して個人とグループで表示情報を変更
        setLayoutValues(root, defaultTabPosition, viewPaymentTarget, 0, 1)

        // intentで次画面(active)に権限情報を渡す
        activity?.intent?.putExtra("demand_admin_right", adminRight)

        // Without this removal, each reloadLayout would add one more listener, and a single tap
        // would run setLayoutValues several times.
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The position is stored before the views are filled, so that a later reload
                // restores it.
                nowTabPosition = tab?.position
                tab?.let {
                    setLayoutValues(root, tab.position, viewPaymentTarget,0, 1)
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 何もしない
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 何もしない
            }
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener!!)

    }

    /**
     * Fills the shared detail views for one tab. Here tab 0 is bank and tab 1 is gift, as passed
     * in defaultBank and defaultGift. For example, tabPosition 0 takes the bank branch, and any
     * other value takes the gift branch.
     */
    private fun setLayoutValues(root: View, tabPosition: Int, viewPaymentTarget: String, defaultBank: Int, defaultGift: Int) {

        // 支払い先名（個人、グループ共通）
        root.findViewById<TextView>(R.id.demand_user_name).text = amazonPaymentInfo.target_name

        // Both branches set the same views, so a tab switch fully overwrites what the other tab
        // wrote.
        if (tabPosition == defaultBank) {
            // 銀行口座の値セット
            root.findViewById<LinearLayout>(R.id.message_and_change_bar).visibility = View.VISIBLE
            // 口座情報表示
            root.findViewById<TextView>(R.id.send_info_value).visibility = View.VISIBLE
            // 銀行口座初期表示
            root.findViewById<TextView>(R.id.send_info_title).text = "振込先情報"
            // An empty bank_name counts as no registered account and shows the fixed text;
            // otherwise name, branch and type go on the first line and number and holder on the
            // second.
            if (bankPaymentInfo.bank_name != "") {
                // 銀行口座変更時の反映
                root.findViewById<TextView>(R.id.send_info_value).text = "${bankPaymentInfo.bank_name}　${bankPaymentInfo.bank_branch}　${bankPaymentInfo.bank_type}" +
                        "\n${bankPaymentInfo.bank_num} ${bankPaymentInfo.bank_account}"
            } else {
                root.findViewById<TextView>(R.id.send_info_value).text = "未登録"
            }
            root.findViewById<TextView>(R.id.send_date_title).text = "振込予定日"
            root.findViewById<TextView>(R.id.send_date).text = bankPaymentInfo.payment_schedule_date
            root.findViewById<TextView>(R.id.send_date_description_message).visibility = View.GONE
            root.findViewById<TextView>(R.id.send_date_caution_message).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.send_price_title).text = "振込金額"
            root.findViewById<TextView>(R.id.demand_target_price).text = bankPaymentInfo.billable_price_disp
            root.findViewById<TextView>(R.id.demand_usage_fee).text = bankPaymentInfo.transfer_fee_disp
            root.findViewById<TextView>(R.id.demand_total_title).text = "振込金額"
            root.findViewById<TextView>(R.id.demand_total_price).text = bankPaymentInfo.billable_price_deducting_disp

            // コミットボタン押下時のメッセージ用の変数を渡す
            (requireActivity() as DemandActivity).setPaymentType = "bank"

            // 変更ボタン
            if(adminRight==2||viewPaymentTarget == "member"){
                // The edit button shows for adminRight 2 or a personal target; for example,
                // adminRight 1 with "group" hides it.
                root.findViewById<TextView>(R.id.edit_send_info).visibility = View.VISIBLE
                root.findViewById<TextView>(R.id.edit_send_info).setOnClickListener {
                    if(viewPaymentTarget == "member"){
                        // Personal and group targets open different sections of the same member
                        // page in the embedded web view.
                        startWebView("https://app-portal.example/member#edit2")
                    }else{
                        startWebView("https://app-portal.example/member#edit1")
                    }
                }
            }else{
                root.findViewById<TextView>(R.id.edit_send_info).visibility = View.GONE
            }
            // The note under the transfer date can come from the server as HTML, drawn in black at
            // the view's current text size; otherwise a string resource is used.
            root.findViewById<TextView>(R.id.send_date_caution_message).run {
                // 振込予定日の下の画面
                val color = ContextCompat.getColor(requireContext(), android.R.color.black)
                val defaultSize = textSize
                setTextColor(color)
                if (bankPaymentInfo.billable_pay_detail.isNullOrEmpty().not()) {
                    val htmlSpanner = HtmlSpanner(color, defaultSize)
                    this.text = htmlSpanner.fromHtml(bankPaymentInfo.billable_pay_detail)
                    // LinkMovementMethod makes links in the spanned HTML tappable.
                    this.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    // default値
                    text = getString(R.string.demand_confirm_send_date_caution_bank)
                }
            }

            (requireActivity() as DemandActivity).setCommitButtonListener(viewPaymentTarget, adminRight, bankPaymentInfo.billable_price_deducting!!, lockSupportPriceAlertText, bankPaymentInfo.bank_auto_pay_alert, bankPaymentInfo.bank_auto_pay_alert_type)
            // タブマスク化
            root.findViewById<View>(R.id.tab_demand_mask_bank).visibility = View.INVISIBLE
            // The mask hides the unselected tab's header: bank chosen shows the gift mask and
            // hides the bank one. The bank commit listener gets two more auto-pay alert values
            // than the gift one.
            root.findViewById<View>(R.id.tab_demand_mask_gift).visibility = View.VISIBLE
            root.findViewById<View>(R.id.news_check_description_layout).visibility = View.GONE
        } else {
            // Amazonギフトの値セット
            root.findViewById<LinearLayout>(R.id.message_and_change_bar).visibility = View.VISIBLE
            // 口座情報表示
            root.findViewById<TextView>(R.id.send_info_value).visibility = View.VISIBLE
            // Amazonギフト初期表示
            root.findViewById<TextView>(R.id.send_info_title).text = "Amazonギフトコード送付先"
            // 管理者権限がない場合は送付先アドレスの代わりに案内文を表示
            root.findViewById<TextView>(R.id.send_info_value).text = if(adminRight!=2&&viewPaymentTarget != "member"){
                "主管理者のメールアドレスに送信されます。"
            }else{
                amazonPaymentInfo.email_address
            }
            root.findViewById<TextView>(R.id.send_date_title).text = "送付予定日"
            root.findViewById<TextView>(R.id.send_date).text = amazonPaymentInfo.payment_schedule_date
            root.findViewById<TextView>(R.id.send_date_description_message).visibility = View.GONE
            root.findViewById<TextView>(R.id.send_date_caution_message).visibility = View.GONE
            root.findViewById<TextView>(R.id.send_price_title).text = "送付金額"
            root.findViewById<TextView>(R.id.demand_target_price).text = amazonPaymentInfo.billable_price_disp
            // The gift tab shows a usage fee of 0, while the bank tab shows the transfer fee.
            root.findViewById<TextView>(R.id.demand_usage_fee).text = "0"
            root.findViewById<TextView>(R.id.demand_total_title).text = "送付金額"
            root.findViewById<TextView>(R.id.demand_total_price).text = amazonPaymentInfo.billable_price_deducting_disp

            // コミットボタン押下時のメッセージ用の変数を渡す
            (requireActivity() as DemandActivity).setPaymentType = "amazon"

            // 変更ボタン
            if(adminRight==2||viewPaymentTarget == "member"){
                root.findViewById<TextView>(R.id.edit_send_info).visibility = View.VISIBLE
                root.findViewById<TextView>(R.id.edit_send_info).setOnClickListener {
                    startWebView("https://app-portal.example/member#edit2")
                }
            }else{
                root.findViewById<TextView>(R.id.edit_send_info).visibility = View.GONE
            }
            // These texts are set on views that were hidden above, so they are ready but not
            // shown.
            root.findViewById<TextView>(R.id.send_date_description_message).text = getString(R.string.demand_confirm_send_date_description_amazon)
            root.findViewById<TextView>(R.id.send_date_caution_message).text = getString(R.string.demand_confirm_send_date_caution_amazon)

            (requireActivity() as DemandActivity).setCommitButtonListener(viewPaymentTarget, adminRight, amazonPaymentInfo.billable_price_deducting!!, lockSupportPriceAlertText)
            // タブマスク化
            root.findViewById<View>(R.id.tab_demand_mask_bank).visibility = View.VISIBLE
            root.findViewById<View>(R.id.tab_demand_mask_gift).visibility = View.INVISIBLE
            // The checking note is shown only on the gift tab; the bank branch hides it.
            root.findViewById<View>(R.id.news_check_description_layout).visibility = View.VISIBLE
        }

        // intentで次画面(active)にタブポジション渡す
        activity?.intent?.putExtra("demand_conf_tab", tabPosition)

    }

    /**
     * Last step of a successful chain: shows the bottom menu again and ends the loading state
     * started in onCreateView or reloadLayout.
     */
    private fun callLinePayConnect() {

        Log.d(this::class.java.name, "callLinePayConnect ${BuildConfig.DEBUG}")
            (requireActivity() as DemandActivity).changeBottomMenuVisible(true)
            changeLoading(root, false)
    }


    /**
     * Opens a URL in the fragment's web_layout, which is registered as the activity's shared
     * webView, and shows it over the confirmation content. lineToken defaults to "" and is passed
     * on to Utils.activateWebView together with the login token and member id.
     */
    fun startWebView(url: String, lineToken: String = "") {
        (requireActivity() as DemandActivity).changeBottomMenuVisible(false)
        (activity as BaseActivity).webView = root.findViewById(R.id.web_layout)
        // the page is shown over the confirmation (the back arrow below hides it again)
        (activity as BaseActivity).webView?.visibility = View.VISIBLE
        // The back arrow steps back through web history first. With no history left, it loads a
        // blank page, hides the web view and restores the bottom menu and the back handler set in
        // onResume.
        activity?.findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener {
            if ((this@DemandConfirmFragment.activity as BaseActivity).webView!!.canGoBack()) {
                (this@DemandConfirmFragment.activity as BaseActivity).webView!!.goBack()
            } else {
                (this@DemandConfirmFragment.activity as BaseActivity).webView?.webViewClient = WebViewClient()
                (this@DemandConfirmFragment.activity as BaseActivity).webView?.loadUrl("about:blank")
                (this@DemandConfirmFragment.activity as BaseActivity).webView?.visibility = View.GONE
                (requireActivity() as DemandActivity).changeBottomMenuVisible(true)
                (requireActivity() as DemandActivity).setBackAllowListenerFinish()
            }
        }
        (activity as BaseActivity).webView?.let { wb ->
            Utils.activateWebView(wb, url, this, true, token!!, memberId, (requireActivity() as BaseActivity), lineToken)
        }
    }

    /**
     * Toggles between the loading image and the content. INVISIBLE rather than GONE keeps the
     * content's space in the layout while loading.
     */
    private fun changeLoading(root: View, isLoading: Boolean) {
        val loadingImageView = root.findViewById<ImageView>(R.id.loading)
        if (isLoading) {
            startLoading(loadingImageView)
            root.findViewById<LinearLayout>(R.id.demand_confirm_layout).visibility = View.INVISIBLE
        } else {
            stopLoading(loadingImageView)
            root.findViewById<LinearLayout>(R.id.demand_confirm_layout).visibility = View.VISIBLE
        }
    }
}
