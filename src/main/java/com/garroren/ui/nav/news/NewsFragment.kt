/*
 * Shows the signed-in member's news messages as a paged list in a RecyclerView. onCreateView sets
 * up the header and back arrow for whichever activity hosts it, hides the unread news badge, and
 * starts createNewsList. createNewsList either reuses a first-page response cached in shared
 * preferences for 20 seconds or fetches a new one, then passes it to setNewsList, which fills the
 * shared newsListData, installs the adapter and attaches the scroll listener that appends later
 * pages. Swipe-to-refresh and every resume after the first completed load clear the list and fetch
 * again without the cache.
 */
package com.garroren.ui.nav.news

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.DemandActivity
import com.garroren.MainActivity
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.message.NewsMessage
import com.garroren.models.message.NewsMessageListData
import com.garroren.models.message.NewsMessageListRequest
import com.garroren.models.message.NewsMessageListResponse
import com.garroren.ui.nav.home.EndlessScrollListener
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsFragment : BaseFragment() {
    /**
     * Bound in onCreateView. Read by every loading, paging and refresh path, so none of them may
     * run before the view exists.
     */
    lateinit var newsListView: RecyclerView
    /**
     * Accumulates every page loaded so far. The non-empty adapter is built on this same list, so
     * appending to it and calling notifyDataSetChanged is enough to show later pages.
     */
    val newsListData: ArrayList<NewsMessageListData> = ArrayList()
    /**
     * Set to true only at the end of setNewsList. onResume uses it to tell a return to this screen
     * apart from the first display, which onCreateView is already loading.
     */
    private var firstRead: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View
        // Both branches inflate the same layout and set the same header state. The
        // ProjectDetailActivity case then changes the title and back-arrow resource ids below.
        if (!(activity is ProjectDetailActivity)) {
            // navigation menu
            root = inflater.inflate(R.layout.fragment_news, container, false)
            // サービス共通ヘッダテキスト
            setServiceLogoVisible(visibility = false)
            // サービス共通ヘッダテキスト
            setTitleTextVisible(visibility = true, title = getString(R.string.title_news))
            // 遷移後のメニューを戻るマークに変更
            setBackArrowVisible(visibility = true)
            // Keeps the task check view visible and hides the news icon while this screen is
            // showing. The back handlers below turn the news icon on again.
            setTaskCheckVisible(true)
            setNewsIconVisible(visibility = false)
        } else {
            // detail
            root = inflater.inflate(R.layout.fragment_news, container, false)
            // サービス共通ヘッダテキスト
            setServiceLogoVisible(visibility = false)

            // サービス共通ヘッダテキスト
            setTitleTextVisible(visibility = true, title = getString(R.string.title_news))
            // 遷移後のメニューを戻るマークに変更
            setBackArrowVisible(visibility = true)
            setTaskCheckVisible(true)
            setNewsIconVisible(visibility = false)
        }

        // 下部のメインメニューを非表示にする
        if (activity is ProjectDetailActivity) {
            // ProjectDetailActivity uses its own header views. The title and back arrow are
            // therefore set again with that activity's view ids, and all of its bottom menus are
            // hidden.
            Log.d(javaClass.name, "from activity project_detail.")
            setTitleTextVisible(
                visibility = true,
                title = getString(R.string.title_news),
                titleRes = R.id.product_detail_fragment_title
            )
            setBackArrowVisible(true, gobackRes = R.id.go_back_arrow_demand)
            (activity as ProjectDetailActivity).changeBottomMenuVisible(false)
            (activity as ProjectDetailActivity).changeBottomHelpFriendMenuVisible(false)
            (activity as ProjectDetailActivity).changeBottomCarryOutStartMenuVisible(false)
            (activity as ProjectDetailActivity).changeBottomCarryOutActionMenuVisible(false)
            (activity as ProjectDetailActivity).changeBottomNavMenuVisible(false)
            val fragmentActivity: FragmentActivity? = activity
            if (fragmentActivity != null) {
                // The arrow is looked up in the activity layout, not in root, because it belongs
                // to the activity's header.
                fragmentActivity.findViewById<ImageView>(R.id.go_back_arrow_demand)
                    ?.setOnClickListener {
                        // Restores the task check view using the detail activity's layout ids and
                        // shows the news icon before popping this fragment off the activity's back
                        // stack.
                        setTaskCheckVisible(
                            true,
                            checkRes = R.id.task_check_layout,
                            countRes = R.id.task_count
                        )
                        setNewsIconVisible(visibility = true)
                        (activity as ProjectDetailActivity).supportFragmentManager.popBackStack()
                    }
            }
        } else if (activity is DemandActivity) {
            // detail
            Log.d(javaClass.name, "from activity demand.")
            (activity as DemandActivity).changeBottomMenuVisible(false)
            val fragmentActivity: FragmentActivity? = activity
            if (fragmentActivity != null) {
                // DemandActivity only hides its bottom menu. Its back arrow shows the news icon
                // again and pops the activity's own fragment back stack.
                fragmentActivity.findViewById<ImageView>(R.id.go_back_arrow)
                    ?.setOnClickListener {
                        setNewsIconVisible(visibility = true)
                        (activity as DemandActivity).supportFragmentManager.popBackStack()
                    }
            }
        } else {
            // navigation
            Log.d(javaClass.name, "from activity other.")
            val fragmentActivity: FragmentActivity? = activity
            if (fragmentActivity != null) {
                fragmentActivity.findViewById<ImageView>(R.id.go_back_arrow)
                    ?.setOnClickListener {
                        Log.d(this.javaClass.name, "go back tapped.")
                        // In MainActivity, a tap made while the game web view is paused only
                        // resumes that web view and leaves this screen open.
                        if (activity is MainActivity && (activity as MainActivity).isGameWebViewPaused()) {
                            (activity as MainActivity).resumeGameWebView()
                            return@setOnClickListener
                        }
                        setNewsIconVisible(visibility = true)

                        // The listener can fire after the fragment is detached. findNavController
                        // needs an attached fragment, so the check comes first.
                        if (isAdded) {
                            // If nothing is on the navigation back stack, for example when the
                            // screen was opened directly, it navigates to the home destination
                            // instead.
                            if (!findNavController().popBackStack()) {
                                findNavController().navigate(R.id.navigation_home_parent)
                            }
                        }
                    }
            }
        }

        // newsアイコンの被通知数を0にする
        Log.d("newsFragment activity", requireActivity().javaClass.name)
        // Opening this screen counts as reading the news: the badge is hidden and the plain icon
        // replaces the active one.
        if (isAdded) {
            requireActivity().findViewById<TextView>(R.id.news_badge)?.visibility =
                View.INVISIBLE
            requireActivity().findViewById<ImageView>(R.id.news_view)?.visibility =
                View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.news_view_active)?.visibility =
                View.INVISIBLE
        }
        // Records in shared preferences that the newest message list has been viewed.
        PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext).edit()
            .putBoolean(
                "newest_message_list_viewed",
                true
            ).apply()

        // ニュースリストを取得・表示する
        newsListView = root.findViewById(R.id.news_list)
        // resetOnScrollListener casts this layout manager to LinearLayoutManager, so it must stay
        // a LinearLayoutManager.
        newsListView.layoutManager = LinearLayoutManager(activity)
        // 初期化
        newsListData.clear()
        // The fragment instance and its fields can outlive its view, for example on the navigation
        // back stack. Clearing them here stops a recreated view from duplicating old rows or
        // reloading in onResume.
        firstRead = false

        val swipeRefreshLayout =
            root.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        swipeRefreshLayout.apply {
            // Refresh uses the list's own loading indicator, so the swipe spinner is stopped at
            // once.
            setOnRefreshListener {
                // 非同期処理を実装・処理

                //　処理完了を通知
                changeLoading(root, true)
                swipeRefreshLayout.isRefreshing = false
                // Removing the scroll listener first keeps paging requests from appending to the
                // list while it is being rebuilt.
                newsListView.clearOnScrollListeners()
                newsListData.clear()
                // absolute = true bypasses the 20-second cache, so a pull always fetches from the
                // server.
                createNewsList(root, true)
                newsListView.adapter?.notifyDataSetChanged()
            }
        }

        // The list is hidden behind the loading image until setNewsList turns loading off.
        changeLoading(root, true)
        createNewsList(root)

        (requireActivity() as BaseActivity).apply {
            // Tells the hosting BaseActivity that this is not the outcome fragment.
            setOutcomeFragment(false)
        }

        // 学校編集権限のある学生に編集をうながす
        Utils.checkSchoolEdit(requireActivity(), "${javaClass.name} onCreateView")
        return root
    }

    override fun onResume() {
        super.onResume()

        // 2回目以降の画面表示は最新化する
        if (firstRead) {
            newsListView.clearOnScrollListeners()
            newsListData.clear()

            changeLoading(requireView(), true)
            createNewsList(requireView(), true)
            newsListView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Resset on scroll listener
     */
    private fun resetOnScrollListener() {
        // Clearing first makes sure at most one paging listener is attached after each reload.
        newsListView.clearOnScrollListeners()
        val layoutManager: RecyclerView.LayoutManager? = newsListView.layoutManager
        newsListView.addOnScrollListener(object :
            EndlessScrollListener(layoutManager as LinearLayoutManager) {
            // current_page comes from EndlessScrollListener. The first page is fetched by
            // createNewsList, so this handles only the pages after it.
            override fun onLoadMore(current_page: Int) {
                // Defineｌs the processing
                if (isAdded) {
                    Log.d("onLoadMore", "request $current_page page's message")

                    // request内容を設定する
                    newsListView.post {
                        val sharedPref =
                            PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                        val loginToken = sharedPref.getString("login_token", null)
                        val loginMemberId = sharedPref.getInt("login_member_id", 0)
                        // Without a stored token and a positive member id, no request is sent and
                        // the page is skipped.
                        if (loginToken != null && loginMemberId > 0) {
                            val service =
                                RequestApi().apiRequestObjectPlane.create(
                                    NewsMessage::class.java
                                )
                            val call =
                                service.getNewsMessageList(
                                    NewsMessageListRequest(
                                        loginToken,
                                        loginMemberId,
                                        current_page
                                    )
                                )
                            call.enqueue(object : Callback<NewsMessageListResponse> {
                                // API受信後の処理を記述する
                                override fun onResponse(
                                    call: Call<NewsMessageListResponse>,
                                    response: Response<NewsMessageListResponse>
                                ) {
                                    // A detached fragment or an empty body ends here with no
                                    // dialog, unlike the first-page load.
                                    if (!isAdded || response.body() == null) {
                                        return
                                    }

                                    val body = response.body()!!
                                    // An empty page ends loading without touching the list or the
                                    // adapter.
                                    if (body.return_data.message_list == null || body.return_data.message_list.isEmpty()) {
                                        return
                                    }
                                    Log.d("onLoadMore", "add $current_page page's message")
                                    // New rows are appended to newsListData, which backs the
                                    // adapter set in setNewsList, so existing rows keep their
                                    // order.
                                    for (message in body.return_data.message_list) {
                                        newsListData.add(message)
                                    }
                                    newsListView.adapter?.notifyDataSetChanged()
                                }

                                override fun onFailure(
                                    call: Call<NewsMessageListResponse>,
                                    t: Throwable
                                ) {
                                    // The dialog needs requireView, which would throw once the
                                    // fragment is detached.
                                    if (!isAdded) {
                                        return
                                    }
                                    (t.message ?: t.toString()).let {
                                        // The reconnect button calls onLoadMore again with the
                                        // same page number, so a failed page is retried, not
                                        // skipped.
                                        showApiErrorDialog(
                                            errorMessage = it,
                                            root = requireView()
                                        ).setPositiveButton(
                                            R.string.positive_button_message_reconnect_network
                                        ) { _, _ ->
                                            onLoadMore(current_page)
                                        }.show()
                                    }
                                }
                            })
                        }
                    }
                }
            }
        })
    }

    private fun createNewsList(root: View, absolute: Boolean = false) {
        // networkに接続されていない場合はエラーメッセージを表示し処理を終了する
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            // Without a network connection, the dialog's reconnect button runs createNewsList
            // again, and that run may use the cache because absolute is left at its default.
            showNetworkErrorDialog(
                enableCancel = false,
                root = root
            ).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                createNewsList(root)
            }.show()
            // Returning here leaves the loading image showing until the retry succeeds.
            return
        }

        val sharedPref =
            PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        val loginToken = sharedPref.getString("login_token", null)
        val loginMemberId = sharedPref.getInt("login_member_id", 0)
        // Without stored login data, no list is loaded and the loading state the caller set stays
        // in place.
        if (loginToken != null && loginMemberId > 0) {
            val latestResponseString = sharedPref.getString("news_fragment_response", null)
            // The stored time is the cache's expiry time, not the time of the fetch. It is written
            // below as the fetch time plus 20 seconds.
            val latestReadDatetime = sharedPref.getString("news_fragment_datetime", null)
            val dtf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // The cache is used only when a saved response and its expiry time exist, the caller
            // did not force a reload, and now is before the expiry. Example: fetched at 10:00:00,
            // so expiry 10:00:20. Opening again at 10:00:10 reuses the cached JSON, while opening
            // at 10:00:25 sends a new request.
            if (latestResponseString != null && latestReadDatetime != null && !absolute && Date().before(
                    dtf.parse(latestReadDatetime)
                )
            ) {
                val latestResponse =
                    Gson().fromJson(latestResponseString, NewsMessageListResponse::class.java)
                // The cached path calls setNewsList synchronously, so firstRead is already true
                // when onCreateView returns.
                setNewsList(latestResponse, root, loginMemberId)
            } else {
                // APIリクエストを作成する
                val service =
                    RequestApi().apiRequestObjectPlane.create(
                        NewsMessage::class.java
                    )
                // No page number is passed here. This request loads the start of the list, and
                // later pages come from onLoadMore.
                val call =
                    service.getNewsMessageList(
                        NewsMessageListRequest(
                            loginToken,
                            loginMemberId
                        )
                    )
                call.enqueue(object : Callback<NewsMessageListResponse> {

                    // API受信後の処理を記述する
                    override fun onResponse(
                        call: Call<NewsMessageListResponse>,
                        response: Response<NewsMessageListResponse>
                    ) {
                        // Callbacks can arrive after the user has left the screen. Every path
                        // after this needs an attached fragment.
                        if (!isAdded) {
                            return
                        }
                        // A missing body, such as on an HTTP error, shows the HTTP status message
                        // and code.
                        if (response.body() == null) {
                            showApiErrorDialog(
                                errorMessage = response.message(),
                                root = root,
                                errorHttpCode = response.code()

                            ).setPositiveButton(
                                R.string.positive_button_message_reconnect_network
                            ) { _, _ ->
                                createNewsList(root)
                            }.show()
                            return
                        }

                        val body = response.body()!!
                        // The API_MAINTENANCE result is handled by a forced logout dialog with the
                        // server's message instead of a retry dialog.
                        if (body.result == "API_MAINTENANCE") {
                            activity?.let { Utils.forcedLogoutDialog(it, body.return_data.err_message) }
                            // Any other non-OK result, or an OK result with no message list, shows
                            // the server's err_message and offers a retry. Nothing is cached in
                            // that case.
                            return
                        } else if (body.result != "OK" || body.return_data.message_list == null) {
                            (body.return_data.err_message ?: "").let {
                                showApiErrorDialog(
                                    errorMessage = it,
                                    root = root
                                ).setPositiveButton(
                                    R.string.positive_button_message_reconnect_network
                                ) { _, _ ->
                                    createNewsList(root)
                                }.show()
                            }
                            return
                        }

                        // ニュースリストを生成する
                        if (isAdded) {
                            // Expiry is set 20 seconds after this response arrived. Reopening the
                            // screen within that window skips the request.
                            val calender = Calendar.getInstance()
                            calender.time = Date()
                            calender.add(Calendar.SECOND, 20)
                            // The same dtf pattern is used for writing and for the later parse, so
                            // the stored string always parses. Only successful OK responses reach
                            // this point.
                            PreferenceManager.getDefaultSharedPreferences(
                                requireActivity().applicationContext
                            ).edit()
                                .putString("news_fragment_response", Gson().toJson(body).toString())
                                .putString("news_fragment_datetime", dtf.format(calender.time))
                                .apply()
                            setNewsList(body, root, loginMemberId)
                        }
                    }

                    override fun onFailure(call: Call<NewsMessageListResponse>, t: Throwable) {
                        if (!isAdded) {
                            return
                        }
                        // エラーメッセージダイアログを表示する
                        (t.message ?: t.toString()).let {
                            showApiErrorDialog(
                                errorMessage = it,
                                root = root
                            ).setPositiveButton(
                                R.string.positive_button_message_reconnect_network
                            ) { _, _ ->
                                createNewsList(root)
                            }.show()
                        }
                    }
                })
            }
        }

    }

    /**
     * Used for both fresh and cached first-page responses. It builds a new adapter, then sets up
     * decoration, the task count, paging and optional direct navigation.
     */
    private fun setNewsList(
        body: NewsMessageListResponse,
        root: View,
        loginMemberId: Int
    ) {

        // ニュースリストを表示する
        body.return_data.message_list?.let {
            // An empty list gets a one-item adapter built from a NewsMessageListData whose fields
            // are null except the final true flag. newsListData itself stays empty.
            if (body.return_data.message_list.isEmpty()) {
                // リストが空の場合
                val defaultMessage = arrayListOf(NewsMessageListData(null, null,null, null, null, null, true))
                newsListView.adapter = NewsListViewAdapter(
                    defaultMessage,
                    this,
                    loginMemberId
                )
            } else {
                // A null message_list skips both branches and leaves the current adapter in place.
                for (message in body.return_data.message_list) {
                    newsListData.add(message)
                }
                // A new adapter is created on each load. It wraps the shared newsListData list, so
                // onLoadMore can append to it later.
                newsListView.adapter = NewsListViewAdapter(
                    newsListData,
                    this,
                    loginMemberId
                )
            }
        }

        // リストに追加
        if (newsListView.itemDecorationCount == 0) newsListView.addItemDecoration(
            DividerItemDecoration(
                newsListView.context,
                DividerItemDecoration.VERTICAL
            )
        )

        // 未処理のタスク件数を表示
        setTaskCountNum(body.return_data.complete_project_list_count)

        // OnLoadMoreを設定する
        resetOnScrollListener()

        firstRead = true

        // 1つのお知らせ詳細直接表示
        if (arguments?.getBoolean("news_detail_direct", false) == true) {
            // Missing arguments fall back to 0 for news_id and an empty string for the referrer
            // values.
            val args = bundleOf(
                "news_id" to arguments?.getInt("news_id", 0),
                "urlscheme_referrer_target" to arguments?.getString(
                    "urlscheme_referrer_target",
                    ""
                ),
                "urlscheme_referrer_segment" to arguments?.getString(
                    "urlscheme_referrer_segment",
                    ""
                ),
                "urlscheme_referrer_string" to arguments?.getString(
                    "urlscheme_referrer_string",
                    ""
                )
            )
            // The flag is removed before navigating, so the reload that runs when the user comes
            // back to this screen shows the list instead of opening the detail again.
            arguments?.remove("news_detail_direct")
            // This branch leaves the loading image up. The list becomes visible on return, when
            // onResume reloads and setNewsList takes the else branch.
            findNavController().navigate(
                R.id.show_news_detail,
                args
            )
        } else {
            // アナリティクスに通知する
            (requireActivity() as BaseActivity).gaLogEventScreenView(
                "notification",
                this::class.java.simpleName,
                loginMemberId
            )
            // Loading is turned off only here, after the screen view has been logged.
            changeLoading(root, false)
        }
    }

    /**
     * Toggles between the loading image and the list, using views from the given root. The list is
     * GONE while loading, so it takes no space behind the indicator.
     */
    private fun changeLoading(root: View, isLoading: Boolean) {
        val loading: ImageView = root.findViewById(R.id.loading)
        if (isLoading) {
            startLoading(loading)
            newsListView.visibility = View.GONE
        } else {
            stopLoading(loading)
            newsListView.visibility = View.VISIBLE

        }
    }
}
