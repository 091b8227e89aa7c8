/*
 * Builds the home feed for members and guests from a my-page payload and shows it in one
 * RecyclerView. createRecyclerView picks the source for the payload: a JSON copy in shared
 * preferences that stays valid for 20 seconds, the guest endpoint, or the member endpoint. Once it
 * has the payload, it hands it to setLayoutData. setLayoutData flattens the payload's sections
 * into listData, binds ProjectListViewVerticalAdapter, handles the popup banner and, on the first
 * load only, logs the screen view and sets firstRead. Swipe-refresh, onResume and reloadFragment
 * replace listData, clear firstRead and call createRecyclerView with absolute=true to bypass the
 * cached copy. Endless scrolling adds later member pages to the same list.
 */
package com.garroren.ui.nav.home

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.MyPageMemberV1
import com.garroren.models.MyPageV1Response
import com.garroren.models.MypageRequest
import com.garroren.models.login.GuestMypage
import com.garroren.models.login.GuestMypageMapper
import com.garroren.models.login.GuestMypageRequest
import com.garroren.models.login.GuestMypageResponse
import com.garroren.ui.nav.account.DataNothing
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Overrides listData from HomeFragment and keeps the loaded feed in fields, so the feed can be
 * rebuilt after the view is recreated without another request.
 */
class HomeMemberFragment : HomeFragment() {
    /**
     * Assigned in onCreateView before any load starts; createRecyclerView, setLayoutData and
     * onResume all read it, and reading a lateinit property before assignment throws.
     */
    lateinit var pref: SharedPreferences
    /**
     * Number of category sections appended by the latest setLayoutData call; cashback ordinals
     * start after it, e.g. with 3 non-empty categories the first cashback section gets ordinal 1 +
     * 3 = 4.
     */
    private var categoryCount = 0
    /**
     * Index in listData of the first vertical project row (or of the DataNothing placeholder);
     * passed to every adapter built here.
     */
    private var verticalStart = 0
    private val LOG_NAME = this.javaClass.name
    /**
     * Rows for the adapter: nested lists per section that begin with a string marker, the bare
     * "project_vhead" string, single project items and DataNothing. Reloads assign a new list
     * instead of clearing this one, and the paging callback compares references against that.
     */
    override var listData = ArrayList<Any>()
    /**
     * Set by popupClose and cleared on swipe-refresh or an onResume reload; while true,
     * setLayoutData keeps the banner hidden.
     */
    private var popupClosed = false
    /**
     * True when the last payload had a non-empty news_list; forwarded to the adapter.
     */
    private var isNotifEnable = true
    /**
     * True after setLayoutData finished a load. While set, createRecyclerView rebuilds the adapter
     * from listData instead of fetching, and the one-time referrer logging is skipped.
     */
    private var firstRead = false
    private var firstVPId = 0
    /**
     * Kept so onResume can find the loading view and list again when it reloads.
     */
    private var root : View? = null
    /**
     * Null until the first onResume; afterwards the permission state from the previous resume,
     * compared to detect a change.
     */
    private var lastNotificationState: Boolean? = null
    /**
     * Set in onViewCreated and after the first load, cleared in onDestroyView; used for
     * scroll-to-top and for pushing viewed ids to the adapter.
     */
    private var mainRecyclerView: RecyclerView? = null
    /**
     * Project ids decoded from the "viewed_detail" preference, a JSON int array such as "[12,40]"
     * giving [12, 40].
     */
    private var viewedDetail: List<Int> = ArrayList()
    /**
     * Inflates the layout, configures the toolbar for the user type, starts the first load and
     * registers the refresh and paging listeners. Returns the same view that root holds.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Restore firstRead state
        if (savedInstanceState != null) {
            // This class's onSaveInstanceState writes no "firstRead" key, so this only restores a
            // value if something else stored it; otherwise the default false applies.
            firstRead = savedInstanceState.getBoolean("firstRead", false)
        }

        root = inflater.inflate(R.layout.fragment_home, container, false)
        // pref must be set here, before createRecyclerView and the listeners below read it.
        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        // Show service logo
        setServiceLogoVisible(true)
        setTitleTextVisible(false, null)
        // Hide back arrow
        setBackArrowVisible(false)

        // Guests (is_guest_user true) get neither the task check nor the news icon; a missing flag
        // counts as a member.
        if (!pref.getBoolean("is_guest_user", false)) {
            setTaskCheckVisible(true)
            setNewsIconVisible(true)
        } else {
            setTaskCheckVisible(false)  // Hide for guest
            setNewsIconVisible(false)   // Hide for guest
        }

        val loadingView = root!!.findViewById<ImageView>(R.id.loading)
        val recyclerView = root!!.findViewById<RecyclerView>(R.id.home_item_list)
        // The scroll listener below casts this layout manager back to LinearLayoutManager, so it
        // has to stay a LinearLayoutManager.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val viewedDetailPref = pref.getString("viewed_detail", "")

        // A missing or empty preference gives an empty list; a non-empty one is parsed as a JSON
        // list of ints.
        viewedDetail = if (!viewedDetailPref.isNullOrEmpty()) {
            val gson = Gson()
            val listType = object : TypeToken<List<Int>>() {}.type
            gson.fromJson<List<Int>>(pref.getString("viewed_detail", ""), listType)
        } else {
            ArrayList<Int>()
        }

        // absolute defaults to false here, so a cached payload that has not yet expired is shown
        // without a request.
        createRecyclerView(recyclerView, loadingView)
        //swiperefresh

        val swipeRefresh = root!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)

        // Replacing listData and clearing firstRead and popupClosed sends createRecyclerView down
        // the fetch path and lets the popup show again; absolute=true skips the cached payload.
        swipeRefresh.setOnRefreshListener {
            recyclerView.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
            // Only the SwipeRefreshLayout spinner is stopped here; the fragment's own loading
            // image shows progress until setLayoutData hides it.
            swipeRefresh.isRefreshing = false
            listData = ArrayList()

            firstRead = false
            popupClosed = false

            createRecyclerView(recyclerView, loadingView, true)
            recyclerView.adapter?.notifyDataSetChanged()
        }
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : EndlessScrollListener(linearLayoutManager) {
            // Requests page current_page from the member endpoint and appends its project_list to
            // listData.
            override fun onLoadMore(current_page: Int) {
                Log.d("onLoadMore", "request $current_page page's project")
                recyclerView.post{
                    // Paging runs only when login_token exists and login_member_id is positive;
                    // otherwise the callback does nothing.
                    val token = pref.getString("login_token",null)
                    val loginMemberId = pref.getInt("login_member_id",0)
                    // Captures the list in use when the request starts, so a response that arrives
                    // after a refresh or reload replaced listData is dropped instead of mixed into
                    // the new feed.
                    val pageListData = listData
                    if(token != null && loginMemberId > 0) {
                        val api = RequestApi().apiRequestObjectPlane.create(MyPageMemberV1::class.java)
                        api.getMyPageV1Data(MypageRequest(token,loginMemberId,current_page))
                            .enqueue (object: Callback<MyPageV1Response> {
                                override fun onResponse(call: Call<MyPageV1Response>, response: Response<MyPageV1Response>) {
                                    val it = response.body()
                                    if (it != null) {
                                        // A null body, a missing project_list or an empty page
                                        // adds nothing and leaves the adapter untouched.
                                        if (pageListData === listData && it.return_data?.project_list != null && it.return_data.project_list.isNotEmpty()) {
                                            Log.d("onLoadMore", "add $current_page page's project")
                                            for (data in it.return_data.project_list) {
                                                listData.add(data)
                                            }
                                            (recyclerView.adapter as? ProjectListViewVerticalAdapter)?.notifyDataSetChanged()

                                        }
                                    }
                                }
                                override fun onFailure(call: Call<MyPageV1Response>, t: Throwable) {
                                    // The retry button calls onLoadMore again with the same page
                                    // number.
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
        })
        return root
    }
    /**
     * Starts the loading image, then branches: offline shows a retry dialog; with a token, a valid
     * id or guest flag and no firstRead, it uses the cached payload or one request; with firstRead
     * set, it rebinds the existing listData. Every retry button calls back with the same absolute
     * value.
     */
    private fun createRecyclerView(mProjectRecyclerView :RecyclerView, loadingView:ImageView, absolute: Boolean = false) {
        Log.d("Home createRecyclerView", " firstRead = : $firstRead")
        startLoading(loadingView)
        if(!Utils.isOnline(requireActivity().applicationContext)){
            showNetworkErrorDialog(false, loadingView)
                .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                    createRecyclerView(mProjectRecyclerView, loadingView, absolute)
                }.show()
        }else{
            // Guests authenticate with guest_token and members with login_token; a guest passes
            // the check below even when login_member_id is 0.
            val isGuest = pref.getBoolean("is_guest_user", false)
            val token = if (isGuest) {
                pref.getString("guest_token", null)
            } else {
                pref.getString("login_token", null)
            }

            val loginMemberId = pref.getInt("login_member_id",0)
            if(token != null && (loginMemberId > 0 || isGuest) && !firstRead) {
                val mypageJson = pref.getString("home_member_fragment_response", null)
                val dateTimeStrings = pref.getString("home_member_fragment_datetime", null)
                // Same pattern is used to write the expiry stamp after a successful fetch, so
                // reading and writing agree.
                val dtf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val sysDate: Date = Date()


                // The stored datetime is an expiry time (fetch time + 20 s). A load 5 s after a
                // fetch uses the JSON copy; 25 s after, or with absolute=true, it falls through to
                // the network.
                var myPageMember = mypageJson != null
                        && dateTimeStrings != null
                        && !absolute
                        && sysDate.before(dtf.parse(dateTimeStrings))
                if(myPageMember){
                    // If the cached JSON cannot be turned into MyPageV1Response, the flag is
                    // cleared and the request below runs.
                    try{
                        val result = Gson().fromJson(mypageJson, MyPageV1Response::class.java)
                        // Returning here skips both network calls.
                        setLayoutData(result,mProjectRecyclerView, loadingView, loginMemberId)
                        return
                    }catch(e:Exception){
                        myPageMember = false
                    }
                }
                if(!myPageMember){
                    if (isGuest) {
                        // GUEST USER: Call GuestMypage API
                        Log.e("HomeMemberFragment", "========== CALLING GUEST MYPAGE API ==========")
                        val guestApi = RequestApi().apiRequestObjectPlane.create(GuestMypage::class.java)
                        val guestRequest = GuestMypageRequest(token)

                        guestApi.guestMypage(guestRequest).enqueue(object: Callback<GuestMypageResponse> {
                            override fun onResponse(call: Call<GuestMypageResponse>, response: Response<GuestMypageResponse>) {
                                if(isAdded) {
                                    // A missing body leads to an error dialog that includes the
                                    // HTTP code from response.code(), and the retry re-runs the
                                    // whole load.
                                    if (response.body() == null) {
                                        Log.d("Home-CreateView", "not MypageResponse")
                                        showApiErrorDialog(response.message(), loadingView, response.code())
                                            .setPositiveButton(R.string.positive_button_message_reconnect_network){ dialog, which ->
                                                createRecyclerView(mProjectRecyclerView, loadingView, absolute)
                                            }.show()
                                        return
                                    }

                                    val guestData = response.body()!!

                                    // Read registration status before mapping
                                    val registrationStatus = guestData.return_data?.registration_status

                                    // Convert GuestMypageResponse to MyPageV1Response for common handling
                                    val it = GuestMypageMapper.toMyPageV1Response(guestData)

                                    Log.e("HomeMemberFragment", "Result: ${it.result}")
                                    Log.e("HomeMemberFragment", "Project list size: ${it.return_data?.project_list?.size ?: 0}")

                                    // In maintenance mode only the forced-logout dialog is shown;
                                    // no layout is built and nothing is cached.
                                    if (it.result == "API_MAINTENANCE"){
                                        Log.e("HomeMemberFragment", "Maintenance mode")
                                        activity?.let {act ->
                                            Utils.forcedLogoutDialog(
                                                act,
                                                it.return_data?.err_message
                                            )
                                        }
                                    }else if(it.result == "OK") {
                                        if (isAdded) {

                                            // Cache the response for 20 seconds
                                            var calendar = Calendar.getInstance()
                                            calendar.time = Date()
                                            // The stored datetime is the expiry, not the write
                                            // time. Writing the popup flag as false lets the
                                            // banner in this fresh payload appear even if it was
                                            // closed earlier.
                                            calendar.add(Calendar.SECOND, 20)
                                            val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                                            preferences.edit()
                                                .putString("home_member_fragment_response", Gson().toJson(it).toString())
                                                .putString("home_member_fragment_datetime", dtf.format(calendar.time).toString())
                                                .putBoolean("home_member_fragment_popup", false)
                                                .putInt("registration_status", registrationStatus ?: 0)
                                                .apply()
                                            // The cache write above uses apply(), so the layout is
                                            // built right away without waiting for the preferences
                                            // to reach disk.
                                            setLayoutData(it,mProjectRecyclerView, loadingView, loginMemberId)

                                            // Show dialog for unverified guest (registration_status: 1 or 2)
                                            if (registrationStatus == 1 || registrationStatus == 2) {
                                                // Posted 300 ms later on the main thread; the check
                                                // repeats isAdded because the fragment can be
                                                // detached within that delay.
                                                val handler = Handler(Looper.getMainLooper())
                                                handler.postDelayed({
                                                    if (this@HomeMemberFragment.isAdded && activity is BaseActivity) {
                                                        (activity as BaseActivity).showLoginRequiredDialog()
                                                    }
                                                }, 300)
                                            }
                                        }
                                    }else{
                                        Log.d("Home-CreateView", "not apiResponseSuccess")
                                        // Any result other than OK or API_MAINTENANCE is shown as
                                        // an API error, with an empty message when err_message is
                                        // null.
                                        showApiErrorDialog(it.return_data?.err_message ?: "", loadingView)
                                            .setPositiveButton(R.string.positive_button_message_reconnect_network){ dialog, which ->
                                                createRecyclerView(mProjectRecyclerView, loadingView, absolute)
                                            }.show()
                                    }
                                }
                            }

                            override fun onFailure(call: Call<GuestMypageResponse>, t: Throwable) {
                                if(isAdded) {
                                    // A failed guest request shows both a toast and the retry
                                    // dialog.
                                    Toast.makeText(requireContext(), "API呼び出し失敗: ${t.message}", Toast.LENGTH_LONG).show()
                                    Log.d("Home-CreateView", "onFailure $t")
                                    (t.message ?: t.toString()).let {
                                        showApiErrorDialog(it, loadingView)
                                            .setPositiveButton(R.string.positive_button_message_reconnect_network){ dialog, which ->
                                                createRecyclerView(mProjectRecyclerView, loadingView, absolute)
                                            }.show()
                                    }
                                }
                            }
                        })
                    } else {
                        // MEMBER USER: Call normal MyPage API
                        val api = RequestApi().apiRequestObjectPlane.create(MyPageMemberV1::class.java)
                        // The initial load always asks for page 1; later pages come from
                        // onLoadMore.
                        api.getMyPageV1Data(MypageRequest(token,loginMemberId,1))
                            .enqueue (object: Callback<MyPageV1Response> {
                                override fun onResponse(call: Call<MyPageV1Response>, response: Response<MyPageV1Response>) {
                                    // Check fragment state before proceeding
                                    if(isAdded) {
                                        if (response.body() == null) {
                                            Log.d("Home-CreateView", "not MypageResponse")
                                            showApiErrorDialog(response.message(), loadingView, response.code())
                                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                                                    createRecyclerView(mProjectRecyclerView, loadingView, absolute)
                                                }.show()
                                            return
                                        }

                                        val it = response.body()!!

                                        if (it.result == "API_MAINTENANCE") {
                                            activity?.let { act ->
                                                Utils.forcedLogoutDialog(
                                                    act,
                                                    it.return_data?.err_message
                                                )
                                            }
                                        } else if (it.result == "OK") {
                                            // Double-check fragment is still added
                                            if (isAdded) {
                                                // Cache the response for 20 seconds
                                                var calendar = Calendar.getInstance()
                                                calendar.time = Date()
                                                calendar.add(Calendar.SECOND, 20)
                                                val preferences = PreferenceManager.getDefaultSharedPreferences(
                                                    requireActivity().applicationContext
                                                )
                                                // Unlike the guest path, this write does not touch
                                                // registration_status.
                                                preferences.edit()
                                                    .putString(
                                                        "home_member_fragment_response",
                                                        Gson().toJson(it).toString()
                                                    )
                                                    .putString(
                                                        "home_member_fragment_datetime",
                                                        dtf.format(calendar.time).toString()
                                                    )
                                                    .putBoolean("home_member_fragment_popup", false)
                                                    .apply()
                                                setLayoutData(
                                                    it,
                                                    mProjectRecyclerView,
                                                    loadingView,
                                                    loginMemberId
                                                )
                                            }
                                        } else {
                                            Log.d("Home-CreateView", "not apiResponseSuccess")
                                            showApiErrorDialog(
                                                it.return_data?.err_message ?: "",
                                                loadingView
                                            )
                                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                                                    createRecyclerView(
                                                        mProjectRecyclerView,
                                                        loadingView,
                                                        absolute
                                                    )
                                                }.show()
                                        }
                                    }
                                }
                                override fun onFailure(call: Call<MyPageV1Response>, t: Throwable) {
                                    if(isAdded) {
                                        Log.d("Home-CreateView", "onFailure $t")
                                        (t.message ?: t.toString()).let {
                                            showApiErrorDialog(it, loadingView)
                                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                                                    createRecyclerView(
                                                        mProjectRecyclerView,
                                                        loadingView,
                                                        absolute
                                                    )
                                                }.show()
                                        }
                                    }
                                }
                            })
                    }
                }
            }else if(firstRead){
                // Reuses the rows and verticalStart from the earlier load, so a recreated view
                // shows the feed without a request.
                mProjectRecyclerView.adapter = ProjectListViewVerticalAdapter(listData, this, loginMemberId, verticalStart, 2, isNotifEnable, viewedDetail)
                mProjectRecyclerView.visibility = View.VISIBLE
                stopLoading(loadingView, View.GONE)
            }
        }
    }
    /**
     * Appends sections to listData in display order: news, slider, pickup, active projects,
     * campaign categories, categories, other categories, cashback categories, then the vertical
     * list. It never clears listData; the refresh, resume and reload paths assign a fresh list
     * before calling in.
     */
    private fun setLayoutData(it: MyPageV1Response, mProjectRecyclerView :RecyclerView, loadingView:ImageView, loginMemberId:Int){
        // Reset so cashback ordinals count only this payload's categories.
        categoryCount = 0
        val sJSON = Gson().toJson(it).toString()
        // This Gson round trip feeds only the log line below; the layout is built from it.
        val sResult = Gson().fromJson(sJSON, MyPageV1Response::class.java)
        Log.d("Home SetLayoutData", " from : $it")
        Log.d("Home SetLayoutData", " to : $sResult")
        // latest News for Members
        val newsList = it.return_data?.news_list
        // News items form one nested list with no marker string, and isNotifEnable records whether
        // it was added.
        if(newsList != null && newsList.isNotEmpty()){
            val tmpListData = ArrayList<Any>()
            for(`i` in newsList.indices){
                val data = newsList[i]
                Log.d(LOG_NAME, "newsList loop : $i")
                tmpListData.add(data)
            }
            listData.add(tmpListData)
            isNotifEnable = true
        }
        else{
            isNotifEnable = false
        }
        Log.d(LOG_NAME, "from slider data " + it.return_data?.slider_list)

        //slider
        val sliderList = it.return_data?.slider_list
        // With permission granted and slides of link_type [1, 2, 3], only the type-1 slide is
        // kept, giving ["slideshow", slide1].
        if(sliderList != null && sliderList.isNotEmpty()){
            val tmpListData = ArrayList<Any>()
            tmpListData.add("slideshow")
            for (`i` in sliderList.indices){
                val data = sliderList[i]

                // Skip type 2 if notifications are already enabled
                // Skip type 3
                val shouldSkip = when (data.link_type) {
                    2 -> Utils.isNotificationPermissionGranted(requireContext())
                    3 -> true
                    else -> false
                }

                if (shouldSkip) {
                    Log.d(LOG_NAME, "sliderList skipped (link_type=${data.link_type}) : $i")
                } else {
                    tmpListData.add(data)
                    Log.d(LOG_NAME, "sliderList loop : $i")
                }
            }
            // Add slider section only if there is at least one visible slider
            if(tmpListData.size > 1){
                listData.add(tmpListData)
            }
        }
        //pickup

        val tmpListData = ArrayList<Any>()
        val pickupList = it.return_data?.pickup_list
        if(pickupList != null && pickupList.isNotEmpty()){
            tmpListData.add("project_pickup")
            for(`i` in pickupList.indices){
                val data = pickupList[i]
                tmpListData.add(data)
                Log.d(LOG_NAME, "pickup loop : $i")
            }
            listData.add(tmpListData)
        }
        //active_project_list
        val tmpListData3 = ArrayList<Any?>()
        val activeProjectList = it.return_data?.active_project_list
        if(activeProjectList != null && activeProjectList.isNotEmpty()){
            tmpListData3.add("project_active")
            for(`i` in activeProjectList.indices){
                tmpListData3.add(activeProjectList[i])
                Log.d(LOG_NAME, "activeProject loop : $i")
            }
            // "tail" closes the section after its projects.
            tmpListData3.add("tail")
            listData.add(tmpListData3)

        }
        //campaign_category_list
        val campaignCategoryList = it.return_data?.campaign_category_list
        if(campaignCategoryList != null && campaignCategoryList.isNotEmpty()){
            for(`i` in campaignCategoryList.indices){
                val campaign = campaignCategoryList[i]
                // Categories with no projects are skipped, but their index still counts, so
                // ordinals can have gaps: with [A (empty), B], B gets ordinal 2.
                if(campaign.campaign_category_project_list.isNotEmpty()) {
                    val tmpListData2 = ArrayList<Any?>()
                    tmpListData2.add("project_campaign")
                    // Category header triple: id, name and 1-based position in the payload's list.
                    val category = arrayListOf(
                        campaign.campaign_category_id, campaign.campaign_category_name, `i` + 1
                    )
                    tmpListData2.add(category)
                    for (j in campaign.campaign_category_project_list.indices) {
                        val data = campaign.campaign_category_project_list[j]
                        tmpListData2.add(data)
                        // The break runs after the item is added, so at most 15 projects per
                        // section are kept (the one at j = 14 is the last).
                        if (j + 1 >= 15) {
                            break
                        }
                    }
                    tmpListData2.add("tail")
                    listData.add(tmpListData2)
                }
            }
            // A spacer row carrying a color resource follows the whole campaign block.
            listData.add(arrayListOf("project_space", R.color.normal_bg_color))
        }
        //category_list
        val categoryList = it.return_data?.category_list
        if(categoryList != null && categoryList.isNotEmpty()){
            for(`i` in categoryList.indices){
                val categoryData = categoryList[i]
                if(categoryData.category_project_list.isNotEmpty()) {
                    val tmpListData2 = ArrayList<Any?>()
                    tmpListData2.add("project_category")
                    val category = arrayListOf(
                        categoryData.category_id, categoryData.category_name, `i` + 1
                    )
                    tmpListData2.add(category)
                    for (j in categoryData.category_project_list.indices) {
                        val data = categoryData.category_project_list[j]
                        tmpListData2.add(data)
                        if (j + 1 >= 15) {
                            break
                        }
                    }
                    tmpListData2.add("tail")
                    listData.add(tmpListData2)
                    // Only non-empty categories are counted, and cashback ordinals are offset by
                    // this count.
                    categoryCount++
                }
            }
            listData.add(arrayListOf("project_space", R.color.white))
        }
        //other_category_list
        val otherCategoryList = it.return_data?.other_category_list
        if(otherCategoryList != null && otherCategoryList.isNotEmpty()){
            val tmpListData2 = ArrayList<Any?>()
            tmpListData2.add("project_other_category")
            // The if/else for project_list below always assigns verticalStart again.
            verticalStart = listData.size
            for(otherCategory in otherCategoryList){
                tmpListData2.add(otherCategory)
            }
            listData.add(tmpListData2)
        }
        //cashback_category_list
        val cashbackCategoryList = it.return_data?.cashback_category_list
        if(cashbackCategoryList != null && cashbackCategoryList.isNotEmpty()){
            for(`i` in cashbackCategoryList.indices){
                val categoryData = cashbackCategoryList[i]
                if(categoryData.category_project_list.isNotEmpty()) {
                    val tmpListData2 = ArrayList<Any?>()
                    tmpListData2.add("project_cashback")
                    val category = arrayListOf(
                        categoryData.category_id, categoryData.category_name, `i` + 1 + categoryCount
                    )
                    tmpListData2.add(category)
                    for (j in categoryData.category_project_list.indices) {
                        val data = categoryData.category_project_list[j]
                        tmpListData2.add(data)
                        if (j + 1 >= 15) {
                            break
                        }
                    }
                    tmpListData2.add("tail")
                    listData.add(tmpListData2)
                }
            }
            listData.add(arrayListOf("project_space", R.color.normal_bg_color))
        }
        //vertical
        val projectList = it.return_data?.project_list
        if(projectList != null && projectList.isNotEmpty()){
            // The marker is a bare string rather than a nested list, and verticalStart points just
            // past it. With 6 rows already present, the marker lands at index 6 and verticalStart
            // is 7.
            listData.add("project_vhead")
            verticalStart = listData.size
            for(`i` in projectList.indices){
                val data = projectList[i]
                listData.add(data)
            }
        }
        else{
            // An empty or missing project_list is shown as one DataNothing row, and verticalStart
            // points at that row.
            verticalStart = listData.size
            listData.add(DataNothing())
        }
        // A new adapter is built on every call, holding the current listData reference.
        mProjectRecyclerView.adapter = ProjectListViewVerticalAdapter(
            listData,
            this,
            loginMemberId,
            verticalStart,
            2,
            isNotifEnable,
            viewedDetail
        )

        setTaskCountNum(it.return_data?.complete_project_list_count)
        val popupPrefFlag = pref.getBoolean("home_member_fragment_popup", false)

        // All three flags default to true, so the popup is considered only after each has been
        // stored as false.
        val isSchoolDateInput = pref.getBoolean("is_school_data_input", true)
        val isGenericInput = pref.getBoolean("is_generic_input", true)
        val isJobHunt = pref.getBoolean("is_job_hunt_input", true)

        Log.d("HomeFragmentFlags", "isAdded : $isAdded / popupPrefFlag : $popupPrefFlag / isSchoolDateInput : $isSchoolDateInput / isFinishing : ${activity?.isFinishing}")

        if(isAdded && !requireActivity().isFinishing) {
            if(!isSchoolDateInput && !isGenericInput && !isJobHunt) {
                // The popup views belong to the activity layout, so they are looked up there and
                // may be absent.
                val popup = requireActivity().findViewById<ConstraintLayout>(R.id.popup_layout)

                // Add null check for popup view
                if (popup != null) {
                    val popupData = it.return_data?.popup_banner
                    val popupClosedState = popupClosed
                    Log.d("HomeFragmentFlags", "it.return_data?.popup_banner : $popupData / popupClosed : $popupClosedState")
                    // The banner shows only if the payload has one, it was not closed during this
                    // load, and the stored flag is false; otherwise it is hidden.
                    if(popupData !=null && !popupClosed && !popupPrefFlag){
                        // Hide popup if link_type matches the selection criteria
                        val shouldHide = when (popupData.link_type) {
                            2 -> Utils.isNotificationPermissionGranted(requireContext())
                            3 -> true
                            else -> false
                        }
                        if(shouldHide){
                            popup.visibility = View.INVISIBLE
                        }else{
                            popup.visibility = View.VISIBLE
                            val imageView = requireActivity().findViewById<ImageView>(R.id.popup_image)
                            val popupImageUrl = popupData.popup_image
                            Log.d("popupImageLayout", "${imageView.layoutParams.width} / ${imageView.layoutParams.height}")
                            Glide.with(requireContext()).load(popupImageUrl).into(imageView)
                            imageView.setOnClickListener {
                                // The click can arrive after the fragment is detached;
                                // requireActivity would throw then, so the handler returns early.
                                if (!isAdded) return@setOnClickListener
                                val gaActivity = requireActivity() as BaseActivity
                                gaActivity.gaLogEvent("popup_img", 0, popupData.popup_id, loginMemberId)

                                val popupLink = popupData.popup_link
                                val linkType = popupData.link_type
                                // Handle link based on link_type
                                if (!Utils.handleLinkByType(requireContext(), popupLink, linkType)) {
                                    // Default: open URL in browser
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(popupLink)
                                    startActivity(intent, null)
                                }
                            }

                            // Setup close button
                            val closeButton = requireActivity().findViewById<ImageView>(R.id.popup_close)

                            // Both the close button and a tap anywhere on the popup container
                            // dismiss the popup through popupClose.
                            val close = {
                                popupClose()
                            }
                            closeButton.setOnClickListener {close()}
                            popup.setOnClickListener {close()}

                            // GA screen view event
                            val gaActivity = requireActivity() as BaseActivity
                            // Logged every time the banner is made visible, including after each
                            // reload that shows it again.
                            gaActivity.gaLogEventScreenView("popup_img", this::class.java.simpleName, loginMemberId, null, null, null, "", popupData.popup_id.toString())
                        }
                    }else{
                        popup.visibility = View.INVISIBLE
                    }
                }
            }
        }
        mProjectRecyclerView.visibility = View.VISIBLE
        stopLoading(loadingView, View.GONE)
        // Runs once per load cycle, because firstRead stays true until a refresh, resume reload or
        // reloadFragment clears it.
        if(!firstRead){
            val directOpenIntent = activity?.intent?.extras
            val directOpenArguments = arguments
            Log.d("directOpen Home", "$directOpenIntent $directOpenArguments")
            // The activity intent's referrer extras take priority, and fragment arguments are used
            // when the intent has no referrer string. Since the string extra is removed below,
            // later loads fall back to the arguments.
            val referrer = if (activity?.intent?.getStringExtra("urlscheme_referrer_string") == null) {
                Utils.checkReferrer(arguments?.getString("urlscheme_referrer_string", "") ?: "", arguments?.getString("urlscheme_referrer_target", "") ?: "", "mp", arguments?.getString("urlscheme_referrer_segment", "") ?: "", "")
            } else {
                Utils.checkReferrer(activity?.intent?.getStringExtra("urlscheme_referrer_string") ?: "", activity?.intent?.getStringExtra("urlscheme_referrer_target") ?: "", "mp", activity?.intent?.getStringExtra("urlscheme_referrer_segment") ?: "", "")
            }

            val referrerActivity = requireActivity() as BaseActivity
            referrerActivity.gaLogEventScreenView("home", this::class.java.simpleName, loginMemberId, null, null, null, referrer
            )
            activity?.intent?.removeExtra("urlscheme_referrer_string")

            Utils.checkSchoolEdit(requireActivity(),  javaClass.name + " setLayoutData")
            // From here on, createRecyclerView rebuilds from listData instead of fetching.
            firstRead = true
            mainRecyclerView = mProjectRecyclerView
        }
    }
    /**
     * The first resume only records the permission state. A reload happens only when a load has
     * completed and the state differs from the last resume; if no load has completed yet, the new
     * state is simply recorded.
     */
    override fun onResume() {
        super.onResume()
        Log.d("HomeMember onResume", " firstRead = : $firstRead")

        // 通知状態の変化を検出
        val currentNotificationState = Utils.isNotificationPermissionGranted(requireContext())
        Log.d("HomeMemberFragment onResume", "Notification state: last=$lastNotificationState, current=$currentNotificationState")

        // 通知状態が変化した場合、ホーム画面を再読み込み
        if (lastNotificationState != null && lastNotificationState != currentNotificationState && firstRead) {
            Log.d("HomeMemberFragment onResume", "Notification state changed, reloading home")
            // Recorded before reloading so the next resume compares against the new state.
            lastNotificationState = currentNotificationState

            // キャッシュを削除してAPIから再取得
            pref.edit()
                .remove("home_member_fragment_response")
                .remove("home_member_fragment_datetime")
                .remove("home_member_fragment_popup")
                .apply()

            // ホーム画面を再読み込み
            listData = ArrayList()
            firstRead = false
            popupClosed = false
            root?.let {
                val loadingView = it.findViewById<ImageView>(R.id.loading)
                val recyclerView = it.findViewById<RecyclerView>(R.id.home_item_list)
                if (loadingView != null && recyclerView != null) {
                    // Detaching the adapter drops the old rows at once, since listData was just
                    // replaced.
                    recyclerView.adapter = null
                    recyclerView.visibility = View.GONE
                    loadingView.visibility = View.VISIBLE
                    createRecyclerView(recyclerView, loadingView, true)
                }
            }
        } else {
            // 通常の更新処理
            lastNotificationState = currentNotificationState

            if(firstRead){
                // Viewed ids are read again because other screens can update the preference while
                // this fragment is paused.
                val viewedDetailPref = pref.getString("viewed_detail", "")

                viewedDetail = if (!viewedDetailPref.isNullOrEmpty()) {
                    val gson = Gson()
                    val listType = object : TypeToken<List<Int>>() {}.type
                    gson.fromJson<List<Int>>(pref.getString("viewed_detail", ""), listType)
                } else {
                    ArrayList<Int>()
                }

                if (mainRecyclerView?.adapter != null) {
                    (mainRecyclerView?.adapter as ProjectListViewVerticalAdapter).updateViewedDetail(viewedDetail)
                }
            }
        }
    }

    /**
     * Forces a fresh fetch into the current view; does nothing beyond a log line when the fragment
     * has no view. Unlike the refresh paths, it leaves popupClosed as is, so a popup closed in
     * this load stays hidden.
     */
    fun reloadFragment() {
        Log.d("HomeMemberFragment", "reloadFragment called")
        // firstReadをfalseにリセット
        firstRead = false
        // This replaces the list instead of clearing it in place, so the current adapter keeps
        // its rows until the reload finishes.
        listData = ArrayList()

        // RecyclerViewとLoadingViewを再取得
        val loadingView = view?.findViewById<ImageView>(R.id.loading)
        val recyclerView = view?.findViewById<RecyclerView>(R.id.home_item_list)

        if (loadingView != null && recyclerView != null) {
            createRecyclerView(recyclerView, loadingView, true)
            Log.d("HomeMemberFragment", "createRecyclerView called for reload")
        } else {
            Log.e("HomeMemberFragment", "Failed to reload: views are null")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Don't save firstRead - treat all restorations as new launches
        Log.d("API_CALL_CHECK", "【個人】onSaveInstanceState - firstRead保存をスキップ（新規起動として扱う）")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the list so the fragment does not hold a destroyed view; scrollToTopMember
        // looks it up again if needed.
        mainRecyclerView = null
        Log.d("HomeMember", "onDestroyView")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainRecyclerView = view.findViewById(R.id.home_item_list)
        Log.d("HomeMember", "onViewCreated $mainRecyclerView")
    }
    /**
     * Returns true when a list was found and a smooth scroll to the top was started, and false
     * when the fragment has no view.
     */
    fun scrollToTopMember(): Boolean{
        // Recovers the list after onDestroyView cleared it or before the first load stored it.
        if(view != null && mainRecyclerView == null){
            mainRecyclerView = view?.findViewById(R.id.home_item_list)
        }
        Log.d("HomeMember", "scrollToTopMember $view $mainRecyclerView")
        mainRecyclerView?.let{ recyclerView ->
            recyclerView.smoothScrollToPosition(0)
            return true
        }
        return false
    }
    /**
     * Close popup and clear image data
     *
     * Step:
     * 1. Hide popup layout / Hide (INVISIBLE) popup container
     * 2. Clear image / Release drawable from ImageView
     * 3. Reset ImageView layout / match_parent x wrap_content
     * 4. Update constraints programmatically / Connect all sides to the parent with a margin
     */
    private fun popupClose() {
        // Returns early once the fragment is detached or the activity is finishing, since the
        // popup views and preferences are reached through the activity.
        if(!isAdded || requireActivity().isFinishing){
            return
        }
        val popup = requireActivity().findViewById<ConstraintLayout>(R.id.popup_layout)
        val imageView = requireActivity().findViewById<ImageView>(R.id.popup_image)
        popup.visibility = View.INVISIBLE
        // 閉じたことを記録（再表示を防ぐ）
        popupClosed = true
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        preferences.edit().putBoolean("home_member_fragment_popup", true).apply()
        imageView.setImageDrawable(null)

        // imageView のサイズをリセット
        imageView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        // 親コンテナとの余白
        val padding = (15 * resources.displayMetrics.density)
        val set = ConstraintSet()
        set.clone(popup)
        set.connect(R.id.popup_image, ConstraintSet.LEFT, R.id.popup_layout, ConstraintSet.LEFT, padding.toInt())
        set.connect(R.id.popup_image, ConstraintSet.RIGHT, R.id.popup_layout, ConstraintSet.RIGHT, padding.toInt())
        set.connect(R.id.popup_image, ConstraintSet.TOP, R.id.popup_layout, ConstraintSet.TOP, padding.toInt())
        set.connect(R.id.popup_image, ConstraintSet.BOTTOM, R.id.popup_layout, ConstraintSet.BOTTOM, padding.toInt())
        set.applyTo(popup)
    }
}
