/*
 * Handles a deep link that upgrades a guest account to a full member account. onCreate logs the
 * incoming intent's categories, query parameters and extras. It then checks the link's scheme and
 * host, and compares the og_cd parameter with the guest UUID held in default shared preferences.
 * Any failed check shows an error dialog whose OK button leads to LoginActivity. On a match,
 * callGuestUpgradeApi posts the UUID and, on success, replaces the guest preference keys with
 * login keys. Next it either shows the SMS dialog, or calls accountInfoGet to record group
 * membership before navigateToMain picks the next screen.
 */
package com.garroren

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.preference.PreferenceManager
import com.garroren.models.account.AccountInfoRequest
import com.garroren.models.login.GuestUpgrade
import com.garroren.models.login.GuestUpgradeRequest
import com.garroren.models.login.GuestUpgradeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state in fields beyond its log tag; everything that outlives the screen is written to
 * default shared preferences.
 */
class GuestUpgradeActivity : BaseActivity() {
    
    private val TAG = "GuestUpgradeActivity"
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the loading layout, so the screen shows only the loading state until a dialog or
        // another activity replaces it.
        setContentView(R.layout.activity_loading)

        showLoading()

        // Diagnostic dump of the intent. categories can be null when the intent carries none, so
        // isNullOrEmpty covers both cases.
        val categories = intent.categories
        if (!categories.isNullOrEmpty()) {
            categories.forEachIndexed { index, category ->
                Log.e(TAG, "║ Category[$index]: $category")
            }
        } else {
            Log.e(TAG, "║ Categories: none")
        }

        val intentData = intent.data
        // A data URI without a query string skips the loop. A link whose only parameter is og_cd
        // logs a single line, "Param[0]: og_cd = <value>".
        if (intentData?.query != null) {
            val queryParameterNames = intentData.queryParameterNames
            queryParameterNames.forEachIndexed { index, name ->
                val value = intentData.getQueryParameter(name)
                Log.e(TAG, "║ Param[$index]: $name = $value")
            }
        } else {
            Log.e(TAG, "║ No query parameters")
        }

        val extras = intent.extras
        // Each extra is logged with its position in the bundle's keySet iteration.
        if (extras != null && !extras.isEmpty) {
            val keys = extras.keySet()
            keys.forEachIndexed { index, key ->
                val value = extras.get(key)
                Log.e(TAG, "║ Extra[$index]: $key = $value")
            }
        } else {
            Log.e(TAG, "║ Extras: none")
        }

        // deep-link URLからUUIDを取得・検証
        if (intentData?.scheme == "garroren" &&
            (intentData.host == "guest-upgrade" || intentData.host == "mp")
        ) {
            // By this point intentData cannot be null, because the safe-call scheme check only
            // matched a non-null URI. Both hosts are handled the same way, and og_cd carries the
            // UUID.
            val linkUuid = intentData.getQueryParameter("og_cd")
            if (linkUuid.isNullOrEmpty()) {
                hideLoading()
                showErrorDialog("UUIDが取得できませんでした") { navigateToLogin() }
                return
            }

            val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            val savedGuestUuid = prefs.getString("guest_uuid", null)
            // is_guest_user defaults to false, so a device with no stored flag is rejected as not
            // a guest.
            val isGuest = prefs.getBoolean("is_guest_user", false)

            // The checks run in a fixed order: guest flag, then stored UUID present, then
            // equality. Each failure hides loading, shows its own message and returns before any
            // network call.
            if (!isGuest) {
                hideLoading()
                showErrorDialog("ゲストユーザーではありません") { navigateToLogin() }
                return
            }

            if (savedGuestUuid.isNullOrEmpty()) {
                hideLoading()
                showErrorDialog("ローカルのゲストUUIDが見つかりません") { navigateToLogin() }
                return
            }

            // Plain string equality, so the comparison is case-sensitive and needs an exact match.
            if (linkUuid != savedGuestUuid) {
                hideLoading()
                showErrorDialog("UUIDが一致しません。正しいアカウントでログインしてください。") { navigateToLogin() }
                return
            }

            // 検証合格 → API呼び出し
            callGuestUpgradeApi(linkUuid)
            // The early return stops the invalid-URL dialog below from also appearing after a
            // valid link.
            return
        }
        
        // URLが不正な場合
        hideLoading()
        // Reached when there is no data URI, when the scheme is not garroren, or when the host is
        // neither accepted value.
        showErrorDialog("不正なURLです") {
            navigateToLogin()
        }
    }
    
    /**
     * Runs on the Main dispatcher, so hideLoading and the dialogs run on the UI thread. The
     * request itself is enqueued and does not block.
     */
    private fun callGuestUpgradeApi(uuid: String) {
        GlobalScope.launch(Dispatchers.Main) {
            // When offline, the non-cancelable dialog's reconnect button calls this method again
            // with the same uuid. The check repeats until the device is online.
            if (!Utils.isOnline(baseContext)) {
                hideLoading()
                Utils.getNetworkErrorDialog(this@GuestUpgradeActivity, false)
                    .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                        callGuestUpgradeApi(uuid)
                    }
                    .setCancelable(false)
                    .show()
                return@launch
            }
            
            // Builds the GuestUpgrade service from RequestApi's request object, then sends the
            // UUID wrapped in GuestUpgradeRequest.
            val guestUpgradeApi = RequestApi().apiRequestObjectPlane.create(GuestUpgrade::class.java)
            val request = GuestUpgradeRequest(uuid)
            
            guestUpgradeApi.upgradeGuest(request).enqueue(object : Callback<GuestUpgradeResponse> {
                override fun onResponse(call: Call<GuestUpgradeResponse>, response: Response<GuestUpgradeResponse>) {
                    // A response can arrive after the user has left the screen. Returning here
                    // keeps the callback from touching a finishing activity.
                    if (isFinishing || isDestroyed) return
                    
                    val body = response.body()
                    
                    if (body != null) {
                        // APIメンテナンス中の場合
                        if (body.result == "API_MAINTENANCE") {
                            hideLoading()
                            Utils.forcedLogoutDialog(this@GuestUpgradeActivity, body.return_data.err_message, false)
                            return
                        }
                        
                        // 成功時の処理
                        if (body.result == "OK" && body.return_data.member_id != null && body.return_data.token != null) {
                            // 昇格成功 - ログイン情報を保存
                            val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                            // Success needs result "OK" plus a non-null member_id and token.
                            // Missing is_add_input is stored as 0 and missing any_flag as 1. The
                            // four optional fields below are written only when present, so any
                            // earlier stored values stay otherwise.
                            val editor = prefs.edit()
                            editor.putString("login_token", body.return_data.token)
                            editor.putInt("login_member_id", body.return_data.member_id)
                            editor.putString("login_member_name", body.return_data.member_name)
                            editor.putInt("login_is_add_input", body.return_data.is_add_input ?: 0)
                            editor.putInt("login_any_flag", body.return_data.any_flag ?: 1)
                            body.return_data.is_school_data_input?.let { editor.putBoolean("is_school_data_input", it) }
                            body.return_data.is_generic_input?.let { editor.putBoolean("is_generic_input", it) }
                            body.return_data.is_job_hunt_input?.let { editor.putBoolean("is_job_hunt_input", it) }
                            body.return_data.generic_input_img?.let { editor.putString("generic_input_img", it) }
                            
                            // ゲストユーザー関連の情報をクリア
                            editor.remove("guest_token")
                            // The guest keys are removed in the same editor as the login keys, so
                            // a single apply() commits the switch from guest to member.
                            editor.remove("guest_uuid")
                            editor.remove("is_guest_user")
                            editor.remove("registration_status")
                            editor.apply()
                            
                            // SMS認証が必要な場合はSMS認証ダイアログを表示
                            if (body.return_data.is_sms_flag == true) {
                                // Login data is already saved on this path. accountInfoGet is
                                // skipped, so login_group_in is not written here, and the dialog's
                                // OK moves on to WebLoginSmsCheckActivity.
                                Log.e(TAG, "SMS authentication required, showing SMS dialog")
                                hideLoading()
                                showSmsDialog()
                                return
                            }
                            
                            // is_groupをAPI経由で取得してからMainActivityへ遷移
                            Log.e(TAG, "No SMS required, fetching account info and navigating to MainActivity")
                            // token and member_id are non-null here because of the success
                            // condition. A missing is_add_input becomes 0, which sends
                            // navigateToMain to MainActivity.
                            accountInfoGet(
                                token = body.return_data.token,
                                memberId = body.return_data.member_id,
                                isAddInput = body.return_data.is_add_input ?: 0
                            )
                            return
                        } else {
                            hideLoading()
                            // Also reached when result is "OK" but member_id or token is null. The
                            // server's err_message is used when present, otherwise the generic
                            // text.
                            val errMsg = body.return_data.err_message ?: "ゲストユーザーの昇格に失敗しました"
                            Log.e(TAG, "Guest upgrade failed: $errMsg")
                            showErrorDialog(errMsg) { navigateToLogin() }
                        }
                    } else {
                        hideLoading()
                        // A null body covers responses without a parsed body, such as non-2xx
                        // replies. The dialog shows the HTTP message and code, and OK leads to
                        // login.
                        Utils.getApiErrorDialog(this@GuestUpgradeActivity, response.message(), response.code())
                            .setPositiveButton(R.string.dialog_button_message_ok, { dialogInterface, i ->
                                navigateToLogin()
                            })
                            .show()
                    }
                }
                
                override fun onFailure(call: Call<GuestUpgradeResponse>, t: Throwable) {
                    // Covers requests that never produced a response. The exception message is
                    // shown, falling back to the generic text when it is null.
                    if (isFinishing || isDestroyed) return
                    
                    hideLoading()
                    Log.e(TAG, "API call failed", t)
                    (t.message ?: "ゲストユーザーの昇格に失敗しました").let { message ->
                        Utils.getApiErrorDialog(this@GuestUpgradeActivity, message)
                            .setPositiveButton(R.string.dialog_button_message_ok, { dialogInterface, i ->
                                navigateToLogin()
                            })
                            .show()
                    }
                }
            })
        }
    }
    
    /**
     * アカウント情報を取得してis_groupをSharedPreferencesに保存し、MainActivityへ遷移
     */
    fun accountInfoGet(token: String, memberId: Int, isAddInput: Int) {
        val accountInfo = RequestApi().apiRequestObjectPlane.create(com.garroren.models.account.AccountInfo::class.java)
        val request = AccountInfoRequest(token, memberId)
        val prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val editGroup = prefs.edit()
        // isGroup becomes "is_in" only when the result is "OK" and group_data is non-null. In
        // every other outcome, including a null body or a failed call, "is_not_IN" is stored.
        var isGroup = "is_not_IN"

        accountInfo.getAccountInfo(request)
            .enqueue(object : retrofit2.Callback<com.garroren.models.account.AccountInfoResponse> {
                override fun onResponse(call: retrofit2.Call<com.garroren.models.account.AccountInfoResponse>, response: retrofit2.Response<com.garroren.models.account.AccountInfoResponse>) {
                    if (isFinishing || isDestroyed) return
                    val body = response.body()
                    if (body != null) {
                        Log.d(TAG, "Account info: ${body.return_data}")
                        if (body.result == "OK" && body.return_data.group_data != null) isGroup = "is_in"
                    }
                    // Both callbacks store the value and navigate, so the user reaches the next
                    // screen whatever the account-info outcome.
                    editGroup.putString("login_group_in", isGroup).apply()
                    hideLoading()
                    navigateToMain(isAddInput)
                }
                override fun onFailure(call: retrofit2.Call<com.garroren.models.account.AccountInfoResponse>, t: Throwable) {
                    if (isFinishing || isDestroyed) return
                    Log.e(TAG, "Account info fetch failed", t)
                    editGroup.putString("login_group_in", isGroup).apply()
                    hideLoading()
                    navigateToMain(isAddInput)
                }
            })
    }

    private fun navigateToMain(isAddInput: Int) {
        // An isAddInput of 1 opens ProfileActivity; any other value, such as 0 or 2, opens
        // MainActivity.
        val intent = if (isAddInput == 1) {
            Intent(application, ProfileActivity::class.java)
        } else {
            Intent(application, MainActivity::class.java)
        }
        startActivity(intent)
        // finish removes this loading screen from the back stack, so pressing back does not return
        // to it.
        finish()
    }

    fun navigateToLogin() {
        val intent = Intent(application, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * The default onDismiss does nothing, but every call in this class passes navigateToLogin.
     * Because the dialog is not cancelable, OK is the only way past it.
     */
    fun showErrorDialog(message: String, onDismiss: () -> Unit = { }) {
        // Skips showing a dialog on an activity that is finishing or already destroyed.
        if (isFinishing || isDestroyed) return
        
        android.app.AlertDialog.Builder(this)
            .setTitle("エラー")
            .setMessage(message)
            .setPositiveButton("OK") { _, _ ->
                onDismiss()
            }
            .setCancelable(false)
            .show()
    }
    
    fun showSmsDialog() {
        if (isFinishing || isDestroyed) return
        // Not cancelable, so the user can leave only through OK, which starts SMS verification and
        // closes this activity.
        android.app.AlertDialog.Builder(this)
            .setTitle("SMS認証をお願いします")
            .setMessage("本人確認のためSMS認証をお願いしています。\nまずはご登録の電話番号をご確認ください。")
            .setPositiveButton(getString(R.string.dialog_button_message_ok)) { _, _ ->
                startActivity(Intent(application, WebLoginSmsCheckActivity::class.java))
                finish()
            }
            .setCancelable(false)
            .show()
    }
}
