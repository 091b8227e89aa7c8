/*
 * Shows a member's results as two tabs, a group list at position 0 and a personal list at position
 * 1, each filled from a Retrofit call with a 20-second copy kept in default SharedPreferences.
 * onCreateView reads the login values and the starting tab. It then calls setListViews, which
 * requests the personal list; that callback also requests the group list, but only on the first
 * load and only when any_flag is 0. setPersonProjectList and setGroupProjectList turn a response
 * into a price header plus rows, and the one for the current tab checks school_card_flag to either
 * end loading or show a blurred student card dialog. Fields such as firstRead, onRefresh, anyFlag
 * and defaultPosition carry state across these callbacks, swipe refreshes and view recreation.
 */
package com.garroren.ui.nav.outcome

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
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
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.MainActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.conversion.ConversionListGroup
import com.garroren.models.conversion.ConversionListGroupRequest
import com.garroren.models.conversion.ConversionListGroupResponse
import com.garroren.models.conversion.ConversionListMember
import com.garroren.models.conversion.ConversionListMemberRequest
import com.garroren.models.conversion.ConversionListMemberResponse
import com.garroren.models.login.LoginCheckResponse
import com.garroren.models.login.LoginToken
import com.garroren.models.login.MemberLoginCheck
import com.garroren.ui.nav.account.DataNothing
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// 成果画面
class OutcomeFragment : BaseFragment() {
    /**
     * Log tag built from the runtime class, used by many of the Log.d calls below.
     */
    val LOG_NAME = javaClass.toString()

    /**
     * Becomes true only after a list load passes the school card check and loading is stopped, in
     * setPersonProjectList, setGroupProjectList or updateSchoolDateInputFlag. Once it is true,
     * setListViews rebuilds the adapters from memberData and groupData instead of calling the API,
     * unless onRefresh is set, and onResume re-applies the saved tab.
     */
    private var firstRead = false

    /**
     * Last school card flag seen, starting at 1, the only value the list code treats as verified.
     * showStudentCardDialog and the cached personal path overwrite it, and any other value sends
     * setListViews and onViewCreated down the dialog route instead of showing the lists.
     */
    private var schoolCardFlagNum = 1
    /**
     * Animated loading image, played with Glide in onCreateView and stopped directly by
     * showStudentCardDialog.
     */
    private lateinit var loadingView: ImageView

    /**
     * Personal list, reloaded by swipeRefreshLayout2 and belonging to tab positions above 0.
     */
    lateinit var tabmenu_list_person : RecyclerView
    /**
     * Group list, reloaded by swipeRefreshLayout1 and belonging to tab 0.
     */
    lateinit var tabmenu_list_group : RecyclerView

    /**
     * Rows for the personal adapter: a MainPanel header first, then either one DataNothing or
     * every conversion entry in order. The rows are held by the fragment rather than the view, so
     * setListViews can reuse them when the view is recreated after firstRead.
     */
    val memberData = ArrayList<Any>()
    /**
     * Rows for the group adapter, with the same header-then-rows layout, filled by
     * setGroupProjectList.
     */
    val groupData = ArrayList<Any>()

    private lateinit var outcomeTabLayout: TabLayout

    /**
     * Index of the current tab. Besides following the selection, it decides which of
     * setPersonProjectList (1) and setGroupProjectList (0) runs the school card check and stops
     * loading; the other list is only filled.
     */
    var defaultPosition: Int = 0
    val tabPosition: Int
        get() {
            return defaultPosition
        }
    /**
     * Keeps the navigation argument from being applied more than once per fragment instance, so a
     * recreated view falls back to the tab saved in the activity intent.
     */
    private var argumentsRead = false

    /**
     * Login values read from preferences in onCreateView; a null token or a memberId of 0 (the
     * read default) keeps setListViews from sending any request.
     */
    var token : String? = null
    var memberId : Int = 0
    private lateinit var pref : SharedPreferences
    /**
     * Set by both swipe listeners so setListViews calls the API even after firstRead. It is
     * cleared as soon as the requests are enqueued, before any response arrives.
     */
    private var onRefresh = false
    /**
     * Pulling this layout reloads only the group list; swipeRefreshLayout2 reloads only the
     * personal list.
     */
    private lateinit var swipeRefreshLayout1: SwipeRefreshLayout
    private lateinit var swipeRefreshLayout2: SwipeRefreshLayout

    /**
     * Bundle stored in the activity intent under "outcome_tab", holding the last tab saved by the
     * tab listener.
     */
    private var defaultTabSelected : Bundle? = null
    /**
     * Mirrors the is_school_data_input preference, default true. While it is true, a verified list
     * load is followed by the loginCheck request in updateSchoolDateInputFlag, which may turn it
     * false.
     */
    private var isSchoolDateInput = true

    /**
     * Marks a school card dialog that must wait for onViewCreated. It is set by setListViews on a
     * reused view and by setPersonProjectList when building from the cache.
     */
    private var onStartDialog = false
    /**
     * Lets the forced-logout dialog for API_MAINTENANCE appear once even when both list requests
     * report maintenance.
     */
    private var isMaintenance = false

    /**
     * any_flag from the personal response, default 1. While it is 1, choosing tab 0 shows a
     * blocking dialog that sends the user to tab 1; a value of 0 lets the first load also fetch
     * the group list.
     */
    private var anyFlag = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_outcome, container, false)
        setServiceLogoVisible(false)
        setTitleTextVisible(true, getString(R.string.title_outcome))
        setBackArrowVisible(false)
        setTaskCheckVisible(true)
        setNewsIconVisible(true)

        val activity = requireActivity() as MainActivity
        val intent = activity.intent
        val context = requireActivity().applicationContext
        // Missing keys give null, 0 and true for the three login values.
        pref = PreferenceManager.getDefaultSharedPreferences(context)
        token = pref.getString("login_token",null)
        memberId = pref.getInt("login_member_id",0)
        isSchoolDateInput = pref.getBoolean("is_school_data_input",true)

        loadingView =  root.findViewById(R.id.loading)
        Glide.with(this).load(R.drawable.loading).into(loadingView)

        // 画面読み込み時ロード画像
        changeLoading(root,true)

        outcomeTabLayout = root.findViewById(R.id.tabmenu_outcome)

        defaultTabSelected = intent?.getBundleExtra("outcome_tab")
        // The navigation argument is used only when it holds the tab key; otherwise the tab saved
        // in the activity intent applies.
        if(arguments?.containsKey("outcome_tab") == true && !argumentsRead){
            defaultPosition = requireArguments().getInt("outcome_tab")
            argumentsRead = true
        }else if(defaultTabSelected != null){
            defaultPosition = defaultTabSelected!!.getInt("outcome_tab")

        }
        // Selected before the tab listener is added further down, so this first choice neither
        // shows the group dialog nor saves the tab.
        outcomeTabLayout.getTabAt(defaultPosition)?.select()

        Log.d(LOG_NAME, "defaultTabSelected : $defaultTabSelected")

        val layoutManager1 = LinearLayoutManager(activity)
        tabmenu_list_person = root.findViewById(R.id.outcome_person_product_list)
        tabmenu_list_person.layoutManager = layoutManager1

        val layoutManager2 = LinearLayoutManager(activity)
        tabmenu_list_group = root.findViewById(R.id.outcome_group_product_list)
        tabmenu_list_group.layoutManager = layoutManager2

        //SwipeRefresh Listener
        swipeRefreshLayout1 = root.findViewById(R.id.swipe_refresh_layout_1)
        // Group refresh: absolute=true bypasses the 20-second cache and only
        // createGroupProjectList runs. The pull spinner is cleared at once, and the loading image
        // from changeLoading covers the reload instead.
        swipeRefreshLayout1.setOnRefreshListener {
            changeLoading(root, true)
            swipeRefreshLayout1.isRefreshing = false
            onRefresh = true
            // 非同期通信読み込みだけを実行
            setListViews(root, tabmenu_list_person, tabmenu_list_group, loadingView, true, false, true)

            // CardViewのAdapterの更新
            tabmenu_list_group.adapter?.notifyDataSetChanged()

        }

        //SwipeRefresh Listener
        swipeRefreshLayout2 = root.findViewById(R.id.swipe_refresh_layout_2)
        // Personal refresh: same steps, but only createPersonProjectList runs and continueGroup
        // stays false, so its callback sets defaultPosition to 1 instead of fetching the group
        // list.
        swipeRefreshLayout2.setOnRefreshListener {
            changeLoading(root, true)
            swipeRefreshLayout2.isRefreshing = false
            onRefresh = true
            // 非同期通信読み込みだけを実行
            setListViews(root, tabmenu_list_person, tabmenu_list_group, loadingView, true, true, false)

            // CardViewのAdapterの更新
            tabmenu_list_person.adapter?.notifyDataSetChanged()

        }

        // First load: absolute=true forces the network and only the personal list is requested.
        // continueGroup lets its callback go on to the group list when any_flag is 0.
        setListViews(root, tabmenu_list_person, tabmenu_list_group, loadingView, true, true, false, true)

        // 一覧表のセパレート線
        putDelimiterLine(tabmenu_list_person)
        putDelimiterLine(tabmenu_list_group)

        // タブリスナー
        outcomeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Log.d(javaClass.name, "onTabSelected outcomeTabLayout.selectedTabPosition : ${outcomeTabLayout.selectedTabPosition}")
                if (tab != null) {
                    Log.d(LOG_NAME, "changed tabSelected : ${tab.position}")

                    defaultPosition = tab.position

                    // Any position above 0 is the personal page, so its refresh layout is shown
                    // and the group one hidden.
                    if (defaultPosition > 0) {
                        // swipeRefresh処理の受け渡し
                        swipeRefreshLayout1.visibility = View.INVISIBLE
                        swipeRefreshLayout2.visibility = View.VISIBLE

                    } else {
                        swipeRefreshLayout2.visibility = View.INVISIBLE
                        // While anyFlag is 1 the group page is blocked. A non-cancelable dialog
                        // says the page is for groups, and closing it selects tab 1, which runs
                        // this listener again. Both branches return before the save below, so
                        // position 0 is not stored.
                        if (anyFlag == 1) {
                            if (isAdded) {
                                AlertDialog.Builder(requireActivity())
                                    .setTitle("こちらは団体向けのページです")
                                    .setMessage("団体に所属、または団体を作成後にご使用いただけます。")
                                    .setPositiveButton("閉じる") { _: DialogInterface, _: Int ->
                                        outcomeTabLayout.getTabAt(1)?.select()
                                    }
                                    .setCancelable(false)
                                    .show()
                                return
                            } else {
                                return
                            }

                        } else {
                            swipeRefreshLayout1.visibility = View.VISIBLE

                        }
                    }

                    // "outcome_tab"キーでタブの値を保存
                    // Stored through MainActivity under the same "outcome_tab" key that
                    // onCreateView and onResume read back from the intent bundle.
                    (requireActivity() as MainActivity).saveSingleIntData("outcome_tab", tab.position)

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        return root
    }

    /**
     * After the first completed load, re-applies the tab saved in the intent bundle each time the
     * fragment resumes. Before firstRead, the tab comes from onCreateView and the personal
     * callback instead.
     */
    override fun onResume() {
        super.onResume()
        Log.d(javaClass.name, "onResume called : firstRead / $firstRead")
        if(firstRead){
            Log.d(javaClass.name, "onResume outcomeTabLayout.selectedTabPosition : ${outcomeTabLayout.selectedTabPosition}")

            val selected = requireActivity() as MainActivity
            val intent = selected.intent
            val newSelected : Bundle? = intent?.getBundleExtra("outcome_tab")
            Log.d(javaClass.name, "onResume newSelected : $newSelected")
            if(newSelected != null){
                outcomeTabLayout.getTabAt(newSelected.getInt("outcome_tab"))?.select()
                // Layouts are also set directly here, because selecting the already-selected tab
                // calls onTabReselected rather than onTabSelected.
                if(newSelected.getInt("outcome_tab") > 0){
                    swipeRefreshLayout1.visibility = View.INVISIBLE
                    swipeRefreshLayout2.visibility = View.VISIBLE
                }
            }

        }

    }

    /**
     * Entry point for loading the lists. absolute bypasses the cache, the two should-create flags
     * choose which requests run, and continueGroup is passed on to the personal request. Offline,
     * it shows the network error dialog, whose reconnect button calls this method again with the
     * same arguments.
     */
    private fun setListViews(
        root: View,
        tabmenu_list_person: RecyclerView,
        tabmenu_list_group: RecyclerView,
        loadingView: ImageView,
        absolute: Boolean = false,
        shouldCreatePerson: Boolean = true,
        shouldCreateGroup: Boolean = true,
        continueGroup: Boolean = false
    ){
        if(!Utils.isOnline(requireActivity().applicationContext)){

            val reconnectNetwork =
                showNetworkErrorDialog(false, root).setPositiveButton(
                    R.string.positive_button_message_reconnect_network) { _, _ ->
                    setListViews(root, tabmenu_list_person, tabmenu_list_group, loadingView, absolute, shouldCreatePerson, shouldCreateGroup, continueGroup)
                }
            reconnectNetwork.show()
            return
        }

        // 初回読み込み時またはリフレッシュ時はAPIを呼び出す
        if ( token != null && memberId > 0 && (!firstRead || onRefresh) ) {
            // Both calls only enqueue requests, and results arrive later on the callbacks. If
            // token is null or memberId is 0 while firstRead is false, neither branch runs and the
            // loading image stays up.
            if(shouldCreatePerson) createPersonProjectList(token!!, memberId, tabmenu_list_person, tabmenu_list_group, root, loadingView, absolute, continueGroup)
            if(shouldCreateGroup) createGroupProjectList(token!!, memberId, tabmenu_list_group, root, loadingView, absolute)

            // Cleared right after enqueueing, so a later call on a recreated view takes the
            // in-memory branch again.
            onRefresh = false

        }else if(firstRead){

            // An unverified school card remembered from before leaves the lists empty;
            // onViewCreated, which runs right after onCreateView returns, shows the dialog.
            if(schoolCardFlagNum != 1){
                onStartDialog = true
                return
            }

            // Reuses memberData and groupData without any request; the third argument is false for
            // the personal adapter and true for the group one.
            val personAdapter = OutcomeProjectListViewAdapter(memberData, this, false, memberId)
            Log.d(LOG_NAME, "item count personProjectHistoryAdapter : ${personAdapter.itemCount}")

            tabmenu_list_person.adapter = personAdapter

            tabmenu_list_group.adapter = OutcomeProjectListViewAdapter(groupData, this, true, memberId)

            // ロード画像はここで停止
            changeLoading(root, false)

        }

    }

    // 個人タブの作成
    private fun createPersonProjectList(
        token: String,
        memberId: Int,
        tabmenu_list_person: RecyclerView,
        tabmenu_list_group: RecyclerView,
        root: View,
        loadingView: ImageView,
        absolute: Boolean = false,
        continueGroup: Boolean = false
    ){
        // Requests the personal list, or rebuilds it from the JSON copy cached in preferences. The
        // cache is used only when both keys exist, absolute is false and the stored expiry is
        // still ahead.
        val responseJson = pref.getString("outcome_fragment_person_response",null)
        val refreshDatetime = pref.getString("outcome_fragment_person_datetime",null)
        // Same pattern used below to write the expiry, so parse reads back exactly what format
        // wrote.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // parse runs only when the three earlier checks are false. For example, a response saved
        // at 10:00:00 gets expiry 10:00:20: a call at 10:00:10 reads the cache, while one at
        // 10:00:20 or later goes to the network.
        if(responseJson == null || refreshDatetime == null || absolute || !Date().before(df.parse(refreshDatetime)) ){
            // リクエストAPI作成
            RequestApi().apiRequestObjectPlane.create(ConversionListMember::class.java).getListMember(
                ConversionListMemberRequest(token, memberId, null)
            ).enqueue(object : Callback<ConversionListMemberResponse>{
                override fun onResponse(
                    call: Call<ConversionListMemberResponse>,
                    response: Response<ConversionListMemberResponse>
                ) {
                    // Callbacks can arrive after the fragment is detached, and requireActivity and
                    // the dialogs need it attached, so each handler returns early then.
                    if(!isAdded){
                        return
                    }
                    // A null body, as Retrofit gives for an HTTP error status, shows the API error
                    // dialog with the HTTP message and code. Its reconnect button reruns this
                    // method with the same arguments.
                    if(response.body() == null){
                        val apiErrorMessage = response.message()
                        // 異常系
                        Log.d(LOG_NAME, response.body().toString())
                        val reconnectNetwork =
                            showApiErrorDialog(apiErrorMessage, root,response.code()).setPositiveButton(
                                R.string.positive_button_message_reconnect_network) { _, _ ->
                                createPersonProjectList(token, memberId, tabmenu_list_person, tabmenu_list_group, root, loadingView, absolute, continueGroup)
                            }
                        reconnectNetwork.show()
                    }else{
                        // 正常系
                        val bodyResponse : ConversionListMemberResponse = response.body()!!
                        // Maintenance leads to the forced-logout dialog, shown once through
                        // isMaintenance; the lists stay unfilled and the loading image stays up.
                        if(bodyResponse.result == "API_MAINTENANCE"){
                            if(!isMaintenance){
                                isMaintenance = true
                                activity?.let { Utils.forcedLogoutDialog(it,bodyResponse.return_data.err_message) }
                            }
                        }else if(bodyResponse.result == "OK"){
                            if(!isAdded){
                                return
                            }
                            // Stores the response as JSON plus an expiry 20 seconds ahead, in the
                            // format parsed above; apply() writes asynchronously.
                            val nextDatetime = Calendar.getInstance()
                            nextDatetime.time = Date()
                            nextDatetime.add(Calendar.SECOND,20)
                            PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                                .edit()
                                .putString("outcome_fragment_person_response", Gson().toJson(bodyResponse).toString())
                                .putString("outcome_fragment_person_datetime", df.format(nextDatetime.time))
                                .apply()

                            // any_flag is taken only when present, so a missing value keeps the
                            // previous anyFlag, which starts at 1.
                            if(bodyResponse.return_data.any_flag != null){
                                anyFlag = bodyResponse.return_data.any_flag
                            }

                            // On the first load with any_flag 0, the group list is fetched too and
                            // the starting tab is kept; on a refresh or any other any_flag, the
                            // personal tab is forced. For example, any_flag 1 with a saved tab of
                            // 0 ends on tab 1 without the group dialog.
                            if(continueGroup && anyFlag == 0){
                                Log.d(LOG_NAME, "defaultTabSelected : ${defaultTabSelected.toString()}")
                                createGroupProjectList(token, memberId, tabmenu_list_group, root, loadingView, absolute)
                            }else{
                                defaultPosition = 1
                            }
                            // The listener is attached by now, so a tab change here runs
                            // onTabSelected and saves the position. Re-selecting the shown tab
                            // does not run it, hence the direct visibility change below.
                            outcomeTabLayout.getTabAt(defaultPosition)?.select()

                            if(defaultPosition > 0){
                                root.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_1).visibility = View.INVISIBLE
                                root.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_2).visibility = View.VISIBLE
                            }
                            // fromApi=true makes an unverified flag show the dialog at once
                            // instead of deferring it.
                            setPersonProjectList(bodyResponse, tabmenu_list_person, root, true)

                        }else {
                            // 異常系
                            val apiErrorMessage = bodyResponse.return_data.err_message ?: ""
                            val reconnectNetwork =
                                showApiErrorDialog(apiErrorMessage, root).setPositiveButton(
                                    R.string.positive_button_message_reconnect_network) { _, _ ->
                                    createPersonProjectList(token, memberId, tabmenu_list_person, tabmenu_list_group, root, loadingView, absolute, continueGroup)
                                }
                            reconnectNetwork.show()
                        }
                    }
                }

                // Transport failures, where no response exists, show the API error dialog with the
                // throwable's text and the same retry.
                override fun onFailure(call: Call<ConversionListMemberResponse>, t: Throwable) {
                    if(!isAdded){
                        return
                    }
                    // 異常系
                    val apiErrorMessage = t.message ?: t.toString()
                    // A throwable with no message is described by its string form.
                    Log.d(LOG_NAME, "onFailure $apiErrorMessage")
                    val reconnectNetwork =
                        showApiErrorDialog(apiErrorMessage, root).setPositiveButton(
                            R.string.positive_button_message_reconnect_network) { _, _ ->
                            createPersonProjectList(token, memberId, tabmenu_list_person, tabmenu_list_group, root, loadingView, absolute, continueGroup)
                        }
                    reconnectNetwork.show()
                }
            }
            )
        }else{
            // The cache path runs synchronously on the caller, which during onCreateView is before
            // the view is returned. With fromApi left false, any school card dialog is deferred to
            // onViewCreated.
            val preResponse = Gson().fromJson(responseJson, ConversionListMemberResponse::class.java)
            Log.d("createPersonProjectList",preResponse.toString())
            setPersonProjectList(preResponse,tabmenu_list_person, root)
        }

    }

    /**
     * Rebuilds memberData from one response: a MainPanel header whose _disp values are turned into
     * strings, then the rows, then a new adapter on the list. It also passes
     * complete_project_list_count to setTaskCountNum. Only when the personal tab is current does
     * it go on to the school card check, which ends loading or shows the dialog.
     */
    private fun setPersonProjectList(
        it: ConversionListMemberResponse,
        tabmenu_list_person: RecyclerView,
        root: View,
        fromApi: Boolean = false
    ){

        // Cleared first so a reload replaces rows instead of appending to them.
        memberData.clear()
        // lock_support_price must be present or the !! throws.
        memberData.add( MainPanel(projectId = 0
            , panelMode = 0
            , memberName = it.return_data.nickname
            ,memberIcon = it.return_data.member_icon, memberCertified = it.return_data.certified_flag
            ,confirmedPrice = it.return_data.confirmed_price_disp, unconfirmedPrice = it.return_data.unconfirmed_price_disp
            ,billablePrice = it.return_data.billable_price_disp, billedPrice = it.return_data.billed_price_disp
            ,confirmedSupportPrice = it.return_data.confirmed_support_price_disp.toString()
            ,unConfirmedSupportPrice = it.return_data.unconfirmed_support_price_disp.toString()
            ,billableSupportPrice = it.return_data.billable_support_price_disp.toString()
            ,billedSupportPrice = it.return_data.billed_support_price_disp.toString()
            ,lockSupportPrice = it.return_data.lock_support_price!!
            ,lockSupportPriceString = it.return_data.lock_support_price_disp.toString()
            ,lockSupportPriceAlertDate = it.return_data.lock_support_price_alert_date.toString()
            ,lockSupportPriceAlertPrice = it.return_data.lock_support_price_alert_price.toString()
            ,unconfirmedCompletePrice = it.return_data.unconfirmed_complete_price
            ,unconfirmedCompletePriceDisp = it.return_data.unconfirmed_complete_price_disp
            ,unconfirmedCompletedPrice = it.return_data.unconfirmed_completed_price
            ,unconfirmedCompletedPriceDisp = it.return_data.unconfirmed_completed_price_disp
            ,unconfirmedCompleteSupportPrice = it.return_data.unconfirmed_complete_support_price
            ,unconfirmedCompleteSupportPriceDisp = it.return_data.unconfirmed_complete_support_price_disp
            ,unconfirmedCompletedSupportPrice = it.return_data.unconfirmed_completed_support_price
            ,unconfirmedCompletedSupportPriceDisp = it.return_data.unconfirmed_completed_support_price_disp )
        )

        // 取り出したリストが無い（数が0）だったらメッセージの表示
        if (it.return_data.conversion_list == null|| it.return_data.conversion_list.count() == 0){
            memberData.add(DataNothing())
        }else {
            for (i in 0 until it.return_data.conversion_list.size) {
                memberData.add(it.return_data.conversion_list[i])
            }
        }

        val personAdapter = OutcomeProjectListViewAdapter(memberData, this, false, memberId)
        Log.d(LOG_NAME, "item count personProjectHistoryAdapter : ${personAdapter.itemCount}")

        tabmenu_list_person.adapter = personAdapter

        setTaskCountNum(it.return_data.complete_project_list_count)

        // Only the list for the current tab runs this check. A school_card_flag of 1 is the only
        // value that shows the list; null or any other value leads to the student card dialog.
        if(defaultPosition == 1){
            // 学生証認証判別
            if(it.return_data.school_card_flag == 1){
                // The screen-view event is logged only before the first completed load, with a
                // referrer built from the URL-scheme arguments; missing arguments are read as
                // empty strings.
                if(!firstRead){
                    val referrerString = Utils.checkReferrer(arguments?.getString("urlscheme_referrer_string","") ?: "",arguments?.getString("urlscheme_referrer_target","") ?: "","ov",arguments?.getString("urlscheme_referrer_segment","") ?: "","")
                    (requireActivity() as BaseActivity).gaLogEventScreenView("result", javaClass.simpleName,memberId, null, null, null, referrerString)
                }

                // Replaces any earlier scroll listener, so reloads do not stack them.
                resetPersonOnScrollListener()

                // While school data is still flagged as needed, loading ends only after loginCheck
                // refreshes the input flags; otherwise it ends here.
                if(isSchoolDateInput){
                    updateSchoolDateInputFlag(root)
                }else{
                    // ロード画像はここで停止
                    changeLoading(root, false)
                    firstRead = true
                }
                return
            }else{
                // From the network the dialog is shown now. From the cache, the flag is stored
                // (null as 0) and onViewCreated shows the dialog.
                if(fromApi){
                    showStudentCardDialog(root, it.return_data.school_card_flag)
                }else{
                    onStartDialog = true
                    schoolCardFlagNum = it.return_data.school_card_flag ?: 0
                }
                return
            }
        }


    }

    /**
     * Clears every scroll listener on the personal list before adding a new
     * ResetPersonOnScrollListener; the list must already have its layout manager.
     */
    private fun resetPersonOnScrollListener(){
        tabmenu_list_person.clearOnScrollListeners()
        tabmenu_list_person.addOnScrollListener(ResetPersonOnScrollListener(this, tabmenu_list_person.layoutManager!!))
    }

    private fun createGroupProjectList(
        token: String,
        memberId: Int,
        tabmenu_list_group: RecyclerView,
        root: View,
        loadingView: ImageView,
        absolute: Boolean = false
    ){
        // Uses the same 20-second preference cache as the personal request, under the group keys,
        // with the same error and maintenance handling. The result goes straight to
        // setGroupProjectList with no any_flag or tab logic.
        val responseJson = pref.getString("outcome_fragment_group_response",null)
        val refreshDatetime = pref.getString("outcome_fragment_group_datetime",null)
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        if(responseJson == null || refreshDatetime == null || absolute || !Date().before(df.parse(refreshDatetime)) ){

            // リクエストAPI作成
            RequestApi().apiRequestObjectPlane.create(ConversionListGroup::class.java).getListGroup(
                ConversionListGroupRequest(token, memberId, null)
            ).enqueue(object : Callback<ConversionListGroupResponse>{
                override fun onResponse(
                    call: Call<ConversionListGroupResponse>,
                    response: Response<ConversionListGroupResponse>
                ) {
                    if(!isAdded){
                        return
                    }
                    if(response.body() == null){
                        val apiErrorMessage = response.message()
                        // 異常系
                        val reconnectNetwork =
                            showApiErrorDialog(apiErrorMessage,root, response.code()).setPositiveButton(
                                R.string.positive_button_message_reconnect_network) { _, _ ->
                                createGroupProjectList(token, memberId, tabmenu_list_group, root, loadingView, absolute)
                            }
                        reconnectNetwork.show()
                    }else{
                        // 正常系
                        val bodyResponse : ConversionListGroupResponse = response.body()!!
                        // Shares isMaintenance with the personal request, so the two calls give at
                        // most one logout dialog.
                        if(bodyResponse.result == "API_MAINTENANCE"){
                            if(!isMaintenance){
                                isMaintenance = true
                                activity?.let { Utils.forcedLogoutDialog(it,bodyResponse.return_data.err_message) }
                            }
                        }else if(bodyResponse.result == "OK"){
                            if(!isAdded){
                                return
                            }

                            val nextDatetime = Calendar.getInstance()
                            nextDatetime.time = Date()
                            nextDatetime.add(Calendar.SECOND,20)
                            // Keys are separate from the personal ones, so each list expires on
                            // its own 20-second clock.
                            PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                                .edit()
                                .putString("outcome_fragment_group_response", Gson().toJson(bodyResponse).toString())
                                .putString("outcome_fragment_group_datetime", df.format(nextDatetime.time))
                                .apply()

                            setGroupProjectList(bodyResponse,tabmenu_list_group, root)

                        }else {
                            // 異常系
                            val apiErrorMessage = bodyResponse.return_data.err_message ?: ""
                            val reconnectNetwork =
                                showApiErrorDialog(apiErrorMessage, root).setPositiveButton(
                                    R.string.positive_button_message_reconnect_network) { _, _ ->
                                    createGroupProjectList(token, memberId, tabmenu_list_group, root, loadingView, absolute)
                                }
                            reconnectNetwork.show()
                        }
                    }
                }

                override fun onFailure(call: Call<ConversionListGroupResponse>, t: Throwable) {
                    if(!isAdded){
                        return
                    }
                    // 異常系
                    val apiErrorMessage = t.message ?: t.toString()
                    val reconnectNetwork =
                        showApiErrorDialog(apiErrorMessage, root).setPositiveButton(
                            R.string.positive_button_message_reconnect_network) { _, _ ->
                            createGroupProjectList(token, memberId, tabmenu_list_group, root, loadingView, absolute)
                        }
                    reconnectNetwork.show()
                }
            }
            )
        }else{
            // Cache path for the group list. Unlike the personal one, setGroupProjectList shows
            // any needed dialog immediately.
            val preResponse = Gson().fromJson(responseJson, ConversionListGroupResponse::class.java)
            Log.d("createGroupProjectList",preResponse.toString())
            setGroupProjectList(preResponse,tabmenu_list_group, root)
        }

    }

    /**
     * Builds groupData the same way setPersonProjectList builds memberData, then updates the task
     * count. It runs the school card check only when tab 0 is current. Nothing is deferred here: a
     * flag other than 1 shows the dialog at once, whether the data came from the network or the
     * cache.
     */
    private fun setGroupProjectList(
        it: ConversionListGroupResponse,
        tabmenu_list_group: RecyclerView,
        root: View
    ){
        // Cleared first so each response replaces the previous rows.
        groupData.clear()
        // The group header reuses MainPanel, filling in the group name and prices and leaving the
        // member and support fields empty.
        groupData.add( MainPanel(projectId = 0
            , panelMode = 0
            , memberName = it.return_data.group_name
            ,memberIcon = "", memberCertified = it.return_data.certified_flag
            ,confirmedPrice = it.return_data.confirmed_price_disp, unconfirmedPrice = it.return_data.unconfirmed_price_disp
            ,billablePrice = it.return_data.billable_price_disp, billedPrice = it.return_data.billed_price_disp
            ,confirmedSupportPrice = ""
            ,unConfirmedSupportPrice = ""
            ,billableSupportPrice = ""
            ,billedSupportPrice = ""
            ,lockSupportPrice = 0
            ,lockSupportPriceString = ""
            ,lockSupportPriceAlertDate = ""
            ,lockSupportPriceAlertPrice = ""
            ,unconfirmedCompletePrice = it.return_data.unconfirmed_complete_price
            ,unconfirmedCompletePriceDisp = it.return_data.unconfirmed_complete_price_disp
            ,unconfirmedCompletedPrice = it.return_data.unconfirmed_completed_price
            ,unconfirmedCompletedPriceDisp = it.return_data.unconfirmed_completed_price_disp)
        )

        // A null or empty conversion_list gives the header plus a single DataNothing row.
        if (it.return_data.conversion_list == null || it.return_data.conversion_list.count() == 0){
            // 取り出したリストが無い（数が0）だったらメッセージの表示
            groupData.add(DataNothing())
        }else{
            for (i in 0 until it.return_data.conversion_list.size) {
                groupData.add(it.return_data.conversion_list[i])
            }
        }
        // Passes true, as the in-memory path in setListViews does for groupData.
        val groupAdapter = OutcomeProjectListViewAdapter(groupData, this, true, memberId)
        Log.d(LOG_NAME, "item count personProjectHistoryAdapter : ${groupAdapter}.itemCount")
        tabmenu_list_group.adapter = groupAdapter

        //通知数
        setTaskCountNum(it.return_data.complete_project_list_count)

        // Tab 0 is the group page. With the personal tab current, this list is only filled and
        // loading is left to setPersonProjectList.
        if(defaultPosition == 0){
            // 学生証認証判別
            if(it.return_data.school_card_flag == 1){
                if(!firstRead){
                    Log.d("directOpen Outcome", arguments.toString())
                    // Logged only before the first completed load, with the referrer built as in
                    // the personal path.
                    val referrerString = Utils.checkReferrer(arguments?.getString("urlscheme_referrer_string","") ?: "",arguments?.getString("urlscheme_referrer_target","") ?: "","ov",arguments?.getString("urlscheme_referrer_segment","") ?: "","")
                    (requireActivity() as BaseActivity).gaLogEventScreenView("result", javaClass.simpleName,memberId, null, null, null, referrerString)
                }

                // Replaces any earlier group scroll listener.
                resetGroupOnScrollListener()

                if(isSchoolDateInput){
                    updateSchoolDateInputFlag(root)
                }else{
                    // ロード画像はここで停止
                    changeLoading(root, false)
                    firstRead = true
                }
                return
            }else{
                // Any flag other than 1, null included, goes to the dialog, which keeps
                // outcome_layout hidden.
                showStudentCardDialog(root, it.return_data.school_card_flag)
                return
            }
        }



    }

    /**
     * Same as resetPersonOnScrollListener, but for the group list with ResetGroupOnScrollListener.
     */
    private fun resetGroupOnScrollListener(){
        tabmenu_list_group.clearOnScrollListeners()
        tabmenu_list_group.addOnScrollListener(ResetGroupOnScrollListener(this, tabmenu_list_group.layoutManager!!))
    }

    /**
     * Calls loginCheck with the stored token to refresh the member's input flags, then ends
     * loading and sets firstRead. Each flag is written to preferences only when present, so absent
     * ones keep their stored value. With no token, nothing is sent and the loading image stays; on
     * errors, the retry button calls this method again.
     */
    private fun updateSchoolDateInputFlag(root: View){
        Log.d("updateSchoolDateInput","isSchoolDateInput : $isSchoolDateInput")
        if (token != null) {
            // リクエストAPI作成
            RequestApi().apiRequestObjectPlane.create(MemberLoginCheck::class.java).loginCheck(
                LoginToken(token!!)
            ).enqueue(object : Callback<LoginCheckResponse> {
                override fun onResponse(call: Call<LoginCheckResponse>, response: Response<LoginCheckResponse>) {
                    if(!isAdded){
                        return
                    }
                    if (response.body() == null) {
                        val apiErrorMessage = response.message()

                        // 異常系
                        val reconnectNetwork =
                            showApiErrorDialog(apiErrorMessage,root).setPositiveButton(
                                R.string.positive_button_message_reconnect_network) { _, _ ->
                                updateSchoolDateInputFlag(root)
                            }
                        reconnectNetwork.show()
                    } else {
                        // 正常系
                        val bodyResponse : LoginCheckResponse = response.body()!!
                        // Maintenance shows the forced-logout dialog without the isMaintenance
                        // guard and returns before loading is stopped.
                        if(bodyResponse.result == "API_MAINTENANCE"){
                            activity?.let { Utils.forcedLogoutDialog(it,bodyResponse.return_data?.err_message) }
                            return
                        }else{
                            // Every result other than API_MAINTENANCE reaches this branch.
                            val pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                            val editor = pref.edit()

                            // LoginCheckの戻り値を保存
                            if(bodyResponse.return_data?.is_school_data_input != null){
                                // Updates the field as well as the preference, so a false value
                                // keeps later verified loads from calling loginCheck again.
                                isSchoolDateInput = bodyResponse.return_data.is_school_data_input
                                editor.putBoolean("is_school_data_input", isSchoolDateInput)
                                Log.d("updateSchoolDateInput","isSchoolDateInput : $isSchoolDateInput : rewrite")
                            }
                            if(bodyResponse.return_data?.is_generic_input != null){
                                val isGenericInput = bodyResponse.return_data.is_generic_input
                                editor.putBoolean("is_generic_input", isGenericInput)
                                Log.d("updateGenericInput","isGenericInput : $isGenericInput : rewrite")
                            }
                            if(bodyResponse.return_data?.is_job_hunt_input != null){
                                val isJobHuntInput = bodyResponse.return_data.is_job_hunt_input
                                editor.putBoolean("is_job_hunt_input", isJobHuntInput)
                                Log.d("updateJobHuntInput","isJobHuntInput : $isJobHuntInput : rewrite")
                            }
                            if(bodyResponse.return_data?.generic_input_img != null){
                                val genericInputImg = bodyResponse.return_data.generic_input_img
                                editor.putString("generic_input_img", genericInputImg)
                                Log.d("updateGenericInputImg","genericInputImg : $genericInputImg : rewrite")
                            }
                            // One apply writes all the present flags together.
                            editor.apply()

                            // ロード画像はここで停止
                            changeLoading(root, false)
                            // On this path, firstRead is set only after the flags are stored.
                            firstRead = true

                        }

                    }
                }

                override fun onFailure(call: Call<LoginCheckResponse>, t: Throwable) {
                    if(!isAdded){
                        return
                    }
                    // 異常系
                    val apiErrorMessage = t.message ?: t.toString()
                    val reconnectNetwork =
                        showApiErrorDialog(apiErrorMessage, root).setPositiveButton(
                            R.string.positive_button_message_reconnect_network) { _, _ ->
                            updateSchoolDateInputFlag(root)
                        }
                    reconnectNetwork.show()

                }
            })
        }

    }

    /**
     * Swaps between the loading image and outcome_layout. Stopping also calls
     * setOutcomeFragment(true) on MainActivity, so the fragment must be attached to a MainActivity
     * or requireActivity throws.
     */
    private fun changeLoading(root: View,isLoading: Boolean){
        // Looked up under the given root rather than taken from the loadingView field.
        val loadingView = root.findViewById<ImageView>(R.id.loading)
        if(isLoading){
            // ロード開始時
            startLoading(loadingView)
            root.findViewById<LinearLayout>(R.id.outcome_layout).visibility = View.INVISIBLE

        }else{
            // ロード停止時
            stopLoading(loadingView)
            root.findViewById<LinearLayout>(R.id.outcome_layout).visibility = View.VISIBLE

            val activity = requireActivity() as MainActivity
            activity.setOutcomeFragment(true)
        }
    }

    /**
     * Adds a vertical divider, using shape_divider when it loads and keeping the default divider
     * when getDrawable returns null.
     */
    private fun putDelimiterLine(list: RecyclerView){
        val dividerItemDecoration = DividerItemDecoration(
            list.context,
            DividerItemDecoration.VERTICAL
        )
        val divider =
            ResourcesCompat.getDrawable(list.resources, R.drawable.shape_divider, null)
        divider?.let { dividerItemDecoration.setDrawable(it) }
        list.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Runs after onCreateView returns. If a school card dialog was deferred there through
     * onStartDialog and the remembered flag is not 1, the content is hidden and the dialog shown
     * now.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(LOG_NAME, "")

        super.onViewCreated(view, savedInstanceState)

        if (onStartDialog) {
            if(schoolCardFlagNum != 1){
                view.findViewById<LinearLayout>(R.id.outcome_layout).visibility = View.INVISIBLE
                showStudentCardDialog(view, schoolCardFlagNum)
            }
        }
    }

    /**
     * Blurs a snapshot of the content as the dialog background, then shows the dialog for the
     * given flag. A null schoolCardFlag is kept as 0. The dialog texts give 3 as review, 2 as
     * unregistered, and any other value as invalid.
     */
    private fun showStudentCardDialog(root: View, schoolCardFlag : Int?){
        Log.d("OutcomeSCF", "${schoolCardFlag}")
        // Stored for setListViews and onViewCreated, with null becoming 0.
        schoolCardFlagNum = schoolCardFlag ?: 0

        val layout = root.findViewById<LinearLayout>(R.id.outcome_layout)
        // If outcome_layout or the cache directory is missing, neither the blur nor the dialog
        // happens.
        layout?.let {
            Log.d(javaClass.name,"${it.width} / ${it.height} / ${it.measuredWidth} / ${it.measuredHeight}")
            val rs = RenderScript.create(activity as Context)
            // Timestamped name for a temporary cache file that is deleted once it has been read
            // back.
            val filename = DateFormat.format("yyyyMMdd_HHmmss", Date()).toString() + ".jpg"
            val cacheDir = activity?.cacheDir

            cacheDir?.let { cacheFile ->
                try {
                    // Bitmap.createBitmap throws IllegalArgumentException when the layout has a
                    // width or height of 0. The outer catch logs it, and the dialog below is still
                    // shown without a blurred background.
                    val output = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(output)
                    layout.draw(canvas)

                    val outputFile = File(cacheFile,filename)
                    try{
                        // The snapshot is written to the file as PNG at quality 100, then decoded
                        // back through the ContentResolver before blurring.
                        val fileOutputStream = FileOutputStream(outputFile)
                        output.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                        fileOutputStream.flush()
                        fileOutputStream.close()

                        val uri = Uri.fromFile(outputFile)
                        // A null resolver or stream returns from the whole method. The finally
                        // block still destroys the RenderScript context, but no dialog is shown.
                        val contentResolver = activity?.contentResolver ?: return
                        val inputStream : InputStream = contentResolver.openInputStream(uri) ?: return
                        // The decoded bitmap is wrapped in an Allocation, after which the file is
                        // no longer needed.
                        val image = Allocation.createFromBitmap(rs, inputStream.use { stream -> BitmapFactory.decodeStream(stream) })
                        outputFile.delete()
                        val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs,image.element)

                        // 25 is the largest radius ScriptIntrinsicBlur accepts. The blur reads and
                        // writes the same Allocation, and the result is copied back into the
                        // snapshot bitmap.
                        scriptIntrinsicBlur.setRadius(25.0f)
                        scriptIntrinsicBlur.setInput(image)
                        scriptIntrinsicBlur.forEach(image)
                        image.copyTo(output)

                        // The blurred image is shown in the activity's dialog_background_image
                        // view, with the real content hidden behind it.
                        activity?.findViewById<ImageView>(R.id.dialog_background_image)?.setImageBitmap(output)
                        activity?.findViewById<ImageView>(R.id.dialog_background_image)?.visibility = View.VISIBLE

                        layout.visibility = View.INVISIBLE
                    }catch (e : IOException){
                        Log.d(javaClass.name,e.message.toString())
                    }

                }catch (e : java.lang.IllegalArgumentException){
                    Log.d(javaClass.name,e.message.toString())
                }finally {
                    // Runs on every exit from the try, including the early returns above.
                    rs.destroy()
                }
                if(isAdded){
                    // Built only while attached. Every branch has a button that leaves the screen,
                    // and flags other than 3 also offer the upload screen.
                    val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                    when(schoolCardFlag){
                        3 -> {
                            builder.setTitle(getString(R.string.dialog_student_card_title_review))
                                .setMessage(getString(R.string.dialog_student_card_message_review))
                                .setPositiveButton(getString(R.string.dialog_button_message_ok)) { _: DialogInterface, _: Int ->
                                    if (isAdded) {
                                        // Leaving pops this screen, and if there is nothing to pop
                                        // the activity finishes.
                                        if(!findNavController().popBackStack()){
                                            activity?.finish()
                                        }
                                    }
                                }
                        }
                        2 ->{
                            builder.setTitle(getString(R.string.dialog_student_card_title_unregister))
                                .setMessage("成果の閲覧には\n"+getString(R.string.dialog_student_card_message_unregister))
                                .setPositiveButton(getString(R.string.dialog_button_message_register)) { _: DialogInterface, _: Int ->
                                    if (isAdded) {
                                        val intent = requireActivity().intent
                                        // Clears student_card_upload_finish from the activity
                                        // intent before navigating to the upload destination.
                                        intent?.removeExtra("student_card_upload_finish")
                                        findNavController().navigate(R.id.navigation_outcome_demand_student_card_upload)
                                    }
                                }
                                .setNegativeButton(getString(R.string.dialog_button_message_cancel)) { _: DialogInterface, _: Int ->
                                    if (isAdded) {
                                        if(!findNavController().popBackStack()){
                                            activity?.finish()
                                        }
                                    }
                                }
                        }
                        else -> {
                            builder.setTitle(getString(R.string.dialog_student_card_title_invalid))
                                .setMessage(getString(R.string.dialog_student_card_message_invalid))
                                .setPositiveButton(getString(R.string.dialog_student_card_button_upload)) { _: DialogInterface, _: Int ->
                                    if (isAdded) {
                                        val intent = requireActivity().intent
                                        intent?.removeExtra("student_card_upload_finish")
                                        findNavController().navigate(R.id.navigation_outcome_demand_student_card_upload)
                                    }
                                }
                                .setNegativeButton(getString(R.string.dialog_button_close)) { _: DialogInterface, _: Int ->
                                    if (isAdded) {
                                        if(!findNavController().popBackStack()){
                                            activity?.finish()
                                        }
                                    }
                                }
                        }
                    }
                    // Stops the animation on the loadingView field; changeLoading is not called,
                    // so outcome_layout stays hidden.
                    stopLoading(loadingView)

                    if (isAdded) {
                        // Back-key cancellation leaves the screen the same way as each dialog's
                        // leaving button.
                        builder.setOnCancelListener {
                            if (isAdded) {
                                // キャンセル時の処理
                                if(!findNavController().popBackStack()){
                                    activity?.finish()
                                }
                            }
                        }.show()
                    }
                }
            }

        }

    }

}
