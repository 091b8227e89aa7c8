package com.garroren

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import androidx.preference.PreferenceManager

/**
 * The SMS check that the login asks for: the service's phone-number page in a web view. The page's
 * outcome comes back through ActivateWebViewClient as setResultAndFinish, which LoadingActivity and
 * LoginActivity read from the preferences on their return.
 */
class WebLoginSmsCheckActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        findViewById<ImageView>(R.id.go_back_arrow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.go_back_arrow).setOnClickListener { finish() }

        val pref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val token = pref.getString("login_token", "") ?: ""
        val memberId = pref.getInt("login_member_id", 0)
        val webView = findViewById<WebView>(R.id.web_layout)
        Utils.activateWebView(webView, "https://portal.example/member/edit_tel?type=alert", this, true, token, memberId, this)
    }

    fun setResultAndFinish(smsResult: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
            .putBoolean("login_sms_authentication", smsResult).apply()
        finish()
    }
}
