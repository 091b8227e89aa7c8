/*
 * Loads an SMS verification page into a WebView for a logged-in user. A back arrow pops either the
 * DemandActivity fragment back stack or the navigation back stack. When offline, it shows a
 * network error dialog whose reconnect button retries the load. setResultAndFinish saves the
 * verification outcome in default shared preferences and then leaves the screen.
 */
package com.garroren.ui.nav.outcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager

import com.garroren.BaseFragment
import com.garroren.DemandActivity
import com.garroren.R
import com.garroren.Utils

class WebSmsCheckFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_webview, container, false)
        setBackArrowVisible(true)

        // 戻るボタンがクリックされた時
        activity?.findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener {
            // The arrow belongs to the activity layout, so each view creation replaces its
            // listener. Outside DemandActivity, the activity is finished when the navigation stack
            // has nothing to pop.
            if (requireActivity() is DemandActivity) {
                (activity as DemandActivity).supportFragmentManager.popBackStack()
            } else {
                if (!findNavController().popBackStack()) activity?.finish()
            }
        }
        showWebFaq(root)
        return root
    }

    private fun showWebFaq(root: View) {
        // Each retry checks connectivity again and may open another dialog.
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            // オンラインではない場合のエラーダイアログ生成
            showNetworkErrorDialog(false, root).setPositiveButton(
                R.string.positive_button_message_reconnect_network
            ) { _, _ ->
                // Retry loading the page
                showWebFaq(root)
            }.show()
            return
        }
        val sDefSystem = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        val loginToken = sDefSystem.getString("login_token", null)
        // Falls back to 0 when no member id is stored.
        val memberId = sDefSystem.getInt("login_member_id", 0)
        // ログインTOKENが取得できていれば、SMS認証ページを表示
        if (loginToken != null) {
            // With no login token, the WebView is left without a page.
            val webView = root.findViewById<WebView>(R.id.web_layout)
            // SMS認証画面
            val url = "https://app-host.example/sms_check?next=/sms_check/re_claim_sms_success&re=/sms_check/re_claim_sms_failed&type=2"
            Utils.activateWebView(webView, url, this, true, loginToken, memberId)
        }
    }


    fun setResultAndFinish(smsResult: Boolean) {
        val sDefSystem = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        sDefSystem.edit().putBoolean("sms_authentication", smsResult).apply()
        if (requireActivity() is DemandActivity) {
            (requireActivity() as DemandActivity).supportFragmentManager.popBackStack()
        } else {
            // Unlike the back arrow, this does not finish the activity when the pop fails.
            findNavController().popBackStack()
        }
    }
}
