/*
 * Shows a two-tab member screen: one tab lists group activity entries, the other lists members
 * grouped by graduation year. Each list is filled from an API response that is cached in shared
 * preferences for 20 seconds. onCreateView restores the selected tab, sets up both lists and their
 * pull-to-refresh handlers, then calls setMemberInfo, which loads the login token and member id
 * and runs createActivityList and createMemberList. Each create method either replays the cached
 * JSON or calls the API, saves the result, and passes it to setActivityList or setMemberList.
 * Those build the adapter rows and either reveal the content or raise a blocking dialog.
 * defaultPosition, token, memberId and isMaintenance are shared by all of these paths.
 */
package com.garroren.ui.nav.member

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.MainActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.group.GroupActivityCv
import com.garroren.models.group.GroupActivityCvRequest
import com.garroren.models.group.GroupActivityCvResponse
import com.garroren.models.member.MemberList
import com.garroren.models.member.MemberListGroupData
import com.garroren.models.member.MemberListRequest
import com.garroren.models.member.MemberListResponse
import com.garroren.models.member.MemberListV1
import com.garroren.models.member.MemberListV1Data
import com.garroren.models.member.MemberListV1Request
import com.garroren.models.member.MemberListV1Response
import com.garroren.ui.nav.account.DataNothing
import com.garroren.ui.nav.home.EndlessScrollListener
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both lists hold ArrayList<Any> rows, so header items, placeholder rows and API entries share one
 * list, and the adapters tell them apart by type.
 */
class MemberFragment : BaseFragment() {

    val LOG_NAME = "MemberFragment"

    /**
     * This key names both the bundle extra read from the activity intent and the value saved
     * through MainActivity when the tab changes.
     */
    val TAB_SAVE_KEY = "member_tab"
    /**
     * These are intent bundle keys, read on every setMemberInfo call. The Int found under each one
     * becomes nameButtonActivity or nameButtonList, and it falls back to 0 when the bundle is
     * absent.
     */
    val NAME_SAVE_KEY_ACTIVITY = "member_name_mode_activity"
    val NAME_SAVE_KEY_LIST = "member_name_mode_list"

    /**
     * setMemberList rebuilds this list from scratch on every call, so it holds only the rows of
     * the most recent build.
     */
    lateinit var memberData: ArrayList<Any>
    /**
     * setActivityList rebuilds this list, and the activity list's endless scroll listener appends
     * to it. That listener is only attached at the end of setActivityList, so the list is always
     * initialised before the listener touches it.
     */
    lateinit var memberActivityData: ArrayList<Any>

    /**
     * Index of the selected tab. 0 is the activity tab and anything above 0 is the member tab.
     * setActivityList handles dialogs only at 0, and setMemberList only above 0.
     */
    var defaultPosition = 0
    private var nameButtonActivity = 0
    private var nameButtonList = 0
    private var memberId = 0
    /**
     * setActivityList sets these two fields when cached data calls for the student card dialog
     * before the view is attached. onViewCreated reads them to show that dialog.
     */
    var onStartDialog = false
    var schoolCardFlag = 1
    /**
     * Both API callbacks share this flag, so the forced logout dialog opens only once, even when
     * both requests report maintenance.
     */
    var isMaintenance = false
    private var token: String? = null
    private lateinit var submenu_list_activate: RecyclerView
    private lateinit var submenu_list_member: RecyclerView
    private lateinit var swipeRefreshLayout1: SwipeRefreshLayout
    private lateinit var swipeRefreshLayout2: SwipeRefreshLayout

    private var layoutWidth = 0
    private var layoutHeight = 0

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.fragment_member, container, false)

        /************ Change TopBar Elements Start ************/

        setServiceLogoVisible(false)
        setTitleTextVisible(true, getString(R.string.title_member))
        setBackArrowVisible(false)
        setTaskCheckVisible(true)
        setNewsIconVisible(true)

        // The tab to open comes from a bundle extra on the hosting activity's intent. Without that
        // extra, defaultPosition stays 0.
        val intent = (requireActivity() as MainActivity).intent
        val tabmenu2 = root.findViewById<TabLayout>(R.id.tabmenu_member)
        val extraBundle: Bundle? = intent?.getBundleExtra(TAB_SAVE_KEY)
        if (extraBundle != null) {
            defaultPosition = extraBundle.getInt(TAB_SAVE_KEY)
        }
        // The tab is selected before tab_listener is attached, so restoring it does not save the
        // position, log an event or reload a list.
        tabmenu2.getTabAt(defaultPosition)?.select()

        Log.d(LOG_NAME, "tabSelected : $extraBundle")

        submenu_list_activate = root.findViewById(R.id.outcome_group_product_detail_member_layout)
        submenu_list_activate.layoutManager = LinearLayoutManager(activity)
        submenu_list_member = root.findViewById(R.id.member_list)
        submenu_list_member.layoutManager = LinearLayoutManager(activity)

        putDelimiterLine(submenu_list_activate)
        putDelimiterLine(submenu_list_member)

        swipeRefreshLayout1 = root.findViewById(R.id.swipe_refresh_layout_1)
        // Pull-to-refresh hides its own spinner at once and uses the loading overlay instead.
        // absolute=true skips the cache, and only the activity list is fetched again.
        swipeRefreshLayout1.setOnRefreshListener {
            changeLoading(root, true)
            swipeRefreshLayout1.isRefreshing = false
            setMemberInfo(root, true, true, false)
            submenu_list_activate.adapter?.notifyDataSetChanged()
        }

        swipeRefreshLayout2 = root.findViewById(R.id.swipe_refresh_layout_2)
        // Same as the activity tab's handler, except that only the member list is fetched again.
        swipeRefreshLayout2.setOnRefreshListener {
            changeLoading(root, true)
            swipeRefreshLayout2.isRefreshing = false
            setMemberInfo(root, true, false, true)
            submenu_list_member.adapter?.notifyDataSetChanged()
        }

        // The layout starts with the activity tab's refresh layout visible, so only the member tab
        // needs this visibility swap.
        if (defaultPosition > 0) {
            swipeRefreshLayout1.visibility = View.INVISIBLE
            swipeRefreshLayout2.visibility = View.VISIBLE
        }

        tabmenu2.addOnTabSelectedListener(tab_listener)

        // The content stays hidden until a list build calls changeLoading(root, false). Builds
        // that end in a dialog leave it hidden.
        changeLoading(root, true)

        /************ Change TopBar Elements Finish ************/

        setMemberInfo(root, false)

        return root
    }

    /**
     * absolute=true forces network requests and bypasses the 20 second cache. The two flags choose
     * which lists are rebuilt. If no token is stored or the member id is not positive, nothing is
     * requested.
     */
    private fun setMemberInfo(root: View, absolute: Boolean, shouldCreateActivity: Boolean = true, shouldCreateMember: Boolean = true) {

        startLoading(root)
        val intent = (requireActivity() as MainActivity).intent

        // The name mode values are read again from the intent on every load, so whatever the
        // intent holds overwrites values set earlier through the setters.
        var extraBundle = intent.getBundleExtra(NAME_SAVE_KEY_ACTIVITY)
        nameButtonActivity = extraBundle?.getInt(NAME_SAVE_KEY_ACTIVITY) ?: 0
        extraBundle = intent.getBundleExtra(NAME_SAVE_KEY_LIST)
        nameButtonList = extraBundle?.getInt(NAME_SAVE_KEY_LIST) ?: 0

        // When offline, the reconnect button runs this method again with the same arguments, so
        // the dialog repeats until the device is online.
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            showNetworkErrorDialog(false, root).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                setMemberInfo(root, absolute, shouldCreateActivity, shouldCreateMember)
            }.show()

            return
        }

        // The token and member id are read from preferences on every load. The scroll listeners
        // and startWebView rely on these fields.
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        token = sharedPreferences.getString("login_token", null)
        memberId = sharedPreferences.getInt("login_member_id", 0)
        if (token != null && memberId > 0) {
            if (shouldCreateActivity) {
                createActivityList(root, sharedPreferences, absolute)
            }
            if (shouldCreateMember) {
                createMemberList(root, sharedPreferences, absolute)
            }
        }
    }

    /**
     * Cache rule: the stored time is 20 seconds after the save, and the cached JSON is reused only
     * while the current time is strictly before it. Example: a save at 10:00:00 stores 10:00:20. A
     * call at 10:00:15 reuses the JSON; a call at 10:00:20 or later, or any call with absolute,
     * goes to the API.
     */
    private fun
            createActivityList(root: View, pref: SharedPreferences, absolute: Boolean = false) {

        startLoading(root)
        val prefObj = pref.getString("member_fragment_activity_response", null)
        val prefTmp = pref.getString("member_fragment_activity_datetime", null)
        // One formatter both writes and parses the stored expiry, so the two always use the same
        // pattern.
        val dtf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        if (prefObj == null || prefTmp == null || absolute || !Date().before(dtf.parse(prefTmp))) {

            // get data
            val groupCv = RequestApi().apiRequestObjectPlane.create(GroupActivityCv::class.java)
            // A null page asks for the first page. Later pages are requested by the scroll
            // listener.
            groupCv.getGroupActivityCvList(
                    GroupActivityCvRequest(token!!, memberId, null)
            ).enqueue(
                    object : Callback<GroupActivityCvResponse> {
                        override fun onResponse(
                                call: Call<GroupActivityCvResponse>,
                                response: Response<GroupActivityCvResponse>
                        ) {
                            // Callbacks can arrive after the fragment has been detached, so all UI
                            // work here is gated on isAdded.
                            if (isAdded) {
                                // A missing body means the HTTP call itself failed. The retry runs
                                // this method again with the same absolute value.
                                if (response.body() == null) {
                                    showApiErrorDialog(response.message(), root, response.code())
                                            .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                                createActivityList(root, pref, absolute)
                                            }.show()
                                } else {
                                    val responseData: GroupActivityCvResponse? = response.body()
                                    // The result string picks the path: maintenance forces a
                                    // logout dialog, OK builds the list, and any other value is
                                    // shown as an error.
                                    if (responseData!!.result == "API_MAINTENANCE") {
                                        if (!isMaintenance) {
                                            isMaintenance = true
                                            val activity: Activity? = activity
                                            if (activity != null) {
                                                Utils.forcedLogoutDialog(activity, responseData.return_data.err_message)
                                            }
                                        }
                                    } else if (responseData.result == "OK") {
                                        if (isAdded) {
                                            // The response JSON and its expiry are saved together
                                            // before setActivityList runs, so the cache holds the
                                            // response exactly as received.
                                            val calendar = Calendar.getInstance()
                                            calendar.time = Date()
                                            calendar.add(Calendar.SECOND, 20)
                                            PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext).edit()
                                                    .putString("member_fragment_activity_response", Gson().toJson(responseData).toString())
                                                    .putString("member_fragment_activity_datetime", dtf.format(calendar.time))
                                                    .apply()
                                            // fromApi=true lets a fresh response raise the student
                                            // card dialog immediately.
                                            setActivityList(responseData, root, true)
                                        }
                                    } else {
                                        // A result that is neither OK nor maintenance, and has no
                                        // err_message, shows the dialog title alone.
                                        showApiErrorDialog(responseData.return_data.err_message ?: "", root)
                                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                                    createActivityList(root, pref, absolute)
                                                }.show()
                                    }
                                }
                            }
                        }

                        override fun onFailure(call: Call<GroupActivityCvResponse>, t: Throwable) {
                            if (isAdded) {
                                // A failure without a message shows the throwable itself.
                                showApiErrorDialog(t.message ?: t.toString(), root)
                                        .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                            createActivityList(root, pref, absolute)
                                        }.show()
                            }
                        }

                    }
            )
        } else {
            // On the first load this cached path runs synchronously inside onCreateView, before
            // the view is attached. That is why setActivityList defers its dialog here.
            val responseData: GroupActivityCvResponse? = Gson().fromJson(prefObj, GroupActivityCvResponse::class.java)
            setActivityList(responseData!!, root)
        }
    }

    /**
     * Row order is an optional member-count header, then the conversion entries or a single
     * DataNothing placeholder. groupInfoAreaNum, which is 0 or 1, tells the adapter how many
     * header rows come before the entries.
     */
    private fun setActivityList(responseData: GroupActivityCvResponse, root: View, fromApi: Boolean = false) {

        root.findViewById<TextView>(R.id.group_name).text = responseData.return_data.group_name
        setCertificateBatch(responseData.return_data.certified_flag, root.findViewById<View>(R.id.group_badge) as ImageView, root)

        // A new list is created on every build, so rows appended by earlier scroll pages are
        // dropped along with the old adapter.
        memberActivityData = ArrayList()
        if (responseData.return_data.member_count != null) {
            // The activity header always passes adminRight as 0, whatever the response says.
            memberActivityData.add(MemberListInfoAreaData(responseData.return_data.member_count, 0))
        }
        val groupInfoAreaNum = memberActivityData.size

        if (responseData.return_data.conversion_list?.isNotEmpty() == true) {
            for (cvList in responseData.return_data.conversion_list) {
                memberActivityData.add(cvList)
            }
        } else {
            memberActivityData.add(DataNothing())
        }

        // connect adapter to list
        val product_adapter1 = MemberListViewAdapter(memberActivityData, this, nameButtonActivity,false, root, groupInfoAreaNum)
        submenu_list_activate.adapter = product_adapter1

        // The completed project count is forwarded on every rebuild, whether the data came from
        // the cache or the API.
        setTaskCountNum(responseData.return_data.complete_project_list_count)

        // show Dialog
        if (defaultPosition == 0) {
            // This block runs only on the activity tab. Only school_card_flag == 1 can reveal the
            // content; null or any other value routes to the student card dialog.
            if (responseData.return_data.school_card_flag != null && responseData.return_data.school_card_flag == 1) {
                // A non-admin in a group with fewer than 2 members gets the group-only dialog, and
                // the content stays hidden. member_count is unwrapped here, so it must be non-null
                // whenever admin_right is 0.
                if (responseData.return_data.admin_right != null && responseData.return_data.admin_right == 0 && responseData.return_data.member_count!! < 2) {
                    showDialog(root)
                    resetActivateListOnScrollListener()
                    return
                }
                // Revealing the content also requires a non-blank group name. Otherwise the same
                // group-only dialog is shown.
                if (responseData.return_data.group_name != null && !responseData.return_data.group_name.isBlank()) {
                    // GA logging
                    (requireActivity() as BaseActivity).gaLogEventScreenView("member", javaClass.simpleName, memberId)

                    changeLoading(root, false)
                    (requireActivity() as MainActivity).setOutcomeFragment(false)
                    Utils.checkSchoolEdit(requireActivity(), javaClass.name + " setActivityList")
                } else {
                    showDialog(root)
                }
            } else {
                // Fresh API data shows the dialog now. Cached data stores the flag for
                // onViewCreated instead, with null saved as 0, which showStudentCardDialog treats
                // like any value other than 2 or 3.
                if (fromApi) {
                    showStudentCardDialog(root, responseData.return_data.school_card_flag)
                } else {
                    onStartDialog = true
                    schoolCardFlag = responseData.return_data.school_card_flag ?: 0
                }
            }
        }
        // The scroll listener is reset after every rebuild, and the early return above resets it
        // as well.
        resetActivateListOnScrollListener()
    }

    private fun resetActivateListOnScrollListener() {
        // add OnScrollListener

        val layoutManager: RecyclerView.LayoutManager = submenu_list_activate.layoutManager!!
        // Clearing first keeps a single EndlessScrollListener on the list, so each rebuild starts
        // with a fresh listener instead of stacking another one.
        submenu_list_activate.clearOnScrollListeners()
        submenu_list_activate.addOnScrollListener(object : EndlessScrollListener(layoutManager as LinearLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                Log.d("onLoadMore", "request $current_page page's message")
                // Posting to the list defers the request until after the current scroll callback
                // returns.
                submenu_list_activate.post {

                    // Without a loaded token and a positive member id, no page is requested.
                    if (token == null || memberId <= 0) {
                        return@post
                    }
                    val groupCv = RequestApi().apiRequestObjectPlane.create(GroupActivityCv::class.java)
                    groupCv.getGroupActivityCvList(
                            GroupActivityCvRequest(token!!, memberId, current_page)
                    ).enqueue(
                            object : Callback<GroupActivityCvResponse> {
                                override fun onResponse(
                                        call: Call<GroupActivityCvResponse>,
                                        response: Response<GroupActivityCvResponse>
                                ) {

                                    if (isAdded) {
                                        // A page with a null body or an empty list changes
                                        // nothing, and errors carried inside the body are not
                                        // shown.
                                        if (response.body() != null) {
                                            if (response.body()!!.return_data.conversion_list != null && response.body()!!.return_data.conversion_list!!.isNotEmpty()) {

                                                Log.d("onLoadMore", "add $current_page page's message")
                                                for (message in response.body()!!.return_data.conversion_list!!) {
                                                    // New entries go after the existing rows. If the
                                                    // first page was empty, those rows include the
                                                    // DataNothing placeholder.
                                                    memberActivityData.add(message)
                                                }
                                                (submenu_list_activate.adapter)?.notifyDataSetChanged()
                                            }

                                        }
                                    }

                                }

                                override fun onFailure(call: Call<GroupActivityCvResponse>, t: Throwable) {
                                    if (isAdded) {
                                        // If the view is already gone, no dialog is shown. The
                                        // retry calls onLoadMore again for the same page.
                                        val root = view ?: return
                                        showApiErrorDialog(t.message ?: t.toString(), root)
                                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                                    onLoadMore(current_page)
                                                }.show()
                                    }

                                }
                            }

                    )
                }
            }
        })
    }

    /**
     * Header row for both lists. adminRight comes from the member list response and is fixed at 0
     * for the activity list.
     */
    data class MemberListInfoAreaData (val groupMemberCount: Int, val adminRight: Int?)

    /**
     * Uses the same cache and callback scheme as createActivityList but its own preference keys,
     * so the two lists expire independently.
     */
    private fun createMemberList(root: View, pref: SharedPreferences, absolute: Boolean = false) {

        val prefObj = pref.getString("member_fragment_list_response", null)
        val prefTmp = pref.getString("member_fragment_list_datetime", null)
        val dtf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        if (prefObj == null || prefTmp == null || absolute || !Date().before(dtf.parse(prefTmp))) {
            // Only the first page is requested. The member tab's remaining details are merged in
            // setMemberList from this same response.
            val memberList = RequestApi().apiRequestObjectPlane.create(MemberListV1::class.java)
            memberList.getMemberList(
                    MemberListV1Request(token!!, memberId, null)
            ).enqueue(
                    object : Callback<MemberListV1Response> {
                        override fun onResponse(
                                call: Call<MemberListV1Response>,
                                response: Response<MemberListV1Response>
                        ) {

                            if (isAdded) {
                                if (response.body() == null) {
                                    // API Error
                                    showApiErrorDialog(response.message(), root, response.code())
                                            .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                                createMemberList(root, pref, absolute)
                                            }.show()
                                } else {
                                    val responseData = response.body()
                                    if (responseData!!.result == "API_MAINTENANCE") {
                                        if (!isMaintenance) {
                                            isMaintenance = true
                                            activity?.let { Utils.forcedLogoutDialog(it, responseData.return_data.err_message) }
                                        }
                                    } else if (responseData.result == "OK") {
                                        if (isAdded) {
                                            val calendar = Calendar.getInstance()
                                            calendar.time = Date()
                                            calendar.add(Calendar.SECOND, 20)
                                            PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext).edit()
                                                    .putString("member_fragment_list_response", Gson().toJson(responseData).toString())
                                                    .putString("member_fragment_list_datetime", dtf.format(calendar.time))
                                                    .apply()
                                            // setMemberList has no fromApi flag, so cached and
                                            // fresh data follow the same dialog rules.
                                            setMemberList(responseData, root)
                                        }
                                    } else {
                                        showApiErrorDialog(responseData.return_data.err_message ?: "", root)
                                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ -> createMemberList(root, pref, absolute) }
                                                .show()
                                    }
                                }
                            }
                        }

                        override fun onFailure(call: Call<MemberListV1Response>, t: Throwable) {
                            if (isAdded) {
                                // failed
                                showApiErrorDialog(t.message ?: t.toString(), root)
                                        .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                            createMemberList(root, pref, absolute)
                                        }.show()
                            }
                        }
                    }

            )
        } else {
            // This cached path runs synchronously from setMemberInfo, without the isAdded check
            // the callbacks use.
            val responseData: MemberListV1Response? = Gson().fromJson<MemberListV1Response>(prefObj, MemberListV1Response::class.java)
            setMemberList(responseData!!, root)
        }
    }

    /**
     * Rows are an optional count header, an Int 2 marker row for admins, then one
     * MemberListGroupData per graduation group, or a DataNothing placeholder. groupInfoAreaNum
     * counts the header rows (0 to 2), so group k sits at memberData[k + groupInfoAreaNum].
     */
    private fun setMemberList(responseData: MemberListV1Response, root: View) {

        memberData = ArrayList()

        var childArray = ArrayList<MemberListV1Data>()

        var groupInfoAreaNum = 0
        if (responseData.return_data.member_count != null) {
            memberData.add(MemberListInfoAreaData(responseData.return_data.member_count, responseData.return_data.admin_right))
            groupInfoAreaNum++
        }
        if (responseData.return_data.admin_right != null && responseData.return_data.admin_right > 0) {
            // The literal 2 is a row marker for the adapter, not a count.
            memberData.add(2)
            groupInfoAreaNum++
        }

        if (responseData.return_data.member_list?.isNotEmpty() == true) {
            // グループの数
            for (member in responseData.return_data.member_list) {
                // Each group starts with at most its first 20 details, and the rest are written
                // back into member.member_detail on the response object for the merge loop below.
                // Example: 45 details give 20 shown and 25 left over.
                childArray = ArrayList()
                for (i in 0..19) {
                    if (i < member.member_detail.size) {
                        childArray.add(member.member_detail[i])
                    } else {
                        break
                    }
                }
                // With 20 or fewer details the leftover array is empty, so the merge loop skips
                // that group.
                if (member.member_detail.size > 20) {
                    member.member_detail = member.member_detail.drop(20).toTypedArray()
                } else {
                    member.member_detail = emptyArray()
                }

                memberData.add(MemberListGroupData(
                        member.graduation_year,
                        member.graduation_count,
                        childArray.toTypedArray()
                )
                )
            }
        } else {
            memberData.add(DataNothing())
        }

        // connect adapter to list
        val fGAdapter = MemberListGradurationGroupViewAdapter(memberData, this, nameButtonList, true, root)
        submenu_list_member.adapter = fGAdapter

        setTaskCountNum(responseData.return_data.complete_project_list_count)

        // show Dialog

        if (defaultPosition > 0) {

            // Runs on the member tab only. The dialog rules mirror setActivityList, but a verified
            // group is revealed without checking the group name.
            if (responseData.return_data.school_card_flag != null && responseData.return_data.school_card_flag == 1) {
                if (responseData.return_data.admin_right != null && responseData.return_data.admin_right == 0 && responseData.return_data.member_count!! < 2) {
                    showDialog(root)
                } else {
                    // GA logging
                    (requireActivity() as BaseActivity).gaLogEventScreenView("member", javaClass.simpleName, memberId)
                    changeLoading(root, false)
                    (requireActivity() as MainActivity).setOutcomeFragment(false)
                    Utils.checkSchoolEdit(requireActivity(), javaClass.name + " setMemberList")

                    // Moves leftover details into their groups 20 at a time until none remain,
                    // refreshing the adapter after each pass. With 25 left over, pass one appends
                    // 20 (the group now has 40) and leaves 5. Pass two appends those 5 (45),
                    // nothing is left, and the loop stops.
                    if (responseData.return_data.member_list != null) {
                        var continueLoop = true
                        while (continueLoop) {
                            continueLoop = false
                            for (memberIndex in responseData.return_data.member_list.indices) {

                                childArray = ArrayList()
                                for (i in 0..19) {
                                    if (i < responseData.return_data.member_list[memberIndex].member_detail.size) {
                                        childArray.add(responseData.return_data.member_list[memberIndex].member_detail[i])
                                    } else {
                                        break
                                    }
                                }
                                // Groups that are already drained are skipped. The memberData
                                // index relies on groups having been added in member_list order,
                                // directly after the header rows.
                                if (responseData.return_data.member_list[memberIndex].member_detail.isNotEmpty()) {
                                    responseData.return_data.member_list[memberIndex].member_detail =
                                            responseData.return_data.member_list[memberIndex].member_detail.drop(20).toTypedArray()
                                    val groupData: MemberListGroupData = memberData[memberIndex + groupInfoAreaNum] as MemberListGroupData
                                    // += replaces the group's array with a longer copy, so the
                                    // adapter picks it up through the notifyDataSetChanged call
                                    // after the pass.
                                    groupData.member_detail += childArray.toTypedArray()
                                    if (responseData.return_data.member_list[memberIndex].member_detail.isNotEmpty()) {
                                        continueLoop = true
                                    }
                                }

                            }
                            fGAdapter.notifyDataSetChanged()
                        }
                    }
                }
            } else {
                // A null flag also reaches the dialog and gets its default branch.
                showStudentCardDialog(root, responseData.return_data.school_card_flag)
            }
        }

        // Logs each group's year, count and final detail count after any merging.
        for (data in memberData) {
            if (data is MemberListGroupData)
                Log.d("Member.memberData", "${data.graduation_year} : ${data.graduation_count} : ${data.member_detail.size}")
        }
    }

    private fun resetMemberListOnScrollListener() {
        val layoutManager: RecyclerView.LayoutManager = submenu_list_member.layoutManager!!
        submenu_list_member.clearOnScrollListeners()
        submenu_list_member.addOnScrollListener(object : EndlessScrollListener(layoutManager as LinearLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                Log.d("onLoadMore", "request $current_page page's message")
                submenu_list_member.post {

                    if (token == null || memberId <= 0) {
                        return@post
                    }
                    val memberList = RequestApi().apiRequestObjectPlane.create(MemberList::class.java)
                    memberList.getMemberList(
                            MemberListRequest(token!!, memberId, current_page)
                    ).enqueue(
                            object : Callback<MemberListResponse> {
                                override fun onResponse(
                                        call: Call<MemberListResponse>,
                                        response: Response<MemberListResponse>
                                ) {

                                    if (isAdded) {
                                        if (response.body() != null) {
                                            if (response.body()!!.return_data.member_list != null && response.body()!!.return_data.member_list!!.isNotEmpty()) {

                                                Log.d("onLoadMore", "add $current_page page's message")
                                                for (res in response.body()!!.return_data.member_list!!) {
                                                    memberData.add(res)
                                                }
                                                (submenu_list_member.adapter)?.notifyDataSetChanged()
                                            }

                                        }
                                    }

                                }

                                override fun onFailure(call: Call<MemberListResponse>, t: Throwable) {
                                    if (isAdded) {
                                        val root = view ?: return
                                        showApiErrorDialog(t.message ?: t.toString(), root)
                                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                                    onLoadMore(current_page)
                                                }.show()
                                    }

                                }
                            }

                    )
                }
            }
        })
    }

    /**
     * Adds a vertical divider between rows. onCreateView calls this once per list, so dividers are
     * not stacked.
     */
    private fun putDelimiterLine(target: RecyclerView) {
        val divider = DividerItemDecoration(target.context, DividerItemDecoration.VERTICAL)
        target.addItemDecoration(divider)
    }

    /**
     * Toggles the loading image and hides or shows the whole member layout at the same time.
     */
    private fun changeLoading(root: View, isLoading: Boolean) {

        val progress = root.findViewById<ImageView>(R.id.loading)
        if (isLoading) {
            startLoading(progress)
            setVisibleOfViews(root, false)
        } else {
            stopLoading(progress)
            setVisibleOfViews(root, true)
        }
    }

    private fun setVisibleOfViews(root: View, toVisible: Boolean) {
        if (toVisible) {
            root.findViewById<ConstraintLayout>(R.id.member_fragment_layout).visibility = View.VISIBLE
        } else {
            root.findViewById<ConstraintLayout>(R.id.member_fragment_layout).visibility = View.INVISIBLE
        }
    }

    /**
     * The adapters receive this fragment, and these accessors expose the name modes to it. A value
     * set here lasts only until setMemberInfo reads the intent again.
     */
    fun getNameButtonActivity(): Int {
        return nameButtonActivity
    }

    fun setNameButtonActivity(value: Int) {
        nameButtonActivity = value
    }

    fun getNameButtonList(): Int {
        return nameButtonList
    }

    fun setNameButtonList(value: Int) {
        nameButtonList = value
    }

    /**
     * The layout size is only stored and returned here; this class never reads it itself.
     */
    fun getLayoutWidth(): Int {
        return layoutWidth
    }

    fun setLayoutWidth(value: Int) {
        layoutWidth = value
    }

    fun getLayoutHeight(): Int {
        return layoutHeight
    }

    fun setLayoutHeight(value: Int) {
        layoutHeight = value
    }

    /**
     * Points the activity's shared webView at this layout's web view, and makes the top-bar back
     * arrow step back through its history. It then loads url with the login token and member id,
     * so setMemberInfo must already have loaded the token.
     */
    fun startWebView(url: String, root: View) {

        (activity as BaseActivity?)!!.webView = root.findViewById<WebView>(R.id.web_layout)
        getActivity()?.let {
            it.findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener {
                if ((activity as BaseActivity?)!!.webView!!.canGoBack()) {
                    (activity as BaseActivity?)!!.webView!!.goBack()
                }
            }
        }

        (activity as BaseActivity?)!!.webView?.let {
            Utils.activateWebView(it, url, this, true, token!!, memberId, requireActivity() as BaseActivity)
        }

    }

    /**
     * Group-only dialog. Back and outside taps cannot dismiss it, and closing pops the back stack,
     * or opens the home destination when there is nothing to pop.
     */
    private fun showDialog(root: View) {

        stopLoading(root)
        if (isAdded && activity != null) {
            val builder = android.app.AlertDialog.Builder(requireActivity())
            builder
                    .setTitle("こちらは団体向けのページです")
                    .setMessage("団体に所属、または団体を作成後にご使用いただけます。")
                    .setPositiveButton("閉じる") { _, _ ->
                        if (isAdded && activity != null) {
                            if (!findNavController().popBackStack()) {
                                findNavController().navigate(R.id.navigation_home_parent)
                            }
                        }
                    }
                    .setCancelable(false)
                    .show()
        }
    }

    /**
     * Created with the fragment and attached in onCreateView after the initial tab selection.
     * Selecting a tab saves its index through MainActivity, logs an event and swaps the two
     * refresh layouts.
     */
    private val tab_listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                Log.d(LOG_NAME, "changed tabSelected : " + it.position)
                (requireActivity() as MainActivity).saveSingleIntData(TAB_SAVE_KEY, it.position)

                defaultPosition = it.position
                if (defaultPosition > 0) {
                    (requireActivity() as BaseActivity).gaLogEvent("memberlist_tab", 0, 0, memberId)
                    swipeRefreshLayout1.visibility = View.INVISIBLE
                    swipeRefreshLayout2.visibility = View.VISIBLE
                    // Rebuilds the member list so its dialog and remaining details apply to this tab.
                    view?.let { setMemberInfo(it, false, false, true) }
                } else {
                    (requireActivity() as BaseActivity).gaLogEvent("activities_tab", 0, 0, memberId)
                    swipeRefreshLayout1.visibility = View.VISIBLE
                    swipeRefreshLayout2.visibility = View.INVISIBLE
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Shows the student card dialog that setActivityList deferred when its data came from the
     * cache during onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(this.javaClass.name, "onStart set : $onStartDialog : $schoolCardFlag")
        if (onStartDialog) {
            showStudentCardDialog(view, schoolCardFlag)
        }
    }

    /**
     * Builds a blurred backdrop before the dialog. The layout is drawn into a bitmap, written to
     * the cache directory, read back, deleted, blurred with RenderScript and shown in
     * dialog_background_image while the real layout is hidden. If the layout or cacheDir is
     * missing, or the stream cannot be opened, the method returns before building any dialog.
     */
    private fun showStudentCardDialog(root: View, schoolCardFlag: Int?) {
        Log.d("MemberSCF", schoolCardFlag.toString())

        val wrapper = root.findViewById<ConstraintLayout>(R.id.member_fragment_layout)
        if (wrapper != null) {
            Log.d(this.javaClass.name, "${wrapper.width} / ${wrapper.height} / ${wrapper.measuredWidth} / ${wrapper.measuredHeight}")

            val rs = RenderScript.create(activity)

            //Bitmap保存場所と名前変数宣言
            val mDateFormat = "yyyyMMdd_HHmmss"
            val mFileFullName = DateFormat.format(mDateFormat, Date()).toString() + ".jpg"

            val target = activity?.cacheDir
            target?.let {
                var bitmap: Bitmap
                try {
                    // createBitmap throws IllegalArgumentException when the width or height is
                    // zero, for example before layout. That exception is caught below, the blur is
                    // skipped and the dialog still opens.
                    bitmap = Bitmap.createBitmap(wrapper.width, wrapper.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    wrapper.draw(canvas)

                    val filePath = File(it, mFileFullName)

                    try {
                        val fos = FileOutputStream(filePath)
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        fos.flush()
                        fos.close()

                        val uri = Uri.fromFile(filePath)
                        val stream = activity?.contentResolver?.openInputStream(uri) ?: return

                        // filePathからBitmapの作成
                        val inputdata = stream.use { s -> BitmapFactory.decodeStream(s) }
                        filePath.delete()

                        // The blur runs in place on one allocation, then the result is copied over
                        // the snapshot bitmap, which is what gets displayed. 25 is the largest
                        // radius ScriptIntrinsicBlur accepts.
                        val input: Allocation = Allocation.createFromBitmap(rs, inputdata)
                        val script = ScriptIntrinsicBlur.create(rs, input.element)
                        script.setRadius(25f)
                        script.setInput(input)
                        script.forEach(input)
                        input.copyTo(bitmap)

                        activity?.findViewById<ImageView>(R.id.dialog_background_image)?.setImageBitmap(bitmap)
                        activity?.findViewById<ImageView>(R.id.dialog_background_image)?.visibility = View.VISIBLE
                        wrapper.visibility = View.INVISIBLE
                    } catch (e: IOException) {
                        Log.d(this.javaClass.name, e.message.toString())
                    }
                } catch (e: IllegalArgumentException) {
                    Log.d(this.javaClass.name, e.message.toString())
                } finally {
                    // The RenderScript context is released on every exit from the try, including
                    // the early return when no stream is available.
                    rs.destroy()
                }

                val builder = AlertDialog.Builder(requireActivity())
                // Flags 2 and 3 get their own dialogs. Any other value, including null, gets the
                // invalid-card dialog.
                when (schoolCardFlag) {
                    2 -> {
                        builder
                                .setTitle(getString(R.string.dialog_student_card_title_unregister))
                                .setMessage("メンバーの閲覧には\n" + getString(R.string.dialog_student_card_message_unregister))
                                .setPositiveButton(getString(R.string.dialog_button_message_register)) { _, _ ->
                                    if(isAdded) {
                                        requireActivity().intent?.removeExtra("student_card_upload_finish")
                                        findNavController().navigate(R.id.navigation_outcome_demand_student_card_upload)
                                    }
                                }.setNegativeButton(getString(R.string.dialog_button_message_cancel)) { _, _ ->
                                    if (isAdded && !findNavController().popBackStack()) {
                                        // Reached only when popBackStack found nothing to pop, so
                                        // leaving the screen means finishing the activity.
                                        activity?.finish()
                                    }
                                }
                    }
                    3 -> {
                        builder
                                .setTitle(getString(R.string.dialog_student_card_title_review))
                                .setMessage(getString(R.string.dialog_student_card_message_review))
                                .setPositiveButton(getString(R.string.dialog_button_message_ok)) { _, _ ->
                                    if (isAdded && !findNavController().popBackStack()) {
                                        activity?.finish()
                                    }
                                }
                    }
                    else -> {
                        builder
                                .setTitle(getString(R.string.dialog_student_card_title_invalid))
                                .setMessage(getString(R.string.dialog_student_card_message_invalid))
                                .setPositiveButton(getString(R.string.dialog_student_card_button_upload)) { _, _ ->
                                    if (isAdded) {
                                        requireActivity().intent?.removeExtra("student_card_upload_finish")
                                        findNavController().navigate(R.id.navigation_outcome_demand_student_card_upload)
                                    }
                                }
                                .setNegativeButton(getString(R.string.dialog_button_close)) { _, _ ->
                                    if (isAdded && !findNavController().popBackStack()) {
                                        activity?.finish()
                                    }
                                }
                    }
                }

                root.findViewById<View>(R.id.loading).let { stopLoading(it) }

                // Back presses and outside taps follow the same leave rule as the buttons: pop the
                // back stack, or finish the activity.
                if (isAdded) {
                    builder.setOnCancelListener {
                        if (isAdded && !findNavController().popBackStack()) {
                            activity?.finish()
                        }
                    }.show()
                }
            }
        }
    }
}
