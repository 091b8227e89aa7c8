/*
 * Shows a paged list of projects found by a search whose conditions come from the fragment's
 * arguments, and lets the user change the sort order. onCreateView sets up the title bar and back
 * arrow for the hosting activity, then startSearchView loads the stored credentials and arguments,
 * prepares the sort picker and calls execSearchProject. execSearchProject either reuses a result
 * saved in SharedPreferences for 20 seconds or sends a guest or member request through Retrofit.
 * Each OK reply and each cache hit ends in setSearchView, which fills projectList, attaches a new
 * adapter and arms the scroll listener that fetches later pages. The condition fields,
 * projectList, search_count, bad_param_re_search and searchGeneration are shared by all of these
 * steps, so a new search clears the list and advances the generation before it sends anything.
 */
package com.garroren.ui.nav.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.MainActivity
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.login.GuestProjectSearch
import com.garroren.models.login.GuestProjectSearchRequest
import com.garroren.models.login.GuestProjectSearchResponse
import com.garroren.models.project.ProjectSearchCategory
import com.garroren.models.project.ProjectSearchSort
import com.garroren.models.project.ProjectSearchType
import com.garroren.models.project.ProjectSearchV1
import com.garroren.models.project.ProjectSearchV1Info
import com.garroren.models.project.ProjectSearchV1Input
import com.garroren.models.project.ProjectSearchV1Request
import com.garroren.models.project.ProjectSearchV1Response
import com.garroren.models.project.SearchCategoryListData
import com.garroren.ui.nav.account.DataNothing
import com.garroren.ui.nav.home.EndlessScrollListener
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.properties.Delegates
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// 検索コントローラ
// 外部引数
// ・受けるバンドル
// 1.FreeWord  : 自由検索ワード
// 2.Type      : 学生・法人
// 3.Feature   : 特集を指定
// 4.Category  : カテゴリを指定
// 5.Campaign  : キャンペーンカテゴリを選択されたもの
// 6.Sort      : 並び順を選択されたもの（初期値:7）
class ProjectSearchResultFragment() : BaseFragment() {

    // モデルに渡すものと同じ（Bundle系を含む）
    // 値を渡されるときは文字列仕様にしておく
    private var free_word: String? = null
    /**
     * Search type sent to the server. startSearchView defaults it to 2 when the stored
     * login_any_flag is 1 and to 1 otherwise, and a BAD_PARAM_ERROR reply resets it to 0 before
     * the search is resent.
     */
    private var project_type = 0
    /**
     * These four ids are kept as strings. startSearchView turns a missing argument into an empty
     * string. When setSearchView chooses the header icon, a category of "0" counts as no category.
     */
    private var feature: String? = null
    private var category: String? = null
    private var campaign: String? = null
    private var saveinfo: String? = null
    /**
     * Server sort id. Before the first request, startSearchView replaces any value that is not
     * among the ids in sortList with 7, so the picker label has a matching row.
     */
    private var sort_type = 7

    private var category_picker_selected = 0
    /**
     * Index into sortList of the row the sort picker opens on. startSearchView and the picker's OK
     * button keep it in step with sort_type.
     */
    private var sort_picker_selected = 0
    private var type_picker_selected = 0

    /**
     * Becomes true after the first setSearchView and is not cleared anywhere here. The referrer
     * save and the screen-view event therefore run once per fragment instance, even when the user
     * re-sorts.
     */
    private var first_read = false
    /**
     * Set when a BAD_PARAM_ERROR reply leaves nothing useful to search. While it is true,
     * setSearchView shows a fixed no-match row instead of the reply's projects, and the scroll
     * listener stops paging. Only searchProcess sets it back to false.
     */
    private var bad_param_re_search = false
    /**
     * Counts fresh searches. Each page request remembers the value it saw, and its reply is
     * dropped if the count has moved on. For example, a page requested at 3 is discarded once a
     * re-sort has made the count 4.
     */
    private var searchGeneration = 0

    /**
     * Delegates.notNull makes a read before startSearchView assigns it throw
     * IllegalStateException. It is 0 when no member id is stored, and that value passes the
     * request check only for guests.
     */
    var memberId: Int by Delegates.notNull()
        private set
    /**
     * Holds the guest token or the login token, picked by the is_guest_user preference. The
     * requests assert it non-null with !!, and startSearchView and the scroll listener send only
     * after checking that it is set.
     */
    private var token: String? = null
    /**
     * Total number of matches the server reported. A reply with a null count keeps the previous
     * value. Paging continues only while this total exceeds projectList.size.
     */
    private var search_count = 0


    /**
     * These accessors read and write the condition fields directly. Values written before the view
     * is created are overwritten when startSearchView reloads every condition from the arguments
     * while online.
     */
    fun getFree_word(): String?{
        return free_word
    }
    fun setFree_word(text: String?){
        free_word = text
    }
    fun getCategory(): String? {
        return category
    }
    fun setCategory(text: String?){
        category = text
    }
    fun getCampaign(): String? {
        return campaign
    }
    fun setCampaign(text: String?){
        campaign = text
    }
    fun getSaveinfo(): String? {
        return saveinfo
    }
    fun setSaveinfo(text: String?){
        saveinfo = text
    }
    fun getFeature(): String? {
        return feature
    }
    fun setFeature(text: String?){
        feature = text
    }
    fun getProjectType(): Int {
        return project_type
    }
    fun setProjectType(type: Int){
        project_type = type
    }
    fun getSortType(): Int {
        return sort_type
    }
    fun setSortType(sort: Int){
        sort_type = sort
    }

    /**
     * Holds project rows, or a single DataNothing row when nothing matched. The adapter built in
     * setSearchView receives this same list object, so appending a page and calling
     * notifyDataSetChanged is enough to show it.
     */
    val projectList = ArrayList<Any>()
    val categoryList = ArrayList<ProjectSearchCategory>()
    val typeList = ArrayList<ProjectSearchType>()
    val sortList = ArrayList<ProjectSearchSort>()
    var isSearchPanel = true

    // リサイクラービュー
    private lateinit var project_view: RecyclerView

    /**
     * Default SharedPreferences, assigned at the start of onCreateView. The later methods read
     * login state and the cached search from it, so none of them may run before onCreateView.
     */
    private lateinit var pref: SharedPreferences


    // Viewに合わせてInflate
    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_search_result, container, false)
        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        //（１）ProjectDetailActivity上の場合はタイトルと戻るボタンをProjectDetailActivityのものとする
        if(activity is ProjectDetailActivity) {
            // タイトル設定・左戻るボタン設定
            setTitleTextVisible(true, getString(R.string.title_search), R.id.product_detail_fragment_title)
            // Inside ProjectDetailActivity, the task check and the search entry are hidden while
            // this list is shown, and the four bottom menus are all switched off.
            setTaskCheckVisible(false, R.id.task_check_layout, R.id.task_count)
            setBackArrowVisible(true, R.id.go_back_arrow_demand)
            setSearchProjectVisible(false)
            (activity as ProjectDetailActivity).changeBottomMenuVisible(false)
            (activity as ProjectDetailActivity).changeBottomCarryOutStartMenuVisible(false)
            (activity as ProjectDetailActivity).changeBottomCarryOutActionMenuVisible(false)
            (activity as ProjectDetailActivity).changeBottomNavMenuVisible(false)
            // This back arrow restores the search entry, and the task check for non-guests, before
            // popping this fragment off the activity's own fragment back stack rather than a
            // navigation graph.
            activity?.findViewById<ImageView>(R.id.go_back_arrow_demand)?.setOnClickListener {
                setSearchProjectVisible(true)
                if (!pref.getBoolean("is_guest_user", false)) {
                    setTaskCheckVisible(true, R.id.task_check_layout, R.id.task_count)
                }
                (activity as ProjectDetailActivity).supportFragmentManager.popBackStack()
            }
        // （２）通常は、オプションタイトルを設定し、左戻るボタンを設定（activityのものを利用）
        }else {
            // タイトル設定・左戻るボタン設定
            setServiceLogoVisible(false)
            setTitleTextVisible(true, getString(R.string.title_search))
            setBackArrowVisible(true)
            // Read once here. The back-arrow listener below captures this value, so what it
            // restores follows the guest flag as it was when the view was created.
            val is_guest = pref.getBoolean("is_guest_user", false)
            if(!is_guest){
                setTaskCheckVisible(true)
                setNewsIconVisible(true)
            }else{
                setTaskCheckVisible(false)
                setNewsIconVisible(false)
            }
            // In the navigation host, the back arrow pops the nav back stack. When popBackStack
            // returns false because there was nothing to pop, it navigates to the home destination
            // instead.
            activity?.findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener {
                Log.d(javaClass.name, "go back tapped.")
                setSearchProjectVisible(true)
                if(!is_guest) {
                    setTaskCheckVisible(true)
                }
                if (!findNavController().popBackStack()) {
                    findNavController().navigate(R.id.navigation_home)
                }
            }
        }

        // 初回読み込み
        startSearchView(root)
        return root
    }

    /**
     * When offline, this method only shows the network dialog, whose reconnect button calls it
     * again, so it repeats until a connection exists. When online, it loads credentials and
     * arguments. If a token exists together with either a member id above 0 or the guest flag, it
     * starts loading, prepares the sort picker, resets the list and runs the first search.
     * Otherwise the inflated layout is left as it is.
     */
    private fun startSearchView(root: View) {
        // ネットワークエラー対応
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            showNetworkErrorDialog(false, root)
                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                    startSearchView(root)
                }.show()
        } else {
            // ユーザ情報の取得
            val is_guest = pref.getBoolean("is_guest_user", false)
            // Default search type when the arguments carry none. For example, a stored
            // login_any_flag of 1 gives 2, and a flag of 0 or a missing flag gives 1.
            val free_param = if (pref.getInt("login_any_flag", 0) == 1) {
                2
            } else {
                1
            }

            token = if (is_guest) {
                pref.getString("guest_token", null)
            } else {
                pref.getString("login_token", null)
            }
            // Falls back to 0 when no member id is stored. For a non-guest, that value blocks the
            // search below.
            memberId = pref.getInt("login_member_id", 0)

            // Each value falls back to its default when the key is missing, and the elvis also
            // covers a null arguments bundle. Free word, campaign, category, save info and feature
            // become empty strings rather than null.
            project_type = arguments?.getInt("search_type", free_param) ?: free_param
            free_word = arguments?.getString("search_word", "") ?: ""
            campaign = arguments?.getString("search_campaign_id", "") ?: ""
            category = arguments?.getString("search_category_id", "") ?: ""
            saveinfo = arguments?.getString("search_save_info_id", "") ?: ""
            feature = arguments?.getString("search_feature_id", "") ?: ""
            sort_type = arguments?.getInt("search_sort", 7) ?: 7

            Log.d("ProjectSearch", "arguments = $arguments / " +
                    "first sortType = $sort_type / " +
                    "category : $category / campaign : $campaign / saveinfo : $saveinfo / " +
                    "feature : $feature / free_word : $free_word")

            // A guest may search with memberId 0. A member needs a positive id. Without a token
            // nothing is requested and no loading animation starts.
            if (token != null && (memberId > 0 || is_guest)) {
                // ローディングアニメの開始
                changeLoading(root, true)

                // The list is rebuilt on every call, so a reconnect retry does not duplicate
                // entries. Its order is the order shown in the picker, and its ids are what the
                // server receives as the sort.
                sortList.clear()
                sortList.add(ProjectSearchSort(7, "オススメ順"))
                sortList.add(ProjectSearchSort(1, "期間短い順"))
                sortList.add(ProjectSearchSort(2, "期限長い順"))
                sortList.add(ProjectSearchSort(3, "安い順"))
                sortList.add(ProjectSearchSort(4, "高い順"))
                sortList.add(ProjectSearchSort(5, "新着順"))
                // もし並び替えIDがあっていなければ7にする。
                if(sortList.none{it.sort_id == sort_type}){
                    sort_type = 7
                }
                Log.d("ProjectSearch", "sortType = $sort_type")

                // 並び順のListView表示をセット
                val sort_list_array = arrayOfNulls<String>(sortList.size)
                // Fills the picker labels in sortList order and finds the row for sort_type. With
                // sort_type 5, the label shows the sixth entry and sort_picker_selected becomes 5.
                for ((sort_index, sort_element) in sortList.withIndex()) {
                    sort_list_array[sort_index] = sort_element.sort_name
                    // 初期値設定
                    if (sort_element.sort_id == sort_type) {
                        root.findViewById<TextView>(R.id.search_input_sort).text =
                            sort_element.sort_name
                        sort_picker_selected = sort_index
                    }
                }

                // 並び順セレクトボタンの設定
                root.findViewById<TextView>(R.id.search_input_sort).setOnClickListener {
                    // The listener reads sort_picker_selected when it is tapped, not when it is
                    // attached, so the picker reopens on the row chosen last.
                    showSortSelectDialog(root, sortList.size, sort_list_array, sort_picker_selected)
                }

                // Project検索の実行
                project_view = root.findViewById(R.id.search_result_project_list)
                // Emptied before the first request, so a reconnect retry does not keep rows from
                // an earlier attempt.
                projectList.clear()
                // Advancing the generation here means a page reply still in flight from an earlier
                // call is not appended to the new list.
                searchGeneration++

                // リサイクラービューへの反映
                project_view.layoutManager = LinearLayoutManager(activity)

                // 検索実行結果の読み込みを開始する
                execSearchProject(root)
            }
        }
    }

    // 検索結果をViewに反映させるメソッド
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setSearchView(root: View, search_response_no_error: ProjectSearchV1Info){

        // Runs once per displayed search, whether the data came from the cache or from a reply. It
        // picks the header icon, writes the condition text and count, appends the results or a
        // no-match row to projectList, and swaps in a fresh adapter and scroll listener.
        Log.d("ProjectSearch", "setSearchView: sortType = $sort_type / " +
                "category : $category / campaign : $campaign / saveinfo : $saveinfo / " +
                "free_word : $free_word")

        // アイコンの選択（どれが検索キーになっているかによってアイコンを変更）
        val search_type_icon = root.findViewById<ImageView>(R.id.campaign_image)
        val icon_search_type_icon = root.findViewById<ImageView>(R.id.search_type_icon)
        val view_search_type_icon_word_space = root.findViewById<View>(R.id.search_icon_word_space)
        // Only the first matching condition in this chain sets the icon. A non-empty free word
        // gives the glass icon. Next, a campaign loads campaign_category_img into the large image.
        // Next, a category other than "0", then save info, then feature loads result_img into the
        // small icon. For example, an empty free word with campaign "3" and category "5" shows the
        // campaign image.
        if(free_word != "") {
            search_type_icon.visibility = View.GONE
            view_search_type_icon_word_space.visibility = View.GONE
            icon_search_type_icon.setImageResource(R.drawable.search_glass2)
        } else if(!campaign.isNullOrEmpty() && campaign != ""){
            icon_search_type_icon.visibility = View.GONE
            view_search_type_icon_word_space.visibility = View.VISIBLE
            Glide.with(this).load(search_response_no_error.campaign_category_img).into(search_type_icon)
        } else if(!category.isNullOrEmpty() && category != "0"){
            search_type_icon.visibility = View.GONE
            view_search_type_icon_word_space.visibility = View.GONE
            Glide.with(this).load(search_response_no_error.result_img).into(icon_search_type_icon)
        } else if(!saveinfo.isNullOrEmpty() && saveinfo != ""){
            search_type_icon.visibility = View.GONE
            view_search_type_icon_word_space.visibility = View.GONE
            Glide.with(this).load(search_response_no_error.result_img).into(icon_search_type_icon)
        } else if(!feature.isNullOrEmpty() && feature != ""){
            search_type_icon.visibility = View.GONE
            view_search_type_icon_word_space.visibility = View.GONE
            Glide.with(this).load(search_response_no_error.result_img).into(icon_search_type_icon)
        }
        // Checks four of the conditions but not feature. When those four are all empty, the small
        // icon gets the glass image, and the large image and the spacer are hidden.
        if(free_word.isNullOrEmpty() && category.isNullOrEmpty()
            && campaign.isNullOrEmpty() && saveinfo.isNullOrEmpty() ){
            search_type_icon.visibility = View.GONE
            view_search_type_icon_word_space.visibility = View.GONE
            icon_search_type_icon.setImageResource(R.drawable.search_glass2)
        }

        // 文字を挿入 & Spanを利用して装飾
        val search_word = search_response_no_error.where_list?.orEmpty()?: ""
        search_response_no_error.project_list_count?.let { search_count = it }
        val search_word_view: TextView = root.findViewById(R.id.search_result)
        val search_word_spannable: Spannable =
            SpannableString(search_word)
        // The three spans each run from 0 to the text length with EXCLUSIVE_EXCLUSIVE. They style
        // exactly the server's condition text, which is bold, 14sp and in the words color.
        search_word_spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            search_word.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        search_word_spannable.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            search_word.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        search_word_spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.search_result_words_color
                )
            ),
            0,
            search_word.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // For example, a count of 42 gives "  42件", drawn at 11sp in the count color after the
        // condition text. TextUtils.concat keeps the spans of both parts.
        val search_count_msg = "  ${search_count}件"
        val search_count_view: Spannable =
            SpannableString(search_count_msg)
        search_count_view.setSpan(
            AbsoluteSizeSpan(11, true),
            0,
            search_count_msg.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        search_count_view.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.search_result_count_color
                )
            ),
            0,
            search_count_msg.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        search_word_view.text = TextUtils.concat(search_word_spannable, search_count_view)

        Log.d(javaClass.name, "projectList before $projectList")
        // Rows are appended, not replaced. The callers clear projectList before a new search, so
        // it holds one search's results. With an empty project list, the no-match row quotes the
        // condition text. When bad_param_re_search is set, the reply's projects are ignored and
        // only the generic no-match row is added.
        if(!bad_param_re_search) {
            if (search_response_no_error.project_list.isNullOrEmpty()) {
                projectList.add(DataNothing("「$search_word」に一致する情報は見つかりませんでした。\r\n別の条件で再検索してみてください。"))
            } else {
                val project_list_for_add =
                    search_response_no_error.project_list
                for (project_element in project_list_for_add) {
                    projectList.add(project_element)
                }
            }
        }else{
            projectList.add(DataNothing("一致する情報は見つかりませんでした。\r\n別の条件で再検索してみてください。"))
        }
        Log.d(javaClass.name, "projectList after $projectList")

        // アダプターオブジェクトを生成して、RecyclerViewにセット（自作アダプター）
        val project_adapter =
            ProjectSearchListViewAdapter(
                projectList,
                this,
                memberId,
                free_word, campaign, category, saveinfo
            )
        // A new adapter is built on every call with the current memberId and condition values.
        // Condition changes made later reach the adapter only through the next setSearchView.
        project_view.adapter = project_adapter
        // ページめくりを可能としておく……
        resetPersonOnScrollListener()
        // 検索完了時
        if(!first_read) {
            // The three referrer arguments default to empty strings. Only the first is stored
            // under referrer. All three go through Utils.checkReferrer, together with a fixed
            // screen code, before the searchresult screen-view event is logged with memberId.
            val ref_1 = arguments?.getString("urlscheme_referrer_string", "") ?: ""
            val ref_2 = arguments?.getString("urlscheme_referrer_target", "") ?: ""
            val ref_3 = arguments?.getString("urlscheme_referrer_segment", "") ?: ""
            // SharedPreferencesにreferrerを保存しておく
            val insert_pref = pref.edit()
            insert_pref?.putString("referrer", ref_1)
            insert_pref?.apply()
            val out_pref = pref.getString("referrer", null)

            val values = Utils.checkReferrer(ref_1, ref_2, "srh", ref_3, "")
            (requireActivity() as BaseActivity).gaLogEventScreenView("searchresult", this.javaClass.simpleName, memberId, null,null,null, values)
        }

        // one-readできるようにする
        first_read = true
        // ローディングアニメの終了
        changeLoading(root, false)

        (activity as? MainActivity)?.setOutcomeFragment(false)

        // Runs at the end of every display, cached ones included, with this class name plus the
        // method name as its label.
        Utils.checkSchoolEdit(requireActivity() as Activity, this.javaClass.name + " setSearchView")
    }

    // Fragmentが変更された際にFragment Titleの変更をFalseとする。
    override fun onStop() {
        // Hides the view with id fragment_title_long whenever the fragment stops, whether or not
        // this screen showed it.
        super.onStop()
        setTitleTextVisible(false, null, R.id.fragment_title_long)
    }

    // 検索条件の変更を行ったときに、アニメを入れ、新しいクエリを発行する
    private fun searchProcess(root: View) {
        // Starts a fresh search with the current fields. The loading view comes up, and
        // projectList is emptied and the adapter notified at once so stale rows disappear. The
        // generation moves on so that in-flight page replies are ignored, and bad_param_re_search
        // is cleared so the new reply's projects are shown again.
        changeLoading(root, true)
        projectList.clear()
        searchGeneration++
        project_view.adapter?.notifyDataSetChanged()
        bad_param_re_search = false
        // execSearchProject may answer from the 20-second cache without any request. For example,
        // this happens when the user picks the sort that is already in use shortly after a search.
        execSearchProject(root)
    }

    // 並び順選択用セレクトボックスの表示
    private fun showSortSelectDialog(
        root: View,
        NPMaxSize: Int,
        NPResource: Array<String?>,
        NPSelected: Int
    ) {
        // Viewの展開
        val inflater = requireActivity().layoutInflater
        // Inflated with a null parent, because the dialog hosts it through setView below.
        val numberPickerView =
            inflater.inflate(R.layout.category_numberpicker_dialog, null, false)

        // NumberPickerのインスタンス
        val numberPicker: NumberPicker =
            numberPickerView.findViewById<NumberPicker>(R.id.search_category_select).apply {
                // Values run from 0 to NPMaxSize - 1 as indexes into NPResource. Wrapping is off,
                // so scrolling stops at the first and last entries. With six sort entries, the
                // range is 0 to 5.
                wrapSelectorWheel = false
                minValue = 0
                maxValue = NPMaxSize - 1
                displayedValues = NPResource
                value = NPSelected
            }

        // AlertDialogの表示
        val alertDialog: AlertDialog.Builder =
            AlertDialog.Builder(requireActivity()).apply {
                // タイトル設定
                setTitle("並び順を選択してください。")
                // OK copies the picked index into sort_picker_selected and its id into sort_type,
                // updates the label, and then reruns the search. Cancel has a null listener, so it
                // only closes the dialog and leaves the sort unchanged.
                setPositiveButton("OK"){ dialog, which ->
                    sort_picker_selected = numberPicker.value
                    sort_type = sortList[numberPicker.value].sort_id
                    root.findViewById<TextView>(R.id.search_input_sort).text = sortList[numberPicker.value].sort_name
                    searchProcess(root)
                }
                setNegativeButton("Cancel", null)
                setView(numberPickerView)
            }
        // AlertDialogを表示する
        alertDialog.create().show()
    }

    // Preferenceを利用し、input値をJSON、結果をQuoteとしそのクエリのReturnからダイレクトにModelを構築する。
    // 20秒で破棄する。
    private fun  execSearchProject(root: View) {
        // SharedPreferenceを取得
        val is_guest_user = pref.getBoolean("is_guest_user", false)
        // These three keys hold the last stored search's conditions as JSON, its result as JSON,
        // and an expiry time. The stored result is considered only when all three are present.
        val input = pref.getString("project_search_fragment_v1_input", null)
        val response_json = pref.getString("project_search_fragment_v1_response", null)
        val date = pref.getString("project_search_fragment_v1_datetime", null)
        // The expiry is written and parsed with this same pattern in local time, so the check
        // below compares the parsed expiry with the current time.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        // Preference上のParamと指定したParamが合っているかを確認する。
        var exec_flag = true

        if (response_json != null && date != null && input != null) {
            val now = Date()
            val quote_date = sdf.parse(date)
            // Responseに合ったparameterをgetPrefする
            val get_response_param =
                Gson().fromJson(
                    input,
                    ProjectSearchV1Input::class.java
                )

            // 期限内ですべての条件が一致していれば、保存済みの結果を使いフラグを落とす
            if (now.before(quote_date) && get_response_param.projectType == project_type
                && get_response_param.freeWord == free_word
                && get_response_param.campaign == campaign
                && get_response_param.category == category
                && get_response_param.save_info == saveinfo
                && get_response_param.feature == feature
                && get_response_param.sortType == sort_type){
                // For example, a result stored at second t records t + 20 as its expiry. Reopening
                // with identical conditions at t + 15 shows the stored result and sends no
                // request. A differing field, such as another sort_type, or a time past t + 20
                // sends a new request instead.
                exec_flag = false
                val search_response_no_error = Gson().fromJson(
                    response_json,
                    ProjectSearchV1Info::class.java
                )
                setSearchView(root, search_response_no_error)
            }
        }

        // 送信
        if (exec_flag) {
            // Guests and members use different endpoints and response types. Both send the same
            // condition fields, and the member request also carries memberId.
            if (is_guest_user) {
                val guest_project_search =
                    RequestApi().apiRequestObjectPlane.create(
                        GuestProjectSearch::class.java
                    )
                val guest_project_search_res = guest_project_search.getGuestProjectSearch(
                    GuestProjectSearchRequest(
                        token!!,
                        project_type,
                        free_word,
                        campaign,
                        category,
                        saveinfo,
                        feature,
                        sort_type
                    )
                )
                guest_project_search_res.enqueue(object :
                    Callback<GuestProjectSearchResponse> {
                    override fun onResponse(
                        call: Call<GuestProjectSearchResponse>,
                        response: Response<GuestProjectSearchResponse>
                    ) {
                        // Work happens only while the fragment is attached, so a reply that
                        // arrives after the user has left is dropped without touching the view or
                        // requireActivity.
                        if (isAdded) {
                            if (response.body() != null) {
                                val search_response: GuestProjectSearchResponse =
                                    response.body()!!
                                // registration_status is read before the result code is checked,
                                // but it is stored and acted on only for an OK reply.
                                val registration_status = search_response.return_data.registration_status
                                val get_category_list =
                                    search_response.return_data.category_list
                                // The guest category entries are copied into the
                                // SearchCategoryListData type that ProjectSearchV1Info takes. A
                                // null list stays null.
                                val category_list: Array<SearchCategoryListData>? =
                                    get_category_list?.map {
                                        SearchCategoryListData(
                                            it.category_id,
                                            it.category_name
                                        )
                                    }?.toTypedArray()
                                val project_list = search_response.return_data.project_list
                                val match_project_len =
                                    search_response.return_data.project_list_count
                                val sort_view_flag = search_response.return_data.sort_view_flag
                                val where_list = search_response.return_data.where_list
                                val campaign_category_img =
                                    search_response.return_data.campaign_category_img
                                val result_img = search_response.return_data.result_img
                                val err_message = search_response.return_data.err_message

                                // Repacks the guest reply into the member result type, so
                                // setSearchView and the cache handle one shape for both endpoints.
                                val search_response_no_error =
                                    ProjectSearchV1Info(
                                        category_list,
                                        project_list,
                                        match_project_len,
                                        sort_view_flag,
                                        where_list,
                                        campaign_category_img,
                                        result_img,
                                        err_message
                                    )

                                // In maintenance, the forced-logout dialog shows the server's
                                // message. Nothing is cached or displayed on this path.
                                if (search_response.result == "API_MAINTENANCE") {
                                    if (activity != null){
                                        Utils.forcedLogoutDialog(
                                            activity as Activity,
                                            search_response.return_data.err_message
                                        )
                                    }
                                } else if (search_response.result == "OK") {
                                    // The fields are read when the reply arrives. After a
                                    // BAD_PARAM_ERROR retry they hold the cleared category and
                                    // type 0, so the cache is keyed by what was actually searched.
                                    val save_input = ProjectSearchV1Input(
                                        project_type,
                                        free_word,
                                        campaign,
                                        category,
                                        saveinfo,
                                        feature,
                                        sort_type
                                    )

                                    // 20秒だけ現在の時間からずらす
                                    val calendar = Calendar.getInstance()
                                    // The expiry is 20 seconds after the moment the reply is
                                    // handled, not after the moment the request was sent.
                                    calendar.time = Date()
                                    calendar.add(Calendar.SECOND, 20)

                                    // All the keys go into one editor, and apply() writes them
                                    // together in the background. registration_status falls back
                                    // to 0 when the reply has none.
                                    PreferenceManager.getDefaultSharedPreferences(
                                        requireActivity().applicationContext
                                    )?.edit()
                                        ?.putString(
                                            "project_search_fragment_v1_input",
                                            Gson().toJson(save_input).toString()
                                        )
                                        ?.putString(
                                            "project_search_fragment_v1_response",
                                            Gson().toJson(search_response_no_error).toString()
                                        )
                                        ?.putString(
                                            "project_search_fragment_v1_datetime",
                                            sdf.format(calendar.time)
                                        )
                                        ?.putInt("registration_status", registration_status ?: 0)
                                        ?.apply()

                                    // メッセージ表示
                                    setSearchView(root, search_response_no_error)

                                    // この条件に合致した場合に本登録誘導ダイアログを表示する
                                    if(registration_status == 1 || registration_status == 2) {
                                        // For registration_status 1 or 2, the dialog is posted 300
                                        // ms later on the main looper, after setSearchView has
                                        // filled the list. isAdded is checked again because the
                                        // fragment may have gone in that gap.
                                        val handler = Handler(Looper.getMainLooper())
                                        handler.postDelayed({
                                            if (isAdded) {
                                                if (activity is BaseActivity) {
                                                    (activity as BaseActivity).showLoginRequiredDialog()
                                                }
                                            }
                                        }, 300)
                                    }
                                } else if (search_response.result == "BAD_PARAM_ERROR") {
                                    Log.d(
                                        "PSFragment result",
                                        search_response.toString()
                                    )
                                    // When both are already cleared, the no-match row is shown
                                    // instead of another search.
                                    if (category.isNullOrEmpty() && project_type == 0) {
                                        bad_param_re_search = true
                                        setSearchView(root, search_response_no_error)
                                        return
                                    }
                                    // Otherwise, the category and type are cleared and the search
                                    // is resent. For example, category "12" with type 1 becomes ""
                                    // with type 0. With an empty free word the flag is set first,
                                    // so even an OK reply to the resend shows only the generic
                                    // no-match row. If the resend fails the same way, the check
                                    // above ends the loop.
                                    category = ""
                                    project_type = 0
                                    if (free_word == "") {
                                        bad_param_re_search = true
                                    }
                                    execSearchProject(root)
                                } else {
                                    // For any other result, a dialog with a retry button appears,
                                    // with the title alone when the server sent no message.
                                    showApiErrorDialog(
                                        search_response.return_data.err_message ?: "",
                                        root
                                    )
                                        .setPositiveButton(R.string.positive_button_message_reconnect_network) { _: DialogInterface?, _: Int ->
                                            execSearchProject(
                                                root
                                            )
                                        }.show()
                                }
                            } else {
                                // Bodyの中身がnullのときの処理
                                if (isAdded) {
                                    // A reply without a body shows the HTTP message and status
                                    // code. The retry button reruns the whole method, including
                                    // the cache check.
                                    showApiErrorDialog(response.message(), root, response.code())
                                        .setPositiveButton(R.string.positive_button_message_reconnect_network) { _: DialogInterface?, _: Int ->
                                            execSearchProject(
                                                root
                                            )
                                        }.show()
                                }
                            }
                        }
                    }

                    // Transport failures, such as having no connection, arrive here rather than in
                    // onResponse. The dialog's retry also runs the cache check before sending
                    // again.
                    override fun onFailure(call: Call<GuestProjectSearchResponse>, t: Throwable) {
                        // Failureのときの処理
                        if (isAdded) {
                            // A failure with a null message shows the throwable itself.
                            // ネットワークエラー対応
                            showApiErrorDialog(t.message ?: t.toString(), root)
                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _: DialogInterface?, _: Int ->
                                    execSearchProject(
                                        root
                                    )
                                }
                                .show()
                        }
                    }
                })
            } else {
                // The member endpoint takes the same conditions plus memberId.
                val project_search =
                    RequestApi().apiRequestObjectPlane.create(
                        ProjectSearchV1::class.java
                    )
                val project_search_res =
                    project_search.getProjectSearchV1(
                        ProjectSearchV1Request(
                            token!!,
                            memberId,
                            project_type,
                            free_word,
                            campaign,
                            category,
                            saveinfo,
                            feature,
                            sort_type
                        )
                    )
                project_search_res.enqueue(object : Callback<ProjectSearchV1Response> {
                    override fun onResponse(
                        call: Call<ProjectSearchV1Response>,
                        response: Response<ProjectSearchV1Response>
                    ) {
                        if (isAdded) {
                            if (response.body() != null) {
                                val search_response: ProjectSearchV1Response = response.body()!!

                                if (search_response.result == "API_MAINTENANCE") {
                                    if (activity != null){
                                        Utils.forcedLogoutDialog(
                                            activity as Activity,
                                            search_response.return_data.err_message
                                        )
                                    }
                                } else {
                                    // The member reply's return_data already has the
                                    // ProjectSearchV1Info shape, so it is cached and displayed
                                    // directly. No registration status is stored on this path.
                                    if (search_response.result == "OK") {

                                        val save_input =
                                            ProjectSearchV1Input(
                                                project_type,
                                                free_word,
                                                campaign,
                                                category,
                                                saveinfo,
                                                feature,
                                                sort_type
                                            )

                                        // 20秒だけ現在の時間からずらす
                                        val calendar = Calendar.getInstance()
                                        calendar.time = Date()
                                        calendar.add(Calendar.SECOND, 20)

                                        PreferenceManager.getDefaultSharedPreferences(
                                            requireActivity().applicationContext
                                        )?.edit()
                                            ?.putString(
                                                "project_search_fragment_v1_input",
                                                Gson().toJson(save_input).toString()
                                            )
                                            ?.putString(
                                                "project_search_fragment_v1_response",
                                                Gson().toJson(search_response.return_data).toString()
                                            )
                                            ?.putString(
                                                "project_search_fragment_v1_datetime",
                                                sdf.format(calendar.time)
                                            )
                                            ?.apply()

                                        // メッセージ表示
                                        setSearchView(root, search_response.return_data)
                                    } else if (search_response.result == "BAD_PARAM_ERROR") {
                                        Log.d(
                                            "PSFragment result",
                                            search_response.toString()
                                        )
                                        // Same recovery as the guest branch. With category already
                                        // empty and type 0, the no-match row is shown. Otherwise
                                        // both are cleared and the search is resent, with the
                                        // no-match flag set when the free word is empty.
                                        if (category.isNullOrEmpty() && project_type == 0) {
                                            bad_param_re_search = true
                                            setSearchView(root, search_response.return_data)
                                            return
                                        }
                                        category = ""
                                        project_type = 0
                                        if (free_word == "") {
                                            bad_param_re_search = true
                                        }
                                        execSearchProject(root)
                                    } else {
                                        // Any other result code gets an error dialog showing the
                                        // server message, or empty text when there is none, plus a
                                        // retry that repeats the method.
                                        showApiErrorDialog(
                                            search_response.return_data.err_message ?: "",
                                            root
                                        )
                                            .setPositiveButton(R.string.positive_button_message_reconnect_network) { _: DialogInterface?, _: Int ->
                                                execSearchProject(
                                                    root
                                                )
                                            }.show()
                                    }
                                }
                            } else {
                                // Bodyの中身がnullのときの処理
                                if (isAdded) {
                                    showApiErrorDialog(response.message(), root, response.code())
                                        .setPositiveButton(R.string.positive_button_message_reconnect_network) { _: DialogInterface?, _: Int ->
                                            execSearchProject(
                                                root
                                            )
                                        }.show()
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<ProjectSearchV1Response>, t: Throwable) {
                        // Failureのときの処理
                        if (isAdded) {
                            // ネットワークエラー対応
                            showApiErrorDialog(t.message ?: t.toString(), root)
                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _: DialogInterface?, _: Int ->
                                    execSearchProject(
                                        root
                                    )
                                }
                                .show()
                        }
                    }
                })
            }
        }
    }

    // RecyclerViewにEndlessScrollListenerを設置する。
    private fun resetPersonOnScrollListener(){
        // Removing the existing listeners first leaves one paging listener on the view, since
        // setSearchView calls this method after every displayed search.
        project_view.clearOnScrollListeners()

        // LayoutManagerを取得
        val layout_manager =
            project_view.layoutManager
        // 読み込む。
        project_view.addOnScrollListener(object :
            EndlessScrollListener(layout_manager as LinearLayoutManager) {
            // current_page comes from EndlessScrollListener and is sent as the page parameter. The
            // work is posted to the view, so it runs after the current scroll callback returns.
            override fun onLoadMore(current_page: Int) {
                Log.d("onLoadMore", "request $current_page page's message")
                project_view.post {
                    // ユーザ情報の取得
                    val fragment = this@ProjectSearchResultFragment
                    // The guest flag is reread from preferences on every page request, not taken
                    // from the first search.
                    val is_guest = pref.getBoolean("is_guest_user", false)
                    // Paging needs credentials, no bad-param fallback in effect, and fewer rows
                    // than the server's total. For example, a total of 45 with 20 rows loaded
                    // requests the next page. A no-match search holds one DataNothing row against
                    // a total of 0, so it does not page.
                    if (fragment.token != null && (fragment.memberId > 0 || is_guest) && !fragment.bad_param_re_search && fragment.search_count > projectList.size) {
                        if (is_guest) {
                            val guest_project_search =
                                RequestApi().apiRequestObjectPlane.create(
                                    GuestProjectSearch::class.java
                                )
                            val guest_project_search_res = guest_project_search.getGuestProjectSearch(
                                GuestProjectSearchRequest(
                                    fragment.token!!,
                                    fragment.project_type,
                                    fragment.free_word,
                                    fragment.campaign,
                                    fragment.category,
                                    fragment.saveinfo,
                                    fragment.feature,
                                    fragment.sort_type,
                                    current_page
                                )
                            )
                            // Captured when the request is sent, to be compared with the live
                            // counter when the reply arrives.
                            val generation = fragment.searchGeneration
                            guest_project_search_res.enqueue(object :
                                Callback<GuestProjectSearchResponse> {
                                override fun onResponse(
                                    call: Call<GuestProjectSearchResponse>,
                                    response: Response<GuestProjectSearchResponse>
                                ) {
                                    // A reply with no body, or one from an older generation, is
                                    // dropped silently. For example, a page sent before a re-sort
                                    // carries the old number and is not appended to the new list.
                                    if (response.body() != null && generation == fragment.searchGeneration) {
                                        val search_response: GuestProjectSearchResponse =
                                            response.body()!!

                                        val registration_status = search_response.return_data.registration_status

                                        // In this guest branch, a registration_status of 1 or 2
                                        // shows the login dialog at once, and the page's projects
                                        // are not appended.
                                        if (registration_status == 1 || registration_status == 2) {
                                            if (activity is BaseActivity) {
                                                (activity as BaseActivity).showLoginRequiredDialog()
                                            }
                                        } else {
                                            val get_project_list = search_response.return_data.project_list
                                            if (!get_project_list.isNullOrEmpty()) {
                                                Log.d(
                                                    "onLoadMore",
                                                    "add $current_page page's message"
                                                )
                                                // Rows are appended in server order, and then the
                                                // whole adapter is refreshed rather than just the
                                                // inserted range.
                                                for (element_no in get_project_list.indices) {
                                                    Log.d("elements", get_project_list[element_no].toString())
                                                    fragment.projectList.add(get_project_list[element_no])
                                                }
                                                fragment.project_view.adapter?.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                }

                                // A paging failure shows a dialog that retries the page.
                                override fun onFailure(
                                    call: Call<GuestProjectSearchResponse>,
                                    t: Throwable
                                ) {
                                    // The error dialog needs the fragment's current view, so the
                                    // failure is ignored when the fragment is detached or has no
                                    // view. Retry calls onLoadMore with the same page number,
                                    // which checks the paging conditions again before sending.
                                    if (!isAdded) return
                                    val root = view ?: return
                                    showApiErrorDialog(t.message ?: t.toString(), root)
                                        .setPositiveButton(R.string.positive_button_message_reconnect_network) { _: DialogInterface?, _: Int ->
                                            onLoadMore(current_page)
                                        }
                                        .show()
                                }
                            })
                        } else {
                            // The member page request mirrors the guest one but also sends
                            // memberId, and its reply has no registration check.
                            val project_search =
                                RequestApi().apiRequestObjectPlane.create(
                                    ProjectSearchV1::class.java
                                )
                            val project_search_res =
                                project_search.getProjectSearchV1(
                                    ProjectSearchV1Request(
                                        fragment.token!!,
                                        fragment.memberId,
                                        fragment.project_type,
                                        fragment.free_word,
                                        fragment.campaign,
                                        fragment.category,
                                        fragment.saveinfo,
                                        fragment.feature,
                                        fragment.sort_type,
                                        current_page
                                    )
                                )
                            val generation = fragment.searchGeneration
                            project_search_res.enqueue(object :
                                Callback<ProjectSearchV1Response> {
                                override fun onResponse(
                                    call: Call<ProjectSearchV1Response>,
                                    response: Response<ProjectSearchV1Response>
                                ) {
                                    // Same filtering as the guest page reply: there must be a body
                                    // and the generation must still match before rows are
                                    // appended.
                                    if (response.body() != null && generation == fragment.searchGeneration) {
                                        val search_response: ProjectSearchV1Response = response.body()!!
                                        val get_project_list = search_response.return_data.project_list
                                        if (!get_project_list.isNullOrEmpty()) {
                                            Log.d("onLoadMore", "add $current_page page's message")
                                            for (element_no in get_project_list.indices) {
                                                Log.d("elements", get_project_list[element_no].toString())
                                                fragment.projectList.add(get_project_list[element_no])
                                            }
                                            fragment.project_view.adapter?.notifyDataSetChanged()
                                        }
                                    }
                                }

                                override fun onFailure(
                                    call: Call<ProjectSearchV1Response>,
                                    t: Throwable
                                ) {
                                    if (!isAdded) return
                                    val root = view ?: return
                                    showApiErrorDialog(t.message ?: t.toString(), root)
                                        .setPositiveButton(R.string.positive_button_message_reconnect_network) { _: DialogInterface?, _: Int ->
                                            onLoadMore(current_page)
                                        }
                                        .show()
                                }
                            })
                        }
                    }
                }
            }
        })
    }

    // ローディング状態の切り替え
    private fun changeLoading(root: View, load: Boolean){
        // While loading, the loading animation runs on the campaign image view and the whole
        // search_layout is hidden. When loading ends, the animation is stopped on that view and
        // the layout is shown again.
        val img_view = root.findViewById<ImageView>(R.id.campaign_image)
        if (load){
            startLoading(img_view)
            root.findViewById<ConstraintLayout>(R.id.search_layout).visibility = View.GONE
        }else{
            stopLoading(img_view)
            root.findViewById<ConstraintLayout>(R.id.search_layout).visibility = View.VISIBLE
        }
    }
}
