/*
 * Loads the text-input rows for one completion step from the server, shows them in a RecyclerView
 * and posts the user's answers back. onCreateView shows a loading state and calls getTextFormInfo,
 * which reads the login values and the intent's ids. On an OK response it creates saveRequest,
 * then setLayoutData fills listData and seeds each row's text into saveRequest through
 * setInputData. sendTextFormInput posts saveRequest; a validation reply goes through
 * resetInputData, which writes per-row error lists back into listData and refreshes those rows.
 * listData and saveRequest are the state shared by these steps, and saveRequest exists only after
 * the first successful load.
 */
package com.garroren.ui.project

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garroren.BaseFragment
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.conversion.CompleteStepTextBottom
import com.garroren.models.conversion.CompleteStepTextData
import com.garroren.models.conversion.ConversionCompleteStepText
import com.garroren.models.conversion.ConversionCompleteStepTextInfo
import com.garroren.models.conversion.ConversionCompleteStepTextRequest
import com.garroren.models.conversion.ConversionCompleteStepTextResponse
import com.garroren.models.conversion.ConversionCompleteStepTextSave
import com.garroren.models.conversion.ConversionCompleteStepTextSaveInfo
import com.garroren.models.conversion.ConversionCompleteStepTextSaveRequest
import com.garroren.models.conversion.ConversionCompleteStepTextSaveResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProjectDetailTextFormFragment : BaseFragment() {

    /**
     * The log tag is the runtime class name, so a subclass would log under its own name.
     */
    private val LOG_NAME = this.javaClass.name
    /**
     * Holds CompleteStepTextData rows followed by one CompleteStepTextBottom, which is the
     * send-button row. The list is typed Any because it mixes both kinds, and sendTextFormInput
     * relies on the bottom row being the last element.
     */
    private val listData = ArrayList<Any>()
    private var inputCount: Int = 0

    private var projectId: Int = 0
    private var completeStepNo: Int = 0
    private  var completeStepId: Int = 0

    private lateinit var mStepTextFormAdapter: StepTextFormAdapter
    private lateinit var mTextFormListView: RecyclerView

    /**
     * Assigned only in the OK branch of the load response. Calling setInputData or
     * sendTextFormInput before that throws UninitializedPropertyAccessException.
     */
    private lateinit var saveRequest: ConversionCompleteStepTextSaveRequest

    private var token: String? = null
    private var memberId: Int = 0    // 会員ID
    /**
     * Set true after the first successful load. Because the fragment's fields outlive its view, a
     * recreated view reuses listData instead of requesting the list again.
     */
    private var firstRead: Boolean = false

    /**
     * Kept so that sendTextFormInput and its callbacks can reach the layout, since that method
     * takes no view argument.
     */
    lateinit var root: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        Log.d(LOG_NAME, "started fragment")

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        root = inflater.inflate(R.layout.fragment_project_detail_textform, container, false)


        setTitleTextVisible(true, getString(R.string.title_product_step_text_form),R.id.product_detail_fragment_title)
        setBackArrowOnClickListner()
        // While this form is shown, every bottom menu of the host activity is hidden and only its
        // blank bar is visible.
        with(activity as ProjectDetailActivity) {
            changeBottomMenuVisible(false)
            changeBottomCarryOutStartMenuVisible(false)
            changeBottomCarryOutActionMenuVisible(false)
            changeBottomCarryOutBlankVisible(true)
        }

        Log.d(LOG_NAME, "parts done")

        mTextFormListView = root.findViewById(R.id.text_form_list)
        // The form layout stays hidden behind the loading image until a response or a cached list
        // turns it back on.
        changeLoading(root, true)
        getTextFormInfo(root)


        return root
    }

    private fun getTextFormInfo(rootView: View) {

        // When offline, no request is made. The dialog's reconnect button reruns this whole
        // method, including this check.
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            showNetworkErrorDialog(false, rootView)
                .setPositiveButton(R.string.positive_button_message_reconnect_network,
                    DialogInterface.OnClickListener { _, _ ->
                        getTextFormInfo(rootView)
                    })
                .show()
            return

        }


        // Without a stored login, token stays null and memberId stays 0, and either one blocks the
        // request further down.
        with(PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)) {
            token = getString("login_token", null)
            memberId = getInt("login_member_id", 0)
        }

        with(requireActivity() as ProjectDetailActivity) {
            // Each id sits in its own nested bundle under the same key. A missing bundle yields 0,
            // which fails the "> 0" checks below, so no request is sent.
            projectId = intent.getBundleExtra("project_id")
                ?.getInt("project_id") ?: 0
            completeStepNo = intent.getBundleExtra("complete_step_no")
                ?.getInt("complete_step_no") ?: 0
            completeStepId = intent.getBundleExtra("complete_step_id")
                ?.getInt("complete_step_id") ?: 0
        }


        // An empty list means nothing was loaded yet, so firstRead is cleared and the request is
        // allowed to run even if an earlier load set the flag.
        if (listData.isEmpty()) {
            firstRead = false
        }
        // token, member_id, completeStepNo がnull/0であればリクエストqueryを発行しない
        if (token != null && memberId != 0
            && completeStepNo > 0 && completeStepId > 0 && !firstRead) {

            RequestApi().apiRequestObjectPlane.create(ConversionCompleteStepText::class.java)
                .getCompleteStepText(
                    ConversionCompleteStepTextRequest(
                        token!!,
                        memberId,
                        completeStepId,
                        completeStepNo
                    )
                ).enqueue(object :
                    Callback<ConversionCompleteStepTextResponse> {
                    override fun onResponse(
                        call: Call<ConversionCompleteStepTextResponse>,
                        response: Response<ConversionCompleteStepTextResponse>
                    ) {
                        // The callback can arrive after the fragment has been detached. Without
                        // this check, the dialogs and getString calls in it would fail without an
                        // attached activity.
                        if (isAdded) {
                            response.body()?.let {
                                // Under maintenance, the forced-logout dialog is shown and the
                                // method returns early, so the loading image is left on screen.
                                if (it.result == "API_MAINTENANCE") {
                                    activity?.also { activity ->
                                        Utils.forcedLogoutDialog(activity, it.return_data?.err_message)
                                    }
                                    return
                                }
                                if (it.result == "OK" && isAdded) {
                                    // Must be created before setLayoutData, because that method
                                    // calls setInputData, which writes into this request.
                                    saveRequest = ConversionCompleteStepTextSaveRequest(
                                        token!!,
                                        memberId,
                                        completeStepId,
                                        completeStepNo)
                                    setLayoutData(
                                        it.return_data,
                                        rootView,
                                        memberId
                                    )
                                    changeLoading(rootView, false)
                                    // Set only after the rows are in listData, so a later call
                                    // with a non-empty list takes the cached branch.
                                    firstRead = true
                                } else {
                                    // Any result other than OK or maintenance, such as an error
                                    // code, shows an API error dialog with an empty message and a
                                    // retry button.
                                    showApiErrorDialog("", rootView)
                                        .setPositiveButton(R.string.positive_button_message_reconnect_network,
                                            DialogInterface.OnClickListener { _, _ ->
                                                getTextFormInfo(rootView)
                                            })
                                        .show()
                                }
                            } ?: run {
                                // A null body, for example on a non-2xx reply, passes the HTTP
                                // status code to the dialog.
                                showApiErrorDialog("", rootView, response.code())
                                    .setPositiveButton(R.string.positive_button_message_reconnect_network,
                                        DialogInterface.OnClickListener { _, _ ->
                                            getTextFormInfo(rootView)
                                        })
                                    .show()
                            }
                        }
                    }

                    // Reached on transport or conversion failures, where no HTTP response was
                    // parsed.
                    override fun onFailure(call: Call<ConversionCompleteStepTextResponse>,
                                           t: Throwable) {
                        if (isAdded) {
                            // A throwable with a null message shows the dialog with an empty
                            // message, so a retry is still offered.
                            (t.message ?: "").also {
                                showApiErrorDialog(it, rootView)
                                    .setPositiveButton(R.string.positive_button_message_reconnect_network,
                                        DialogInterface.OnClickListener{ _, _ ->
                                            getTextFormInfo(rootView)
                                        })
                                    .show()
                            }
                        }
                    }
                })
        } else {
            // On the cached path, a new adapter is bound to the current RecyclerView. If the ids
            // or token are missing and nothing was loaded, neither branch runs and the loading
            // image stays.
            if (firstRead) {
                setRecyclerView()
                changeLoading(rootView, false)
            }
        }
    }

    /**
     * Appends to listData without clearing it. Each server row is added and its current text
     * copied into saveRequest, and then the bottom row is appended. For example, two server rows
     * give indices 0 and 1 for the data and index 2 for the button.
     */
    private fun setLayoutData(
        returnData: ConversionCompleteStepTextInfo?,
        view: View,
        memberId: Int,
    ) {

        returnData?.complete_text_data?.also {
            if (!it.isNullOrEmpty()) {
                for (i in it.indices) {
                    listData.add(it[i])
                    // listData.size - 1 is the index of the row just added, which is where
                    // setInputData writes the text back.
                    setInputData(
                        it[i].complete_step_text_input,
                        it[i].complete_step_text_input_row,
                        listData.size - 1)
                }
            }
        }

        // 送信ボタン
        listData.add(CompleteStepTextBottom(false))

        setRecyclerView()

        Log.d(LOG_NAME, "text form set done.")
    }

    private fun setRecyclerView() {
        // With no animator, the notifyItemChanged calls made after a save redraw rows without a
        // change animation.
        mTextFormListView.itemAnimator = null
        mTextFormListView.layoutManager = LinearLayoutManager(requireActivity())
        // A new adapter is built on each call but shares the same listData, so edits made through
        // setInputData are kept across rebuilds.
        mStepTextFormAdapter = StepTextFormAdapter(
            listData,
            this,
            memberId)

        mTextFormListView.adapter = mStepTextFormAdapter
    }



    /**
     * Copies one row's text into the matching saveRequest field and into the row stored at
     * position. Rows 1 to 10 are mapped; any other row number only updates listData. For example,
     * inputRow 3 with "abc" sets complete_step_text_input_3 to "abc". Position must point at a
     * CompleteStepTextData, or the cast throws ClassCastException.
     */
    fun setInputData(inputText: String, inputRow: Int, position: Int) {

        when(inputRow) {
            1 -> saveRequest.complete_step_text_input_1 = inputText
            2 -> saveRequest.complete_step_text_input_2 = inputText
            3 -> saveRequest.complete_step_text_input_3 = inputText
            4 -> saveRequest.complete_step_text_input_4 = inputText
            5 -> saveRequest.complete_step_text_input_5 = inputText
            6 -> saveRequest.complete_step_text_input_6 = inputText
            7 -> saveRequest.complete_step_text_input_7 = inputText
            8 -> saveRequest.complete_step_text_input_8 = inputText
            9 -> saveRequest.complete_step_text_input_9 = inputText
            10 -> saveRequest.complete_step_text_input_10 = inputText

        }
        (listData[position] as CompleteStepTextData).complete_step_text_input = inputText
        // Logs the row after the update, so the stored text can be checked against saveRequest in
        // the next log line.
        Log.d("updated_listData", "position: $position / after ${listData[position]}")
        Log.d("setInputData saveRequest", "$saveRequest")
    }

    /**
     * Returns the server's error messages for one row, with null entries removed. Rows 1 to 9 map
     * to their own fields, and every other value, including 0 or 11, falls back to field 10. A
     * null field gives null, which leaves the row with no errors.
     */
    private fun setErrorData(saveInfo: ConversionCompleteStepTextSaveInfo, inputRow: Int): Array<String>? {

        return when(inputRow) {
            1 -> saveInfo.complete_step_text_input_1
            2 -> saveInfo.complete_step_text_input_2
            3 -> saveInfo.complete_step_text_input_3
            4 -> saveInfo.complete_step_text_input_4
            5 -> saveInfo.complete_step_text_input_5
            6 -> saveInfo.complete_step_text_input_6
            7 -> saveInfo.complete_step_text_input_7
            8 -> saveInfo.complete_step_text_input_8
            9 -> saveInfo.complete_step_text_input_9
            else -> saveInfo.complete_step_text_input_10
        }?.filterNotNull()?.toTypedArray()
    }

    /**
     * Sets the error list on every data row and notifies the adapter for each one; the bottom row
     * is skipped. On success, or when saveInfo is null, every row's errors are cleared. Otherwise
     * each row gets the errors for its own input row number.
     */
    private fun resetInputData(saveInfo: ConversionCompleteStepTextSaveInfo?, isSuccess: Boolean = false) {

        for ((index, listItem) in listData.withIndex()) {
            if (listItem is CompleteStepTextData) {
                (listData[index] as CompleteStepTextData).complete_step_text_errors =
                    if (isSuccess || saveInfo == null) null else setErrorData(saveInfo, listItem.complete_step_text_input_row)

                mTextFormListView.adapter?.notifyItemChanged(index)
            }
            Log.d("validation_error", "after listData = $listData")
        }
    }

    /**
     * Returns without a request or any message when the token is null or any id is not positive.
     * In that case the loading image is never started.
     */
    fun sendTextFormInput() {
        token?.also {
            if (memberId == 0) return
            if (completeStepNo <= 0) return
            if (completeStepId <= 0) return

            Log.d("sendTextFormInput", "saveRequest = $saveRequest")

            // The form is hidden while saving, and each branch below shows it again, except the
            // maintenance branch.
            changeLoading(root, true)
            RequestApi().apiRequestObjectPlane.create(ConversionCompleteStepTextSave::class.java).sendCompleteStepText(saveRequest)
                .enqueue(object :
                    Callback<ConversionCompleteStepTextSaveResponse> {

                    override fun onResponse(call: Call<ConversionCompleteStepTextSaveResponse>, response: Response<ConversionCompleteStepTextSaveResponse>) {
                        if (isAdded) {
                            response.body()?.also {

                                if (it.result == "API_MAINTENANCE") {
                                    activity?.also { activity ->
                                        Utils.forcedLogoutDialog(activity, it.return_data?.err_message)
                                    }
                                    return
                                }
                                // saveRequest is left unchanged on a validation error, so the user
                                // can correct the flagged rows and send again.
                                if (it.result == "VALIDATION_ERR") {
                                    Log.d("validation_error", "it.return_data = ${it.return_data}")
                                    resetInputData(it.return_data)
                                    changeLoading(root, false)
                                    return
                                }
                                if (it.result == "OK" && isAdded) {
                                    // Read before resetInputData runs. The cast below depends on
                                    // the bottom row being the last element of listData.
                                    val sendButtonListIndex = listData.size - 1
                                    // Passing true clears every row's error list after a
                                    // successful save.
                                    resetInputData(it.return_data, true)
                                    (listData[sendButtonListIndex] as CompleteStepTextBottom).isSent = true
                                    (mTextFormListView.adapter as StepTextFormAdapter).isDone = true
                                    // Only the bottom row is redrawn here, since resetInputData
                                    // already notified the data rows.
                                    mTextFormListView.adapter?.notifyItemChanged(sendButtonListIndex)
                                    changeLoading(root, false)
                                } else {
                                    changeLoading(root, false)
                                    // For other results, a dialog is shown only when the server
                                    // supplied err_message. Otherwise only the form is shown
                                    // again.
                                    it.return_data?.err_message?.also {
                                        showApiErrorDialog(it, root)
                                            .setPositiveButton(R.string.dialog_button_message_ok,
                                                DialogInterface.OnClickListener{ _, _ -> })
                                            .show()
                                    }
                                }
                            } ?: run {
                                // A null body shows the HTTP status message and code, with an OK
                                // button and no retry.
                                changeLoading(root, false)
                                val message = response.message()
                                showApiErrorDialog(message, root, response.code())
                                    .setPositiveButton(R.string.dialog_button_message_ok,
                                        DialogInterface.OnClickListener{ _, _ -> })
                                    .show()
                            }
                        }
                    }

                    override fun onFailure(call: Call<ConversionCompleteStepTextSaveResponse>, t: Throwable) {
                        if (isAdded) {
                            changeLoading(root, false)
                            // Unlike the load path, a throwable with a null message shows no
                            // dialog; the form simply reappears.
                            t.message?.also {
                                showApiErrorDialog(it, root)
                                    .setPositiveButton(R.string.dialog_button_message_ok,
                                        DialogInterface.OnClickListener{ _, _ -> })
                                    .show()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Looks up the loading image and the form layout under the given root on every call, and
     * toggles them in opposite directions.
     */
    fun changeLoading(root: View, isLoading: Boolean) {
        val loadingField: ImageView = root.findViewById(R.id.loading)
        if (isLoading) {
            startLoading(loadingField)
            root.findViewById<ConstraintLayout>(R.id.text_form_layout).visibility = View.GONE
        } else {
            stopLoading(loadingField)
            root.findViewById<ConstraintLayout>(R.id.text_form_layout).visibility = View.VISIBLE
        }
    }
    /**
     * The title and logo are reapplied each time the fragment resumes, for example when it comes
     * back to the front of the back stack.
     */
    override fun onResume() {
        super.onResume()
        setTitleTextVisible(true, getString(R.string.title_product_step_text_form),R.id.product_detail_fragment_title)
        setServiceLogoVisible(false)
        Log.d("onResume_steptext", "$listData")
    }

    /**
     * If the activity has no such arrow, no listener is set. Each click pops the activity's top
     * back-stack entry, and onCreateView replaces the listener whenever the view is rebuilt.
     */
    fun setBackArrowOnClickListner() {
        activity?.findViewById<ImageView>(R.id.go_back_arrow_demand)?.also {
            it.setOnClickListener{
                val activity = activity as ProjectDetailActivity
                activity.supportFragmentManager.popBackStack()
            }
        }
    }

}
