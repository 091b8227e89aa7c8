/*
 * Builds the home screen list from either the member or the guest "mypage" API response, and
 * caches that response in SharedPreferences for 20 seconds, tagged with the user type it was
 * fetched for. onCreateView discards a cache whose tag does not match the current user and wires
 * up swipe refresh and endless scrolling, then calls createRecyclerView. createRecyclerView serves
 * a fresh cache or calls the API and hands the response to setLayoutData. setLayoutData turns each
 * response section into rows of the shared listData, sets the adapter and may show a popup banner.
 * onResume reloads the list when notification permission or the user type has changed since the
 * last build; otherwise it only refreshes the viewed-item ids. The firstRead flag ties these steps
 * together: it is false until a build completes and is reset by every reload.
 */
package com.garroren.ui.nav.home

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.MyPageGroupV1
import com.garroren.models.MyPageV1Response
import com.garroren.models.MypageRequest
import com.garroren.models.login.GuestMypage
import com.garroren.models.login.GuestMypageMapper
import com.garroren.models.login.GuestMypageRequest
import com.garroren.models.login.GuestMypageResponse
import com.garroren.ui.nav.account.DataNothing
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * State here is shared by the lifecycle callbacks, the Retrofit callbacks and the click listeners,
 * and all of them run on the main thread. Every reload follows the same pattern: it replaces
 * listData with a new list, sets firstRead to false and calls createRecyclerView.
 */
open class HomeFragment : BaseFragment() {

    /**
     * Uses the runtime class name, so a subclass's log lines carry the subclass name, not
     * HomeFragment.
     */
    private val LOG_NAME = javaClass.name

    /**
     * Holds rows of mixed types. Most sections are one ArrayList whose first element is a marker
     * string such as "project_pickup". The vertical project rows are appended one by one after the
     * plain "project_vhead" string. Reloads assign a new list instead of clearing this one, which
     * lets onLoadMore detect that its page belongs to a list that has been replaced.
     */
    open var listData = arrayListOf<Any>()

    /**
     * Set only by popupClose. It keeps the banner hidden for this instance until a swipe refresh
     * or a notification-state reload sets it back to false.
     */
    private var popupClosed = false

    /**
     * Index in listData where the vertical project rows start, passed to the adapter. Example:
     * news, pickup and active sections fill indexes 0 to 2 and "project_vhead" sits at 3, so this
     * becomes 4.
     */
    private var verticalStart = 0

    /**
     * Default shared preferences, which hold the login and guest tokens, the user-type flag, the
     * cached response keys and the viewed-item list.
     */
    private lateinit var pref: SharedPreferences

    /**
     * Counts the non-empty categories from category_list in the current build, so that cashback
     * categories continue the numbering after them.
     */
    private var categoryCount = 0;

    /**
     * True only when the last built response had a non-empty news_list. It is passed to the
     * adapter.
     */
    private var isNotifEnable = true

    /**
     * Ids stored as a JSON array under "viewed_detail". They are read when the view is built and
     * again on each resume after the first load.
     */
    private var viewedDetail = listOf<Int>()

    /**
     * Kept so that onResume can find the loading image and the list again when it forces a reload.
     */
    private var root: View? = null
    /**
     * Set in onViewCreated and again at the end of the first build. scrollToTop and onResume's
     * adapter update use it, and onDestroyView clears it.
     */
    private var mainRecyclerView: RecyclerView? = null
    /**
     * Becomes true only at the end of setLayoutData. It is also the only state saved in the
     * instance bundle.
     */
    private var firstRead = false // 最初のリード(スクロールして次の取得はカウントしない)

    /**
     * Null until the first onResume, so the first resume records the permission state but never
     * triggers a reload.
     */
    private var lastNotificationState: Boolean? = null

    // 現在のデータがどのユーザータイプ用かを記録
    private var currentDataIsForGuest: Boolean? = null

    /**
     * Resets the in-memory state, drops a cached response that does not match the current user
     * type, and then either returns early for a restored view or sets up the toolbar, the list,
     * swipe refresh and paging before starting the first load.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is kept in root, so onResume and the early return below can reuse it.
        root = inflater.inflate(R.layout.fragment_home, container, false)
        // pref must be set before anything below reads it. onResume sets it too if this has not
        // run.
        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        
        // 常に新しいlistDataとfirstReadを作成（インスタンス共有を防ぐ）
        listData = arrayListOf()
        firstRead = false
        currentDataIsForGuest = null // メモリ上のユーザータイプもリセット
        Log.d("HomeFragment", "onCreateView: Cleared listData, reset firstRead, and cleared currentDataIsForGuest")
        
        // Chooses the user type, and with it which token is used and which header icons are shown.
        val isGuestUser = pref.getBoolean("is_guest_user", false)
        
        // True when a cached response had to be dropped. Example: the cache is tagged
        // home_fragment_is_guest=true but the user is now a member, so the four cache keys are
        // removed and the result is true.
        val shouldForceRefresh = when {
            pref.contains("home_fragment_response") -> {
                // SharedPreferencesにキャッシュがある場合、ユーザータイプをチェック
                if (pref.contains("home_fragment_is_guest")) {
                    val cachedIsGuestUser = pref.getBoolean("home_fragment_is_guest", false)
                    if (cachedIsGuestUser != isGuestUser) {
                        Log.d("HomeFragment", "User type changed (cached: $cachedIsGuestUser, current: $isGuestUser), clearing cache and forcing refresh")
                        // commit writes synchronously, so createRecyclerView, called further down
                        // on the same thread, cannot read the stale cache.
                        pref.edit()
                            .remove("home_fragment_response")
                            .remove("home_fragment_datetime")
                            .remove("home_fragment_popup")
                            .remove("home_fragment_is_guest")
                            .commit()
                        true
                    } else false
                } else {
                    // A cached response with no user-type tag cannot be matched to the current
                    // user, so it is dropped the same way.
                    Log.d("HomeFragment", "Clearing old cache without user type flag")
                    pref.edit()
                        .remove("home_fragment_response")
                        .remove("home_fragment_datetime")
                        .remove("home_fragment_popup")
                        .commit()
                    true
                }
            }
            currentDataIsForGuest != null && currentDataIsForGuest != isGuestUser -> {
                // メモリ上のデータとユーザータイプが不一致の場合、強制的にリフレッシュ
                Log.d("HomeFragment", "In-memory data user type mismatch (memory: $currentDataIsForGuest, current: $isGuestUser), forcing refresh")
                true
            }
            else -> false
        }
        
        // ユーザータイプが変わった場合は、保存された状態を無視して新しいURLを呼び出す
        if (shouldForceRefresh) {
            Log.d("HomeFragment", "Force refresh due to user type change - resetting firstRead and listData")
            // firstRead と listData をリセットして新しいAPIを呼び出す
            firstRead = false
            listData = arrayListOf()
            currentDataIsForGuest = null // メモリ上のユーザータイプもクリア
        } else {
            // Check if we have saved data in savedInstanceState
            val hasSavedData = savedInstanceState != null
            // Use savedInstanceState to restore firstRead flag if available
            firstRead = if (hasSavedData) {
                // A saved firstRead=true only counts while listData still holds rows.
                savedInstanceState.getBoolean("firstRead", false) && listData.isNotEmpty()
            } else {
                false
            }
            // If we have saved data and firstRead is true, skip API call
            if (hasSavedData && firstRead) {
                Log.d("API_CALL_CHECK", "【団体】Fragment復元済み - API呼び出しをスキップ")
                // Returns the inflated view before the toolbar, the adapter and the listeners
                // below are set up.
                return root
            }
        }
        
        // Every build from here on starts with an empty list.
        listData = arrayListOf()
        
        // タイトル設定
        setServiceLogoVisible(true)
        setTitleTextVisible(false, null)
        setBackArrowVisible(false)
        
        
        
        // Guests get neither the task check icon nor the news icon.
        if (!isGuestUser) {
            setTaskCheckVisible(true)
            setNewsIconVisible(true)
        } else {
            // for ゲスト
            setTaskCheckVisible(false)
            setNewsIconVisible(false)
        }
        
        val loadingView: ImageView = root!!.findViewById(R.id.loading)

        // Recyclerview関係
        val mProjectRecyclerView: RecyclerView = root!!.findViewById(R.id.home_item_list)

        val layoutManager = LinearLayoutManager(activity)
        mProjectRecyclerView.layoutManager = layoutManager

        // 既読案件を保存したsharedPreferenceのJSONデータを取得
        val viewedDetailJSON = pref.getString("viewed_detail", "")
        // A missing or empty string gives an empty list. Otherwise Gson parses the JSON array into
        // Int ids.
        viewedDetail = if (viewedDetailJSON != null && viewedDetailJSON.isNotEmpty()) {
            // JSONデータを取得
            val gsonGetData = Gson()
            gsonGetData.fromJson(
                pref.getString("viewed_detail", ""),
                object : TypeToken<List<Int>>() {}.type
            )
        } else {
            listOf()
        }

        // The first load of this view. force is false, so a fresh cache may be used.
        createRecyclerView(mProjectRecyclerView, loadingView)

        // ページ更新処理
        val swipeRefreshLayout = root!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // A pull-to-refresh hides the list behind the loading image, clears the rows and the
        // popup-closed state, and passes force=true so the cache is bypassed.
        swipeRefreshLayout.setOnRefreshListener {
            // 初期化
            mProjectRecyclerView.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
            // The spinner is stopped at once because the loading image stands in for it during the
            // reload.
            swipeRefreshLayout.isRefreshing = false
            listData = arrayListOf()
            firstRead = false
            popupClosed = false
            createRecyclerView(mProjectRecyclerView, loadingView, true)
            mProjectRecyclerView.adapter?.notifyDataSetChanged()
        }

        // for vertical RecyclerView
        val mScrollListener: EndlessScrollListener = object : EndlessScrollListener(
            mProjectRecyclerView.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                Log.d("onLoadMore", "request $current_page page's project")
                // Request the next page when the list is scrolled to the bottom.
                mProjectRecyclerView.post {
                    // Paging always uses the login token and the member id. Without a login_token
                    // or with an id of 0, no page is requested.
                    val memberToken: String? = pref.getString("login_token", null)
                    val memberId: Int = pref.getInt("login_member_id", 0)
                    // Captures which list this request was made for. The identity check in
                    // onResponse drops the page if a refresh has replaced listData in the
                    // meantime.
                    val pageListData = listData

                    if (memberToken != null && memberId > 0) {
                        val myPageGroupV1: MyPageGroupV1 =
                            RequestApi().apiRequestObjectPlane.create(MyPageGroupV1::class.java)
                        val mypageRequest = MypageRequest(memberToken, memberId, current_page)

                        myPageGroupV1.getMyPageV1Data(mypageRequest)
                            .enqueue(object : Callback<MyPageV1Response> {
                                override fun onResponse(
                                    call: Call<MyPageV1Response>,
                                    response: Response<MyPageV1Response>
                                ) {

                                    // A response with no body adds nothing and shows no dialog.
                                    // Only a transport failure reaches onFailure.
                                    if (response.body() != null) {
                                        val myPage = response.body()
                                        val data = myPage!!.return_data

                                        // project_list
                                        val project_list_data = data?.project_list
                                        if (pageListData === listData && project_list_data != null && project_list_data.isNotEmpty()) {
                                            Log.d(
                                                "onLoadMore",
                                                "add $current_page page's project"
                                            )
                                            // The page's projects go at the end of listData, after
                                            // the vertical rows that are already there.
                                            for (item in project_list_data) {
                                                listData.add(item)
                                            }
                                            (mProjectRecyclerView.adapter as? ProjectListViewVerticalAdapter)?.notifyDataSetChanged()
                                        }
                                    }
                                }

                                // The retry button requests the same page number again.
                                override fun onFailure(call: Call<MyPageV1Response>, t: Throwable) {
                                    if (!isAdded) return
                                    showApiErrorDialog(t.message ?: t.toString(), loadingView)
                                        .setPositiveButton(
                                            R.string.positive_button_message_reconnect_network
                                        ) { _, _ ->
                                            onLoadMore(current_page)
                                        }
                                        .show()
                                }
                            })
                    }
                }

            }
        }
        // The listener reads the layout manager it was given at construction, so the layout
        // manager has to be set before this point.
        mProjectRecyclerView.addOnScrollListener(mScrollListener)
        return root
    }

    /**
     * Shows the loading image, then resolves in one of four ways: offline gives a retry dialog; a
     * first load serves the cache or calls the guest or member API; an already loaded list gets a
     * new adapter over the existing rows; missing credentials just reveal the list. force=true
     * skips only the cache read.
     */
    private fun createRecyclerView(mProjectRecyclerView: RecyclerView, loadingView: ImageView, force: Boolean = false) {
        Log.e("HomeFragment", "========== createRecyclerView CALLED ==========")
        Log.e("HomeFragment", "firstRead: $firstRead")
        Log.e("HomeFragment", "absolute: $force")
        Log.e("HomeFragment", "===============================================")
        
        Log.d("Home createRecyclerView", " firstRead = : $firstRead")

        // JSONデータを取得するのと表示までに時間が掛かるのでProgress表示実施
        startLoading(loadingView)

        // Networkの接続確認
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            // The retry button reruns this method with the same force flag, so a forced reload
            // stays forced.
            showNetworkErrorDialog(false, loadingView)
                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                    createRecyclerView(mProjectRecyclerView, loadingView, force)
            }.show()
        } else {

            val isGuestUser = pref.getBoolean("is_guest_user", false)


            // 保存したトークンを取得(ゲスト時：トークン)
            val memberToken = if (isGuestUser) {
                pref.getString("guest_token", null)
            } else {
                pref.getString("login_token", null)
            }
            val memberId = pref.getInt("login_member_id", 0)

            Log.d("HomeFragment", "DEBUG: isGuestUser=$isGuestUser, hasToken=${memberToken != null}, memberId=$memberId, firstRead=$firstRead")

            // A guest needs only a token. A member needs a token and an id above 0. Example: a
            // guest with guest_token and id 0 passes; a member with id 0 goes to the last branch.
            if (memberToken != null && (memberId > 0 || isGuestUser) && !firstRead) {
                Log.d("Home createRecyclerView", "Condition met - calling API")
                
                // Both the response and its expiry must be stored, and the call must not be
                // forced.
                if (pref.contains("home_fragment_response").and(pref.contains("home_fragment_datetime"))
                    && !force
                ) {
                    // 保存されたデータを取得
                    val json = pref.getString("home_fragment_response", null)
                    val saveDatetime = pref.getString("home_fragment_datetime", null)
                    val now = Date()
                    // The expiry is written with this same pattern, so parsing reads back exactly
                    // what the save produced.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                    // 保存されたデータが有効期間内か、かつuserの状態が変わっていないか確認
                    if (json != null && saveDatetime != null) {
                        // ユーザータイプが変わっているかチェック
                        if (pref.contains("home_fragment_is_guest")) {
                            val cachedIsGuestUser = pref.getBoolean("home_fragment_is_guest", false)
                            // The cache belongs to the other user type. It is removed, and control
                            // falls through to a fresh request.
                            if (cachedIsGuestUser != isGuestUser) {
                                Log.d("Home createRecyclerView", "User type changed, clearing cache (cached: $cachedIsGuestUser, current: $isGuestUser)")
                                pref.edit()
                                    .remove("home_fragment_response")
                                    .remove("home_fragment_datetime")
                                    .remove("home_fragment_popup")
                                    .remove("home_fragment_is_guest")
                                    .commit()
                                // キャッシュを使わず、新しいAPIを呼ぶ
                            } else if (now.before(dateFormat.parse(saveDatetime))) {
                                // 保存されたデータのセット
                                try {
                                    val gsonLayout = Gson()
                                    // If parsing fails, the catch below logs the error and control
                                    // falls through to the network request.
                                    val myPageGroupV1 = gsonLayout.fromJson(json, MyPageV1Response::class.java)
                                    Log.d("Home createRecyclerView", "Using cached data")
                                    setLayoutData(myPageGroupV1, mProjectRecyclerView, loadingView, memberId)
                                    // Returning here skips the network request altogether.
                                    return
                                } catch (e: Exception) {
                                    Log.d("Home createRecyclerView", "Cache parse error: ${e.message}")
                                    // キャッシュが壊れている場合は新しいAPIを呼ぶ
                                }
                            }
                        } else {
                            // User type flagがない古いキャッシュは削除
                            Log.d("Home createRecyclerView", "Old cache without user type flag, clearing")
                            pref.edit()
                                .remove("home_fragment_response")
                                .remove("home_fragment_datetime")
                                .remove("home_fragment_popup")
                                .commit()
                            // キャッシュを使わず、新しいAPIを呼ぶ
                        }
                    }
                }

                // データをリクエスト

                if (isGuestUser) {
                    // *****************
                    //　未登録ユーザー
                    // *****************
                    val myPageGroupV1: GuestMypage =
                        RequestApi().apiRequestObjectPlane.create(GuestMypage::class.java)
                    // The guest request carries only the token, with no member id and no page
                    // number.
                    val mypageRequest = GuestMypageRequest(memberToken)
                    
                    Log.e("HomeFragment", "API request created, calling enqueue...")

                    myPageGroupV1.guestMypage(mypageRequest)
                        .enqueue(object : Callback<GuestMypageResponse> {
                            override fun onResponse(
                                call: Call<GuestMypageResponse>,
                                response: Response<GuestMypageResponse>
                            ) {

                                // The callback can arrive after the fragment is detached. In that
                                // case the response is ignored, because the dialogs and
                                // preferences here need the activity.
                                if (isAdded) {
                                    if (response.body() != null) {
                                        val body = response.body()!!
                                        
                                        // registration_status の確認（認証ステータス）
                                        val returnData = body.return_data
                                        // Read from the raw guest body before mapping. It is saved
                                        // on its own and decides whether the login dialog appears.
                                        val registrationStatus = returnData?.registration_status
                                        
                                        // レスポンスを MyPageV1Response に変換
                                        val myPage = GuestMypageMapper.toMyPageV1Response(body)
                                        
                                        // result の確認
                                        if (myPage.result == "API_MAINTENANCE") {
                                            activity?.let { activity ->
                                                Utils.forcedLogoutDialog(activity, myPage.return_data?.err_message)
                                                return
                                            }
                                        } else if (myPage.result == "OK") {
                                            // Checked again because requireActivity below throws
                                            // when the fragment is detached.
                                            if (isAdded) {
                                                val now = Date()
                                                val afterDate = Calendar.getInstance()
                                                afterDate.time = now
                                                // Sets the cache lifetime. Example: a response at
                                                // 10:15:00 is stored with an expiry of 10:15:20.
                                                afterDate.add(Calendar.SECOND, 20)
                                                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                                
                                                // Save data with guest user flag and registration status
                                                PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                                                    .edit()
                                                    .putString("home_fragment_response", Gson().toJson(myPage).toString())
                                                    .putString("home_fragment_datetime", dateFormat.format(afterDate.time))
                                                    .putBoolean("home_fragment_popup", false)
                                                    .putBoolean("home_fragment_is_guest", isGuestUser)
                                                    .putInt("registration_status", registrationStatus ?: 0)
                                                    .apply()
                                                
                                                // デバッグログ：保存内容を確認
                                                Log.e("HomeFragment", "Saved registrationStatus: ${PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext).getInt("registration_status", 999)}")

                                                // Guest data goes through the same builder as member
                                                // data because the mapper produced a
                                                // MyPageV1Response.
                                                setLayoutData(myPage, mProjectRecyclerView, loadingView, memberId)
                                                
                                                // 認証ステータスが1または2の場合はログイン要求ダイアログを表示
                                                if (registrationStatus == 1 || registrationStatus == 2) {
                                                    Handler(Looper.getMainLooper()).postDelayed({
                                                        if (isAdded && activity is BaseActivity) {
                                                            (activity as BaseActivity).showLoginRequiredDialog()
                                                        }
                                                    }, 300)
                                                }
                                            }
                                        } else {
                                            // エラー処理
                                            (myPage.return_data?.err_message ?: "").let { message ->
                                                showApiErrorDialog(message, loadingView).setPositiveButton(
                                                    R.string.positive_button_message_reconnect_network
                                                ) { _, _ ->
                                                        createRecyclerView(mProjectRecyclerView, loadingView, force)
                                                }.show()
                                        }
                                    }
                                }
                                } else {
                                    // A response with no body shows the HTTP status message and
                                    // code instead.
                                    showApiErrorDialog(response.message(), loadingView, response.code()).setPositiveButton(
                                        R.string.positive_button_message_reconnect_network
                                    ) { _, _ ->
                                            createRecyclerView(mProjectRecyclerView, loadingView, force)
                                    }.show()

                                }
                            }

                            // A transport failure, such as a timeout or no connection, shows the
                            // exception's message, or the exception itself when the message is
                            // null.
                            override fun onFailure(
                                call: Call<GuestMypageResponse>,
                                t: Throwable
                            ) {
                                if (isAdded) {
                                    Log.d(
                                        "Home-CreateView",
                                        "onFailure $t"
                                    )
                                    // A failure with a null message shows the Throwable itself.
                                    (t.message ?: t.toString()).let { message ->
                                        showApiErrorDialog(message, loadingView).setPositiveButton(
                                            R.string.positive_button_message_reconnect_network
                                        ) { _, _ ->
                                                createRecyclerView(mProjectRecyclerView, loadingView, force)
                                        }.show()
                                }
                            }
                        }
                    })
                } else {
                    Log.d("Home createRecyclerView", "Calling normal mypage API")
                    // *****************
                    // 通常処理
                    // *****************
                    val myPageGroupV1: MyPageGroupV1 =
                        RequestApi().apiRequestObjectPlane.create(MyPageGroupV1::class.java)
                    // The first load always asks for page 1. Later pages come only from
                    // onLoadMore.
                    val mypageRequest = MypageRequest(memberToken, memberId, 1)
                    myPageGroupV1.getMyPageV1Data(mypageRequest)
                        .enqueue(object : Callback<MyPageV1Response> {
                            override fun onResponse(
                                call: Call<MyPageV1Response>,
                                response: Response<MyPageV1Response>
                            ) {

                                if (isAdded) {
                                    if (response.body() != null) {
                                        val body = response.body()!!
                                        // The member path handles maintenance and errors the same
                                        // way as the guest path, but it stores no registration
                                        // status and never shows the login dialog.
                                        if (body.result == "API_MAINTENANCE") {
                                            activity?.let { activity ->
                                                Utils.forcedLogoutDialog(activity, body.return_data?.err_message)
                                                return
                                            }
                                        } else if (body.result == "OK") {
                                            if (isAdded) {
                                                val now = Date()
                                                val afterDate = Calendar.getInstance()
                                                afterDate.time = now
                                                afterDate.add(Calendar.SECOND, 20)
                                                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                                // Save data with guest user flag (false for normal users)
                                                PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                                                    .edit()
                                                    .putString("home_fragment_response", Gson().toJson(body).toString())
                                                    .putString("home_fragment_datetime", dateFormat.format(afterDate.time))
                                                    .putBoolean("home_fragment_popup", false)
                                                    .putBoolean("home_fragment_is_guest", isGuestUser)
                                                    .apply()
                                                setLayoutData(body, mProjectRecyclerView, loadingView, memberId)
                                            }
                                        } else {
                                            Log.d(
                                                "Home-CreateView",
                                                "not apiResponseSuccess"
                                            )
                                            (body.return_data?.err_message ?: "").let { errMessage ->
                                                showApiErrorDialog(errMessage, loadingView)
                                                    .setPositiveButton(
                                                        R.string.positive_button_message_reconnect_network
                                                    ) { _, _ ->
                                                    createRecyclerView(mProjectRecyclerView, loadingView, force)
                                                }.show()
                                            }

                                        }
                                    } else {
                                        Log.d("Home-CreateView", "not MyPageResponse")
                                        showApiErrorDialog(response.message(), loadingView, response.code()).setPositiveButton(
                                            R.string.positive_button_message_reconnect_network
                                        ) { _, _ ->
                                                createRecyclerView(mProjectRecyclerView, loadingView, force)
                                        }.show()
                                    }
                                }
                            }

                            override fun onFailure(call: Call<MyPageV1Response>, t: Throwable) {
                                if (isAdded) {
                                    Log.d("Home-CreateView", "onFailure $t")
                                    (t.message ?: t.toString()).let { message ->
                                        showApiErrorDialog(message, loadingView).setPositiveButton(
                                            R.string.positive_button_message_reconnect_network
                                        ) { _, _ ->
                                            createRecyclerView(mProjectRecyclerView, loadingView, force)
                                        }.show()
                                    }
                                }
                            }
                        })
                }
            } else if (firstRead) {

                // The data is already loaded, so a new adapter is built over the current rows and
                // verticalStart without any request.
                mProjectRecyclerView.adapter =
                    ProjectListViewVerticalAdapter(
                        listData,
                        this,
                       memberId,
                        verticalStart,
                        1,
                        isNotifEnable,
                        viewedDetail
                    )

                mProjectRecyclerView.visibility = View.VISIBLE
                stopLoading(loadingView, View.GONE)
            } else {
                // Condition not met
                Log.d("Home createRecyclerView", "Condition not met - hasToken=${memberToken != null}, memberId=$memberId, isGuestUser=$isGuestUser, firstRead=$firstRead")
                // There are no usable credentials, so the loading image is replaced by the list as
                // it is, with no request.
                stopLoading(loadingView, View.GONE)
                mProjectRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * ホーム画面の表示データを組み立ててRecyclerViewに設定する
     * @param mProjectRecyclerView mprojectrecyclerview
     * @param loadingView loadingview
     *
     */
    private fun  setLayoutData(
        myPage: MyPageV1Response,
        mProjectRecyclerView: RecyclerView,
        loadingView: ImageView,
        memberId: Int
    ) {
        // 現在のデータがどのユーザータイプ用かを記録
        currentDataIsForGuest = pref.getBoolean("is_guest_user", false)
        // Called only with a response whose result is OK, either cached or fresh. It appends
        // sections in a fixed order: news, slideshow, pickup, active, campaign, category, other,
        // cashback, then the vertical projects.
        Log.d("Home SetLayoutData","Setting currentDataIsForGuest = $currentDataIsForGuest")
        // from
        val gsonFrom = Gson()
        // This round trip through JSON produces a second object that is only logged. All rows
        // below are built from myPage.
        val myPageJson = gsonFrom.toJson(myPage).toString()
        // to
        val gsonTo = Gson()
        val myPageResponse: MyPageV1Response = gsonTo.fromJson(
            myPageJson,
            MyPageV1Response::class.java
        )
        Log.d("Home SetLayoutData"," from : $myPage")
        Log.d("Home SetLayoutData"," to : $myPageResponse")

        // When return_data is null, every section below sees null and is skipped, except the
        // project block, which then adds a DataNothing row.
        val data = myPage.return_data
        //お知らせ
        data?.news_list.let {
            if (it != null && it.isNotEmpty()) {
                // 一つのお知らせデータ(1つのrecyclerView)
                val informationItem = arrayListOf<Any?>()
                for (i in it.indices) {
                    Log.d(LOG_NAME, "newsList loop : $i")
                    informationItem.add(it[i])
                }
                //ホーム画面一つが作成されるタイミングでnews_listも作成される
                listData.add(informationItem)
                isNotifEnable = true
            } else {
                isNotifEnable = false
            }
        }

        // スライドショー
        Log.d(LOG_NAME, "from slider data ${data?.slider_list}")
        data?.slider_list.let {
            if (it != null && it.isNotEmpty()) {
                // The "slideshow" marker takes index 0, which is why the check below compares the
                // size with 1.
                val slideshowItems = arrayListOf<Any?>("slideshow")
                for (i in it.indices) {
                    val slider = it[i]
                    // link_type=2 は通知許可済みなら、link_type=3 は常に除外
                    val shouldExclude = when (slider.link_type) {
                        2 -> Utils.isNotificationPermissionGranted(requireContext()) // 通知スライダー: 通知許可済みなら除外
                        3 -> true // 許諾ボタンスライダー: 表示しない
                        else -> false
                    }

                    if (!shouldExclude) {
                        slideshowItems.add(slider)
                        Log.d(LOG_NAME, "sliderList loop : $i")
                    } else {
                        Log.d(LOG_NAME, "sliderList skipped (link_type=${slider.link_type}) : $i")
                    }
                }
                // フィルタリング後にスライダーが残っている場合のみホームに追加
                if (slideshowItems.size > 1) { // 最初の"slideshow"マーカーを除いて1つ以上
                    // When every slider was excluded, the list holds only its marker and no
                    // slideshow section is added.
                    listData.add(slideshowItems)
                }
            }
        }

        // ピックアップ案件
        data?.pickup_list.let {

            if (it != null && it.isNotEmpty()) {
                val pickUpProjectItem = arrayListOf<Any?>()
                // The marker string comes before the pickup items.
                pickUpProjectItem.add("project_pickup")
                for (i in it.indices) {
                    pickUpProjectItem.add(it[i])
                    Log.d(LOG_NAME, "pickup loop : $i")
                }
                listData.add(pickUpProjectItem)
            }
        }

        // 参加可能案件
        data?.active_project_list.let {

            if (it != null && it.isNotEmpty()) {

                val activeProjectsItem = arrayListOf<Any?>()
                // Active projects sit between their marker and a "tail" string.
                activeProjectsItem.add("project_active")

                for (i in it.indices) {
                    activeProjectsItem.add(it[i])
                    Log.d(LOG_NAME, "activeProject loop : $i")
                }
                activeProjectsItem.add("tail")
                listData.add(activeProjectsItem)
            }
        }
        // キャンペーン
        data?.campaign_category_list.let {

            if (it != null && it.isNotEmpty()) {
                for (j in it.indices) {
                    if (it[j].campaign_category_project_list.isNotEmpty()) {
                        val categoryprojectItem = arrayListOf<Any?>()
                        categoryprojectItem.add("project_campaign")
                        // The header entry is [id, name, position], where the position counts from
                        // 1 by index in the source list. Example: an empty first category is
                        // skipped, so the next one is numbered 2.
                        categoryprojectItem.add(arrayListOf(it[j].campaign_category_id, it[j].campaign_category_name, j + 1))

                        for ((count, item) in it[j].campaign_category_project_list.withIndex()) {
                            categoryprojectItem.add(item)
                            // The check runs after each add, so indexes 0 to 14 are kept, which is
                            // at most 15 items.
                            if (count >= 14) // カテゴリごとのリストの件数を15件までとする
                                break
                        }

                        categoryprojectItem.add("tail")
                        listData.add(categoryprojectItem)
                    }
                }
                //カテゴリ案件ざいる区切り灰色
                listData.add(arrayListOf("project_space", R.color.normal_bg_color))
            }
        }

        // カテゴリ別案件
        categoryCount = 0
        data?.category_list.let {

            if (it != null && it.isNotEmpty()) {
                for (j in it.indices) {
                    if (it[j].category_project_list.isNotEmpty()) {
                        val categoryprojectItem = arrayListOf<Any?>()
                        categoryprojectItem.add("project_category")
                        categoryprojectItem.add(arrayListOf(it[j].category_id, it[j].category_name, j + 1))

                        for ((count, item) in it[j].category_project_list.withIndex()) {
                            categoryprojectItem.add(item)
                            if (count >= 14) // カテゴリごとのリストの件数を15件までとする
                                break
                        }

                        categoryprojectItem.add("tail")
                        listData.add(categoryprojectItem)
                        // Only categories that were actually added are counted.
                        categoryCount ++
                    }
                }
                //カテゴリ案件ざいる区切り白色にする
                listData.add(arrayListOf("project_space", R.color.white))
            }
        }

        // その他アンケート
        data?.other_category_list.let {

            if (it != null && it.isNotEmpty()) {
                val otherCategoryprojectItem = arrayListOf<Any?>()
                otherCategoryprojectItem.add("project_other_category")
                verticalStart = listData.size
                for (item in it) {
                    otherCategoryprojectItem.add(item)
                }
                listData.add(otherCategoryprojectItem)
            }
        }

        // キャッシュバック
        data?.cashback_category_list.let {

            if (it != null && it.isNotEmpty()) {
                for (j in it.indices) {
                    if (it[j].category_project_list.isNotEmpty()) {
                        val categoryprojectItem = arrayListOf<Any?>()
                        categoryprojectItem.add("project_cashback")
                        categoryprojectItem.add(
                            arrayListOf(
                                it[j].category_id,
                                it[j].category_name,
                                j + 1 + categoryCount
                            )
                        )

                        for ((count, item) in it[j].category_project_list.withIndex()) {
                            categoryprojectItem.add(item)
                            if (count >= 14) // カテゴリごとのリストの件数を15件までとする
                                break
                        }

                        categoryprojectItem.add("tail")
                        listData.add(categoryprojectItem)
                    }
                }
                //カテゴリ案件ざいる区切り灰色
                listData.add(arrayListOf("project_space", R.color.normal_bg_color))
            }
        }

        data?.project_list.let {

            if (it != null && it.isNotEmpty()) {
                // 縦LayoutのProjectを全て格納
                listData.add("project_vhead")
                verticalStart = listData.size
                for (item in it) {
                    listData.add(item)
                }
            } else { // ~がないことを示す
                // With no projects, the DataNothing placeholder sits at verticalStart in place of
                // the vertical rows.
                verticalStart = listData.size
                listData.add(DataNothing())
            }
        }

        // The adapter is given listData itself, so the pages that onLoadMore appends to that list
        // show up in this adapter.
        mProjectRecyclerView.adapter =
            ProjectListViewVerticalAdapter(
                listData,
                this,
                memberId,
                verticalStart,
                1,
                isNotifEnable,viewedDetail
            )
        // Passes the completed-project count from the response, which is null when return_data is
        // missing.
        setTaskCountNum(data?.complete_project_list_count)

        // This flag is true after the user closes the popup and becomes false again whenever a
        // fresh response is saved.
        val popupPrefFlag = pref.getBoolean("home_fragment_popup", false)
        // All three flags default to true, which counts as data already entered.
        val isSchoolDataInput = pref.getBoolean("is_school_data_input", true) // 学校データ
        val isGenericInput = pref.getBoolean("is_generic_input", true) // 汎用
        val isJobHuntInput = pref.getBoolean("is_job_hunt_input", true) // 就活データ
        Log.d("HomeFragmentFlags","isAdded : $isAdded / popupPrefFlag : $popupPrefFlag / isSchoolDateInput : $isSchoolDataInput / requireActivity().isFinishing : ${requireActivity().isFinishing}")
        if (isAdded && !requireActivity().isFinishing) {
            val popupLayout = requireActivity().findViewById<ConstraintLayout>(R.id.popup_layout)

        // 3種のデータをGETしていない場合の処理 いすれか完了してればpopup表示
            if (!(isSchoolDataInput && isGenericInput && isJobHuntInput) && popupLayout!=null ) {
                val popupBanner = data?.popup_banner

                Log.d("HomeFragmentFlags","it.return_data?.popup_banner : $popupBanner" + " / popupClosed : $popupClosed")
                // Example: closing the popup sets popupClosed and the pref flag, so the next
                // cached build stays hidden. The next fresh API response resets the pref flag, and
                // a new instance starts with popupClosed false, so the banner can show again.
                if (popupBanner != null && !popupClosed && !popupPrefFlag
                ) {
                    // link_type=2 は通知許可済みなら、link_type=3 は常に非表示
                    val shouldHidePopup = when (popupBanner.link_type) {
                        2 -> Utils.isNotificationPermissionGranted(requireContext()) // 通知ポップアップ: 通知許可済みなら非表示
                        3 -> true // 許諾ボタンポップアップ: 表示しない
                        else -> false
                    }

                    if (shouldHidePopup) {
                        popupLayout.visibility = View.INVISIBLE
                    } else {
                        popupLayout.visibility = View.VISIBLE
                        val popupImage = requireActivity().findViewById<ImageView>(R.id.popup_image)
                        val popupClose = requireActivity().findViewById<ImageView>(R.id.popup_close)

                        val popupImageDrawable = popupBanner.popup_image

                        // 画像の表示設定
                        Log.d(
                            "popupImageLayout",
                            "${popupImage.layoutParams.width} / ${popupImage.layoutParams.height}"
                        )

                        // The close button stays hidden until the image has loaded, and
                        // onResourceReady then shows it. A failed load hides the whole popup
                        // instead.
                        popupClose.visibility = View.INVISIBLE

                        Glide.with(requireContext())
                            .load(popupImageDrawable)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // 画像ロード失敗時はポップアップ自体を非表示にする
                                    popupLayout.visibility = View.INVISIBLE
                                    Log.d(
                                        "HomeFragmentPopup",
                                        "画像ロード失敗のためポップアップを非表示: ${e?.message}"
                                    )
                                    // Returning false lets Glide carry on with its normal error
                                    // handling for the target.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    popupClose.visibility = View.VISIBLE
                                    // Returning false lets Glide set the drawable into popupImage
                                    // as usual.
                                    return false
                                }
                            })

                            .into(popupImage)

                        // リンク処理
                        popupImage.setOnClickListener {

                            // ログ出力
                            if (isAdded) {
                                (requireActivity() as BaseActivity).gaLogEvent(
                                    "popup_img",
                                    0,
                                    popupBanner.popup_id,
                                    memberId
                                )
                            }

                            // データがある場合は判定を行う
                            val linkValue = popupBanner.popup_link
                            val linkType = popupBanner.link_type

                            // リンク処理の切り替え（アプリ内遷移または外部遷移）
                            if (isAdded) {
                                val handled = Utils.handleLinkByType(requireContext(), linkValue, linkType)
                                if (!handled) {
                                    // フォールバック処理
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(linkValue)
                                    startActivity(intent, null)
                                }
                            }
                        }

                        // クローズ処理
                        popupClose.setOnClickListener {
                            // The close button and a tap anywhere on the popup both go through
                            // popupClose, so either one records the closed state.
                            popupClose()
                        }

                        // レイアウト全体タップでも閉じる
                        popupLayout.setOnClickListener {
                            popupClose()
                        }

                        // The screen view is logged only when the popup is actually shown, with
                        // the popup id as its last argument.
                        if (isAdded) {
                            // GA4ログイベントを記録
                            (requireActivity() as BaseActivity).gaLogEventScreenView(
                                "popup_img",
                                this.javaClass.simpleName,
                                memberId, null, null, null, "", popupBanner.popup_id.toString()
                            )
                        }
                    }
                } else {
                    // This also hides a popup left visible by an earlier build when the new
                    // response has no banner or the popup was closed.
                    popupLayout.visibility =
                        View.INVISIBLE // Ensure the popup is not visible when data is null
                }
            }
        }





        // The list is revealed only after the adapter and popup are set.
        mProjectRecyclerView.visibility = View.VISIBLE
        stopLoading(loadingView, View.GONE)

        // Runs only on the first build after a reset. It logs the screen view with its referrer,
        // runs the school-edit check, and marks the load as done.
        if (!firstRead) {
            // 遷移元(リファラ)の判定
            val intent = activity?.intent
            val argument = arguments
            Log.d("directOpen Home", "${intent?.extras} $argument")
            var referrer = ""
            // The activity's intent extra takes priority. Without it, the fragment arguments are
            // used, and empty strings stand in for missing values.
            if (intent?.getStringExtra("urlscheme_referrer_string") == null) {
                // 直接
                referrer = Utils.checkReferrer(
                    argument?.getString(
                        "urlscheme_referrer_string",
                        ""
                    ) ?: "", argument?.getString("urlscheme_referrer_target", "") ?: "",
                    "mp", argument?.getString("urlscheme_referrer_segment", "") ?: "", ""
                )
            } else {
                // 間接
                referrer = Utils.checkReferrer(
                    intent?.getStringExtra("urlscheme_referrer_string") ?: "",
                    intent?.getStringExtra("urlscheme_referrer_target") ?: "",
                    "mp", intent?.getStringExtra("urlscheme_referrer_segment") ?: "", ""
                )
            }

            (requireActivity() as BaseActivity).gaLogEventScreenView(
                "home",
                this.javaClass.simpleName,
                memberId, null, null, null, referrer
            )

            // Removing the extra means a later first build in the same activity falls back to the
            // fragment arguments.
            intent?.removeExtra("urlscheme_referrer_string")

            Utils.checkSchoolEdit(requireActivity(), this.javaClass.name + " setLayoutData")

            // 初回読み込み完了
            firstRead = true
            // 初回起動後のmProjectRecyclerViewを定義
            mainRecyclerView = mProjectRecyclerView
        }
    }

    /**
     * Checks, in order, for a change in notification permission, a cached response from the other
     * user type, and in-memory rows from the other user type. Each of these forces a reload and
     * returns. Otherwise it pushes fresh viewed ids to the adapter.
     */
    override fun onResume() {
        super.onResume()
        Log.d("Home onResume", " firstRead = : $firstRead")

        // The lateinit check avoids an UninitializedPropertyAccessException when onResume runs
        // before onCreateView has set pref.
        if (!::pref.isInitialized) {
            pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        }

        // 通知の認証状態をチェック
        val currentNotificationState = Utils.isNotificationPermissionGranted(requireContext())

        Log.d("HomeFragment onResume", "Notification state: last=$lastNotificationState, current=$currentNotificationState")

        // 通知の認証状態が変化した場合、ホーム画面をリロード
        if (lastNotificationState != null && lastNotificationState != currentNotificationState && firstRead) {
            Log.d("HomeFragment onResume", "Notification state changed, reloading home")
            // The state is updated here because this branch returns before the update further
            // down.
            lastNotificationState = currentNotificationState

            // キャッシュをクリアしてAPIから再取得
            pref.edit()
                .remove("home_fragment_response")
                .remove("home_fragment_datetime")
                .remove("home_fragment_popup")
                .apply()

            // ホーム画面をリロード
            listData = arrayListOf()
            firstRead = false
            popupClosed = false
            root?.let { rootView ->
                val loadingView = rootView.findViewById<ImageView>(R.id.loading)
                val mProjectRecyclerView = rootView.findViewById<RecyclerView>(R.id.home_item_list)
                if (loadingView != null && mProjectRecyclerView != null) {
                    // The old adapter is detached before the list is hidden and rebuilt from the
                    // API.
                    mProjectRecyclerView.adapter = null
                    mProjectRecyclerView.visibility = View.GONE
                    loadingView.visibility = View.VISIBLE
                    createRecyclerView(mProjectRecyclerView, loadingView, true)
                    return
                }
            }
            return
        }

        // 通知状態を更新
        lastNotificationState = currentNotificationState

        // Check if user type has changed
        val isGuestUser = pref.getBoolean("is_guest_user", false)
        Log.d("HomeFragment onResume", "Checking user type: currentIsGuestUser=$isGuestUser")

        // SharedPreferencesのキャッシュをチェック
        if (pref.contains("home_fragment_response")) {
            // A cache without a tag reads as false, so it counts as a member cache.
            val cachedIsGuestUser = pref.getBoolean("home_fragment_is_guest", false)
            if (cachedIsGuestUser != isGuestUser) {
                // User type has changed, reload home screen
                Log.d("HomeFragment onResume", "User type changed (cached: $cachedIsGuestUser, current: $isGuestUser), reloading home")
                // commit clears the cache synchronously before the forced reload starts.
                pref.edit()
                    .remove("home_fragment_response")
                    .remove("home_fragment_datetime")
                    .remove("home_fragment_popup")
                    .remove("home_fragment_is_guest")
                    .commit()
                // Reset listData and reload
                listData = arrayListOf()
                firstRead = false
                currentDataIsForGuest = null // メモリ上のユーザータイプもクリア
                // Force reload - need to trigger the UI reload
                root?.let { rootView ->
                    val loadingView = rootView.findViewById<ImageView>(R.id.loading)
                    val mProjectRecyclerView = rootView.findViewById<RecyclerView>(R.id.home_item_list)
                    if (loadingView != null && mProjectRecyclerView != null) {
                        // 重要：adapterをクリアしてから再読み込み
                        mProjectRecyclerView.adapter = null
                        mProjectRecyclerView.visibility = View.GONE
                        loadingView.visibility = View.VISIBLE
                        createRecyclerView(mProjectRecyclerView, loadingView, force = true)
                        return
                    }
                }
                return
            }
        }
        
        // メモリ上のデータもチェック - ユーザータイプが変わっている場合は再読み込み
        if (currentDataIsForGuest != null && currentDataIsForGuest != isGuestUser) {
            Log.d("HomeFragment onResume", "In-memory data user type mismatch (memory: $currentDataIsForGuest, current: $isGuestUser), reloading")
            // Reset listData and reload
            listData = arrayListOf()
            firstRead = false
            currentDataIsForGuest = null
            // Force reload
            root?.let { rootView ->
                val loadingView = rootView.findViewById<ImageView>(R.id.loading)
                val mProjectRecyclerView = rootView.findViewById<RecyclerView>(R.id.home_item_list)
                if (loadingView != null && mProjectRecyclerView != null) {
                    Log.d("HomeFragment onResume", "Clearing adapter and reloading home screen due to in-memory data mismatch")
                    // 重要：adapterをクリアしてから再読み込み
                    mProjectRecyclerView.adapter = null
                    mProjectRecyclerView.visibility = View.GONE
                    loadingView.visibility = View.VISIBLE
                    createRecyclerView(mProjectRecyclerView, loadingView, force = true)
                    return
                }
            }
            return
        }

        // After the first load, the viewed ids are read again so that items opened elsewhere since
        // then show as viewed.
        if (firstRead) {
            // 既読案件を再取得
            // 既読案件を保存したsharedPreferenceのJSONデータを取得
            val viewedDetailJSON = pref.getString("viewed_detail", "")
            viewedDetail = if (viewedDetailJSON != null && viewedDetailJSON.isNotEmpty()) {
                // JSONデータを取得
                val gsonGetData = Gson()
                gsonGetData.fromJson(
                    pref.getString("viewed_detail", ""),
                    object : TypeToken<List<Int>>() {}.type
                )
            } else {
                listOf()
            }
            

            // アダプターに渡して更新
            val adapter = mainRecyclerView?.adapter as? ProjectListViewVerticalAdapter
            if (adapter != null) {
                // The adapter gets the new id list without being rebuilt.
                adapter.updateViewedDetail(viewedDetail)
            } else {
                // アダプターがnullまたは型が違う場合でもクラッシュしないようにログのみ出力
                Log.w("HomeFragment", "onResume: adapter is null or not ProjectListViewVerticalAdapter, skipping updateViewedDetail")
            }
        }

    }

    /**
     * listData is not saved, only firstRead. A restored view skips the rebuild in onCreateView
     * only while listData still holds rows.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save the firstRead state
        outState.putBoolean("firstRead", firstRead)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the adapter go, which ends its news rotation (HomeMemberFragment's list too: it
        // sets this view through super.onViewCreated).
        mainRecyclerView?.adapter = null
        mainRecyclerView = null
        Log.d("HomeGroup", "onDestroyView")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here so that scrollToTop works before the first load has finished.
        mainRecyclerView = view.findViewById(R.id.home_item_list)
        Log.d("HomeGroup", "onViewCreated $mainRecyclerView")
    }

    /**
     * Returns true when a smooth scroll to the top was started, and false when there is no view or
     * list.
     */
    fun scrollToTop(): Boolean {
        // RecyclerViewが未取得の場合はビューから取得
        if (view != null && mainRecyclerView == null) {
            mainRecyclerView = view?.findViewById(R.id.home_item_list)
        }
        Log.d("HomeGroup", "scrollToTop $view $mainRecyclerView")
        // Scrolls to position 0 of the list, and the elvis operator turns a missing list into
        // false.
        return mainRecyclerView?.let {
            it.smoothScrollToPosition(0)
            true
        } ?: false
    }

    /**
     * Hides the popup, records the close both in memory and in preferences, then clears the image
     * and restores its layout so the next banner starts from the same state.
     */
    private fun popupClose() {
        if (isAdded && !requireActivity().isFinishing) {
            val popupLayout = requireActivity().findViewById<ConstraintLayout>(R.id.popup_layout)
            val popupImage = requireActivity().findViewById<ImageView>(R.id.popup_image)
            // 閉じる処理

            popupLayout.visibility = View.INVISIBLE
            // popupClosed covers this instance. The preference flag also covers cached rebuilds
            // until the next fresh response resets it.
            popupClosed = true
            // home_fragment_popup に true をセット
            PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                .edit().putBoolean("home_fragment_popup", true).apply()

                // 画像を空にして再利用できるようにする
                popupImage.setImageDrawable(null)

                // レイアウトを初期状態に戻す
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                // The image goes back to full width with wrapped height.
                popupImage.layoutParams = layoutParams

            // DPはdp値 * DisplayMetrics.density でpx値に変換可能
            val density = resources.displayMetrics.density

                // マージンを調整（端15dp）
                val constraintSet = ConstraintSet()
                // clone copies the layout's current constraints. Only the four image edges change,
                // and applyTo writes the result back.
                constraintSet.clone(popupLayout)
                constraintSet.connect(
                    R.id.popup_image, ConstraintSet.LEFT, R.id.popup_layout, ConstraintSet.LEFT, (15 * density).toInt()
                )
                constraintSet.connect(
                    R.id.popup_image, ConstraintSet.RIGHT, R.id.popup_layout, ConstraintSet.RIGHT, (15 * density).toInt()
                )
                constraintSet.connect(
                    R.id.popup_image, ConstraintSet.TOP, R.id.popup_layout, ConstraintSet.TOP, (15 * density).toInt()
                )
                constraintSet.connect(
                    R.id.popup_image, ConstraintSet.BOTTOM, R.id.popup_layout, ConstraintSet.BOTTOM, (15 * density).toInt()
                )
                constraintSet.applyTo(popupLayout)
            }
        }
}
