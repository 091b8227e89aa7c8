/*
 * Shows the member's to-do list as two RecyclerViews, in progress and done, switched by a two-tab
 * TabLayout. onCreateView adapts the host activity's title, back arrow and bottom menus, shows the
 * loading state, and then calls createTaskList. createTaskList loads the first page either from a
 * response cached in default SharedPreferences for 20 seconds or from the ConversionCompleteList
 * API. setTaskList fills both lists, builds the tabs and ends loading. Each list's rows live in a
 * field that its paging scroll listener appends to, so showDuringList or showDoneList must run
 * before that listener fetches further pages.
 */
package com.garroren.ui.task

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.DemandActivity
import com.garroren.MainActivity
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.conversion.ConversionCompleteList
import com.garroren.models.conversion.ConversionCompleteListRequest
import com.garroren.models.conversion.ConversionCompleteListResponse
import com.garroren.ui.nav.account.DataNothing
import com.garroren.ui.nav.home.EndlessScrollListener
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TaskFragment : BaseFragment() {
    /**
     * Key under which the selected tab position is saved through the host activity's
     * saveSingleIntData; written on every tab change except in DemandActivity.
     */
    val TAB_SAVE_KEY = "member_tab"
    /**
     * Log tag for tab selection messages.
     */
    val LOG_NAME = "TaskFragment"

    /**
     * Rows of the in-progress list: task entries, or a single DataNothing when the first page is
     * empty. Cleared and refilled by showDuringList and appended to by the load-more callback,
     * which then notifies the adapter built from this list.
     */
    val duringList: ArrayList<Any> = arrayListOf()
    /**
     * Rows of the done list: a MainPanel at index 0, then task entries or one DataNothing, and
     * later load-more pages after them.
     */
    val doneList: ArrayList<Any> = arrayListOf()
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the loading state and first request below start before the
        // view is returned.
        val root = inflater.inflate(R.layout.fragment_task, container, false)
        // Header setup depends on the host. The two detail activities pass their own view ids to
        // the BaseFragment helpers, while any other activity uses the default ids.
        when (activity) {
            is ProjectDetailActivity -> {
                setTitleTextVisible(true, getString(R.string.title_task), R.id.product_detail_fragment_title)
                // Task check views stay hidden while this screen shows; the back arrow handlers
                // and onDestroyView show them again.
                setTaskCheckVisible(
                        false,
                        R.id.task_check_layout,
                        R.id.task_count
                )
                setBackArrowVisible(true, R.id.go_back_arrow_demand)
                // All five bottom menus of ProjectDetailActivity are hidden from here on, and
                // nothing in this fragment turns them back on.
                setNewsIconVisible(true)
                (activity as ProjectDetailActivity).changeBottomMenuVisible(false)
                (activity as ProjectDetailActivity).changeBottomHelpFriendMenuVisible(false)
                (activity as ProjectDetailActivity).changeBottomCarryOutStartMenuVisible(false)
                (activity as ProjectDetailActivity).changeBottomCarryOutActionMenuVisible(false)
                (activity as ProjectDetailActivity).changeBottomNavMenuVisible(false)

                // Setting a click listener replaces any earlier one on the activity's back arrow;
                // the isAdded check keeps a tap after detachment from popping the activity's back
                // stack.
                activity?.findViewById<ImageView>(R.id.go_back_arrow_demand)?.setOnClickListener {
                    setTaskCheckVisible(true, R.id.task_check_layout, R.id.task_count)
                    if (isAdded) (activity as ProjectDetailActivity).supportFragmentManager.popBackStack()
                }
            }
            is DemandActivity -> {
                setTitleTextVisible(true, getString(R.string.title_task), R.id.fragment_title)
                setTaskCheckVisible(
                        false,
                        R.id.task_check_layout,
                        R.id.task_count
                )
                setNewsIconVisible(true)
                setBackArrowVisible(true)
                (activity as DemandActivity).changeBottomMenuVisible(false)

                // Same steps as the project detail branch, but on the default back arrow id.
                activity?.findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener {
                    setTaskCheckVisible(true, R.id.task_check_layout, R.id.task_count)
                    (activity as DemandActivity).supportFragmentManager.popBackStack()
                }
            }
            else -> {
                // Any other host, MainActivity included, gets the default header: service logo and
                // project search hidden, title, back arrow and news icon shown.
                setServiceLogoVisible(false)
                setTitleTextVisible(true, getString(R.string.title_task))
                setTaskCheckVisible(false)
                setSearchProjectVisible(false)
                setBackArrowVisible(true)
                setNewsIconVisible(true)

                activity?.findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener {
                    // While MainActivity's game web view is paused, a tap only resumes it and
                    // stays on this screen; otherwise, and for any host that is not MainActivity,
                    // the task check views return and navigation goes back.
                    if (activity !is MainActivity || !(activity as MainActivity).isGameWebViewPaused()) {
                        setTaskCheckVisible(true)
                        // popBackStack returns false when the navigation back stack has nothing to
                        // pop, so the home parent destination is opened instead.
                        if (!findNavController().popBackStack()) {
                            findNavController().navigate(R.id.navigation_home_parent)
                        }
                    } else {
                        (activity as MainActivity).resumeGameWebView()
                    }
                }
            }
        }

        // Hides tabs and lists until setTaskList calls changeLoading(root, false).
        changeLoading(root, true)
        createTaskList(root)

        return root
    }

    /**
     * TO-DOタスク一覧を表示
     * complete_project_list/DOING,completed_project_list/done
     */
    private fun createTaskList(root: View) {
        // Every retry button below calls this method again, so startLoading runs on each attempt.
        startLoading(root)

        // When offline, shows the network error dialog and stops; its reconnect button runs the
        // whole method again, cache check included.
        if(!Utils.isOnline(requireActivity().applicationContext)) {
            showNetworkErrorDialog(false, root)
                    .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                        createTaskList(root)
                    }.show()
            return
        }

        val pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        val login_token = pref.getString("login_token", null)
        val member_id = pref.getInt("login_member_id", 0)
        // With no token, or with a member id of 0 or less, nothing is requested and the loading
        // state set in onCreateView stays.
        if(login_token != null && member_id > 0) {
            val jsonResponseStr = pref.getString("task_fragment_response", null)
            val jsonLimitStr = pref.getString("task_fragment_datetime", null)
            // The cache expiry is stored in this pattern, so it is read back with second precision
            // in the device's default locale and time zone.
            val dtf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // A cached response is reused while the current time is before its stored expiry.
            // Example: cached with expiry 10:00:20, a call at 10:00:15 renders the cache with no
            // request, while one at 10:00:21 goes to the API.
            if(jsonResponseStr != null && jsonLimitStr != null && Date().before(dtf.parse(jsonLimitStr))) {
                // Gson restores the object written by the OK branch below.
                val response = Gson().fromJson(
                        jsonResponseStr,
                        ConversionCompleteListResponse::class.java
                )
                setTaskList(response, root, member_id)
                return
            }

            // Builds a Retrofit service from ConversionCompleteList and enqueues the first-page
            // request, so the callbacks run later, after onCreateView has returned.
            val request = RequestApi().apiRequestObjectPlane
            request.create(ConversionCompleteList::class.java)
                .getCompleteList(
                        ConversionCompleteListRequest(
                                login_token,
                                member_id
                        )
                ).enqueue(object :
                    Callback<ConversionCompleteListResponse> {
                    override fun onResponse(call: Call<ConversionCompleteListResponse>, response: Response<ConversionCompleteListResponse>) {
                        // The response can arrive after the fragment is detached; without this
                        // check, requireActivity and the dialogs below would have no activity to
                        // use.
                        if (isAdded) {
                            // Retrofit gives a null body for a non-2xx status or an empty body;
                            // the dialog then shows the HTTP message and code, and the return
                            // inside the inline run leaves onResponse.
                            response.body()
                                ?: run {
                                    showApiErrorDialog(
                                            response.message(),
                                            root,
                                            response.code()
                                    ).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                        createTaskList(root)
                                    }.show()
                                    return
                                }
                            // Reads the body again, now known to be non-null.
                            val body = response.body() as ConversionCompleteListResponse

                            // API_MAINTENANCE goes to Utils.forcedLogoutDialog with the server
                            // message; the loading state is left as it is.
                            if (body.result == "API_MAINTENANCE") {
                                activity?.let {
                                    Utils.forcedLogoutDialog(
                                            it,
                                            body.return_data.err_message
                                    )
                                }
                            } else if (body.result == "OK") {
                                if (isAdded) {
                                    // Expiry is now plus 20 seconds, formatted with the same dtf
                                    // the cache check parses with. For example, a response at
                                    // 14:30:05 is stored with 14:30:25.
                                    val calendar = Calendar.getInstance()
                                    calendar.time = Date()
                                    // 20秒後タイムアウトになる日時にする
                                    calendar.add(Calendar.SECOND, 20)
                                    // The JSON and its expiry are written in one apply, so the
                                    // in-memory preferences get both values together.
                                    val pr = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
                                    pr.edit()
                                        //一覧ページと日時を保存
                                        .putString("task_fragment_response", Gson().toJson(body).toString())
                                        .putString(
                                                "task_fragment_datetime",
                                                dtf.format(calendar.time)
                                        ).apply()
                                    // Rendering happens only after the cache is written.
                                    setTaskList(body, root, member_id)
                                }
                            } else {
                                // Other results show a dialog, with the title alone when
                                // err_message is missing.
                                (body.return_data.err_message ?: "").let {
                                    showApiErrorDialog(
                                            it,
                                            root
                                    ).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                        createTaskList(root)
                                    }.show()
                                }
                            }
                        }
                    }

                    // Network and conversion failures arrive here; the retry button reruns the
                    // whole first-page load.
                    override fun onFailure(call: Call<ConversionCompleteListResponse>, t: Throwable) {
                        if (isAdded) {
                            // A failure with no message shows the throwable itself.
                            (t.message ?: t.toString()).let {
                                showApiErrorDialog(
                                        it,
                                        root
                                ).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                    createTaskList(root)
                                }.show()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Shows the task check views again with default ids whenever the view is torn down, whichever
     * back path was taken.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        setTaskCheckVisible(true)
    }

    /**
     * Called from both the cache path and the OK branch. Each part is skipped when its field is
     * null: no in-progress rows without complete_project_list and no tabs without
     * complete_project_list_count, while a missing done count becomes 0.
     */
    private fun setTaskList(body: ConversionCompleteListResponse, root: View, memberId: Int) {
        // These locals wrap each RecyclerView in a one-element array and hide the fields of the
        // same names here; row data still reaches the fields through showDuringList and
        // showDoneList.
        val duringList = arrayOf(root.findViewById<RecyclerView>(R.id.during_task_list))
        val doneList = arrayOf(root.findViewById<RecyclerView>(R.id.done_task_list))
        body.return_data.complete_project_list?.let {
            showDuringList(it, duringList[0], root, memberId)

        }

        val doneCount = body.return_data.completed_project_list_count ?: 0
        body.return_data.completed_project_list?.let {
            showDoneList(it, doneList[0], doneCount, root, memberId)
        }
        // Tabs are built only when the in-progress count is present; that count goes into the
        // first tab's label.
        body.return_data.complete_project_list_count?.let {
            controlTab(root, duringList[0], doneList[0], it)
        }
        (requireActivity() as BaseActivity).gaLogEventScreenView("todolist", this.javaClass.simpleName, memberId)
        // Loading ends only after the lists and tabs exist, which shows the tab bar, border and
        // list layout.
        changeLoading(root, false)
        (requireActivity() as BaseActivity).setOutcomeFragment(false)
        // The label passed names this fragment class and method.
        Utils.checkSchoolEdit(requireActivity(), "${javaClass.name} setTaskList")
    }

    /**
     * Rebuilds the in-progress list: refills the duringList field, creates a TaskListViewAdapter
     * with true as its in-progress flag, and wires the layout manager, divider and paging.
     */
    private fun showDuringList (taskList :Array<*>, duringTaskListView : RecyclerView, root: View, memberId: Int) {
        // The field is cleared first, so calling this again on the same instance replaces the
        // earlier rows.
        duringList.clear()
        if(taskList.isNotEmpty()){
            for(task in taskList){
                // Null entries are skipped; apply hands each non-null task to duringList.add. For
                // example, [a, null, b] gives rows a and b.
                task?.apply(duringList::add)
            }
        } else {
            // An empty first page shows a single DataNothing row instead.
            duringList.add(DataNothing())
        }

        val taskListViewAdapter =
                TaskListViewAdapter(
                        duringList,
                        this,
                        true,
                        root,
                        memberId
                )
        duringTaskListView.apply {
            // The layout manager is set before the scroll listener, because
            // resetDuringTaskListScrollListener reads it from the view and casts it to
            // LinearLayoutManager.
            layoutManager = LinearLayoutManager(activity)
            adapter = taskListViewAdapter
            putDelimiterLine(this)
            resetDuringTaskListScrollListener(this)
        }
    }

    /**
     * 実施中TO-DOリストスクロール追加読み込み
     */
    private fun resetDuringTaskListScrollListener(duringTaskListView: RecyclerView) {
        // Token and member id are read once, when the listener is attached, and every later page
        // uses these values.
        val pref =
                PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        val loginToken = pref.getString("login_token", null)
        val loginMemberId = pref.getInt("login_member_id", 0)
        // Removes listeners left by an earlier call, so only one pager requests pages for this
        // list.
        duringTaskListView.clearOnScrollListeners()
        duringTaskListView.addOnScrollListener(object : EndlessScrollListener(duringTaskListView.layoutManager as LinearLayoutManager) {
                // EndlessScrollListener picks the page value, and it is sent as
                // complete_disp_list_num.
                override fun onLoadMore(page: Int) {
                    Log.d("onLoadMore", "request $page page's message")
                    // Posting defers the request to the view's message queue instead of starting
                    // it inside the scroll callback.
                    duringTaskListView.post {
                        if (loginToken != null && loginMemberId > 0) {
                            // TO-DOリスト取得
                            val request = RequestApi().apiRequestObjectPlane
                            request.create(ConversionCompleteList::class.java)
                                    .getCompleteList(
                                            ConversionCompleteListRequest(
                                                    loginToken,
                                                    loginMemberId,
                                                    complete_disp_list_num = page
                                            )
                                    ).enqueue(object :
                                            Callback<ConversionCompleteListResponse> {
                                        override fun onResponse(call: Call<ConversionCompleteListResponse>, response: Response<ConversionCompleteListResponse>) {
                                            // A null body or a detached fragment drops the page
                                            // without a dialog.
                                            if (isAdded && response.body() != null) {
                                                val body =
                                                        response.body() as ConversionCompleteListResponse
                                                // Only a non-empty complete_project_list changes the
                                                // rows; an empty page leaves both the list and the
                                                // adapter untouched.
                                                body.return_data.complete_project_list?.let {
                                                    if (it.isNotEmpty()) {
                                                        Log.d(
                                                                "onLoadMore",
                                                                "add $page page's message"
                                                        )
                                                        // Appends after the existing rows, including a
                                                        // DataNothing row if the first page was empty.
                                                        for (list in it) {
                                                            duringList.add(list)
                                                        }
                                                        // RecyclerViewに変更通知
                                                        duringTaskListView.adapter?.notifyDataSetChanged()
                                                    }
                                                }

                                            }
                                        }

                                        override fun onFailure(
                                                call: Call<ConversionCompleteListResponse>,
                                                t: Throwable
                                        ) {
                                            // A failed page shows a dialog that retries it; the
                                            // list keeps the rows it had.
                                            if (isAdded) {
                                                // The dialog needs the fragment's current view;
                                                // without one, nothing is shown.
                                                val root = view ?: return
                                                showApiErrorDialog(t.message ?: t.toString(), root)
                                                        .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                                            onLoadMore(page)
                                                        }.show()
                                            }
                                        }
                                    })
                        }
                    }
                }
            })
    }

    /**
     * Builds the done list with a MainPanel made from 1 and doneCount at index 0, so task rows
     * start at position 1. An empty page gives [MainPanel, DataNothing], and the adapter gets
     * false as its in-progress flag.
     */
    private fun showDoneList (taskList :Array<*>, doneTaskListView : RecyclerView, doneCount : Int, root: View, memberId: Int) {
        doneList.clear()
        doneList.add(MainPanel(1, doneCount))
        if(taskList.isNotEmpty()){
            for(task in taskList){
                // Only non-null tasks are added, as in the in-progress list.
                task?.apply(doneList::add)
            }
        } else {
            doneList.add(DataNothing())
        }

        val taskListViewAdapter =
                TaskListViewAdapter(
                        doneList,
                        this,
                        false,
                        root,
                        memberId
                )
        doneTaskListView.apply {
            // The layout manager comes first, because resetDoneTaskListScrollListener casts it to
            // LinearLayoutManager.
            layoutManager = LinearLayoutManager(activity)
            adapter = taskListViewAdapter
            putDelimiterLine(this)
            resetDoneTaskListScrollListener(this)
        }
    }

    /**
     * 完了TO-DOリストスクロール追加読み込み
     */
    private fun resetDoneTaskListScrollListener(doneTaskListView: RecyclerView) {
        // Token and member id are captured once, as in the in-progress pager.
        val pref =
                PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        val loginToken = pref.getString("login_token", null)
        val loginMemberId = pref.getInt("login_member_id", 0)
        // Clearing keeps a single pager on this list when showDoneList runs again.
        doneTaskListView.clearOnScrollListeners()
        doneTaskListView.addOnScrollListener(object : EndlessScrollListener(doneTaskListView.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int) {
                Log.d("onLoadMore", "request $page page's message")
                doneTaskListView.post {
                    if (loginToken != null && loginMemberId > 0) {
                        // TO-DOリスト取得
                        val request = RequestApi().apiRequestObjectPlane
                        // The page goes as the fourth argument, after a literal 0, where the
                        // in-progress request uses the named complete_disp_list_num.
                        request.create(ConversionCompleteList::class.java)
                                .getCompleteList(
                                        ConversionCompleteListRequest(
                                                loginToken,
                                                loginMemberId,
                                                0,
                                                page
                                        )
                                ).enqueue(object :
                                        Callback<ConversionCompleteListResponse> {
                                    override fun onResponse(call: Call<ConversionCompleteListResponse>, response: Response<ConversionCompleteListResponse>) {
                                        if (isAdded && response.body() != null) {
                                            val body =
                                                    response.body() as ConversionCompleteListResponse
                                            // Done pages read completed_project_list, not
                                            // complete_project_list; a null or empty list adds
                                            // nothing.
                                            body.return_data.completed_project_list?.let {
                                                if (it.isNotEmpty()) {
                                                    Log.d(
                                                            "onLoadMore",
                                                            "add $page page's message"
                                                    )
                                                    // New rows go after the MainPanel and any rows
                                                    // already shown.
                                                    for (list in it) {
                                                        doneList.add(list)
                                                    }
                                                    // RecyclerViewに変更通知
                                                    doneTaskListView.adapter?.notifyDataSetChanged()
                                                }
                                            }

                                        }
                                    }

                                    override fun onFailure(
                                            call: Call<ConversionCompleteListResponse>,
                                            t: Throwable
                                    ) {
                                        if (isAdded) {
                                            // With no current view no dialog appears; the retry
                                            // button calls onLoadMore again with the same page.
                                            val root = view ?: return
                                            showApiErrorDialog(t.message ?: t.toString(), root)
                                                    .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                                        onLoadMore(page)
                                                    }.show()
                                        }
                                    }
                                })
                    }
                }
            }
        })
    }

    /**
     * Adds a vertical DividerItemDecoration built with the list's own context.
     */
    private fun putDelimiterLine(list: RecyclerView) {
        list.addItemDecoration(DividerItemDecoration(list.context, DividerItemDecoration.VERTICAL))
    }

    /**
     * Adds two tabs, the first labelled with the in-progress count and the second 実施済 with no
     * count; for example, listSize 3 gives 実施中(3). It then adds a listener that swaps the two
     * lists.
     */
    private fun controlTab (root: View, duringTaskListView: RecyclerView, doneTaskListView: RecyclerView, listSize: Int) {

        val tab = root.findViewById<TabLayout>(R.id.tab_task)

        // データをタブにセット
        tab.newTab().let {
            it.text = "実施中($listSize)"
            tab.addTab(it)
        }

        tab.newTab().let {
            it.text = "実施済"
            tab.addTab(it)
        }

        // Attached after both tabs exist, so it reacts only to later selection changes, not to the
        // tab selected when the first one was added.
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // The position is saved under TAB_SAVE_KEY by ProjectDetailActivity, not saved
                    // at all by DemandActivity, and saved by MainActivity for every other host,
                    // which is cast to MainActivity.
                    Log.d(LOG_NAME, "changed tabSelected : ${tab.position}")
                    //保存
                    if (requireActivity() is ProjectDetailActivity) {
                        (requireActivity() as ProjectDetailActivity).saveSingleIntData(TAB_SAVE_KEY, tab.position)
                    } else if (requireActivity() !is DemandActivity) {
                        (requireActivity() as MainActivity).saveSingleIntData(TAB_SAVE_KEY, tab.position)
                    }

                    // Position 0 shows the in-progress list and any later position shows the done
                    // list; INVISIBLE keeps the hidden list's layout space.
                    if (tab.position > 0) {
                        duringTaskListView.visibility = View.INVISIBLE
                        doneTaskListView.visibility = View.VISIBLE
                    } else {
                        duringTaskListView.visibility = View.VISIBLE
                        doneTaskListView.visibility = View.INVISIBLE
                    }
                }
            }

            // Nothing happens on unselect or reselect; selection alone drives which list is
            // visible.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    // ローディング表示を切り替え
    // ローディング終了の場合、一覧を表示
    fun changeLoading(root: View, isLoading: Boolean) {
        // Both states toggle the same three containers: tab bar, border and task_list_layout.
        val view = root.findViewById<ImageView>(R.id.loading)
        if (isLoading) {
            startLoading(view)
            // GONE takes them out of the layout while loading.
            root.findViewById<TabLayout>(R.id.tab_task).visibility = View.GONE
            root.findViewById<View>(R.id.border_view).visibility = View.GONE
            root.findViewById<ConstraintLayout>(R.id.task_list_layout).visibility = View.GONE
        } else {
            stopLoading(view)
            root.findViewById<TabLayout>(R.id.tab_task).visibility = View.VISIBLE
            root.findViewById<View>(R.id.border_view).visibility = View.VISIBLE
            root.findViewById<ConstraintLayout>(R.id.task_list_layout).visibility = View.VISIBLE
        }
    }
}
