/*
 * Hosts a WebView that opens a URL passed in the launching intent, and retries through an error
 * dialog while the device is offline. showWebView sets up a back arrow that walks the WebView's
 * history or closes the screen. On the registration-finish page, the back arrow instead stores the
 * should_reload_home_after_registration flag. Once Adjust returns its advertising id, showWebView
 * builds headers from that id, the stored campaign and network names, and either a guest UUID or
 * the member token. It adds member_id to the URL for logged-in members and hands everything to
 * Utils.activateWebView. onResume records the activity in SingletonContext.
 */
package com.garroren.ui

import android.app.AlertDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.preference.PreferenceManager
import com.adjust.sdk.Adjust
import com.garroren.BaseActivity
import com.garroren.R
import com.garroren.SingletonContext
import com.garroren.Utils

/**
 * The WebViewActivity to handle openWebView request from other Activities or Fragments.
 */
class WebViewActivity : BaseActivity() {

    /**
     * Assigned only inside the Adjust callback in showWebView, so reading it before that callback
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var pref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_webview)

        // The launching intent must carry a "web_view_url" string extra; without it the !! throws
        // a NullPointerException in onCreate.
        val url = intent.getStringExtra("web_view_url")!!
        showWebView(url)

    }

    /**
     * Activate WebView after checking network.
     * @param url to open.
     */
    private fun showWebView(url: String) {
        Log.d("webview_check", "showWebView")
        // WebView表示中にActivityが破棄された場合は処理中断
        if (isFinishing || isDestroyed) {
            return
        }

        // While offline, shows a dialog whose reconnect button calls showWebView again with the
        // same url, repeating until a connection is found or the activity is finishing.
        if (!Utils.isOnline(applicationContext)) {
            showNetworkErrorDialog(false)
                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ -> this.showWebView(url) }
                .show()
            return
        }

        // Looked up once and captured by both the back-arrow listener and the Adjust callback, so
        // both act on the same WebView.
        val webView = findViewById<WebView>(R.id.web_layout)
        // backButton
        findViewById<ImageView>(R.id.go_back_arrow).visibility = View.VISIBLE

        findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener {
            // Activityの状態チェック
            if (!isFinishing && !isDestroyed) {
                val currentUrl = webView.url
                android.util.Log.d("WebViewActivity", "Back button clicked, current URL: $currentUrl")
                
                // 会員情報登録完了画面から戻る場合の特別処理
                if (currentUrl?.endsWith("/member_regist/regist_finish") == true) {
                    android.util.Log.d("WebViewActivity", "On registration finish page, setting reload flag")
                    PreferenceManager.getDefaultSharedPreferences(applicationContext)
                        .edit()
                        .putBoolean("should_reload_home_after_registration", true)
                        .apply()
                    
                    // Finishing here skips the canGoBack path, so the user leaves the screen even
                    // when earlier pages remain in history.
                    webView.clearHistory()
                    finish()
                    return@setOnClickListener
                }
                
                // Otherwise back steps through the WebView's own history first and closes the
                // activity only when no earlier page remains.
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    finish()
                }
            }
        }

        // AdjustのAdidを取得して渡す
        Adjust.getAdid { adid ->
            // Activityの状態チェック
            if (isFinishing || isDestroyed) {
                // The callback can arrive after the user has left, and returning here keeps a
                // finishing activity from loading the page.
                return@getAdid
            }

            // A null adid is sent as an empty Adjust-Adid header value rather than leaving the
            // header out.
            var adidValue = adid ?: ""

            // Adjustのキャンペーン情報を取得
            val headers = mutableMapOf<String, String>()
            pref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            val campaign = pref.getString("adjustCampaignName", "")
            val network = pref.getString("adjustNetworkName", "")
            
            headers["Adjust-Adid"] = adidValue
            headers["campaign-name"] = campaign ?: ""
            headers["network-name"] = network ?: ""
            
            var token: String = ""
            var memberId = 0

            // Check if this is a guest user
            if (pref.getBoolean("is_guest_user", false)) {
                // For guest users, use guest UUID
                val guestUuid = pref.getString("guest_uuid", null)
                // Og-Cd is added only when a non-empty guest UUID is stored; otherwise guest
                // requests carry no guest identifier.
                if (!guestUuid.isNullOrEmpty()) {
                    headers["Og-Cd"] = guestUuid
                    Log.d("WebViewActivity", "Added guest UUID to headers: Og-Cd=$guestUuid")
                }
                // Guests always send an empty token and member id 0, and the 0 also skips the
                // member_id query parameter below.
                token = ""
                memberId = 0
            } else {
                // For logged-in users, use existing token and member ID
                token = pref.getString("login_token", "") ?: ""
                // 0 is the default when no member id is stored and is treated below as having no
                // member.
                memberId = pref.getInt("login_member_id", 0)
                Log.d("WebViewActivity", "Using member token and ID for headers")
            }

            // Add member_id to URL if available
            val finalUrl = if (memberId != 0) {
                // Example: memberId 42 turns page?a=1 into page?a=1&member_id=42, while a URL that
                // already has member_id is kept unchanged, so the parameter is never duplicated.
                val uri = android.net.Uri.parse(url)
                if (uri.getQueryParameter("member_id") == null) {
                    // Add member_id parameter if not already present
                    uri.buildUpon()
                        .appendQueryParameter("member_id", memberId.toString())
                        .build()
                        .toString()
                } else {
                    url
                }
            } else {
                url
            }

            // Queryを含んだURLを渡す
            Utils.activateWebView(webView, finalUrl, this, true, token, memberId, this@WebViewActivity, "", headers)
        }
    }

    /**
     * Provides a Builder object to show NetworkErrorDialog with a positive button.
     * @param enableCancel passed to the network error dialog builder.
     */
    fun showNetworkErrorDialog(enableCancel: Boolean): AlertDialog.Builder {
        // Returned without a button, so callers add the positive button and call show.
        // setCancelable(false) means a back press or an outside tap cannot dismiss it.
        val networkDialogBuilder = Utils.getNetworkErrorDialog(this, enableCancel)
            .setCancelable(false)

        return networkDialogBuilder
    }
    /**
     * Registers this Activity as the current one.
     */
    override fun onResume() {
        super.onResume()
        // Activityの状態チェック
        if (!isFinishing && !isDestroyed) {
            // Skipped while finishing, so a closing activity is not registered as the current one.
            SingletonContext.setCurrentActivity(this)
        }
    }
}
