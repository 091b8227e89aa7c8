/*
 * Shows the search landing screen, where a user picks a project type and then searches by free
 * word, category or save info. The type is 1 or 2 and comes from saved preferences, fragment
 * arguments or the tabs. The search conditions come either from JSON cached in SharedPreferences
 * for 20 seconds per type or from a guest or member API call. `execSearchWheres` fetches them and
 * `setSearchWhereView` draws them, ending the loading state that `changeLoading` started. Every
 * tap navigates to `navigation_search_result` with a bundle carrying the word or id plus
 * `search_type`. `pref` and `projectType`, set in `onCreateView`, are read later by listeners,
 * callbacks and `onResume`.
 */
package com.garroren.ui.nav.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import android.content.SharedPreferences
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.login.GuestProjectSearchWhere
import com.garroren.models.login.GuestProjectSearchWhereRequest
import com.garroren.models.login.GuestProjectSearchWhereResponse
import com.garroren.models.project.ProjectSearchWhere
import com.garroren.models.project.ProjectSearchWhereInfo
import com.garroren.models.project.ProjectSearchWhereRequest
import com.garroren.models.project.ProjectSearchWhereResponse
import com.garroren.models.project.SearchCampaignCategoyList
import com.garroren.models.project.SearchCategoyList
import com.garroren.models.project.SearchSaleInfoList
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.sysdata.htmlspanner.HtmlSpanner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.properties.Delegates
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fragment whose view is built once in onCreateView; later loads redraw the same view in place
 * rather than inflating a new one.
 */
class ProjectSearchTopFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before any listener, network callback or onResume can read it, so
     * those paths depend on onCreateView having run.
     */
    private lateinit var pref: SharedPreferences
    /**
     * Holds the guest token for guest users and the login token otherwise; execSearchWheres
     * applies `!!` to it, so a load needs it to be non-null.
     */
    private var token: String? = null
    /**
     * The notNull delegate throws if this is read before onCreateView assigns it; a missing
     * preference gives 0.
     */
    private var memberId by Delegates.notNull<Int>()
    var free_word: String = ""
    /**
     * 1 matches tab 0 and the "group" cache keys, and 2 matches tab 1 and the "member" cache keys;
     * it is read again at click time and when responses arrive.
     */
    var projectType = 1
    /**
     * Becomes true once setSearchWhereView has finished drawing, which lets onResume reselect the
     * tab afterwards.
     */
    private var firstRead = false
    /**
     * Starts as a single empty placeholder entry and is replaced only when a response carries a
     * non-empty campaign list.
     */
    private var campaignCategoryList: Array<SearchCampaignCategoyList> = arrayOf(
        SearchCampaignCategoyList("","")
    )
    private var badParamReSearch = false




    /**
     * Sets up the header for the hosting activity, resolves the token, member id and project type,
     * then wires the tabs and the search inputs and starts the first load.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.fragment_search_top, container, false)

        // Inside ProjectDetailActivity this screen hides that activity's bottom menus and uses its
        // own title and back arrow ids instead of the default header views.
        if (activity is ProjectDetailActivity) {
            setTitleTextVisible(true, getString(R.string.title_search),
                R.id.product_detail_fragment_title
                )
            setTaskCheckVisible(false, R.id.task_check_layout, R.id.task_count)
            setBackArrowVisible(true, R.id.go_back_arrow_demand)
            setSearchProjectVisible(false)
            (activity as ProjectDetailActivity).changeBottomMenuVisible(false)
            (activity as ProjectDetailActivity).changeBottomCarryOutStartMenuVisible(false)
            (activity as ProjectDetailActivity).changeBottomCarryOutActionMenuVisible(false)
            (activity as ProjectDetailActivity).changeBottomNavMenuVisible(false)

            // The back arrow restores the search entry point and, for non-guests, the task check,
            // then pops the activity's back stack; pref is assigned by the time a click can
            // happen.
            val goBackButton = activity?.findViewById<ImageView>(R.id.go_back_arrow_demand)
            goBackButton?.setOnClickListener {
                setSearchProjectVisible(true)
                if (!pref.getBoolean("is_guest_user", false)) {
                    setTaskCheckVisible(true, R.id.task_check_layout, R.id.task_count)
                }
                (activity as ProjectDetailActivity).supportFragmentManager.popBackStack()
            }

        } else {
            // In any other host the service logo is hidden, and the default title and back arrow
            // setters are used.
            setServiceLogoVisible(false)
            setTitleTextVisible(true, getString(R.string.title_search))
            setBackArrowVisible(false)
        }


        // Loaded here, after the header setup; the header code above only reads pref inside a
        // click listener.
        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        // タスクチェック
        if (activity !is ProjectDetailActivity) {
            if (!pref.getBoolean("is_guest_user", false)) {
                setTaskCheckVisible(true)
                setNewsIconVisible(true)
            } else {
                setTaskCheckVisible(false)
                setNewsIconVisible(false)
            }
        }
        // Guests authenticate with guest_token and members with login_token; both the cache check
        // and the API choice later key off is_guest_user as well.
        token = if (pref.getBoolean("is_guest_user", false)) {
            pref.getString("guest_token", null)
        } else {
            pref.getString("login_token", null)
        }
        // Defaults to 0 when no member id has been saved.
        memberId = pref.getInt("login_member_id", 0)
        val anyFlg = pref.getInt("login_any_flag", 0)
        // When login_any_flag is 1 the type is fixed to 2 and the tabs are hidden. Otherwise the
        // `search_type` argument wins over the saved selection, which itself defaults to 1. For
        // example, flag 0, a saved value of 2 and an argument of 1 give 1; with no arguments the
        // saved 2 is used.
        val defaultProjectType = if(anyFlg == 1) 2 else 1
        projectType = if(anyFlg == 1) defaultProjectType else {
            val selectedType = pref.getInt("project_search_type_selected", defaultProjectType)
            arguments?.getInt("search_type", selectedType) ?: selectedType
        }

        val tabLayout : TabLayout = rootView.findViewById(R.id.search_tab_layout)

        // With the type fixed there are no tabs to switch, so no tab listener or screen-view event
        // is set up.
        if(anyFlg == 1) {
            tabLayout.visibility = View.GONE
        } else {

            (requireActivity() as BaseActivity).gaLogEventScreenView( "search", javaClass.simpleName, memberId)

            // Tab 1 is selected before the listener below is attached, so this preselection does
            // not start a second load alongside the one at the end of onCreateView.
            if (projectType == 2) {
                tabLayout.getTabAt(1)?.select()
            }

            // タブ切り替え時のコールバック
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // 選択されたタブに応じて処理を実行
                        projectType = if (tabLayout.selectedTabPosition == 0) 1 else 2
                        // Saving the choice lets the next visit without a `search_type` argument
                        // reopen on the same tab.
                        pref.edit().putInt("project_search_type_selected", projectType).apply()
                        // The layout is hidden before loading; setSearchWhereView reveals it
                        // again, whether the data comes from the cache or the network.
                        changeLoading(rootView, true)
                        execSearchWheres(rootView)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })
        }

        // フリーワード検索（エンターキーを押したとき）
        rootView.findViewById<EditText>(R.id.search_free_word).setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP &&
                keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                // The word is sent as typed, including an empty string; projectType is read at the
                // moment of the key press.
                val bundle = bundleOf(
                    "search_word" to rootView.findViewById<EditText>(R.id.search_free_word).text.toString(),
                    "search_type" to projectType
                )
                (requireActivity() as BaseActivity).gaLogEvent("search_button_freeword", 0, 0, memberId,
                    arrayOf(Pair("SearchFreeword", rootView.findViewById<EditText>(R.id.search_free_word).text.toString()))
                )
                findNavController().navigate(
                    R.id.navigation_search_result,
                    bundle
                )
            }
            false
        }
        // フリーワード検索（ボタンで検索）
        rootView.findViewById<ImageView>(R.id.exec_search_button).setOnClickListener{
            // The search button builds the same bundle and analytics event as the Enter key path.
            val bundle = bundleOf(
                "search_word" to rootView.findViewById<EditText>(R.id.search_free_word).text.toString(),
                "search_type" to projectType
            )
            (requireActivity() as BaseActivity).gaLogEvent("search_button_freeword", 0, 0, memberId,
                arrayOf(Pair("SearchFreeword", rootView.findViewById<EditText>(R.id.search_free_word).text.toString()))
            )
            findNavController().navigate(
                R.id.navigation_search_result,
                bundle
            )
        }


        // The first load runs for every view creation, even when the type is fixed and the tabs
        // are hidden.
        changeLoading(rootView, true)
        execSearchWheres(rootView)

        Utils.checkSchoolEdit(requireActivity(), "${javaClass.name} search")

        return rootView
    }

    /**
     * Reapplies the tab selection once data has been drawn, and lifts the screenshot block while
     * this screen is visible.
     */
    override fun onResume() {
        super.onResume()

        // Only type 2 reselects, at index projectType - 1 = 1. If tab 1 is already selected, the
        // listener's empty onTabReselected runs and nothing reloads; otherwise onTabSelected runs
        // and triggers a fresh load.
        if(firstRead) {
            val tabLayout : TabLayout? = view?.findViewById(R.id.search_tab_layout)
            Log.d("SearchTop.onResume", "firstRead ${tabLayout?.selectedTabPosition}")
            if(tabLayout != null && projectType == 2) {
                tabLayout.getTabAt(projectType - 1)?.select()
            }
        }

        // スクショ可能に戻す
        if(!pref.getBoolean("is_screenshots", true)) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            Log.d("SSLock", "ProjectSearchTopFragment: FLAG_SECURE 一時解除")
        }
    }

    override fun onStop() {
        super.onStop()

        // Puts back the secure flag that onResume removed, so screens shown after this one are
        // blocked from screenshots again.
        if(!pref.getBoolean("is_screenshots", true)) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            Log.d("SSLock", "ProjectSearchTopFragment: FLAG_SECURE 復元")
        }
    }

    /**
     * Picks the cache for the current type and uses it if it has not expired; otherwise it calls
     * the guest or member API, caches an OK result for 20 seconds and draws it. Errors show a
     * dialog whose button calls this method again.
     */
    private fun execSearchWheres(rootView: View) {
        val successText = if(projectType == 2) {
            pref.getString("project_search_where_type_member_response", null)
        } else {
            pref.getString("project_search_where_type_group_response", null)
        }
        val expireText = if(projectType == 2) {
            pref.getString("project_search_where_type_member_datetime", null)
        } else {
            pref.getString("project_search_where_type_group_datetime", null)
        }

        // The same pattern both formats the stored expiry and parses it back, in the device's
        // default time zone.
        val dtf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Captured before the asynchronous call, so a response is stored under the type it was
        // requested for even if the tab changes while it is in flight.
        val requestType = projectType
        // A cache hit needs both strings and a current time before the expiry. For example, a
        // response saved at 12:00:00 expires at 12:00:20: a call at 12:00:15 uses the cache, and
        // one at 12:00:21 goes to the network.
        if (successText != null &&
            expireText != null &&
            Date().before(dtf.parse(expireText))
        ) {
            // Both the guest and member paths store the ProjectSearchWhereResponse shape, so one
            // parser serves either cache.
            val responseData = Gson().fromJson(successText, ProjectSearchWhereResponse::class.java)
            setSearchWhereView(rootView, responseData.return_data)
            // Returning here skips the network entirely; setSearchWhereView has already ended the
            // loading state.
            return
        }

        // ゲストユーザー
        if(pref.getBoolean("is_guest_user", false)) {
            val requestApi =
                RequestApi().apiRequestObjectPlane.create(GuestProjectSearchWhere::class.java)
            // The guest request carries only the token and the type; the member id is not sent.
            requestApi.getGuestProjectSearchWhere(GuestProjectSearchWhereRequest(token!!, projectType))
                .enqueue(
                    object : Callback<GuestProjectSearchWhereResponse> {
                        override fun onResponse(
                            call: Call<GuestProjectSearchWhereResponse>,
                            response: Response<GuestProjectSearchWhereResponse>
                        ) {
                            // The callback can arrive after the fragment is detached, and then
                            // nothing is drawn or cached.
                            if(isAdded) {
                                if (response.body() != null) {
                                    val resultBody = response.body()!!

                                    // Saved to preferences further down, as 0 when null, and used
                                    // to decide whether to show the login prompt.
                                    val registrationStatus = resultBody.return_data.registration_status
                                    // Each guest list is converted into the shared search model
                                    // with its ids turned into strings; a null list stays null and
                                    // is later treated as empty.
                                    val campaign_category_list = resultBody.return_data.campaign_category_list?.map { campaignCategoryList ->
                                        SearchCampaignCategoyList(
                                            campaignCategoryList.campaign_category_id.toString(),
                                            campaignCategoryList.campaign_category_img
                                        )
                                    }?.toTypedArray()
                                    val category_list = resultBody.return_data.category_list?.map { categoryList ->
                                        SearchCategoyList(
                                            categoryList.category_id.toString(),
                                            categoryList.category_name,
                                            categoryList.category_img
                                        )
                                    }?.toTypedArray()
                                    val save_info_list = resultBody.return_data.save_info_list?.map { saveInfoList ->
                                        SearchSaleInfoList(
                                            saveInfoList.save_info_id.toString(),
                                            saveInfoList.save_info_name,
                                            saveInfoList.save_info_img
                                        )
                                    }?.toTypedArray()
                                    val err_message = resultBody.return_data.err_message

                                    val projectSearchWhereInfo = ProjectSearchWhereInfo(
                                        campaign_category_list = campaign_category_list,
                                        category_list = category_list,
                                        save_info_list = save_info_list,
                                        err_message = err_message,
                                    )

                                    // Maintenance shows the forced logout dialog with the server
                                    // message; nothing is drawn, so the search layout stays
                                    // hidden.
                                    if(resultBody.result == "API_MAINTENANCE") {
                                        activity?.let {
                                            Utils.forcedLogoutDialog(
                                                it,
                                                resultBody.return_data.err_message
                                            )
                                        }
                                    } else if(resultBody.result == "OK") {
                                        // The cache lifetime is 20 seconds from the moment the
                                        // response is handled.
                                        val cal = Calendar.getInstance()
                                        val date = Date()
                                        cal.time = date
                                        cal.add(Calendar.SECOND, 20)

                                        // The converted info is wrapped in the member response
                                        // shape so the cache reader can parse it.
                                        val returnData = ProjectSearchWhereResponse(
                                            result = resultBody.result,
                                            return_data = projectSearchWhereInfo
                                        )
                                        // The response goes under the key for requestType, not for
                                        // the current projectType, so a late answer still fills
                                        // the correct cache.
                                        if(requestType == 2) {
                                            pref.edit()
                                                .putString("project_search_where_type_member_response", Gson().toJson(returnData).toString())
                                                .putString("project_search_where_type_member_datetime", dtf.format(cal.time))
                                                .putInt("registration_status", registrationStatus ?: 0)
                                                .apply()
                                        } else {
                                            pref.edit()
                                                .putString("project_search_where_type_group_response", Gson().toJson(returnData).toString())
                                                .putString("project_search_where_type_group_datetime", dtf.format(cal.time))
                                                .putInt("registration_status", registrationStatus ?: 0)
                                                .apply()
                                        }

                                        // A response for a type the user has already switched away
                                        // from is cached but not drawn, which keeps the view
                                        // matching the selected tab.
                                        if(requestType == projectType) setSearchWhereView(rootView, projectSearchWhereInfo)

                                        // 登録状態が1または2の時はログイン要求ダイアログを表示
                                        if(registrationStatus == 1 || registrationStatus == 2) {
                                            val mainLooper = Looper.getMainLooper()
                                            Handler(mainLooper).postDelayed({
                                                // The fragment is checked again because it may have
                                                // been removed during the 300 ms delay.
                                                if(isAdded) {
                                                    activity?.let { act ->
                                                        if (act is BaseActivity) {
                                                            act.showLoginRequiredDialog()
                                                        }
                                                    }
                                                }
                                            }, 300L)
                                        }
                                    } else {
                                        // APIエラー
                                        showApiErrorDialog(resultBody.return_data.err_message ?: "", rootView).setPositiveButton(
                                            R.string.positive_button_message_reconnect_network
                                        ) { _, _ ->
                                            execSearchWheres(rootView)
                                        }.show()
                                    }
                                } else {
                                    // 通信エラー
                                    if(isAdded) {
                                        // A null body covers both non-success HTTP responses and
                                        // empty bodies; the HTTP message and code are shown, with
                                        // the same retry.
                                        showApiErrorDialog(response.message(), rootView, response.code()).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                            execSearchWheres(rootView)
                                        }.show()
                                    }
                                }
                            }
                        }

                        // A transport failure such as no connection shows the throwable's message,
                        // with a retry that repeats the whole load.
                        override fun onFailure(
                            call: Call<GuestProjectSearchWhereResponse>,
                            t: Throwable
                        ) {
                            if(isAdded) {
                                // A failure whose message is null shows the throwable itself.
                                (t.message ?: t.toString()).let { msg ->
                                    showApiErrorDialog(msg, rootView).setPositiveButton(
                                        R.string.positive_button_message_reconnect_network
                                    ) { _, _ ->
                                        execSearchWheres(rootView)
                                    }.show()
                                }
                            }
                        }
                    }
                )
        } else {

            // The member request adds memberId to the token and type.
            val requestApi = RequestApi().apiRequestObjectPlane.create(ProjectSearchWhere::class.java)
            requestApi.getProjectSearchWhere(ProjectSearchWhereRequest(token!!, memberId, projectType))
                .enqueue(
                    object : Callback<ProjectSearchWhereResponse> {
                        // The member response already has the shape the view and cache expect, so
                        // no conversion step is needed.
                        override fun onResponse(
                            call: Call<ProjectSearchWhereResponse>,
                            response: Response<ProjectSearchWhereResponse>
                        ) {
                            if(isAdded) {
                                if (response.body() != null) {
                                    val resultBody = response.body()!!

                                    if(resultBody.result == "API_MAINTENANCE") {
                                        // Members get the same maintenance handling as guests, and
                                        // the view is left hidden.
                                        activity?.let { Utils.forcedLogoutDialog(it, resultBody.return_data.err_message) }
                                    } else if(resultBody.result == "OK") {

                                        // Expiry is again 20 seconds ahead; unlike the guest path,
                                        // no registration status is stored and no login prompt is
                                        // shown.
                                        val cal = Calendar.getInstance()
                                        val date = Date()
                                        cal.time = date
                                        cal.add(Calendar.SECOND, 20)

                                        // The whole response body is serialized, keyed by
                                        // requestType, matching what the cache check reads back.
                                        if(requestType == 2) {
                                            pref.edit()
                                                .putString("project_search_where_type_member_response", Gson().toJson(resultBody).toString())
                                                .putString("project_search_where_type_member_datetime", dtf.format(cal.time))
                                                .apply()
                                        } else {
                                            pref.edit()
                                                .putString("project_search_where_type_group_response", Gson().toJson(resultBody).toString())
                                                .putString("project_search_where_type_group_datetime", dtf.format(cal.time))
                                                .apply()
                                        }

                                        // Drawn only if the selected type still matches the
                                        // request, as in the guest path.
                                        if(requestType == projectType) setSearchWhereView(rootView, resultBody.return_data)
                                    } else {
                                        // APIエラー
                                        showApiErrorDialog(resultBody.return_data.err_message ?: "", rootView).setPositiveButton(
                                            R.string.positive_button_message_reconnect_network
                                        ) { _, _ ->
                                            execSearchWheres(rootView)
                                        }.show()
                                    }
                                } else {
                                    // 通信エラー
                                    if(isAdded) {
                                        // Same HTTP error handling as the guest path, with a retry
                                        // that repeats the whole load.
                                        showApiErrorDialog(response.message(), rootView, response.code()).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                            execSearchWheres(rootView)
                                        }.show()
                                    }
                                }
                            }
                        }

                        // Transport failures for members are handled the same way as for guests.
                        override fun onFailure(
                            call: Call<ProjectSearchWhereResponse>,
                            t: Throwable
                        ) {
                            if(isAdded) {
                                (t.message ?: t.toString()).let { msg ->
                                    showApiErrorDialog(msg, rootView).setPositiveButton(
                                        R.string.positive_button_message_reconnect_network
                                    ) { _, _ ->
                                        execSearchWheres(rootView)
                                    }.show()
                                }
                            }
                        }
                    }
                )
        }
    }

    /**
     * Draws the campaign list, the category grid and the save-info grid; each section and its
     * title are hidden when its list is null or empty, and the method ends the loading state.
     */
    private fun setSearchWhereView(rootView: View, searchWhereInfo: ProjectSearchWhereInfo) {

        Log.d("setSearchWhereView", "campaign_category_list = ${searchWhereInfo.campaign_category_list?.joinToString(",")}")
        Log.d("setSearchWhereView", "category_list = ${searchWhereInfo.category_list?.joinToString(",")}")
        Log.d("setSearchWhereView", "save_info_list = ${searchWhereInfo.save_info_list?.joinToString(",")}")


        // 募集用サービスアイコン一覧（　横スクロール　）
        val rvCampaignList = rootView.findViewById<RecyclerView>(R.id.campaign_list_view)
        // A new layout manager is set on every call, including cache hits and tab switches.
        rvCampaignList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        if(searchWhereInfo.campaign_category_list == null || searchWhereInfo.campaign_category_list!!.isEmpty()
            ) {
            rootView.findViewById<TextView>(R.id.campaign_title).visibility = View.GONE
            rvCampaignList.visibility = View.GONE
        } else {
            rootView.findViewById<TextView>(R.id.campaign_title).visibility = View.VISIBLE
            rvCampaignList.visibility = View.VISIBLE

            // The field keeps the last non-empty list; an empty response hides the section but
            // leaves the previous list in place.
            campaignCategoryList = searchWhereInfo.campaign_category_list

            // The adapter is created on the first non-empty list and refreshed through updateData
            // afterwards, so repeated loads reuse one adapter.
            if(rvCampaignList.adapter == null) {
                rvCampaignList.adapter =
                    ProjectSearchCampaignListViewAdapter(campaignCategoryList, this, memberId)
            } else {
                (rvCampaignList.adapter as ProjectSearchCampaignListViewAdapter).updateData(campaignCategoryList)
            }
        }


        // ジャンル一覧
        val layout = rootView.findViewById<GridLayout>(R.id.category_grid_layout)
        // Clearing first keeps repeated draws, for example after a tab switch, from adding a
        // second set of boxes.
        layout.removeAllViews()

        if(searchWhereInfo.category_list.isNullOrEmpty()) {
            rootView.findViewById<TextView>(R.id.category_title).visibility = View.GONE
            layout.visibility = View.GONE
        } else {
            rootView.findViewById<TextView>(R.id.category_title).visibility = View.VISIBLE
            layout.visibility = View.VISIBLE




            // The zero-based index plus one is sent as the item's position in the analytics event.
            for ((index, category) in searchWhereInfo.category_list.withIndex()) {
                val categoryBox = LayoutInflater.from(context).inflate(R.layout.category_box_layout, layout, false)

                // Names are rendered as HTML, so markup in them shows as styled text.
                categoryBox.findViewById<TextView>(R.id.textView).toHtmlConvert(category.category_name)

                val imageView = categoryBox.findViewById<ImageView>(R.id.imageView)
                Glide.with(this).load(category.category_img).into(imageView)

                // projectType is read when the box is tapped; category_id is parsed with toInt for
                // the event, so it must hold a decimal integer.
                categoryBox.setOnClickListener {
                    val bundle = bundleOf(
                        "search_category_id" to category.category_id,
                        "search_type" to projectType
                    )
                    (requireActivity() as BaseActivity).gaLogEvent("search_button_genre", index + 1, category.category_id.toInt(), memberId)
                    findNavController().navigate(
                        R.id.navigation_search_result,
                        bundle
                    )
                }
                layout.addView(categoryBox)
            }

            // Pads short lists up to three cells with invisible boxes. For example, one category
            // gives cellCount 2, and boxes are added for i = 1 and 2; three or more categories add
            // none.
            val cellCount = 3 - searchWhereInfo.category_list.size
            if(cellCount > 0) {
                for (i in searchWhereInfo.category_list.size until 3) {
                    val categoryBox = LayoutInflater.from(context).inflate(R.layout.category_box_layout, layout, false)

                    // INVISIBLE keeps the cell's space in the grid, whereas GONE would let the
                    // real boxes spread into it.
                    categoryBox.visibility = View.INVISIBLE
                    layout.addView(categoryBox)
                }
            }
        }



        // save_info一覧
        val saveInfoLayout = rootView.findViewById<GridLayout>(R.id.save_info_grid_layout)
        // Cleared for the same reason as the category grid, so repeated draws do not duplicate
        // boxes.
        saveInfoLayout.removeAllViews()

        if(searchWhereInfo.save_info_list.isNullOrEmpty()) {
            rootView.findViewById<TextView>(R.id.save_info_title).visibility = View.GONE
            saveInfoLayout.visibility = View.GONE
        } else {
            rootView.findViewById<TextView>(R.id.save_info_title).visibility = View.VISIBLE
            saveInfoLayout.visibility = View.VISIBLE

            // Save-info boxes reuse the category box layout and its view ids.
            for ((index, category) in searchWhereInfo.save_info_list.withIndex()) {
                val categoryBox = LayoutInflater.from(context).inflate(R.layout.category_box_layout, saveInfoLayout, false)
                categoryBox.findViewById<TextView>(R.id.textView).toHtmlConvert(category.save_info_name)

                val imageView = categoryBox.findViewById<ImageView>(R.id.imageView)
                Glide.with(this).load(category.save_info_img).into(imageView)

                // The bundle carries `search_save_info_id` instead of a category id; save_info_id
                // is parsed with toInt for the event.
                categoryBox.setOnClickListener {
                    val bundle = bundleOf(
                        "search_save_info_id" to category.save_info_id,
                        "search_type" to projectType
                    )
                    (requireActivity() as BaseActivity).gaLogEvent("search_button_save", index + 1, category.save_info_id.toInt(), memberId)
                    findNavController().navigate(
                        R.id.navigation_search_result,
                        bundle
                    )
                }

                saveInfoLayout.addView(categoryBox)
            }

            // The same padding to three cells applies here; with two items one invisible box is
            // added.
            val cellCount = 3 - searchWhereInfo.save_info_list.size
            if(cellCount > 0) {
                for (i in searchWhereInfo.save_info_list.size until 3) {
                    val categoryBox = LayoutInflater.from(context).inflate(R.layout.category_box_layout, saveInfoLayout, false)

                    categoryBox.visibility = View.INVISIBLE
                    saveInfoLayout.addView(categoryBox)
                }
            }
        }

        // Reached on every call, so an empty response still reveals the layout and ends the
        // loading state.
        changeLoading(rootView, false)
        // Set only after a full draw, which allows onResume's tab reselection from then on.
        firstRead = true
    }

    /**
     * The current text colour and size are passed to the spanner so the converted HTML matches the
     * TextView's own style.
     */
    private fun TextView.toHtmlConvert(message: String) {
        val spanner = HtmlSpanner(this.currentTextColor, this.textSize)
        this.text = spanner.fromHtml(message)
    }

    /**
     * `start` = true hides `search_layout` and begins loading; false ends loading and shows it. A
     * load must be closed with false, or the layout stays hidden.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun changeLoading(rootView: View, start: Boolean) {
        val linearLayout  = rootView.findViewById<View>(R.id.search_layout)
        if(start) {
            startLoading(linearLayout)
            linearLayout.visibility = View.GONE
        } else {
            stopLoading(linearLayout)
            linearLayout.visibility = View.VISIBLE
        }
    }
}
