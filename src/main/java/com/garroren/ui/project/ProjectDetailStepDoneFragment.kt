/*
 * Shows recommended projects after a report step is done. onCreateView hides the host activity's
 * bottom menus, turns on the loading indicator and starts a search request. On success the
 * callback builds listData and gives it to the adapter, then waits for layout.
 * checkRecyclerViewHeight then either hides the bottom image or drops the trailing spacer row and
 * shows the image, and it always ends loading. Every error path opens a dialog whose positive
 * button runs the same search again. The host must be a ProjectDetailActivity, because the casts
 * throw otherwise.
 */
package com.garroren.ui.project

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.project.ProjectSearch
import com.garroren.models.project.ProjectSearchInfo
import com.garroren.models.project.ProjectSearchRequest
import com.garroren.models.project.ProjectSearchResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProjectDetailStepDoneFragment : BaseFragment() {
    /**
     * Mixed rows of String items and project entries. The adapter receives this same list, so the
     * removeAt in checkRecyclerViewHeight changes the adapter's data directly.
     */
    private val listData = arrayListOf<Any>()
    private var searchCount: Int = 0
    val LOG_TAG_NAME = javaClass.name
    val PRODUCT_MODE_SAVE_KEY = "product_mode"
    val PRODUCT_STEP_COUNT_KEY = "product_step"
    private lateinit var pref: SharedPreferences

    /**
     * Index of the first project row in listData. It is 1 when an upload-result string comes first
     * and 0 otherwise.
     */
    private var verticalStart = 0

    private var firstRead = false

    lateinit var popBackOnClickListener: View.OnClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_project_detail_step_done, container, false)
        // Must be assigned before execSearchProject runs, because that method reads the login
        // token and member id from pref.
        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        /*--------------------------------------------
        * ヘッダータイトル
        * -------------------------------------------*/
        setTitleTextVisible(true, getString(R.string.title_product_report_done_step), R.id.product_detail_fragment_title)

        /*--------------------------------------------
        * 最初のFragment戻るボタンの設置
        * -------------------------------------------*/
        popBackOnClickListener = View.OnClickListener {
            (activity as ProjectDetailActivity).supportFragmentManager.popBackStack()
        }

        // 戻る矢印にリスナーをセット
        activity?.findViewById<ImageView>(R.id.go_back_arrow_demand)?.setOnClickListener(popBackOnClickListener)

        (activity as ProjectDetailActivity).changeBottomMenuVisible(false)
        (activity as ProjectDetailActivity).changeBottomCarryOutBlankVisible(false)
        (activity as ProjectDetailActivity).changeBottomCarryOutActionMenuVisible(false)
        (activity as ProjectDetailActivity).changeBottomNavMenuVisible(false)

        // Keeps the list INVISIBLE until checkRecyclerViewHeight has decided whether the spacer
        // row stays.
        changeLoading(rootView, true)

        execSearchProject(rootView)

        return rootView
    }

    /*--------------------------------------------
    * プロジェクト検索処理
    * -------------------------------------------*/
    private fun execSearchProject(view: View, offset: Boolean = false) {
        // When offline, the dialog's reconnect button calls this method again with the same
        // arguments, so the check repeats until a connection exists.
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            showNetworkErrorDialog(false, view).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ -> execSearchProject(view, offset) }.show()
            return
        }

        // Requires a stored login token; the !! throws if none is saved. A missing member id falls
        // back to 0.
        val token = pref.getString("login_token", null)!!
        val memberId = pref.getInt("login_member_id", 0)

        val service = RequestApi().apiRequestObjectPlane.create(ProjectSearch::class.java)
        val requestData = ProjectSearchRequest(
            token,
            memberId,
            "",
            "recommend",
            2,
            7
        )

        service.getProjectSearch(requestData).enqueue(object :
            Callback<ProjectSearchResponse> {
            override fun onResponse(
                call: Call<ProjectSearchResponse>,
                response: Response<ProjectSearchResponse>
            ) {
                // The reply can arrive after the fragment has been detached. Dialogs and view
                // lookups need an attached fragment, so the handler stops here.
                if (!isAdded) {
                    // エラー回線対応
                    return
                }
                if (response.body() != null) {
                    val body = response.body()!!
                    // A result of "API_MAINTENANCE" opens the forced logout dialog, "OK" builds
                    // the list, and any other result opens an error dialog with retry.
                    if (body.result == "API_MAINTENANCE") {
                        activity?.let {
                            Utils.forcedLogoutDialog(it, body.return_data.err_message)
                        }
                    } else if (body.result == "OK") {
                        setLayoutData(body.return_data, view, memberId)
                    } else {
                        Log.d("RecommendProject", "not apiResponseSuccess $call")

                        val errMessage = body.return_data.err_message
                        // An empty message is shown when the server sends no message.
                        (errMessage ?: "").let { _message ->
                            showApiErrorDialog(_message, view)
                                .setPositiveButton(R.string.positive_button_message_reconnect_network)
                                { _, _ -> execSearchProject(view, offset) }
                                .show()
                        }
                    }
                } else {
                    if (!isAdded) {
                        // エラー回線対応
                        return
                    }
                    Log.d("RecommendProject", "not ProjectSearchResponse $call")
                    // A null body, for example on a non-2xx reply, shows the HTTP status message
                    // and code instead.
                    showApiErrorDialog(response.message(), view, response.code())
                        .setPositiveButton(R.string.positive_button_message_reconnect_network)
                        { _, _ -> execSearchProject(view, offset) }
                        .show()
                }
            }

            // Called when the request cannot complete, for example on a network or parsing
            // failure. Like the other errors, it offers a retry.
            override fun onFailure(call: Call<ProjectSearchResponse>, t: Throwable) {
                Log.d("RecommendProject", "onFailure $call ${t.message}")
                if (!isAdded) {
                    // エラー回線対応
                    return
                }
                // A failure with no message shows the throwable's text.
                (t.message ?: t.toString()).let { errMessage ->
                    showApiErrorDialog(errMessage, view)
                        .setPositiveButton(R.string.positive_button_message_reconnect_network)
                        { _, _ -> execSearchProject(view, offset) }
                        .show()
                }
            }
        })
    }

    private fun setLayoutData(info: ProjectSearchInfo, view: View, memberId: Int) {
        // Clearing first keeps a retried search from adding its rows a second time.
        listData.clear()
        // An upload result passed in the fragment arguments becomes the first row, ahead of the
        // projects.
        val uploadResult = arguments?.getString("project_exec_result_upload")
        if (uploadResult != null) {
            listData.add(uploadResult)
        }
        // For example, with an upload result listData is [result], so verticalStart is 1; without
        // one it is 0. The else branch assigns the same value.
        verticalStart = listData.size

        // If the list is null or empty, only the optional upload row and the spacer row are shown.
        if (info.project_list != null && info.project_list.isNotEmpty()) {
            info.project_list.forEach { p ->
                listData.add(p)
            }
        } else {
            verticalStart = listData.size
        }

        // リスト末尾の余白用アイテム
        listData.add("BOTTOM")

        // Only a non-null count replaces searchCount; otherwise the earlier value stays.
        info.project_list_count?.let {
            searchCount = it
        }

        val recyclerView: RecyclerView = view.findViewById(R.id.step_complete_recommend_project_list)

        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = ProjectListViewStepDoneRecommendAdapter(listData, this, memberId)
        // post runs after the pending layout pass, so the visible positions reflect the new
        // adapter. For example, with 5 rows itemCount is 4. If row 4 is fully visible the list
        // fits and the height is checked at once. Otherwise, including the -1 returned when
        // nothing is laid out yet, the check waits for layout.
        recyclerView.post {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
            val itemCount = (recyclerView.adapter?.itemCount ?: 0) - 1
            Log.d("mProjectRecyclerView.post", "mProjectRecyclerView.adapter?.itemCount: ${recyclerView.adapter?.itemCount ?: 0}")

            if (lastVisible < itemCount) {
                setRecyclerViewRenderCheck(view.findViewById(R.id.project_step_complete_layout), recyclerView, view)
            } else {
                checkRecyclerViewHeight(view.findViewById(R.id.project_step_complete_layout), recyclerView, view)
            }
        }
    }

    private fun setRecyclerViewRenderCheck(constraintLayout: ConstraintLayout, recyclerView: RecyclerView, view: View) {
        // If layout is already done, the check runs now. Otherwise a global layout listener runs
        // it. The listener removes itself on the first call, so the check and the spacer removal
        // happen only once.
        if (recyclerView.isLaidOut) {
            // すでにレンダリング済みの場合の処理
            checkRecyclerViewHeight(constraintLayout, recyclerView, view)
        } else {
            // レンダリング前の場合、レンダリング完了後に処理を実行する
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    checkRecyclerViewHeight(constraintLayout, recyclerView, view)
                }
            })
        }
    }

    /**
     * Adds up the heights of the attached child views only, which are the rows currently laid out.
     * For example, rows of 300, 300 and 200 give 800. Against a layout height of 1000 the content
     * is shorter, so the spacer row is removed and the bottom image is shown.
     */
    fun checkRecyclerViewHeight(constraintLayout: ConstraintLayout, recyclerView: RecyclerView, view: View) {
        var contentHeight = 0
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val childView: View = recyclerView.getChildAt(i)
            contentHeight += childView.height
        }
        val layoutHeight = constraintLayout.height

        Log.d("RecyclerViewCheck", "contentHeight: $contentHeight  /  layoutHeight: $layoutHeight")
        if (contentHeight > layoutHeight) {
            Log.d("RecyclerViewCheck", "高さ調整必要なし")
            val bottom = view.findViewById<ImageView>(R.id.step_complete_bottom)
            bottom.visibility = View.GONE
        } else {
            // 内容が画面より低い場合は末尾の余白アイテムを外し、Bottom画像を表示する
            val bottom = view.findViewById<ImageView>(R.id.step_complete_bottom)
            bottom.visibility = View.VISIBLE

            // Drops the trailing spacer row, which setLayoutData always appends last. After the
            // removal the list size equals the old last index. For example, 5 rows become 4, so
            // position 4 is reported as removed.
            listData.removeAt(listData.size - 1)
            // Clearing the animator applies the removal at once, without an animation.
            recyclerView.itemAnimator = null
            recyclerView.adapter?.notifyItemRemoved(listData.size)
        }

        recyclerView.visibility = View.VISIBLE
        changeLoading(view, false)
    }

    /**
     * ローディング切り替え処理
     * trueならローディングを開始してリストを非表示にする
     */
    private fun changeLoading(rootView: View, flag: Boolean) {
        // Looks up both views inside rootView, so it works before the fragment's view is attached.
        val loadingView = rootView.findViewById<ImageView>(R.id.loading)
        if (flag) {
            startLoading(loadingView)
            rootView.findViewById<RecyclerView>(R.id.step_complete_recommend_project_list).visibility = View.INVISIBLE
        } else {
            stopLoading(loadingView)
            rootView.findViewById<RecyclerView>(R.id.step_complete_recommend_project_list).visibility = View.VISIBLE
        }
    }

    /**
     * Sends the screen-view event every time the fragment starts. The member id falls back to 0,
     * and projectId is null only when there are no arguments.
     */
    override fun onStart() {
        super.onStart()
        val memberId = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext).getInt("login_member_id", 0)
        val projectId = arguments?.getInt("project_id")

        (requireActivity() as BaseActivity).gaLogEventScreenView("completereport_done", javaClass.simpleName, memberId, projectId)
    }
}
