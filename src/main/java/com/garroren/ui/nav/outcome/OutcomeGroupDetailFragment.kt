/*
 * Shows a project's group outcome detail as one list: a panel built from the response's project
 * fields comes first, then the member rows the server returns. onCreateView inflates the layout
 * and calls setDefaultHistory, which fetches the first page once and builds the adapter. Later
 * view recreations rebuild the adapter from the kept list without a request. The adapter can call
 * back into onChangeCriteria to rerun the search with a date range and steps, which clears and
 * refills that list. resetHistoryOnScrollListener appends further pages on scroll, tied to the
 * shared request object and the dispNumLoaded counter.
 */
package com.garroren.ui.nav.outcome

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.MainActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.dateToHyphenNotation
import com.garroren.models.conversion.ConversionDetailGroup
import com.garroren.models.conversion.ConversionDetailGroupData
import com.garroren.models.conversion.ConversionDetailGroupRequest
import com.garroren.models.conversion.ConversionDetailGroupResponse
import com.garroren.ui.nav.home.EndlessScrollListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements ReSearchListener so that an adapter given this fragment through setListener can
 * trigger onChangeCriteria.
 */
class OutcomeGroupDetailFragment : BaseFragment(), OutcomeGroupProjectListViewAdapter.ReSearchListener {
    /**
     * Replaced in every onCreateView; every loader reads or sets its adapter, so the network
     * callbacks rely on onCreateView having assigned it.
     */
    lateinit var main_list: RecyclerView
    /**
     * Reassigned on each changeLoading call, so it points at the loading image of the view passed
     * most recently; onChangeCriteria's dialogs use it and rely on onCreateView having called
     * changeLoading first.
     */
    private lateinit var loadingView : ImageView
    /**
     * Holds a MainPanel at index 0 followed by ConversionDetailGroupData rows. As a field it
     * outlives view recreation, and it is the list passed to each adapter built here;
     * notifyDataSetChanged follows each change made after an adapter exists.
     */
    val outcomeDetailMemberData = ArrayList<Any>()
    /**
     * Highest page number appended by the scroll loader; 0 means only the first response is shown.
     * A page is requested only when its number is above this.
     */
    var dispNumLoaded = 0
    /**
     * Set by the first load and by each re-search; the scroll loader writes disp_list_num into
     * this object and compares identity with it to drop responses from an earlier search.
     */
    lateinit var request: ConversionDetailGroupRequest
    val LOG_NAME = this::class.java.toString()
    /**
     * Used both as the intent extra name and as the boolean key inside that bundle.
     */
    val BUTTON_SAVE_KEY = "outcome_group_detail_name"
    var fullname = false // ボタンが押された状態かを表す

    /**
     * Taken from is_recommend of the first successful response and reused when the adapter is
     * rebuilt without a request.
     */
    private var isRecommend = false

    /**
     * Becomes true after the first successful load; setDefaultHistory then skips the request and
     * rebuilds the adapter from the kept list.
     */
    private var firstRead = false

    /**
     * Reruns the detail request with new criteria: null dates are sent as null, and each non-null
     * one goes through dateToHyphenNotation first. Every error dialog's retry button calls this
     * again with the same arguments. A request is made only with a stored token, a positive member
     * id and a positive project_id argument.
     */
    override fun onChangeCriteria(startDate: String?, endDate: String?, checkedSteps: List<Int>) {
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            showNetworkErrorDialog(false , loadingView)
                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                    onChangeCriteria(startDate, endDate, checkedSteps)
                }
                .show()
            return
        }
        // Hides the list behind the loading image until the response is handled.
        changeLoading(requireView(), true)

        val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        val token = preferences.getString("login_token", null)
        val memberId = preferences.getInt("login_member_id", 0)
        val projectId = arguments?.getInt("project_id", 0)
        if((token != null) && (memberId > 0) && (projectId != null) && (projectId > 0))
        {
            //検索で選択されたstepを配列に入れる。
            var sendArray = arrayOf<Int>()
            // Copies the checked steps into an Array<Int>, the form the request takes; an empty
            // list sends an empty array.
            for (i in checkedSteps) {
                sendArray += i
            }
            val data = RequestApi().apiRequestObjectPlane.create(ConversionDetailGroup::class.java)
            // A new request object replaces the old one, so the scroll loader's identity check
            // discards any page response still pending for the previous search.
            request = ConversionDetailGroupRequest(token,memberId, projectId,
                startDate?.let { dateToHyphenNotation(it) },
                endDate?.let { dateToHyphenNotation(it) }, sendArray)
            data.getDetailGroup(request).enqueue(object : Callback<ConversionDetailGroupResponse> {
                override fun onResponse(
                    call: Call<ConversionDetailGroupResponse>,
                    response: Response<ConversionDetailGroupResponse>
                ) {
                    // Callbacks that arrive after the fragment is detached are ignored, since the
                    // dialogs and requireView need an attached fragment.
                    if (isAdded) {
                        val res = response.body()
                        // With no body, the dialog shows the HTTP status message and code.
                        if (res == null) {
                            showApiErrorDialog(response.message(), loadingView, response.code())
                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                    onChangeCriteria(startDate, endDate, checkedSteps)
                                }
                                .show()
                            return
                        }

                        // APIメンテナンス中の処理
                        if (res.result == "API_MAINTENANCE") {
                            // Maintenance shows the forced logout dialog instead of updating the
                            // list, and the loading image is left running.
                            activity?.let {
                                Utils.forcedLogoutDialog(it, res.return_data.err_message)
                            }
                        }else if (res.result == "OK") {
                            val project_history_list: Array<ConversionDetailGroupData>? =
                                res.return_data.member_cv_list
                            if (project_history_list != null) {
                                // This cast needs the adapter built by setDefaultHistory; it gets
                                // the new request before the list is refilled.
                                val adapter = main_list.adapter as OutcomeGroupProjectListViewAdapter
                                adapter.setRequest(request)
                                // Removing from the last index down empties the list in place, so
                                // the same list object is kept.
                                for(i in outcomeDetailMemberData.size-1 downTo 0){
                                    outcomeDetailMemberData.removeAt(i)
                                }
                                // In an OK response the complete_* fields, cv_start_date,
                                // admin_right and not_start must be non-null, since the !! calls
                                // below throw otherwise.
                                Log.d("items", "item data_1 :" + res.return_data + " ")
                                // 先頭にプロジェクト情報のパネルを表示する
                                outcomeDetailMemberData.add(MainPanel(
                                    res.return_data.project_id,
                                    0 ,
                                    res.return_data.project_title,
                                    res.return_data.project_icon,
                                    0 ,
                                    "",
                                    res.return_data.unconfirmed_price_disp,
                                    res.return_data.billable_price_disp,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    0,
                                    "",
                                    "",
                                    "",
                                    res.return_data.complete_1_title!!,
                                    res.return_data.complete_2_title!!,
                                    res.return_data.complete_3_title!!,
                                    res.return_data.complete_flag_step_start!!,
                                    res.return_data.complete_flag_step_1!!,
                                    res.return_data.complete_flag_step_2!!,
                                    res.return_data.complete_flag_step_3!!,
                                    res.return_data.complete_flag_step_approval!!,
                                    res.return_data.complete_flag_step_not_approval!!,
                                    res.return_data.complete_lock!!,
                                    res.return_data.complete_unlock!!,
                                    res.return_data.cv_start_date!!,
                                    res.return_data.admin_right!!,
                                    res.return_data.not_start!!,
                                    res.return_data.is_lock_flag))


                                // Rows follow the panel in server order.
                                for (elements in project_history_list) {
                                    outcomeDetailMemberData.add(elements)
                                }
                                main_list.adapter!!.notifyDataSetChanged()

                            }

                            // Runs even when member_cv_list is null, in which case the previous
                            // rows stay in place.
                            setTaskCountNum(res.return_data.complete_project_list_count)

                            //ローディング解除処理
                            changeLoading(requireView(), false)

                            // 読み込み済みページをリセットしてスクロールリスナーを再設定
                            dispNumLoaded = 0
                            // Resetting dispNumLoaded to 0 and replacing the listener restarts
                            // paging for the new search; for example, with dispNumLoaded left at
                            // 3, a request for page 2 of the new criteria would be skipped because
                            // 2 > 3 is false.
                            resetHistoryOnScrollListener()
                        } else {
                            // エラーダイアログ表示
                            res.return_data.err_message?.let {
                                // Other results show err_message only when present; with a null
                                // message no dialog appears.
                                showApiErrorDialog(it, loadingView)
                                    .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                        onChangeCriteria(startDate, endDate, checkedSteps)
                                    }
                                    .show()
                            }
                        }
                    }
                }

                // Network or conversion failures offer a retry with the same criteria.
                override fun onFailure(call: Call<ConversionDetailGroupResponse>, t: Throwable) {
                    if (isAdded) {
                        // A throwable with no message is described by its string form.
                        (t.message ?: t.toString()).let {
                            showApiErrorDialog(it, loadingView)
                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                    onChangeCriteria(startDate, endDate, checkedSteps)
                                }
                                .show()
                        }
                    }
                }
            })
        }
    }
    /**
     * Sets up the toolbar, reads the saved full-name state, prepares the list and starts
     * setDefaultHistory with the inflated view. Loading and error views are looked up in that
     * view, because the fragment's own view is not set until this returns.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding = inflater.inflate(R.layout.fragment_outcome_group_detail, container, false)
        setServiceLogoVisible(false)
        setTitleTextVisible(true, getString(R.string.title_outcome_detail))
        setBackArrowVisible(true)
        // The back arrow hides itself and pops this destination; when nothing is left to pop, the
        // activity finishes.
        activity?.findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener {
            setBackArrowVisible(false)
            if (!findNavController().popBackStack()) {
                activity?.finish()
            }
        }


        // The cast requires the host to be MainActivity; fullname stays false unless a bundle
        // saved by saveFullNameFlagIntent is found in the intent.
        val current_intent =  (requireActivity() as MainActivity)?.intent
        if(current_intent != null)
        {
            val buttonStatus = current_intent.getBundleExtra(BUTTON_SAVE_KEY)
            if (buttonStatus != null) {
                fullname = buttonStatus.getBoolean(BUTTON_SAVE_KEY)
            }
        }
        main_list = binding.findViewById(R.id.outcome_group_product_detail_member_list)
        // The scroll listener later casts this layout manager back to LinearLayoutManager.
        main_list.layoutManager = LinearLayoutManager(activity)

        // Showing loading here also assigns loadingView before any loader runs.
        changeLoading(binding, true)
        setDefaultHistory(binding)
        return binding
    }
    /**
     * Makes the first request and builds the adapter; the three input flags come from preferences,
     * default to true and are passed to the adapter unchanged. With firstRead set, no request is
     * made and the adapter is rebuilt over the kept list. Retries pass the same view back in.
     */
    private fun setDefaultHistory(binding: View){
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            showNetworkErrorDialog(false, binding)
                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                    setDefaultHistory(binding)
                }
                .show()
            return
        }

        val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        val token = preferences.getString("login_token", null)
        val memberId = preferences.getInt("login_member_id", 0)
        val projectId = arguments?.getInt("project_id", 0)
        val flag_1 = preferences.getBoolean("is_school_data_input", true)
        val flag_2 = preferences.getBoolean("is_generic_input", true)
        val flag_3 = preferences.getBoolean("is_job_hunt_input", true)
        // The request runs only before the first success, and only with a token, a positive member
        // id and a positive project_id.
        if((token != null) && (memberId > 0) && (projectId != null) && (projectId > 0) && !firstRead)
        {
            val data = RequestApi().apiRequestObjectPlane.create(ConversionDetailGroup::class.java)
            // The first request carries no dates or steps.
            request = ConversionDetailGroupRequest(token,memberId, projectId)
            data.getDetailGroup(request).enqueue(object : Callback<ConversionDetailGroupResponse> {
                override fun onResponse(
                    call: Call<ConversionDetailGroupResponse>,
                    response: Response<ConversionDetailGroupResponse>
                ) {
                    if (isAdded) {
                        val res = response.body()
                        if (res == null) {
                            showApiErrorDialog(response.message(), binding, response.code())
                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                    setDefaultHistory(binding)
                                }
                                .show()
                            return
                        }

                        // APIメンテナンス中の処理
                        if (res.result == "API_MAINTENANCE") {
                            activity?.let {
                                Utils.forcedLogoutDialog(it, res.return_data.err_message)
                            }
                        }else if (res.result == "OK") {
                            val project_history_list: Array<ConversionDetailGroupData>? =
                                res.return_data.member_cv_list
                            Log.d("items", "item data_2 :" + res.return_data + " ")
                            // Appends the panel and rows without clearing the list first.
                            outcomeDetailMemberData.add(
                                MainPanel(
                                res.return_data.project_id,
                                0 ,
                                res.return_data.project_title,
                                res.return_data.project_icon,
                                0 ,
                                "",
                                res.return_data.unconfirmed_price_disp,
                                res.return_data.billable_price_disp,
                                "",
                                "",
                                "",
                                "",
                                "",
                                0,
                                "",
                                "",
                                "",
                                res.return_data.complete_1_title!!,
                                res.return_data.complete_2_title!!,
                                res.return_data.complete_3_title!!,
                                res.return_data.complete_flag_step_start!!,
                                res.return_data.complete_flag_step_1!!,
                                res.return_data.complete_flag_step_2!!,
                                res.return_data.complete_flag_step_3!!,
                                res.return_data.complete_flag_step_approval!!,
                                res.return_data.complete_flag_step_not_approval!!,
                                res.return_data.complete_lock!!,
                                res.return_data.complete_unlock!!,
                                res.return_data.cv_start_date!!,
                                res.return_data.admin_right!!,
                                res.return_data.not_start!!,
                                res.return_data.is_lock_flag))
                            if (project_history_list != null) {
                                for (elements in project_history_list) {
                                    outcomeDetailMemberData.add(elements)
                                }
                            }

                            // is_recommend must be non-null in an OK response; it is kept for
                            // later adapter rebuilds.
                            isRecommend = res.return_data.is_recommend!!

                            // The adapter receives the list, this fragment, the fullname state,
                            // the request, both ids, the three preference flags and isRecommend.
                            val itemAdapter = OutcomeGroupProjectListViewAdapter(outcomeDetailMemberData,
                                this@OutcomeGroupDetailFragment, fullname, request, memberId, projectId, flag_1, flag_2, flag_3, isRecommend)
                            itemAdapter.setListener(this@OutcomeGroupDetailFragment)
                            main_list.adapter = itemAdapter

                            Log.d(LOG_NAME, "item count personProductHistoryAdapter : "+itemAdapter.itemCount)

                            val dividerItemDecoration = DividerItemDecoration(
                                main_list.context,
                                DividerItemDecoration.VERTICAL
                            )
                            main_list.addItemDecoration(dividerItemDecoration)
                            // The screen-view event that follows is logged only on a successful
                            // first load, not when the adapter is rebuilt from the kept list.
                            setTaskCountNum(res.return_data?.complete_project_list_count)


                            (requireActivity() as BaseActivity?)!!.gaLogEventScreenView("groupresult",
                                this@OutcomeGroupDetailFragment::class.java.simpleName, memberId, res.return_data.project_id )

                            //ローディング解除処理
                            changeLoading(binding, false)

                            //スクロールリスナー再設定
                            resetHistoryOnScrollListener()

                            // Set last, so a failed or non-OK first response leaves firstRead
                            // false and a later view recreation requests again.
                            firstRead = true
                        } else {
                            // エラーダイアログ表示
                            res.return_data.err_message?.let {
                                showApiErrorDialog(it, binding)
                                    .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                        setDefaultHistory(binding)
                                    }
                                    .show()
                            }
                        }

                    }
                }
                override fun onFailure(call: Call<ConversionDetailGroupResponse>, t: Throwable) {
                    if (isAdded) {
                        (t.message ?: t.toString()).let {
                            showApiErrorDialog(it, binding)
                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                    setDefaultHistory(binding)
                                }
                                .show()
                        }
                    }
                }
            })
        }else if(firstRead){
            // projectId!! throws if the project_id argument is absent. request is the one kept
            // from the last load or search, so the rebuilt adapter keeps the current criteria.
            val itemAdapter = OutcomeGroupProjectListViewAdapter(outcomeDetailMemberData,
                this, fullname, request, memberId, projectId!!, flag_1, flag_2, flag_3, isRecommend)
            itemAdapter.setListener(this@OutcomeGroupDetailFragment)
            main_list.adapter = itemAdapter

            val dividerItemDecoration = DividerItemDecoration(
                main_list.context,
                DividerItemDecoration.VERTICAL
            )
            main_list.addItemDecoration(dividerItemDecoration)
            changeLoading(binding, false)
            resetHistoryOnScrollListener()
        }
    }

    // fullnameがどのような状態かを保存する
    fun saveFullNameFlagIntent(nameButton: Boolean) {
        // Stores the flag in a Bundle under BUTTON_SAVE_KEY through MainActivity.saveIntent;
        // onCreateView reads it back with getBundleExtra under the same key.
        val saveBundle = Bundle()
        saveBundle.putBoolean(BUTTON_SAVE_KEY, nameButton)
        (requireActivity() as MainActivity).saveIntent(BUTTON_SAVE_KEY, saveBundle)
    }

    /**
     * Looks up the loading image in the given view on each call and stores it in loadingView;
     * while loading, the list is INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private fun changeLoading(binding: View, flag: Boolean) {
        loadingView = binding.findViewById<ImageView>(R.id.loading)
        if(flag == true)
        {
            startLoading(loadingView)
            main_list.visibility = View.INVISIBLE
        }else{
            stopLoading(loadingView)
            main_list.visibility = View.VISIBLE
        }
    }


    private fun resetHistoryOnScrollListener(){
        // Clearing first leaves a single loader attached, so a reset does not keep an older
        // listener requesting pages too.
        main_list.clearOnScrollListeners()
        val linear : LinearLayoutManager = main_list.layoutManager as LinearLayoutManager
        main_list.addOnScrollListener(object : EndlessScrollListener(linear) {
            override fun onLoadMore(current_page: Int) {
                Log.d("onLoadMore", "request $current_page page's message")
                // Only pages beyond the last appended one are fetched; for example, with
                // dispNumLoaded at 2, onLoadMore(3) sends a request and onLoadMore(2) does
                // nothing.
                if (current_page > dispNumLoaded){
                    // 次のページを非同期で取得
                    main_list.post {
                        val data = RequestApi().apiRequestObjectPlane.create(ConversionDetailGroup::class.java)
                        // pageRequest refers to the same object as request, so disp_list_num stays
                        // set on request for later calls, and the identity check below can tell
                        // whether a search replaced it.
                        val pageRequest = request
                        pageRequest.disp_list_num = current_page
                        data.getDetailGroup(pageRequest)
                            .enqueue(object : Callback<ConversionDetailGroupResponse> {
                                override fun onResponse(
                                    call: Call<ConversionDetailGroupResponse>,
                                    response: Response<ConversionDetailGroupResponse>
                                ) {
                                    val res = response.body()
                                    // The identity check drops a page whose request was replaced
                                    // by onChangeCriteria in the meantime; a null body is dropped
                                    // without a dialog.
                                    if (res != null && pageRequest === request) {
                                        // An empty or null list appends nothing and leaves
                                        // dispNumLoaded unchanged, so that page number can still
                                        // be requested again.
                                        if (res.return_data.member_cv_list?.isEmpty() == false) {
                                            res.return_data.member_cv_list.size.let {
                                                Log.d(
                                                    "onLoadMore",
                                                    "add $current_page page's message"
                                                )
                                                for (i in 0 until (res.return_data.member_cv_list.size)) {
                                                    Log.d(
                                                        "elements",
                                                        res.return_data.member_cv_list[i].toString()
                                                    )
                                                    outcomeDetailMemberData.add(res.return_data.member_cv_list[i])
                                                }
                                                main_list.adapter?.notifyDataSetChanged()
                                                // Advancing after appending marks the page as
                                                // loaded; once page 3 is appended, a repeated
                                                // onLoadMore(3) fails 3 > 3 and is skipped.
                                                dispNumLoaded = current_page
                                            }
                                        }
                                    }
                                }

                                // A failed page shows an error dialog that offers to request it
                                // again; dispNumLoaded was not advanced.
                                override fun onFailure(
                                    call: Call<ConversionDetailGroupResponse>,
                                    t: Throwable
                                ) {
                                    if (!isAdded) return
                                    // The dialog needs the current fragment view; without one
                                    // nothing is shown.
                                    val root = view ?: return
                                    showApiErrorDialog(t.message ?: t.toString(), root)
                                        .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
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
}
