/*
 * Shows a bottom sheet that lists recommended projects from the project search API, with an
 * optional price message from the arguments above them. onCreateView inflates the layout, hides
 * the content behind a loading image and starts the first search. Its callback shows a
 * forced-logout dialog, fills the list, or shows an error dialog whose button retries the call.
 * setLayoutData fills listData, records where the project rows begin and the total count, then
 * attaches the adapter and an endless scroll listener that appends later pages to the same
 * listData. pref is assigned in onCreateView, and every search reads it, so the search must run
 * after that assignment.
 */
package com.garroren.ui.nav.outcome

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.SharedPreferences
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garroren.BaseBottomSheetFragment
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.project.ProjectSearch
import com.garroren.models.project.ProjectSearchInfo
import com.garroren.models.project.ProjectSearchRequest
import com.garroren.models.project.ProjectSearchResponse
import com.garroren.ui.nav.account.DataNothing
import com.garroren.ui.nav.home.EndlessScrollListener
import com.google.android.material.bottomsheet.BottomSheetDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OutcomeRecommendFragment : BaseBottomSheetFragment() {
    private var firstRead = false
    /**
     * Rows of mixed kinds, shared with the adapter: an optional String message, then ProjectSearch
     * items or one DataNothing placeholder. Paging appends to this same list, so new rows appear
     * after notifyDataSetChanged.
     */
    internal var listData = ArrayList<Any>()
    /**
     * Index of the first project or placeholder row: 1 when the price message was added, 0 when it
     * was not.
     */
    private var verticalStart: Int = 0
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pref: SharedPreferences
    /**
     * Total result count reported by the server; the scroll listener compares it with
     * listData.size to decide whether to request another page.
     */
    internal var searchCount: Int = 0

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Builds the dialog with the theme returned by getTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_recommend_project, container, false)
        // Must be set before execSearchProject runs, because the search reads the login token and
        // member id from it.
        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        // Hides recommend_layout until setLayoutData reveals it.
        changeLoading(root, true)

        // init title
        root.findViewById<AppCompatTextView>(R.id.bottom_sheet_title).text = arguments?.getString("outcome_support_lock_alert_time")

        root.findViewById<TextView>(R.id.recommend_attention_more_detail).setOnClickListener {
            val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://service.example/guide/ouenkin")
            )
            // The link opens in whatever app handles ACTION_VIEW; no options bundle is passed.
            startActivity(intent, null)
        }

        execSearchProject(root)

        return root
    }

    // project search api
    @SuppressLint("CheckResult")
    private fun execSearchProject(root: View, isForcedUpdate: Boolean = false) {
        // Returns without a dialog when the fragment has no activity, so a retry after dismissal
        // does nothing.
        if(!isAdded || isDetached || activity == null) return
        // When offline, the dialog's reconnect button calls this method again. Each press repeats
        // the check until the device is online.
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            if(!isAdded) return
            showNetworkErrorDialog(false, root)
                    .setPositiveButton(
                            R.string.positive_button_message_reconnect_network
                    ) { _, _ ->
                        execSearchProject(root, isForcedUpdate)
                    }
                    .show()
            return
        }

        val token = pref.getString("login_token", null)
        val memberId = pref.getInt("login_member_id", 0)
        val searchProject = RequestApi().apiRequestObjectPlane.create(ProjectSearch::class.java)
        // The first page is requested without a page argument; the scroll listener adds
        // current_page for later pages.
        val searchInfo = ProjectSearchRequest(token!!, memberId, "", "recommend", 2, 7)

        val callSearchProjectApi = searchProject.getProjectSearch(searchInfo)

        // The call runs asynchronously, and Retrofit on Android delivers the callbacks on the main
        // thread.
        callSearchProjectApi.enqueue(object : Callback<ProjectSearchResponse> {
            override fun onResponse(
                    call: Call<ProjectSearchResponse>,
                    response: Response<ProjectSearchResponse>
            ) {
                // The sheet may be closed before the reply arrives, so nothing is shown then.
                if(!isAdded) return
                if (response.body() != null) {
                    val searchProjectInfo = response.body()!!
                    // For maintenance the server message goes to a forced-logout dialog and no
                    // list is built.
                    if (searchProjectInfo.result == "API_MAINTENANCE") {
                        val activity = activity
                        if (activity != null) Utils.forcedLogoutDialog(
                                activity,
                                searchProjectInfo.return_data.err_message
                        ) else return
                    } else if (searchProjectInfo.result == "OK") {
                        setLayoutData(searchProjectInfo.return_data, root, memberId)
                    } else {
                        Log.d("RecommendProject", "not apiResponseSuccess $call")
                        // This overload returns a nullable builder, so the button and show are
                        // skipped when it is null.
                        val dialog =
                                showApiErrorDialog(searchProjectInfo.return_data.err_message ?: "", root)
                        dialog?.setPositiveButton(
                                R.string.positive_button_message_reconnect_network
                        ) { _, _ ->
                            execSearchProject(root, isForcedUpdate)
                        }
                                ?.show()
                    }
                } else {
                    if(!isAdded) return
                    Log.d("RecommendProject", "not ProjectSearchResponse $call")
                    // A null body, as with an HTTP error, reports the HTTP message and status code
                    // instead of a server message.
                    showApiErrorDialog(response.message(), root, response.code())
                            .setPositiveButton(
                                    R.string.positive_button_message_reconnect_network
                            ) { _, _ ->
                                execSearchProject(root, isForcedUpdate)
                            }
                            .show()
                }
            }

            override fun onFailure(call: Call<ProjectSearchResponse>, t: Throwable) {
                Log.d("RecommendProject", "onFailure $call ${t.message}")
                // Every failure shows an error dialog that offers a retry.
                if(!isAdded) return
                showApiErrorDialog(t.message ?: t.toString(), root)
                        .setPositiveButton(
                                R.string.positive_button_message_reconnect_network
                        ) { _, _ ->
                            execSearchProject(root, isForcedUpdate)
                        }
                        .show()
            }
        })
    }

    /**
     * Appends to listData instead of replacing it. Only the OK branch of the first search calls
     * it.
     */
    private fun setLayoutData(projectSearchInfo: ProjectSearchInfo, root: View, memberId: Int) {
        // support lock price message
        arguments?.getString("outcome_support_lock_alert_price")?.let {
            listData.add(it)
        }

        // project list display
        if (!projectSearchInfo.project_list.isNullOrEmpty()) {
            // With the price message present, listData.size is 1 here, so verticalStart becomes 1
            // and projects start at index 1.
            verticalStart = listData.size
            for (project in projectSearchInfo.project_list!!) {
                listData.add(project)
            }
        } else {
            verticalStart = listData.size
            // A null or empty project list yields a single placeholder row at verticalStart.
            listData.add(DataNothing())
        }

        // Without a count from the server, searchCount stays 0. Then 0 > listData.size-1 is false
        // for any non-empty list, so paging never starts.
        projectSearchInfo.project_list_count?.let {
            searchCount = it
        }
        // view setting
        val projectRecyclerView =
                root.findViewById<RecyclerView>(R.id.outcome_recommend_project_list)
        // Must precede resetPersonOnScrollListener, which casts this layout manager to
        // LinearLayoutManager.
        projectRecyclerView.layoutManager = LinearLayoutManager(activity)
        resetPersonOnScrollListener(projectRecyclerView)
        projectRecyclerView.adapter =
                ProjectListViewRecommendAdapter(listData, this, memberId, verticalStart)
        projectRecyclerView.visibility = View.VISIBLE
        changeLoading(root, false)
    }

    private fun resetPersonOnScrollListener(mProjectRecyclerView: RecyclerView) {
        // Clearing first keeps a single endless listener, so one scroll does not trigger duplicate
        // page requests.
        mProjectRecyclerView.clearOnScrollListeners()

        // Token and member id are read once here and captured by every later page request.
        val token = pref.getString("login_token", null)
        val memberId = pref.getInt("login_member_id", 0)
        mProjectRecyclerView.addOnScrollListener(object :
                EndlessScrollListener(mProjectRecyclerView.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                Log.d("onLoadMore","request $current_page page's message")
                // Posting runs the check and request after the current scroll callback returns,
                // reading listData and searchCount as they are then.
                mProjectRecyclerView.post {
                    // Example: price message plus 10 projects gives size 11, so size-1 is 10. A
                    // searchCount of 25 allows a request, while 10 stops paging.
                    if (
                            token != null
                            && memberId > 0
                            && searchCount > listData.size-1 // listDataのサイズがprojectListCountを超えている場合はリクエストを行わせない
                    ) {
                        val callSearchProjectApi = RequestApi().apiRequestObjectPlane.create(
                                ProjectSearch::class.java
                        ).getProjectSearch(
                                ProjectSearchRequest(
                                        token,
                                        memberId,
                                        "",
                                        "recommend",
                                        2,
                                        7,
                                        current_page
                                )
                        )
                        // This callback only appends rows. Unlike the first search, it does not
                        // check result codes such as maintenance.
                        callSearchProjectApi.enqueue(object : Callback<ProjectSearchResponse> {
                            override fun onResponse(
                                    call: Call<ProjectSearchResponse>,
                                    response: Response<ProjectSearchResponse>
                            ) {
                                // A null body or an empty page is ignored silently, with no dialog
                                // or retry.
                                if (response.body() != null) {
                                    val limitExist =
                                            response.body()!!.return_data.project_list
                                    if (limitExist != null && limitExist.size != 0) {

                                        Log.d("onLoadMore","add $current_page page's message")
                                        // add project cards
                                        for (index: Int in response.body()!!.return_data.project_list!!.indices) {
                                            Log.d("elements",response.body()!!.return_data.project_list!![index].toString())
                                            listData.add(response.body()!!.return_data.project_list!![index])
                                        }
                                        // Redraws the whole list, including rows that were already
                                        // shown, after the new page's rows are appended.
                                        mProjectRecyclerView.adapter?.notifyDataSetChanged()
                                    }
                                }
                            }

                            override fun onFailure(
                                    call: Call<ProjectSearchResponse>,
                                    t: Throwable
                            ) {
                                if(!isAdded) return
                                // Uses the fragment's current view, since the root from
                                // onCreateView is not captured here.
                                val root = view ?: return
                                showApiErrorDialog(t.message ?: t.toString(), root)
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
    }

    /**
     * Shows the loading image and hides recommend_layout, or the reverse, so the user never sees
     * both at once.
     */
    private fun changeLoading(root: View, showLoading: Boolean) {
        val loadingView = root.findViewById<ImageView>(R.id.loading)
        if (showLoading) {
            startLoading(loadingView)
            root.findViewById<ConstraintLayout>(R.id.recommend_layout).visibility =
                    View.INVISIBLE
        } else {
            stopLoading(loadingView)
            root.findViewById<ConstraintLayout>(R.id.recommend_layout).visibility =
                    View.VISIBLE
        }
    }
}
