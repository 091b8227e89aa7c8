/*
 * Runs the billing-confirmation screen. onCreate reads the logged-in member id from default shared
 * preferences, wires the header buttons and places DemandConfirmFragment in demand_fragment.
 * setCommitButtonListener arms the commit button and sends a tap through optional alert dialogs to
 * requestBillingSettlement. That method hides the header, bottom menu and confirm layout with
 * loadingVisible(false), posts a group or member claim through Retrofit, and every callback that
 * does not return early for a finishing activity restores those views with loadingVisible(true).
 * An OK result ends the activity through finishMove with RESULT_OK.
 */
package com.garroren

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.garroren.models.payment.PaymentClaimGroup
import com.garroren.models.payment.PaymentClaimGroupRequest
import com.garroren.models.payment.PaymentClaimGroupResponse
import com.garroren.models.payment.PaymentClaimMember
import com.garroren.models.payment.PaymentClaimMemberRequest
import com.garroren.models.payment.PaymentClaimMemberResponse
import com.garroren.ui.nav.demand.DemandConfirmFragment
import com.garroren.ui.nav.news.NewsFragment
import com.garroren.ui.nav.search.ProjectSearchFragment
import com.garroren.ui.task.TaskFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 請求時にを確認する画面
 */
class DemandActivity : BaseActivity() {

    /**
     * Built from the runtime class name; used as the log tag and handed to startNewsLooper.
     */
    private val TAG: String = javaClass.name.toString()
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Captured once when the activity is constructed and shared by the initial commit,
     * callFragment and the OLD_BANK_ERROR fragment lookup.
     */
    private val fragmentManager = supportFragmentManager

    /**
     * Holds 0 when no login id is stored; this field, not the local copy in
     * setCommitButtonListener, goes into every claim request and analytics event.
     */
    private var memberId: Int = 0
    /**
     * Sent as the payment type in both claim requests, so it must be assigned before
     * requestBillingSettlement runs; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var setPaymentType: String
    lateinit var activateFragmentObj: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = Firebase.analytics
        setContentView(R.layout.activity_demand)

        val pref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // A missing key yields 0, which setCommitButtonListener treats as not logged in.
        memberId = pref.getInt("login_member_id",0)

        setBackAllowListenerFinish()

        // Logs an analytics event with the member id, then stacks TaskFragment so that back
        // returns to the current fragment.
        findViewById<FrameLayout>(R.id.task_check_layout).setOnClickListener {
            gaLogEvent("todolist_globalnav", 0, 0, memberId)
            this.callFragment(TaskFragment())
}

        // Unlike the task and news buttons, this one opens its fragment without logging an
        // analytics event.
        findViewById<ImageView>(R.id.search_project).setOnClickListener {

            this.callFragment(ProjectSearchFragment())
        }


        val bundle = bundleOf("payment_target" to intent.getStringExtra("payment_target"))
        // Replaces the string extra with a Bundle under the same key, so any later read of
        // "payment_target" from this intent gets the Bundle, whose own "payment_target" entry
        // holds the original string or null.
        intent.putExtra("payment_target",bundle)
        // The first fragment is committed without a back-stack entry, so a back press on it falls
        // through to the activity and finishes it.
        fragmentManager.beginTransaction().replace(R.id.demand_fragment, DemandConfirmFragment()).commit()

        checkAndReplaceNewsIcon(pref,this)
        startNewsLooper(this,pref,TAG)

        // Same pattern as the task button: an analytics event, then NewsFragment on the back
        // stack.
        findViewById<FrameLayout>(R.id.news_view_layout).setOnClickListener {
            gaLogEvent("notification_globalnav", 0, 0, memberId)
            this.callFragment(NewsFragment())
        }
    }
    /**
     * Fragmentを切り替えて表示する
     */
    fun callFragment(nextFragment: Fragment) {

        // Each call adds a back-stack entry, so a back press pops to the previous fragment before
        // the activity itself closes.
        fragmentManager.beginTransaction().replace(R.id.demand_fragment, nextFragment)
            .addToBackStack(null).commit()

    }

    /**
     * ボトムメニューの表示状態を変更する。引数あり＝明示的に指定／引数なし=現在の表示状態と反対の表示
     * 引数の指定ではtrue=表示
     */
    fun changeBottomMenuVisible(toVisible: Boolean? = null) {
        // The cast throws ClassCastException if the bottom_menu view is not a LinearLayout; the
        // visibility result returned by the helper is discarded.
        val bottomLayout = findViewById<View>(R.id.bottom_menu) as LinearLayout
        changeBottomLayoutVisible(bottomLayout, toVisible)
    }

    /**
     * A non-null argument sets visibility explicitly; null toggles it. In toggle mode INVISIBLE
     * and GONE both count as hidden, so an INVISIBLE menu becomes VISIBLE. Returns whether the
     * menu ends up visible.
     */
    private fun changeBottomLayoutVisible(bottomLayout: LinearLayout, toVisible: Boolean?): Boolean {
        if (toVisible != null) {
            if (toVisible == false) {
                Log.d(TAG, "set bottom panel GONE")
                bottomLayout.visibility = View.GONE
            } else {
                Log.d(TAG, "set bottom panel VISIBLE")
                bottomLayout.visibility = View.VISIBLE
            }
        } else {
            if (bottomLayout.visibility == View.VISIBLE) {
                Log.d(TAG, "set bottom panel GONE")
                bottomLayout.visibility = View.GONE
            } else {
                Log.d(TAG, "set bottom panel VISIBLE")
                bottomLayout.visibility = View.VISIBLE
            }
        }
        return bottomLayout.visibility == View.VISIBLE
    }

    /**
     * 戻るボタンタップで自身（アクティビティ）を終了する処理
     *
     */
    fun setBackAllowListenerFinish() {
        // Closes the activity directly, skipping the web-view history handling in onBackPressed.
        findViewById<ImageView>(R.id.go_back_arrow).setOnClickListener {
            finish()
        }
    }

    /**
     * 戻るボタン押下時にWebViewならば履歴を一つ戻って戻す
     * ネイティブ表示の際はActivityを終了する
     */
    override fun onBackPressed() {
        // Navigates back in the web view only when it exists, is visible and has history;
        // otherwise default handling first pops the fragment back stack and then finishes.
        if (this.webView != null && this.webView!!.visibility == View.VISIBLE && this.webView!!.canGoBack()) {
            this.webView!!.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Styles and wires the commit button. adminRight is passed through to the claim, and the two
     * alert texts become confirmation dialogs, with bankAutoPayAlertType deciding whether the bank
     * alert can lead to a claim.
     */
    fun setCommitButtonListener(viewPaymentTarget: String, adminRight: Int,billingPrice: Int, lockSupportPriceAlertText: String?,bankAutoPayAlert: String? = null,bankAutoPayAlertType: Int? = null) {

        // For "line_pay" the button is left exactly as it was, with no styling or listener change.
        if (viewPaymentTarget == "line_pay") return

        Log.d(this::class.java.name, "billingPrice = " + billingPrice)
        // Zero or negative prices disable the button: for billingPrice 0 it gets the disabled
        // background and text colour and its listener is removed.
        if(billingPrice < 1){
            Log.d(this::class.java.name, "set disabled billingPrice = " + billingPrice)
            findViewById<Button>(R.id.commit_demand_button).setBackgroundResource(R.drawable.disable_button)
            findViewById<Button>(R.id.commit_demand_button)
                    .setTextColor(ContextCompat.getColor(applicationContext,R.color.project_disable_button_text))
            findViewById<Button>(R.id.commit_demand_button).setOnClickListener(null)
            return
        }

        findViewById<Button>(R.id.commit_demand_button).setBackgroundResource(R.drawable.enable_button)
        findViewById<Button>(R.id.commit_demand_button)
                .setTextColor(ContextCompat.getColor(applicationContext,R.color.white))

        val pref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val token = pref.getString("login_token", null)
        // This local copy shadows the field and is used only for the login check and the log line.
        val memberId = pref.getInt("login_member_id", 0)

        // Without a token or a positive id the button keeps its enabled look but gets no new
        // listener, so any listener set by an earlier call stays attached.
        if (token == null || memberId <= 0) return

        findViewById<Button>(R.id.commit_demand_button).setOnClickListener{
            Log.d(TAG,"memberId / " + memberId + " : viewPaymentTarget / " + viewPaymentTarget)
            Log.d("PaymentRequest","請求確定ボタン押下時 = "+lockSupportPriceAlertText)
            // Offline taps show the network dialog, whose OK button does nothing, and send no
            // claim; loadingVisible(true) re-shows views that are already visible on this path.
            if (!Utils.isOnline(baseContext)) {

                Utils.getNetworkErrorDialog(this, false)
                        .setPositiveButton(R.string.dialog_button_message_ok) { _, _ ->

                        }
                        .show()
                loadingVisible(true)
                return@setOnClickListener
            }

            /** 口座自動引き落とし登録関連のアラートをが必要な際 */
            if(!bankAutoPayAlert.isNullOrEmpty()){

                // When a bank auto-pay alert text exists, this branch always handles the tap and
                // returns, so the plain lock-price check below is not reached. The dialog cannot
                // be cancelled by tapping outside it.
                val dialogBuilder = AlertDialog.Builder(this)
                        .setMessage(bankAutoPayAlert)
                        .setNegativeButton("戻る") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setCancelable(false)

                // Only type 1 adds the proceed button. With null or any other value the dialog
                // offers only the back button, so no claim can be sent from that tap.
                if(bankAutoPayAlertType != null && bankAutoPayAlertType == 1){
                    dialogBuilder.setPositiveButton("請求する"){dialog,_ ->
                        dialog.dismiss()
                        // Chains the same lock-price confirmation used when no bank alert is set,
                        // so both warnings can appear in sequence before the claim.
                        if(!lockSupportPriceAlertText.isNullOrEmpty()){
                            AlertDialog.Builder(this)
                                    .setMessage(lockSupportPriceAlertText+ " このまま請求しますか？")
                                    .setNegativeButton("キャンセル") { dialog, _ ->
                                        dialog.dismiss()
                                        // Cancelling sends nothing; loadingVisible(true) keeps the
                                        // header, bottom menu and confirm layout shown and hides
                                        // the loading indicator.
                                        loadingVisible(true)
                                    }
                                    .setPositiveButton("はい") { dialog, _ ->
                                        dialog.dismiss()
                                        requestBillingSettlement(viewPaymentTarget,token,adminRight)
                                    }
                                    .setCancelable(false)
                                    .show()
                        }else{
                            requestBillingSettlement(viewPaymentTarget,token,adminRight)
                        }
                    }
                }
                dialogBuilder.show()
                return@setOnClickListener
            }

            // With no bank alert, lock-price text alone asks for confirmation; the question suffix
            // is appended to the given text.
            if(!lockSupportPriceAlertText.isNullOrEmpty()){
                AlertDialog.Builder(this)
                        .setMessage(lockSupportPriceAlertText+ " このまま請求しますか？")
                        .setNegativeButton("キャンセル") { dialog, _ ->
                        dialog.dismiss()
                            loadingVisible(true)
                    }
                    .setPositiveButton("はい") { dialog, _ ->
                        dialog.dismiss()
                        requestBillingSettlement(viewPaymentTarget,token,adminRight)
                    }
                    .setCancelable(false)
                    .show()
                return@setOnClickListener
            }
            // With neither alert text set, the tap goes straight to the claim.
            requestBillingSettlement(viewPaymentTarget,token,adminRight)
        }
    }

    /**
     * 請求金額確定ボタン押下後の処理
     *
     * @parma viewPaymentTarget 決済手段
     * @param token ログイントークン
     * @param adminRight 採用担当者かどうか
     */
    private fun requestBillingSettlement(viewPaymentTarget : String,token: String,adminRight: Int){
        // Hides the controls and shows loading for the duration of the request; each callback
        // reverses this unless the activity is already finishing.
        loadingVisible(false)
        // Only the exact string "group" uses the group endpoint; every other target value reaches
        // the member endpoint.
        if (viewPaymentTarget == "group") {
            // A fresh RequestApi and service proxy are created for every claim.
            val client = RequestApi().apiRequestObjectPlane.create(PaymentClaimGroup::class.java)
            client.sendClaim(PaymentClaimGroupRequest(token, memberId, setPaymentType)).enqueue(object : Callback<PaymentClaimGroupResponse> {

                override fun onResponse(call: Call<PaymentClaimGroupResponse>, response: Response<PaymentClaimGroupResponse>) {
                    // A response can arrive after the activity has finished; returning here skips
                    // all dialogs and view changes.
                    if (this@DemandActivity.isFinishing == true) {
                        return
                    }
                    // メンテ中固定レスポンス処理
                    if (response.body() != null) {
                        val returnData = response.body()!!
                        // Results are checked in order: API_MAINTENANCE forces logout, OK finishes
                        // with success, OLD_BANK_ERROR offers a bank-account dialog, and any other
                        // result shows the server's error message or an empty string.
                        if (returnData.result == "API_MAINTENANCE") {
                            Utils.forcedLogoutDialog(this@DemandActivity,returnData.return_data?.err_message)
                        }
                        // 通常レスポンス処理
                        else if (returnData.result == "OK") {
                            // finishMove calls finish(), but control still reaches the
                            // loadingVisible(true) call at the end of this method.
                            finishMove(adminRight)
                        }
                        // 登録口座が古い場合の処理
                        else if (returnData.result == "OLD_BANK_ERROR") {
                            val errMessage = returnData.return_data?.err_message
                            // An OLD_BANK_ERROR with no message shows no dialog; only the views
                            // are restored.
                            if(errMessage != null){
                                // The edit action casts whatever fragment is in demand_fragment
                                // when the response arrives to DemandConfirmFragment. If
                                // callFragment has swapped in another fragment, the edit does nothing.
                                val fragment = fragmentManager.findFragmentById(R.id.demand_fragment)
                                val  builder = AlertDialog.Builder(this@DemandActivity)
                                        .setTitle(resources.getString(R.string.error_message_api_failed))
                                        .setMessage(errMessage)
                                        .setOnCancelListener { /*nothing*/}
                                // Only adminRight 2 gets the edit button that opens the bank page
                                // in the fragment's web view; any other value gets a close button
                                // only.
                                if(adminRight == 2) {
                                    builder.setPositiveButton("編集") { _, _ ->
                                        (fragment as? DemandConfirmFragment)?.startWebView("https://service.example/member/edit_bank?tar_type=0")
                                    }.setNegativeButton("戻る") { _, _ -> /*nothing*/}
                                }else{
                                    builder.setNegativeButton("閉じる") { _, _ ->/*nothing*/}
                                }
                                builder.show()
                            }
                        // APIからエラーレスポンスが帰ってきた際の処理
                        } else {
                            // A body without a message shows the error dialog with an empty
                            // string.
                            Utils.getApiErrorDialog(this@DemandActivity, returnData.return_data?.err_message ?: "", null, true).show()
                        }
                    } else {
                        // エラーの場合の通常処理
                        Utils.getApiErrorDialog(this@DemandActivity, response.message(), response.code(), true).show()
                    }
                    // Reached on every response path, including OK and maintenance, because none
                    // of the branches returns.
                    loadingVisible(true)
                }

                override fun onFailure(call: Call<PaymentClaimGroupResponse>, t: Throwable) {
                    if (this@DemandActivity.isFinishing == true) {
                        return
                    }
                    // A failure with a null message is described by its string form, and the
                    // views are restored.
                    (t.message ?: t.toString()).let { Utils.getApiErrorDialog(this@DemandActivity, it, null,true).show() }
                    // Restores the controls after a failed call, as every non-finishing path does.
                    loadingVisible(true)
                }
            })
        } else {
            // Mirrors the group branch with member request and response types. The one difference
            // is that OLD_BANK_ERROR here offers the edit button regardless of adminRight, with
            // its own tar_type value.
            val client = RequestApi().apiRequestObjectPlane.create(PaymentClaimMember::class.java)
            client.sendClaim(PaymentClaimMemberRequest(token, memberId, setPaymentType)).enqueue(object : Callback<PaymentClaimMemberResponse> {

                override fun onResponse(call: Call<PaymentClaimMemberResponse>, response: Response<PaymentClaimMemberResponse>) {
                    if (this@DemandActivity.isFinishing == true) {
                        return
                    }
                    // メンテ中固定レスポンス処理
                    if(response.body() != null ) {
                        val returnData = response.body()!!
                        if (returnData.result == "API_MAINTENANCE") {
                            Utils.forcedLogoutDialog(this@DemandActivity,returnData.return_data?.err_message)
                        }
                        // 通常レスポンス処理
                        else if (returnData.result == "OK") {
                            finishMove(adminRight)
                        }
                        // 登録口座が古い場合の処理
                        else if (returnData.result == "OLD_BANK_ERROR") {
                            val errMessage = returnData.return_data?.err_message
                            if(errMessage != null){
                                // As in the group branch, the fragment is looked up when the
                                // response arrives, so the edit button only acts if
                                // DemandConfirmFragment is still shown.
                                val fragment = fragmentManager.findFragmentById(R.id.demand_fragment)
                                AlertDialog.Builder(this@DemandActivity)
                                        .setTitle(resources.getString(R.string.error_message_api_failed))
                                        .setMessage(errMessage)
                                        .setPositiveButton("編集") { _, _ ->
                                            (fragment as? DemandConfirmFragment)?.startWebView("https://service.example/member/edit_bank?tar_type=1")
                                        }.setNegativeButton("戻る") { _, _ -> }
                                        .setOnCancelListener { }
                                        .show()
                            }
                            // APIからエラーレスポンスが帰ってきた際の処理
                        } else {
                            // A body without a message shows the error dialog with an empty
                            // string.
                            Utils.getApiErrorDialog(this@DemandActivity, returnData.return_data?.err_message ?: "", null,true).show()
                        }
                    }else {
                        // エラーの場合の通常処理
                        Utils.getApiErrorDialog(this@DemandActivity, response.message(), response.code(), true).show()
                    }
                    // As in the group branch, this runs after every response branch.
                    loadingVisible(true)
                }

                override fun onFailure(call: Call<PaymentClaimMemberResponse>, t: Throwable) {
                    if (this@DemandActivity.isFinishing == true) {
                        return
                    }
                    (t.message ?: t.toString()).let { Utils.getApiErrorDialog(this@DemandActivity, it, null,true).show() }
                    loadingVisible(true)
                }
            })
        }
    }

    /**
     * ローディングバー、保留中などの表示調整
     *
     * @parma isVisible
     * */
    private fun loadingVisible(isVisible: Boolean) {
        // true restores the normal screen and hides loading. false hides the task button and count
        // and the confirm layout as INVISIBLE, which keeps their space, removes the back arrow and
        // news button with GONE, hides the bottom menu and shows loading.
        if (isVisible) {
            findViewById<FrameLayout>(R.id.task_check_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.task_count).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.go_back_arrow).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.news_view_layout).visibility = View.VISIBLE
            changeBottomMenuVisible(true)
            findViewById<LinearLayout>(R.id.demand_confirm_layout).visibility = View.VISIBLE
            hideLoading()
        } else {
            findViewById<FrameLayout>(R.id.task_check_layout).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.task_count).visibility = View.INVISIBLE
            // Removing the back arrow during a request takes away its direct finish() path.
            findViewById<ImageView>(R.id.go_back_arrow).visibility = View.GONE
            findViewById<FrameLayout>(R.id.news_view_layout).visibility = View.GONE
            changeBottomMenuVisible(false)
            findViewById<LinearLayout>(R.id.demand_confirm_layout).visibility = View.INVISIBLE
            showLoading()
        }
    }

    /**
     * 支払いが確定した際に各画面に遷移させる処理
     */
    private fun finishMove(adminRIght: Int) {
        // The result intent copies demand_conf_tab and demand_admin_right from the launching
        // intent, each defaulting to 0 when absent.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("demand_conf_tab", this.getIntent()?.getIntExtra("demand_conf_tab",0))
        intent.putExtra("demand_admin_right", this.getIntent()?.getIntExtra("demand_admin_right",0))
        // RESULT_OK has the value -1, which is what this log line prints.
        Log.d(TAG, "RESULT_TEST - setResult / -1")
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Line Payの支払い後に画面を制御する
     */
    fun onLinePayResultBack(isFinish : Boolean){
        // A finished LINE Pay flow ends the activity as a success with adminRight 0; otherwise
        // only the bottom menu is shown again.
        if(isFinish){
            finishMove(0)
            return
        }
        changeBottomMenuVisible(true)
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity with SingletonContext on every resume, so the reference follows
        // whichever activity last came to the foreground.
        SingletonContext.setCurrentActivity(this)
    }
}
