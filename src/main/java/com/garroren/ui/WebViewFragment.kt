/*
 * Shows a URL in a WebView inside whichever host activity the fragment is attached to.
 * onCreateView branches on the host type, and in each branch the host's back arrow pops that
 * host's back stack. The ProjectDetailActivity and MainActivity branches read the URL from a
 * bundle extra on the host's intent, and only the MainActivity branch loads the member token and
 * id. showWebView then checks connectivity and passes the URL, token and memberId to
 * Utils.activateWebView.
 */
package com.garroren.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.garroren.BaseFragment
import com.garroren.DemandActivity
import com.garroren.MainActivity
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.Utils

/**
 * The WebViewFragment to open a URL in a WebView.
 */
class WebViewFragment : BaseFragment() {

    private lateinit var pref: SharedPreferences
    /**
     * Stays empty, and memberId stays 0, unless the host is MainActivity, the only branch that
     * reads them from preferences.
     */
    private var token = ""
    private var memberId = 0

    /**
     * creates view of this and returns root view of this Fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_webview, container, false)
        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)

        // Under DemandActivity no branch assigns url, so it stays empty when passed to
        // showWebView.
        var url = ""
        setBackArrowVisible(true)
        // The checks run in order, and any host that is neither DemandActivity nor
        // ProjectDetailActivity is cast to MainActivity, so another host type throws
        // ClassCastException.
        if (requireActivity() is DemandActivity) {
            activity?.findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener {
                (activity as DemandActivity).supportFragmentManager.popBackStack()
            }

        } else if (requireActivity() is ProjectDetailActivity) {
            activity?.findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener {
                (activity as ProjectDetailActivity).supportFragmentManager.popBackStack()
            }

            setTitleTextVisible(false, null, R.id.product_detail_fragment_title)
            setServiceLogoVisible(true)
            // The extra is a Bundle stored under "web_view_url", and the URL sits inside it under
            // the same key.
            val bundle = (getActivity() as ProjectDetailActivity).intent.getBundleExtra("web_view_url")
            bundle?.apply {
                url = "${this.getString("web_view_url")}"
            }
        } else {
            (requireActivity() as MainActivity).onBackMyPageFlag = false
            val bundle = (getActivity() as MainActivity).intent.getBundleExtra("web_view_url")
            bundle?.apply {
                url = "${this.getString("web_view_url")}"
            }

            (requireActivity() as MainActivity).findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener {
                (requireActivity() as MainActivity).findNavController(R.id.nav_host_fragment).popBackStack()
            }

            token = pref.getString("login_token", "") ?: ""
            memberId = pref.getInt("login_member_id", 0)

            Log.d("webview_check", "url: $url")
        }

        showWebView(root, url)
        return root
    }

    /**
     * Activate WebView after checking network.
     * @param root View of current Fragment.
     * @param url to open.
     */
    private fun showWebView(root: View, url: String) {
        // Offline handling mirrors WebViewActivity: a non-cancelable dialog whose reconnect button
        // reruns showWebView with the same root and url.
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            showNetworkErrorDialog(false, root)
                .setPositiveButton(R.string.positive_button_message_reconnect_network)
                { _, _ -> this.showWebView(root, url) }
                .show()
            return
        }
        Log.d("webview_check", "start webview on WebViewFragment.")
        val webView = root.findViewById<WebView>(R.id.web_layout)
        // Unlike WebViewActivity, no extra headers or Adjust data are passed, and token and
        // memberId are the values set in onCreateView.
        Utils.activateWebView(webView, url, this, true, token, memberId)
    }

}
