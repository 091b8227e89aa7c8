/*
 * Runs a project search screen inside whichever activity hosts it, then renders the results in a
 * RecyclerView and loads further pages as the list scrolls. onCreateView adjusts the host toolbar
 * and calls startSearchView, which reads login data and search arguments, wires the inputs and
 * starts the first search. execSearchProject answers from a 20-second SharedPreferences cache when
 * the last query matches, otherwise calls the API, and either way ends in setSearchView, which
 * rebuilds the filters, the title, the list and the scroll listener. The picker dialogs write the
 * chosen condition straight into the fragment's fields and call searchProcess, which clears the
 * list and bumps searchGeneration before searching again.
 */
package com.garroren.ui.nav.search

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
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
import com.garroren.models.project.ProjectSearch
import com.garroren.models.project.ProjectSearchCategory
import com.garroren.models.project.ProjectSearchInfo
import com.garroren.models.project.ProjectSearchInput
import com.garroren.models.project.ProjectSearchRequest
import com.garroren.models.project.ProjectSearchResponse
import com.garroren.models.project.ProjectSearchSort
import com.garroren.models.project.ProjectSearchType
import com.garroren.ui.nav.account.DataNothing
import com.garroren.ui.nav.home.EndlessScrollListener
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
 * The search conditions (free_word, category, projectType, sortType) are plain mutable fields that
 * listeners and the nested dialogs write directly; each search reads them when it builds the
 * request and the cache key, so they must be set before searchProcess or execSearchProject is
 * called.
 */
class ProjectSearchFragment : BaseFragment() {
    /**
     * Assigned only in startSearchView; reading it earlier throws IllegalStateException, so every
     * other reader runs from listeners or callbacks installed after that assignment.
     */
    var memberId: Int by Delegates.notNull()
        private set
    /**
     * Total hit count from project_list_count; load-more stops requesting once projectList.size
     * reaches it, and it keeps the previous value when a response omits the count.
     */
    var searchCount = 0
    var token: String? = null
    var free_word: String = ""
    /**
     * Set when the server rejected the parameters and nothing is left to relax; setSearchView then
     * shows zero results whatever the response holds, and load-more is blocked until searchProcess
     * clears it.
     */
    var badParamReSearch = false
    /**
     * Becomes true after the first render so the screen-view event is logged once per fragment
     * instance, not on every re-search.
     */
    private var firstRead = false
    var category: String = ""
    var categoryName: String = ""
    var projectType: Int = 0
    /**
     * Default sort id, the first entry added to sortList; an id from the arguments that is not in
     * sortList is reset to this value.
     */
    var sortType: Int = 7 // おすすめ順
    lateinit var projectView: RecyclerView
    /**
     * Holds both result items and a DataNothing placeholder row, hence Any; the adapter receives
     * this same list instance, so clearing it and notifying empties the screen, and load-more
     * appends to it in place.
     */
    val projectList = arrayListOf<Any>()
    val categoryList = arrayListOf<ProjectSearchCategory>()
    val typeList = arrayListOf<ProjectSearchType>()
    val sortList = arrayListOf<ProjectSearchSort>()
    private lateinit var pref: SharedPreferences
    /**
     * Picker positions, not ids; each is passed as the dialog's starting value so the picker opens
     * on the last choice.
     */
    var categoryPickerSelected: Int = 0
    var typePickerSelected: Int = 0
    var sortPickerSelected: Int = 0
    var isSearchPanel = true
    /**
     * Incremented on every fresh first-page search; a load-more request records the value it
     * started under, and its response is dropped if the value has moved on. Example: page 2 is
     * requested under generation 3, the user searches again (generation 4), and the late page 2 is
     * ignored instead of being appended to the new list.
     */
    private var searchGeneration = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // The same inflated root is handed to every later method and dialog, which look up their
        // views in it, so all of them work on this one view tree.
        val root = inflater.inflate(R.layout.fragment_search, container, false)

        // Chooses the toolbar setup by the type of the host activity; only the two detail-style
        // hosts get a back arrow listener that undoes the hiding done here.
        activity.let {
            if (it is ProjectDetailActivity) {
                // ProjectDetailActivity has its own title and back-arrow view ids, which is why
                // they are passed explicitly here.
                this.setTitleTextVisible(true, getString(R.string.title_search), R.id.product_detail_fragment_title)
                this.setTaskCheckVisible(false, R.id.task_check_layout, R.id.task_count)
                this.setBackArrowVisible(true, R.id.go_back_arrow_demand)
                this.setSearchProjectVisible(false)

                (this.activity as ProjectDetailActivity).changeBottomMenuVisible(false)
                (this.activity as ProjectDetailActivity).changeBottomCarryOutStartMenuVisible(false)
                (this.activity as ProjectDetailActivity).changeBottomCarryOutActionMenuVisible(false)
                (this.activity as ProjectDetailActivity).changeBottomNavMenuVisible(false)

                // Before popping the back stack, the back arrow shows the search icon and the task
                // check again, because this screen hid both on entry and the screen below expects
                // them.
                activity?.apply {
                    findViewById<ImageView>(R.id.go_back_arrow_demand)?.let {
                        it.setOnClickListener {
                            this@ProjectSearchFragment.setSearchProjectVisible(true)
                            this@ProjectSearchFragment.setTaskCheckVisible(
                                true, R.id.task_check_layout, R.id.task_count
                            )
                            (this@ProjectSearchFragment.activity as ProjectDetailActivity).supportFragmentManager.popBackStack()
                        }
                    }
                }
            } else if (it is DemandActivity) {
                // DemandActivity uses the default back arrow id and hides only its single bottom
                // menu.
                this.setTitleTextVisible(true, getString(R.string.title_search), R.id.fragment_title)
                this.setTaskCheckVisible(false, R.id.task_check_layout, R.id.task_count)
                this.setBackArrowVisible(true)
                this.setSearchProjectVisible(false)
                (this.activity as DemandActivity).changeBottomMenuVisible(false)

                activity?.apply {
                    findViewById<ImageView>(R.id.go_back_arrow)?.let {
                        it.setOnClickListener {
                            this@ProjectSearchFragment.setSearchProjectVisible(true)
                            this@ProjectSearchFragment.setTaskCheckVisible(
                                true, R.id.task_check_layout, R.id.task_count
                            )
                            (this@ProjectSearchFragment.activity as DemandActivity).supportFragmentManager.popBackStack()
                        }
                    }
                }
            } else {
                // Any other host shows the title with no back arrow and keeps the task check and
                // news icon, so no back listener is installed in this branch.
                setServiceLogoVisible(false)
                setTitleTextVisible(true, getString(R.string.title_search))
                setBackArrowVisible(false)
                setTaskCheckVisible(true)
                setNewsIconVisible(true)
            }

            // pref is lateinit and is read by startSearchView, setSearchView and
            // execSearchProject, so it has to be assigned before the first of them runs.
            pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
            this.startSearchView(root)
        }

        return root
    }

    /**
     * Sets up the screen and runs the first search: it checks connectivity, reads login data and
     * arguments, wires the free-word field, the sort field and the search button, prepares the
     * RecyclerView, then clears the list and searches.
     */
    private fun startSearchView(root: View) {

        // ネットワークの接続性を確認
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            // When offline nothing is wired and no search runs; the dialog's reconnect button
            // calls this method again with the same root, so the whole setup is repeated once the
            // network is back.
            this.showNetworkErrorDialog(false, root).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                this.startSearchView(root)
            }.show()
            return
        }

        // Type used when the arguments carry no search_type: 2 when login_any_flag is 1, otherwise
        // 1; setSearchView hides the type toggle in the same flag case.
        val defaultProjectType = if (pref.getInt("login_any_flag", 0) == 1) {
            2
        } else {
            1
        }

        token = pref.getString("login_token", null)
        memberId = pref.getInt("login_member_id", 0)
        // Missing argument keys fall back to an empty category and word, the default type and sort
        // 7; a category given here is later matched against the server's category list to pick the
        // picker position and name.
        this.category = this.arguments?.getString("search_category_id", "") ?: ""
        this.projectType = this.arguments?.getInt("search_type", defaultProjectType) ?: defaultProjectType
        this.free_word = this.arguments?.getString("search_word", "") ?: ""
        this.categoryName = this.arguments?.getString("search_category_name", "").toString()
        this.sortType = this.arguments?.getInt("search_sort", 7) ?: 7
        Log.d("ProjectSearch", "arguments = ${arguments} / first sortType = ${sortType}")

        // Without a token and a positive member id the method stops here, leaving the listeners
        // unset and running no search.
        if (token != null && memberId > 0) {

            // ローディング画像定義
            changeLoading(root, true)

            // Returnキー検出時にキーボードを閉じて検索を実行する
            root.findViewById<EditText>(R.id.search_free_word).setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    (this@ProjectSearchFragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                    )

                    // A non-empty word clears any chosen category and resets its picker position,
                    // so the word search is not narrowed by an earlier category choice; the
                    // category dialog applies the reverse rule.
                    if (root.findViewById<EditText>(R.id.search_free_word).text.toString().isNotEmpty()) {
                        this@ProjectSearchFragment.category = ""
                        this@ProjectSearchFragment.categoryName = ""
                        this@ProjectSearchFragment.categoryPickerSelected = 0
                    }

                    this@ProjectSearchFragment.searchProcess(root)
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // the key itself.
                false
            }

            // sortList定義
            this@ProjectSearchFragment.sortList.clear()
            // The order of these entries sets the picker positions used by sortPickerSelected and
            // SortSelectDialog; the first entry, id 7, is also the fallback sort.
            this@ProjectSearchFragment.sortList.add(ProjectSearchSort(7, "おすすめ順"))
            this@ProjectSearchFragment.sortList.add(ProjectSearchSort(1, "期間短い順"))
            this@ProjectSearchFragment.sortList.add(ProjectSearchSort(2, "期限長い順"))
            this@ProjectSearchFragment.sortList.add(ProjectSearchSort(3, "安い順"))
            this@ProjectSearchFragment.sortList.add(ProjectSearchSort(4, "高い順"))
            this@ProjectSearchFragment.sortList.add(ProjectSearchSort(5, "新着順"))

            // Checks that the requested sort id exists. Example: arguments give sort 6, no entry
            // has id 6, so match stays false and sortType becomes 7.
            var match = false
            this@ProjectSearchFragment.sortList.forEach {
                if (it.sort_id == this@ProjectSearchFragment.sortType) {
                    match = true
                }
            }

            if (match == false) {
                this@ProjectSearchFragment.sortType = 7
            }
            Log.d("ProjectSearch", "sortType = ${this@ProjectSearchFragment.sortType}")

            // 並び順リスト初期化
            val setSortStrings = arrayOfNulls<String>(this@ProjectSearchFragment.sortList.size)
            // Builds the picker labels in list order and finds the current sort's position.
            // Example: sortType 3 is the fourth entry, so its label is shown and
            // sortPickerSelected becomes 3.
            this@ProjectSearchFragment.sortList.forEachIndexed { index, data ->
                setSortStrings[index] = data.sort_name
                if (data.sort_id == this@ProjectSearchFragment.sortType) {
                    root.findViewById<TextView>(R.id.search_input_sort).text = data.sort_name
                    this@ProjectSearchFragment.sortPickerSelected = index
                }
            }

            // 並び順リスト定義
            root.findViewById<TextView>(R.id.search_input_sort).setOnClickListener {
                // The labels array is built once, but sortPickerSelected is read at click time, so
                // the dialog opens on the most recent choice.
                showSortSelectDialog(root, sortList.size, setSortStrings, sortPickerSelected)
            }

            // RecyclerView定義
            projectView = root.findViewById(R.id.search_result_project_list) as RecyclerView
            // Must stay a LinearLayoutManager because resetPersonOnScrollListener casts the layout
            // manager to that type.
            projectView.layoutManager = LinearLayoutManager(activity)

            // 検索ボタンクリック定義
            root.findViewById<ImageButton>(R.id.exec_search_button).setOnClickListener {
                (this@ProjectSearchFragment.requireActivity() as BaseActivity /* ouside activity */).gaLogEvent(
                    "search_button", 0, 0, this.memberId
                )

                // Same rule as the Enter-key handler: a typed word drops the category before
                // searching.
                if (root.findViewById<EditText>(R.id.search_free_word).text.toString().isNotEmpty()) {
                    this@ProjectSearchFragment.category = ""
                    this@ProjectSearchFragment.categoryName = ""
                    this@ProjectSearchFragment.categoryPickerSelected = 0
                }

                this@ProjectSearchFragment.searchProcess(root)
            }

            // 検索処理開始
            this@ProjectSearchFragment.projectList.clear()
            // Bumped here as well as in searchProcess so that any load-more response from before
            // this first search counts as stale.
            this@ProjectSearchFragment.searchGeneration++
            execSearchProject(root)
        }
    }

    /**
     * Renders one first-page result from either the API or the cache: refills the word field,
     * category picker, type toggle and title, appends results to projectList, installs a new
     * adapter and a fresh scroll listener, logs the screen view on first use and hides the loading
     * image. Later pages never come through here; they are appended by the scroll listener.
     */
    private fun setSearchView(root: View, searchInfo: ProjectSearchInfo) {
        // フリーワード設定
        root.findViewById<EditText>(R.id.search_free_word).setText(this.free_word)

        // カテゴリ設定
        categoryList.clear()
        // With no category_list the picker list stays empty and no new click listener is set for
        // the category button.
        searchInfo.category_list?.let { category_list ->

            val setCategoryStrings = arrayOfNulls<String>(category_list.size)
            category_list.forEachIndexed { index, data ->
                Log.d(this.BASE_LOG_NAME, "$index => $data")
                categoryList.add(data)
                setCategoryStrings[index] = data.category_name
                Log.d("PSFragment category", "$data ${this.category}")
                // Matching is by id, which also refreshes categoryName from the server's list;
                // when nothing matches, categoryPickerSelected keeps its earlier value.
                if (data.category_id == this.category) {
                    categoryPickerSelected = index
                    categoryName = data.category_name
                }
            }

            // カテゴリ選択
            root.findViewById<ImageView>(R.id.search_input_category).setOnClickListener {
                // The dialog looks up categoryList by picker position, which works because
                // categoryList and setCategoryStrings are filled in the same loop and share the
                // same order.
                this.showCategorySelectDialog(
                    root, category_list.size, setCategoryStrings, categoryPickerSelected
                )
            }
        }

        // タイプ選択
        if (this.projectType == 1) {
            root.findViewById<Button>(R.id.search_input_type_group)
                .setTextColor(ContextCompat.getColor(root.context, R.color.white))
            root.findViewById<Button>(R.id.search_input_type_group)
                .setBackgroundResource(R.drawable.button_search_type_left_active_ver2)
            root.findViewById<Button>(R.id.search_input_type_group).setOnClickListener(null)
            root.findViewById<Button>(R.id.search_input_type_member)
                .setTextColor(ContextCompat.getColor(root.context, R.color.denied_string_color))
            root.findViewById<Button>(R.id.search_input_type_member)
                .setBackgroundResource(R.drawable.button_search_type_right_disable)
            root.findViewById<Button>(R.id.search_input_type_member)
                .setOnClickListener {
                    this.projectType = 2
                    this.category = ""
                    this.searchProcess(root)
                }
        } else {
            root.findViewById<Button>(R.id.search_input_type_group)
                .setTextColor(ContextCompat.getColor(root.context, R.color.denied_string_color))
            root.findViewById<Button>(R.id.search_input_type_group)
                .setBackgroundResource(R.drawable.button_search_type_left_disable)
            root.findViewById<Button>(R.id.search_input_type_group).setOnClickListener {
                this.projectType = 1
                this.category = ""
                this.searchProcess(root)
            }
            root.findViewById<Button>(R.id.search_input_type_member)
                .setTextColor(ContextCompat.getColor(root.context, R.color.white))
            root.findViewById<Button>(R.id.search_input_type_member)
                .setBackgroundResource(R.drawable.button_search_type_right_active_ver2)
            root.findViewById<Button>(R.id.search_input_type_member).setOnClickListener(null)
        }

        // When login_any_flag is 1 the type toggle is hidden entirely, matching the default type 2
        // that startSearchView uses in that case.
        if (pref.getInt("login_any_flag", 0) == 1) {
            root.findViewById<ConstraintLayout>(R.id.search_type_layout).visibility = View.GONE
        } else {
            root.findViewById<ConstraintLayout>(R.id.search_type_layout).visibility = View.VISIBLE
        }

        // タイトル領域設定
        val jointArrayList: MutableList<String> = mutableListOf()
        // Builds the comma-joined title. Example: word "abc", category "12" named "X", type 1
        // gives "abc,X,<group label>"; an empty category, category "0" and type 0 each add
        // nothing, and an empty list falls back to a single fixed label.
        if (free_word != "") {
            jointArrayList.add(free_word)
        }
        if (category.isNotEmpty() && category != "0" && categoryName != "") {
            jointArrayList.add(categoryName)
        }
        if (projectType > 0) {
            if (projectType == 1) {
                jointArrayList.add(getString(R.string.search_type_group))
            } else {
                jointArrayList.add(getString(R.string.search_type_personal))
            }
        }
        if (jointArrayList.size < 1) {
            jointArrayList.add("すべて")
        }

        val mainTitleText = jointArrayList.joinToString(",")
        val searchMainTitleView = root.findViewById<TextView>(R.id.search_result)
        // HtmlSpanner takes the view's current text color and size as the base style for the spans
        // parsed from the HTML below.
        val spanner = HtmlSpanner(searchMainTitleView.currentTextColor, searchMainTitleView.textSize)
        // Only a present count updates searchCount; a missing one keeps the last value, which
        // load-more uses as its limit.
        searchInfo.project_list_count?.let {
            searchCount = it
        }

        // In the bad-parameter state the title leaves out the conditions and always shows 0,
        // whatever the response contained.
        if (!this.badParamReSearch) {
            searchMainTitleView.text =
                spanner.fromHtml("<b>$mainTitleText</b> の検索結果 <font color=\"#ED5D4C\"><b>${searchCount}件</b></font>")
        } else {
            searchMainTitleView.text =
                spanner.fromHtml("検索結果 <font color=\"#ED5D4C\"><b>0件</b></font>")
        }

        // 検索結果
        Log.d(javaClass.name, "projectList before ${projectList}")

        // Results are appended, not replaced, so every caller must clear projectList first
        // (startSearchView and searchProcess do). An empty or missing result list adds one
        // DataNothing row that names the title conditions.
        if (!this.badParamReSearch) {
            val projectListArr = searchInfo.project_list
            if (projectListArr != null && projectListArr.isNotEmpty()) {
                projectListArr.forEach { result ->
                    projectList.add(result)
                }
            } else {
                projectList.add(DataNothing("「$mainTitleText」に一致する情報は見つかりませんでした。\r\n別の条件で再検索してみてください。"))
            }
        } else {
            projectList.add(DataNothing("一致する情報は見つかりませんでした。\r\n別の条件で再検索してみてください。"))
        }

        Log.d(javaClass.name, "projectList after ${projectList}")
        // A new adapter is built over the same shared list on each render; load-more later adds
        // rows to that list and notifies this adapter.
        val projectAdapter = ProjectSearchListViewAdapter(projectList, this, memberId)
        projectView.adapter = projectAdapter

        // Replaced with a fresh listener on every render, so paging for a new result set does not
        // carry on from the previous one.
        resetPersonOnScrollListener()

        // Only on the first render, the urlscheme referrer arguments are passed to
        // Utils.checkReferrer with the "srh" marker, and the result goes into the screen-view
        // event as the media id.
        if (!this.firstRead) {
            Log.d("directOpen ProjectSea", this.arguments.toString())
            val rq = this.arguments?.getString("urlscheme_referrer_string", "") ?: ""
            val rt = this.arguments?.getString("urlscheme_referrer_target", "") ?: ""
            val rr = this.arguments?.getString("urlscheme_referrer_segment", "") ?: ""
            val mediaId = Utils.checkReferrer(rq, rt, "srh", rr, "")

            (this.requireActivity() as BaseActivity  /* ouside activity */).gaLogEventScreenView(
                "searchresult", this@ProjectSearchFragment.javaClass.simpleName, this.memberId, null, null, null, mediaId
            )
        }

        this.firstRead = true

        // Loading is hidden only after the list, title and listeners are in place, so the search
        // layout reappears fully built.
        changeLoading(root, false)
        // The host is DemandActivity (or ProjectDetailActivity), never MainActivity; the flag lives in BaseActivity.
        (requireActivity() as BaseActivity).setOutcomeFragment(false)

        Utils.checkSchoolEdit(requireActivity(), "${javaClass.name} setSearchView")
    }

    /**
     * The long title view is hidden when the screen stops, so it does not stay visible over
     * whatever the host shows next.
     */
    override fun onStop() {
        super.onStop()
        setTitleTextVisible(false, null, R.id.fragment_title_long)
    }

    /**
     * Entry point for every user-started new search: it takes the word from the field, shows
     * loading, empties the list and notifies the adapter so old rows disappear, bumps the
     * generation, clears the bad-parameter state and runs the search.
     */
    fun searchProcess(root: View) {
        this.free_word = root.findViewById<EditText>(R.id.search_free_word).text.toString()

        changeLoading(root, true)
        this.projectList.clear()
        this.searchGeneration++

        this@ProjectSearchFragment.projectView?.let {
            it.adapter?.notifyDataSetChanged()
        }

        // Cleared so that a zero-result state from an earlier rejected query does not carry over
        // to the new one.
        this.badParamReSearch = false
        this.execSearchProject(root)
    }

    /**
     * All three pickers are shown under the same fragment tag and get this fragment and the root
     * view directly in their constructors.
     */
    private fun showCategorySelectDialog(
        root: View, pickerMaxSize: Int, setStrings: Array<String?>, selected: Int
    ) {
        val numberPickerDialog = CategorySelectDialog(pickerMaxSize, setStrings, selected, this, root)
        numberPickerDialog.show(requireActivity().supportFragmentManager, "span_setting_dialog")
    }

    private fun showTypeSelectDialog(
        root: View, pickerMaxSize: Int, setStrings: Array<String?>, selected: Int
    ) {
        val numberPickerDialog = TypeSelectDialog(pickerMaxSize, setStrings, selected, this, root)
        numberPickerDialog.show(requireActivity().supportFragmentManager, "span_setting_dialog")
    }

    private fun showSortSelectDialog(
        root: View, pickerMaxSize: Int, setStrings: Array<String?>, selected: Int
    ) {
        val numberPickerDialog = SortSelectDialog(pickerMaxSize, setStrings, selected, this, root)
        numberPickerDialog.show(requireActivity().supportFragmentManager, "span_setting_dialog")
    }

    // 案件検索
    private fun execSearchProject(root: View) {
        // The cache is the last successful first-page response plus the query that produced it and
        // an expiry time; all three entries must exist for it to be used.
        val projectSearchFragmentInput = pref.getString("project_search_fragment_input", null)
        val projectSearchFragmentResponse = pref.getString("project_search_fragment_response", null)
        val projectSearchFragmentDateTime = pref.getString("project_search_fragment_datetime", null)
        // The same pattern, with the default locale and time zone, both writes the expiry and
        // parses it back, so the two values line up on one device.
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss"
        )

        if (projectSearchFragmentResponse != null && projectSearchFragmentDateTime != null && projectSearchFragmentInput != null) {
            val savedProjectSearchInput = Gson().fromJson(
                projectSearchFragmentInput, ProjectSearchInput::class.java
            )

            // A cache hit needs the expiry to lie in the future and all four conditions to be
            // equal. Example: a search at 10:00:00 stores 10:00:20; the same query at 10:00:15
            // reuses it, while at 10:00:25 or with another sort it calls the API.
            if (Date().before(sdf.parse(projectSearchFragmentDateTime)) && savedProjectSearchInput.category == this.category && savedProjectSearchInput.freeWord == this.free_word && savedProjectSearchInput.projectType == this.projectType && savedProjectSearchInput.sortType == this.sortType) {
                val searchInfo = Gson().fromJson(
                    projectSearchFragmentResponse, ProjectSearchInfo::class.java
                )

                this.setSearchView(root, searchInfo)
                return
            }
        }

        // This first-page request passes no page number, unlike the load-more request.
        val projectRequest = RequestApi().apiRequestObjectPlane
            .create(ProjectSearch::class.java)
        // token!! depends on startSearchView having checked the token; every later caller reaches
        // this method only after that check passed.
        val projectSearchCall = projectRequest.getProjectSearch(
            ProjectSearchRequest(
                token!!,
                memberId,
                this.free_word,
                this.category,
                this.projectType,
                this.sortType
            )
        )

        projectSearchCall.enqueue(object : Callback<ProjectSearchResponse> {
            override fun onResponse(call: Call<ProjectSearchResponse>, response: Response<ProjectSearchResponse>) {
                // A response that arrives after the fragment is detached is ignored, so nothing
                // below calls requireActivity or touches the views of a gone screen.
                if (this@ProjectSearchFragment.isAdded) {
                    if (response.body() != null) {
                        val baseResponse: ProjectSearchResponse = response.body()!!

                        when (baseResponse.result) {
                            "API_MAINTENANCE" -> {
                                // On maintenance a forced-logout dialog is shown and the loading
                                // image is not hidden.
                                activity?.let {
                                    Utils.forcedLogoutDialog(it, baseResponse.return_data.err_message)
                                }
                            }
                            "OK" -> {
                                // The cache key is built from the fields as they are when the
                                // response arrives, and it is stored next to the response data.
                                val searchInput = ProjectSearchInput(
                                    this@ProjectSearchFragment.free_word,
                                    this@ProjectSearchFragment.category,
                                    this@ProjectSearchFragment.projectType,
                                    this@ProjectSearchFragment.sortType
                                )
                                val calendar = Calendar.getInstance()
                                calendar.time = Date()
                                // The cached response counts as fresh for 20 seconds after it is
                                // stored.
                                calendar.add(Calendar.SECOND, 20)
                                // apply() writes the three entries asynchronously; the in-memory
                                // values are visible to the next cache read straight away.
                                PreferenceManager.getDefaultSharedPreferences(this@ProjectSearchFragment.requireActivity().applicationContext)
                                    .edit()
                                    .putString(
                                        "project_search_fragment_input",
                                        Gson().toJson(searchInput)
                                            .toString()
                                    )
                                    .putString(
                                        "project_search_fragment_response",
                                        Gson().toJson(baseResponse.return_data)
                                            .toString()
                                    )
                                    .putString(
                                        "project_search_fragment_datetime",
                                        sdf.format(calendar.time)
                                    )
                                    .apply()
                                this@ProjectSearchFragment.setSearchView(root, baseResponse.return_data)
                            }
                            "BAD_PARAM_ERROR" -> {
                                Log.d("PSFragment result", "${baseResponse}")
                                // A rejected query is relaxed once by dropping category and type.
                                // If both are already cleared, or the relaxed query is also
                                // rejected, an empty result is shown. Example: category "12", type
                                // 1, word "" leads to a retry with "" and 0, and badParamReSearch
                                // is set first, so even a successful retry renders 0 results.
                                if (this@ProjectSearchFragment.category == "" && this@ProjectSearchFragment.projectType == 0) {
                                    // The relaxed query was rejected too, so an empty result is shown.
                                    this@ProjectSearchFragment.badParamReSearch = true
                                    this@ProjectSearchFragment.setSearchView(root, baseResponse.return_data)
                                } else {
                                    this@ProjectSearchFragment.category = ""
                                    this@ProjectSearchFragment.projectType = 0
                                    if (this@ProjectSearchFragment.free_word == "") {
                                        this@ProjectSearchFragment.badParamReSearch = true
                                    }
                                    // The retry goes through execSearchProject again and can
                                    // therefore be answered from the cache.
                                    this@ProjectSearchFragment.execSearchProject(root)
                                }
                            }
                            else -> {
                                // For any other result, a server message opens a dialog whose
                                // button retries the same search; with no message, only the
                                // loading image is hidden.
                                baseResponse.return_data.err_message?.let { err_msg ->
                                    this@ProjectSearchFragment.showApiErrorDialog(err_msg, root)
                                        .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                            this@ProjectSearchFragment.execSearchProject(root)
                                        }.show()
                                } ?: this@ProjectSearchFragment.changeLoading(root, false)
                            }
                        }
                    } else if (this@ProjectSearchFragment.isAdded) {
                        // A response without a body, such as a non-2xx reply, is shown with the
                        // HTTP status message and code, and the dialog retries the same search.
                        this@ProjectSearchFragment.showApiErrorDialog(
                            response.message(), root, response.code()
                        ).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                            this@ProjectSearchFragment.execSearchProject(root)
                        }.show()
                    }
                }
            }

            // A transport failure with a message opens a retry dialog; with no message the loading
            // image is just hidden.
            override fun onFailure(call: Call<ProjectSearchResponse>, t: Throwable) {
                if (this@ProjectSearchFragment.isAdded) {
                    t.message?.let { systemMessage ->
                        this@ProjectSearchFragment.showApiErrorDialog(systemMessage, root)
                            .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                this@ProjectSearchFragment.execSearchProject(root)
                            }.show()
                    } ?: this@ProjectSearchFragment.changeLoading(root, false)
                }
            }
        })
    }

    // 続きの検索ロジック
    private fun resetPersonOnScrollListener() {
        // Earlier listeners are removed first; otherwise each render would add another one and a
        // single scroll would fire several page requests.
        this.projectView.clearOnScrollListeners()
        val layoutManager = this.projectView!!.layoutManager
        this.projectView!!.addOnScrollListener(object : EndlessScrollListener(layoutManager as LinearLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                Log.d("onLoadMore", "request $current_page page's message")
                // The page request is posted to the RecyclerView's queue, so the checks and the
                // request run outside the scroll callback.
                this@ProjectSearchFragment.projectView?.post {
                    // A further page is requested only while logged in, outside the bad-parameter
                    // state, and while fewer rows are held than the total. Example: searchCount 45
                    // with 20 rows requests the page; with 45 rows nothing is sent.
                    if (this@ProjectSearchFragment.token != null && this@ProjectSearchFragment.memberId > 0 && !this@ProjectSearchFragment.badParamReSearch && this@ProjectSearchFragment.searchCount > this@ProjectSearchFragment.projectList.size) {
                        val projectRequest = RequestApi().apiRequestObjectPlane
                            .create(ProjectSearch::class.java)
                        val projectSearchCall = projectRequest.getProjectSearch(
                            ProjectSearchRequest(
                                this@ProjectSearchFragment.token!!,
                                this@ProjectSearchFragment.memberId,
                                this@ProjectSearchFragment.free_word,
                                this@ProjectSearchFragment.category,
                                this@ProjectSearchFragment.projectType,
                                this@ProjectSearchFragment.sortType,
                                current_page
                            )
                        )
                        // Records the generation that was current when this page was requested,
                        // for the check in onResponse.
                        val generation = this@ProjectSearchFragment.searchGeneration
                        projectSearchCall.enqueue(object : Callback<ProjectSearchResponse> {
                            override fun onResponse(call: Call<ProjectSearchResponse>, response: Response<ProjectSearchResponse>) {
                                // A null body or a response from an older search is dropped
                                // silently, with no dialog and no change to the list.
                                if (response.body() != null && generation == this@ProjectSearchFragment.searchGeneration) {
                                    val baseResponse: ProjectSearchResponse = response.body()!!
                                    if (baseResponse.return_data.project_list != null) {
                                        // A null or empty page appends nothing and leaves the
                                        // adapter untouched.
                                        if (baseResponse.return_data.project_list.size != 0) {
                                            Log.d(
                                                "onLoadMore",
                                                "add $current_page page's message"
                                            )
                                            for (i in baseResponse.return_data.project_list.indices) {
                                                Log.d(
                                                    "elements",
                                                    baseResponse.return_data.project_list[i]
                                                        .toString()
                                                )
                                                this@ProjectSearchFragment.projectList.add(
                                                    baseResponse.return_data.project_list[i]
                                                )
                                            }
                                            this@ProjectSearchFragment.projectView?.let {
                                                // The adapter is told that the whole data set
                                                // changed, so every row is rebound after each
                                                // appended page.
                                                it.adapter?.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                }
                            }

                            // A load-more failure shows a dialog that retries the page.
                            override fun onFailure(call: Call<ProjectSearchResponse>, t: Throwable) {
                                // Nothing happens once the fragment is detached or its view is
                                // gone; the retry button calls onLoadMore again with the same
                                // page, which checks the conditions afresh.
                                if (!this@ProjectSearchFragment.isAdded) return
                                val root = this@ProjectSearchFragment.view ?: return
                                this@ProjectSearchFragment.showApiErrorDialog(t.message ?: t.toString(), root)
                                    .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                        onLoadMore(current_page)
                                    }.show()
                            }
                        })
                    }
                }
            }
        })
    }

    /**
     * While loading, the whole search layout is hidden, not just covered, and it is shown again on
     * stop; startLoading and stopLoading drive the loading image itself.
     */
    private fun changeLoading(root: View, isLoading: Boolean) {

        val loadingImage = root.findViewById<ImageView>(R.id.loading)

        if (isLoading) {
            this.startLoading(loadingImage)
            root.findViewById<ConstraintLayout>(R.id.search_layout).visibility = View.GONE
        } else {
            this.stopLoading(loadingImage)
            root.findViewById<ConstraintLayout>(R.id.search_layout).visibility = View.VISIBLE
        }
    }

    /**
     * カテゴリ用ナンバーピッカーダイアログ実装クラス
     */
    class CategorySelectDialog(
        private val pickerMaxSize: Int = 0,
        private val setStrings: Array<String?> = arrayOf(),
        private val selected: Int = 0,
        private val fragment: ProjectSearchFragment? = null,
        private val root: View? = null
    ) : DialogFragment() {
        /**
         * The fragment and root are held only in constructor fields and not saved in a bundle,
         * which is why the null check below is needed.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Made again by the system (the screen turned): the search screen and view it was
            // given are gone, so it closes before a dialog is made.
            if (fragment == null) { showsDialog = false; dismiss() }
        }

        // ナンバーピッカーダイアログ生成準備
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // All three dialogs inflate the same picker layout and picker id and differ only in
            // their title and in what they write back.
            val builder = AlertDialog.Builder(requireActivity())
            val inflater = requireActivity().layoutInflater

            // ダイアログ用レイアウトを読み込む
            val customRoot = inflater.inflate(R.layout.category_numberpicker_dialog, null, false)

            // ナンバーピッカー設定
            customRoot.findViewById<NumberPicker>(R.id.search_category_select).apply {
                this.wrapSelectorWheel = false
                this.minValue = 0
                // The picker range runs from 0 to pickerMaxSize - 1, and displayedValues has
                // exactly pickerMaxSize labels, so every position has a label.
                this.maxValue = pickerMaxSize - 1
                this.displayedValues = setStrings
                this.value = selected
            }
            builder.setTitle("カテゴリを選択してください。")
            builder.setPositiveButton("OK") { _, _ ->
                customRoot.findViewById<NumberPicker>(R.id.search_category_select).let { picker ->
                    this.fragment!!.categoryPickerSelected = picker.value
                    // The picker position indexes categoryList, which setSearchView filled in the
                    // same order as the labels.
                    this.fragment.category = this.fragment.categoryList[picker.value].category_id
                    this.fragment.categoryName =
                        this.fragment.categoryList[picker.value].category_name
                    // A real category, meaning not empty and not "0", clears the word field, so
                    // searchProcess reads an empty word; this is the reverse of the button and
                    // Enter-key rule, under which a word clears the category.
                    if (this.fragment.category.isNotEmpty() && this.fragment.category != "0") {
                        root!!.findViewById<EditText>(R.id.search_free_word).setText("")
                    }
                    // searchProcess reads the word field from this root, so the clearing above has
                    // to happen before this call.
                    this.fragment.searchProcess(root!!)
                }
            }
            builder.setNegativeButton("Cancel", null)
            builder.setView(customRoot)
            return builder.create()
        }
    }

    /**
     * タイプ用ナンバーピッカーダイアログ実装クラス
     */
    class TypeSelectDialog(
        private val pickerMaxSize: Int = 0,
        private val setStrings: Array<String?> = arrayOf(),
        private val selected: Int = 0,
        private val fragment: ProjectSearchFragment? = null,
        private val root: View? = null
    ) : DialogFragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Made again by the system (the screen turned): the search screen and view it was
            // given are gone, so it closes before a dialog is made.
            if (fragment == null) { showsDialog = false; dismiss() }
        }

        // ナンバーピッカーダイアログ生成準備
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(requireActivity())
            val inflater = requireActivity().layoutInflater

            // ダイアログ用レイアウトを読み込む
            val customRoot = inflater.inflate(R.layout.category_numberpicker_dialog, null, false)

            // ナンバーピッカー設定
            customRoot.findViewById<NumberPicker>(R.id.search_category_select).apply {
                this.wrapSelectorWheel = false
                this.minValue = 0
                this.maxValue = pickerMaxSize - 1
                this.displayedValues = setStrings
                this.value = selected
            }
            builder.setTitle("タイプを選択してください。")
            builder.setPositiveButton("OK") { _, _ ->
                customRoot.findViewById<NumberPicker>(R.id.search_category_select).let { picker ->
                    this.fragment!!.typePickerSelected = picker.value
                    // The picker position indexes the fragment's typeList to get the type id sent
                    // with the next search.
                    this.fragment.projectType = this.fragment.typeList[picker.value].type_id
                    this.fragment.searchProcess(root!!)
                }
            }
            builder.setNegativeButton("Cancel", null)
            builder.setView(customRoot)
            return builder.create()
        }
    }

    /**
     * 並び順用ナンバーピッカーダイアログ実装クラス
     */
    class SortSelectDialog(
        private val pickerMaxSize: Int = 0,
        private val setStrings: Array<String?> = arrayOf(),
        private val selected: Int = 0,
        private val fragment: ProjectSearchFragment? = null,
        private val root: View? = null
    ) : DialogFragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Made again by the system (the screen turned): the search screen and view it was
            // given are gone, so it closes before a dialog is made.
            if (fragment == null) { showsDialog = false; dismiss() }
        }

        // ナンバーピッカーダイアログ生成準備
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(requireActivity())
            val inflater = requireActivity().layoutInflater

            // ダイアログ用レイアウトを読み込む
            val customRoot = inflater.inflate(R.layout.category_numberpicker_dialog, null, false)

            // ナンバーピッカー設定
            customRoot.findViewById<NumberPicker>(R.id.search_category_select).apply {
                this.wrapSelectorWheel = false
                this.minValue = 0
                this.maxValue = pickerMaxSize - 1
                this.displayedValues = setStrings
                this.value = selected
            }
            builder.setTitle("並び順を選択してください。")
            builder.setPositiveButton("OK") { _, _ ->
                customRoot.findViewById<NumberPicker>(R.id.search_category_select).let { picker ->
                    this.fragment!!.sortPickerSelected = picker.value
                    // The id and the visible label are updated before searching, because
                    // searchProcess and the cache key read sortType.
                    this.fragment.sortType = this.fragment.sortList[picker.value].sort_id
                    this.root!!.findViewById<TextView>(R.id.search_input_sort).text =
                        this.fragment.sortList[picker.value].sort_name
                    this.fragment.searchProcess(root)
                }
            }
            builder.setNegativeButton("Cancel", null)
            builder.setView(customRoot)
            return builder.create()
        }
    }
}
