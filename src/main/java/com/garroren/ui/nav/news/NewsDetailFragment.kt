/*
 * Shows one news message in full: a guest user gets only a header and a registration dialog, while
 * a signed-in user sees a loading indicator until the message is fetched. onCreateView picks the
 * path. setNewsDetail checks connectivity, posts the stored login token and the "news_id"
 * argument, and branches on the response's result string. changeLoading swaps the loading image
 * for the scroll view once an OK result has filled in the date, title and HTML body, and each
 * error dialog's reconnect button calls setNewsDetail again with the same root view. goBackAction
 * undoes whichever of NewsListViewAdapter's three ways of opening the screen was used.
 */
package com.garroren.ui.nav.news

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.DemandActivity
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.message.NewsMessageDetail
import com.garroren.models.message.NewsMessageDetailRequest
import com.garroren.models.message.NewsMessageDetailResponse
import com.garroren.ui.WebViewActivity
import com.sysdata.htmlspanner.HtmlSpanner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsDetailFragment : BaseFragment() {

    // お知らせID
    private val newsMessageIdKey = "news_id"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_news_detail, container, false)

        // A missing preference reads as false, so a user is treated as signed in unless the flag
        // was stored as true.
        val isGuestUser = PreferenceManager.getDefaultSharedPreferences(
            requireActivity().applicationContext
        ).getBoolean("is_guest_user", false)

        // Guests get no loading state and no request; the inflated layout is returned unchanged
        // behind the dialog.
        if (isGuestUser) {
            // 非会員の場合：限定画面を表示してダイアログを表示

            // ヘッダーUI設定
            setServiceLogoVisible(true)
            setTitleTextVisible(false, "")
            setBackArrowVisible(false)
            setTaskCheckVisible(false)
            setNewsIconVisible(false)

            showGuestUserLimitDialog()

        } else {
            // 通常のユーザーの場合
            setServiceLogoVisible(false)
            setTitleTextVisible(true, getString(R.string.title_news))
            setBackArrowVisible(true)

            // The back arrow belongs to the host activity's header, so it is looked up there
            // rather than in this fragment's view; if the host has no such view, no listener is
            // set.
            val backArrow = activity?.findViewById<ImageView>(R.id.go_back_arrow)
            backArrow?.setOnClickListener {
                goBackAction()
            }

            // The scroll view stays hidden until an OK response arrives.
            changeLoading(view, true)
            setNewsDetail(view)
        }
        return view
    }

    /**
     * NewsListViewAdapter opens this screen as a back-stack transaction in DemandActivity and
     * ProjectDetailActivity, so those hosts pop their support fragment manager; any other host
     * came through the navigation graph.
     */
    private fun goBackAction() {
        when (activity) {
            is DemandActivity -> {
                (activity as DemandActivity).supportFragmentManager.popBackStack()
            }

            is ProjectDetailActivity -> {
                (activity as ProjectDetailActivity).supportFragmentManager.popBackStack()
            }

            else -> {
                // The header belongs to the activity and outlives this fragment, so the arrow is
                // hidden before leaving.
                setBackArrowVisible(false)

                // popBackStack returns false when the navigation stack has nothing to pop, so the
                // activity is closed instead.
                if (!findNavController().popBackStack()) {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Loads the message and renders it into root; each reconnect button calls this again with the
     * same root, so a retry repeats the connectivity check and the whole request.
     */
    private fun setNewsDetail(root: View) {
        val applicationContext = requireActivity().applicationContext

        // When offline, the request is skipped entirely and the dialog's button re-runs this
        // method.
        if (!Utils.isOnline(applicationContext)) {
            showNetworkErrorDialog(false, root).setPositiveButton(
                R.string.positive_button_message_reconnect_network
            ) { _, _ ->
                setNewsDetail(root)
            }.show()

            return
        }

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val loginToken = sharedPref.getString("login_token", null)
        // memberId defaults to 0 and is used only for the analytics screen view.
        val memberId = sharedPref.getInt("login_member_id", 0)
        // newsId is null when the fragment has no arguments and 0 when the key is missing; either
        // case, like a missing token, means no request is sent.
        val newsId = arguments?.getInt(newsMessageIdKey, 0)

        if (loginToken != null && newsId != null && newsId > 0) {
            val api: NewsMessageDetail =
                RequestApi().apiRequestObjectPlane.create(NewsMessageDetail::class.java)
            api.getNewsMessageDetail(
                NewsMessageDetailRequest(
                    token = loginToken, message_id = newsId
                )
            ).enqueue(object : Callback<NewsMessageDetailResponse> {
                override fun onResponse(
                    call: Call<NewsMessageDetailResponse>,
                    response: Response<NewsMessageDetailResponse>
                ) {
                    // The callback can arrive after the fragment is detached, when requireActivity
                    // would throw, so late responses are dropped.
                    if (!isAdded) return

                    // Retrofit leaves body() null for non-2xx responses, so the HTTP message and
                    // code are shown instead.
                    if (response.body() == null) {
                        // APIの返り値がない or 正体不明のエラー
                        val refresh = DialogInterface.OnClickListener { _, _ -> setNewsDetail(root) }
                        showApiErrorDialog(response.message(), root, response.code()).setPositiveButton(
                            R.string.positive_button_message_reconnect_network, refresh
                        ).show()
                    } else {
                        val responseBody = response.body()!!
                        // Maintenance goes to the forced logout dialog and returns, with no retry
                        // and no change to the loading state.
                        if (responseBody.result == "API_MAINTENANCE") {
                            // メンテナンス中の処理
                            activity?.let {
                                Utils.forcedLogoutDialog(
                                    it, responseBody.return_data.err_message
                                )
                            }
                            return
                        }

                        if (responseBody.result == "OK") {
                            // OKの時
                            root.findViewById<TextView>(R.id.news_date).text =
                                responseBody.return_data.date_disp
                            root.findViewById<TextView>(R.id.news_title).text =
                                responseBody.return_data.message_title
                            val newsDetailTextView = root.findViewById<TextView>(R.id.news_detail)
                            // HtmlSpanner gets the TextView's own color and size, so the rendered
                            // HTML body matches the layout's styling.
                            val htmlSpan =
                                HtmlSpanner(
                                    newsDetailTextView.currentTextColor,
                                    newsDetailTextView.textSize
                                ).fromHtml(responseBody.return_data.message_body)
                            newsDetailTextView.text = htmlSpan
                            // Without LinkMovementMethod, link spans in the body would show but
                            // not respond to taps.
                            newsDetailTextView.movementMethod = LinkMovementMethod.getInstance()

                            setTaskCountNum(responseBody.return_data.complete_project_list_count)

                            Log.d("directOpen NewsDetail", arguments.toString())

                            // arguments is non-null here because newsId was read from it, and each
                            // getString falls back to an empty string, so these !! do not throw.
                            val referrer = Utils.checkReferrer(
                                arguments?.getString("urlscheme_referrer_string", "")!!,
                                arguments?.getString("urlscheme_referrer_target", "")!!,
                                "msg",
                                arguments?.getString(
                                    "urlscheme_referrer_segment", ""
                                )!!,
                                ""
                            )

                            (requireActivity() as BaseActivity).gaLogEventScreenView(
                                "notification_detail",
                                this@NewsDetailFragment.javaClass.simpleName,
                                memberId,
                                null,
                                newsId,
                                null,
                                referrer
                            )

                            // Only this branch reveals the content.
                            changeLoading(root, false)
                        } else if (responseBody.result == "BAD_MESSAGE_ERROR") {
                            val refresh = {
                                setNewsDetail(root)
                            }
                            val closeDialog = {
                                goBackAction()
                            }
                            // 不正メッセージ表示 閉じるボタンで直前の画面に戻る
                            Utils.getApiErrorDialog(
                                requireActivity(), responseBody.return_data.err_message!!,
                                response.code()
                            ).setNegativeButton(R.string.error_dialog_close_message) { _, _ ->
                                closeDialog()
                            }.setOnCancelListener {
                                // Cancelling the dialog by back press or an outside tap is treated
                                // like the close button.
                                closeDialog()
                            }.setPositiveButton(
                                R.string.positive_button_message_reconnect_network
                            ) { _, _ ->
                                refresh()
                            }.show()
                        } else {
                            // With no err_message, no dialog is shown and the loading state stays
                            // on.
                            responseBody.return_data.err_message?.let {
                                showApiErrorDialog(
                                    it, root
                                ).setPositiveButton(
                                    R.string.positive_button_message_reconnect_network
                                ) { _, _ ->
                                    setNewsDetail(root)
                                }.show()
                            }
                        }
                    }
                }

                // Retrofit calls this for network failures or when the response cannot be
                // converted, before any result string exists.
                override fun onFailure(call: Call<NewsMessageDetailResponse>, t: Throwable) {
                    if (!isAdded) return

                    // With a null throwable message, the throwable itself is shown.
                    (t.message ?: t.toString()).let {
                        showApiErrorDialog(it, root).setPositiveButton(
                            R.string.positive_button_message_reconnect_network
                        ) { _, _ ->
                            setNewsDetail(root)
                        }.show()
                    }
                }
            })
        }
    }

    /**
     * Starts or stops the loading image and sets the content scroll view to the opposite state, so
     * exactly one of the two is visible.
     */
    private fun changeLoading(root: View, isLoading: Boolean) {
        val view = root.findViewById<ImageView>(R.id.loading)
        if (isLoading) {
            startLoading(view)
            root.findViewById<ScrollView>(R.id.news_detail_scroll_view).visibility = View.GONE
        } else {
            stopLoading(view)
            root.findViewById<ScrollView>(R.id.news_detail_scroll_view).visibility = View.VISIBLE
        }
    }

    // 非会員のとき：ダイアログを表示して登録ページに飛ばす
    private fun showGuestUserLimitDialog() {
        // This is called from onCreateView, and the dialog builder needs an attached activity.
        if (!isAdded) return

        val alertDialog = AlertDialog.Builder(requireActivity())
        alertDialog.setTitle("アカウント登録が必要です")
        alertDialog.setMessage("本アプリを利用するにはアカウント登録が必要です。")
        alertDialog.setPositiveButton("登録する") { dialog, _ ->
            dialog.dismiss()
            // The registration page opens in WebViewActivity through the web_view_url extra; this
            // screen is then popped from the navigation stack, or its activity is finished when
            // nothing can be popped.
            val intent = Intent(requireActivity(), WebViewActivity::class.java)
            intent.putExtra("web_view_url", "https://service.example/member_regist/step1")
            startActivity(intent)

            if (!findNavController().popBackStack()) {
                activity?.finish()
            }
        }
        // Closing leaves the guest on this screen's empty layout, with the header as set in
        // onCreateView.
        alertDialog.setNegativeButton("閉じる") { dialog, _ ->
            dialog.dismiss()
        }
        // The dialog is not cancelable, so back press or outside taps cannot dismiss it; only the
        // two buttons close it.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
}
