/*
 * Shows one member's outcome detail for a project. When the view is created it sets up the
 * toolbar, shows a loading state and calls setMemberDetail. That method reads the login token and
 * display flags from default shared preferences, reads cv_id, target_member_id and project_id from
 * the fragment arguments, and posts a detail request through Retrofit. The asynchronous response
 * fills the project header, the member block, the lock and step dates, the approval result and the
 * comment, and only then calls changeLoading to reveal the content. Offline, empty-body,
 * unrecognised-result and transport failures each show a dialog whose positive button reruns
 * setMemberDetail with the same root and loading view.
 */
package com.garroren.ui.nav.outcome

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.Constants
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.conversion.ConversionDetailMember
import com.garroren.models.conversion.ConversionDetailMemberRequest
import com.garroren.models.conversion.ConversionDetailMemberResponse
import com.sysdata.htmlspanner.HtmlSpanner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no fields of its own. All request state lives in locals of setMemberDetail and in views
 * found under root, so rerunning setMemberDetail rebuilds everything from preferences and
 * arguments.
 */
class OutcomeDetailMemberFragment : BaseFragment() {

    /**
     * Returns the inflated root before any data arrives. The network callback fills it in later,
     * so this same root object is what setMemberDetail and its retries write into.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_outcome_group_history_member_detail, container, false)

        setServiceLogoVisible(false)
        setTitleTextVisible(true, getString(R.string.title_outcome_detail))
        setBackArrowVisible(true)

        // Replaces the click listener of the host activity's back arrow. It hides the arrow, then
        // pops this fragment's navigation stack, and finishes the activity when there is nothing
        // to pop.
        activity?.findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener {
            setBackArrowVisible(false)
            if (!findNavController().popBackStack()) {
                activity?.finish()
            }
        }

        //ローディングの追加
        val loadingIv = root.findViewById<ImageView>(R.id.loading)
        // Hides the content layout and starts the loading animation. This stays on until a
        // successful OK response calls changeLoading with false.
        changeLoading(root, true)

        // The loading view found above is passed along so that retries from error dialogs reuse
        // it.
        setMemberDetail(root, loadingIv)

        return root
    }

    /**
     * Can run many times for the same root. Each retry re-reads preferences and arguments and
     * sends a fresh request, and step rows already set to GONE by an earlier run stay GONE.
     */
    fun setMemberDetail(root: View, loadingView: ImageView) {
        // Checked before reading any arguments, so an offline device sends no request. The
        // reconnect button calls this method again, which repeats the check.
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            showNetworkErrorDialog(
                false,
                loadingView
            )
                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                    setMemberDetail(root, loadingView)
                }.show()
            return
        }

        val bundle = arguments
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        // A missing token yields null, which skips the request entirely and falls through to the
        // log line at the end.
        val loginToken = preferences.getString("login_token", null)
        val loginMemberId = preferences.getInt("login_member_id", 0)

        // Each argument defaults to 0 when its key is absent, and 0 is treated throughout as not
        // given.
        val viewConversionId: Int? = arguments?.getInt("cv_id", 0) //閲覧対象のcv_id
        val viewTargetMemberId: Int? = arguments?.getInt("target_member_id", 0) //閲覧対象のmember_id
        val viewProjectId: Int? = arguments?.getInt("project_id", 0) //閲覧対象のproject_id
        // These three flags default to true when never stored. They are read once here, so the
        // header's click listener uses their values as of this call, not as of the tap.
        val isSchoolDataInput = preferences.getBoolean("is_school_data_input", true)
        val isGenericInput = preferences.getBoolean("is_generic_input", true)
        val isJobHuntInput = preferences.getBoolean("is_job_hunt_input", true)
        // Reads the same project_id key as viewProjectId. This copy goes into the request, while
        // viewProjectId gates the header click and is sent with the analytics event.
        val log_pj_id : Int? = arguments?.getInt("project_id", 0)
        Log.d("OutcomeFragment", "log_pj_id : " + log_pj_id)

        Log.d(javaClass.name, "token present : ${loginToken != null} \n $bundle \n viewConversionId : $viewConversionId \n viewProjectId : $viewProjectId \n viewTargetMemberId : $viewTargetMemberId")
        // A request needs both a token and a positive target member id. Otherwise nothing is
        // fetched and the loading state is left on.
        if (loginToken != null && viewTargetMemberId!! > 0) {

            // The project id is only sent when no cv_id is given
            val requestProjectId: Int = if (viewConversionId!! > 0) 0 else log_pj_id ?: 0
            // Together with the line above: for cv_id 12 and project_id 5 the request carries id
            // 12 and project id 0. For cv_id 0 and project_id 5 it carries id 0 and project id 5.
            // A negative cv_id is sent as id 0 along with the project id.
            val id:Int = if(viewConversionId > 0) viewConversionId else 0
            val requestBody = ConversionDetailMemberRequest(loginToken, viewTargetMemberId, id, requestProjectId)
            val mRequestApi = RequestApi()
            // enqueue delivers onResponse or onFailure later, so this method returns at once with
            // the loading state still showing.
            mRequestApi.apiRequestObjectPlane.create(ConversionDetailMember::class.java)
                .getDetailMember(requestBody).enqueue(object : Callback<ConversionDetailMemberResponse?> {
                override fun onResponse(
                    call: Call<ConversionDetailMemberResponse?>,
                    response: Response<ConversionDetailMemberResponse?>
                ) {

                    // The callback can arrive after the fragment is detached. Without this check,
                    // requireContext and requireActivity below would throw, so a late response is
                    // dropped.
                    if(isAdded) {
                        // With Retrofit, a null body covers non-2xx replies as well as empty
                        // bodies. The dialog reports the HTTP status message and code, and its
                        // button retries the whole request.
                        if (response.body() == null) {
                            showApiErrorDialog(
                                response.message(),
                                root,
                                response.code()
                            )
                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                    setMemberDetail(
                                        root,
                                        loadingView
                                    )
                                }.show()
                            return
                        }
                        val responseBody = response.body()!!
                        Log.d("OutcomeFragment", "return_data: " + responseBody.return_data)

                        // A maintenance result opens a forced logout dialog with the server's
                        // message instead of a retry, and the content is not revealed.
                        if (responseBody.result == "API_MAINTENANCE") {
                            activity?.let {
                                Utils.forcedLogoutDialog(
                                    it,
                                    responseBody.return_data.err_message
                                )
                            }
                        } else if (responseBody.result == "OK") {

                            val titleImageUrl = responseBody.return_data.project_icon
                            setImageWithGrid(
                                root, titleImageUrl, root.findViewById(
                                    R.id.outcome_group_project_history_detail_image
                                )
                            )

                            // An absent or empty completion date becomes "-", which the next check
                            // reads as not yet completed.
                            val completionDate = if(!responseBody.return_data.unlock_comp_date.isNullOrEmpty()) responseBody.return_data.unlock_comp_date.toString() else "-"
                            val lockFlag = responseBody.return_data.is_lock_flag

                            // The lock icon is added only while locked and without a completion
                            // date. If the drawable cannot be loaded, the title keeps the text
                            // from the layout.
                            if(lockFlag != null && lockFlag == 1 && completionDate == "-") {
                                val drawableLock = ContextCompat.getDrawable(requireContext(), R.drawable.icon_lock)
                                if (drawableLock != null) {
                                    val scaleFactor = 0.7f

                                    // At a factor of 0.7, a 40 by 40 pixel icon is drawn at 28 by
                                    // 28. toInt truncates, so a width of 45 becomes 31 rather than
                                    // 31.5.
                                    val width = (drawableLock.intrinsicWidth * scaleFactor).toInt()
                                    val height = (drawableLock.intrinsicHeight * scaleFactor).toInt()

                                    drawableLock.setBounds(0, 0, width, height)

                                    // The two leading spaces are placeholders: the span below
                                    // replaces the first one with the icon, and the second
                                    // separates the icon from the name.
                                    val spannableString = SpannableString("  ${responseBody.return_data.project_name}")
                                    val imageSpan = ImageSpan(drawableLock, ImageSpan.ALIGN_BASELINE)

                                    // The range 0 to 1 covers only the first space, and
                                    // ALIGN_BASELINE rests the icon on the text baseline.
                                    spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                    root.findViewById<TextView>(R.id.outcome_group_project_history_detail_title).text = spannableString
                                }
                            }else{
                                root.findViewById<TextView>(R.id.outcome_group_project_history_detail_title).text = responseBody.return_data.project_name
                            }

                            // Glide loads the member icon asynchronously, so it may appear after
                            // the content is revealed.
                            Glide.with(root.context)
                                .load(responseBody.return_data.member_icon)
                                .into(root.findViewById(R.id.member_activate_icon))
                            setCertificateBatch(
                                responseBody.return_data.certified_flag,
                                root.findViewById(R.id.member_activate_batch),
                                root
                            )

                            root.findViewById<TextView>(R.id.member_activate_name).text =
                                responseBody.return_data.member_nickname

                            // The header gets a click listener only when a positive project id was
                            // passed.
                            if (viewProjectId!! > 0) {
                                root.findViewById<ConstraintLayout>(R.id.outcome_member_project_history_detail_header)
                                    .setOnClickListener {
                                        Log.d("OutcomeGDMF", "isSchoolDateInput = " + isSchoolDataInput)

                                        // If any of the three input flags is true, the tap goes to
                                        // Utils.checkSchoolEdit. ProjectDetailActivity opens only
                                        // when all three are false.
                                        if(isSchoolDataInput || isGenericInput || isJobHuntInput) {
                                            Utils.checkSchoolEdit(requireActivity(), "${javaClass.name} setLayoutData", false)
                                        }else {
                                            val intent = Intent(activity?.application, ProjectDetailActivity::class.java)
                                            intent.putExtra("start_fragment", "detail")
                                            intent.putExtra("project_id", viewProjectId)
                                            intent.putExtra("ref", "gkapp_result")
                                            // Started from the activity rather than the fragment,
                                            // so the result for Constants.requestCode_project is
                                            // delivered to the host activity.
                                            activity?.startActivityForResult(intent, Constants.requestCode_project)
                                        }
                                    }
                            }

                            val unlockingStepLayout = root.findViewById<LinearLayout>(R.id.unlockingStepLayout)
                            val unlockedStepLayout  = root.findViewById<LinearLayout>(R.id.unlockedStepLayout)
                            val unlockingStepFlagDateView : TextView = root.findViewById(R.id.outcome_group_product_history_detail_unlocking_step_flag_date)
                            val unlockedStepFlagDateView : TextView = root.findViewById(R.id.outcome_group_product_history_detail_unlocked_step_flag_date)
                            val completeStepStartDateView : TextView = root.findViewById(R.id.outcome_group_product_history_detail_step_flag_date)
                            val step1DateView : TextView = root.findViewById(R.id.outcome_group_product_history_detail_step_1_date)
                            val step2DateView : TextView = root.findViewById(R.id.outcome_group_product_history_detail_step_2_date)
                            val step3DateView : TextView = root.findViewById(R.id.outcome_group_product_history_detail_step_3_date)
                            val approvalDateView : TextView = root.findViewById(R.id.outcome_group_product_history_detail_step_commit_date)
                            val deniedDateView : TextView = root.findViewById(R.id.outcome_group_product_history_detail_step_denied_date)

                            // These two rows are only ever made visible here, never hidden. When
                            // the lock flag is not 1 they keep the visibility the layout declares.
                            if(lockFlag != null && lockFlag == 1) {
                                unlockingStepLayout.visibility = View.VISIBLE
                                unlockedStepLayout.visibility = View.VISIBLE
                                unlockingStepFlagDateView.text = responseBody.return_data.unlock_date
                                unlockedStepFlagDateView.text = responseBody.return_data.unlock_comp_date
                            }

                            completeStepStartDateView.text = responseBody.return_data.complete_step_start_date

                            // approval_flag chooses between two display modes. Above 0, unset step
                            // dates show blank. Otherwise unset dates fall back to the step's
                            // title.
                            if (responseBody.return_data.approval_flag!! > 0) {

                                if (!responseBody.return_data.complete_step_1_title.isNullOrEmpty()) {
                                    // A date equal to the all-zero timestamp string counts as
                                    // unset and is shown as an empty string in this mode.
                                    step1DateView.text =
                                        if (responseBody.return_data.complete_step_1_date!! != "0000-00-00 00:00:00") responseBody.return_data.complete_step_1_date else ""
                                } else {
                                    // A step with no title is removed together with its divider,
                                    // and GONE also frees its space.
                                    root.findViewById<LinearLayout>(R.id.outcome_group_product_history_detail_layout_1).visibility = View.GONE
                                    root.findViewById<View>(R.id.border_match_step_1).visibility = View.GONE
                                }

                                if (!responseBody.return_data.complete_step_2_title.isNullOrEmpty()) {
                                    step2DateView.text =
                                        if (responseBody.return_data.complete_step_2_date!! != "0000-00-00 00:00:00") responseBody.return_data.complete_step_2_date else ""
                                } else {
                                    root.findViewById<LinearLayout>(R.id.outcome_group_product_history_detail_layout_2).visibility = View.GONE
                                    root.findViewById<View>(R.id.border_match_step_2).visibility = View.GONE
                                }

                                if (!responseBody.return_data.complete_step_3_title.isNullOrEmpty()) {
                                    step3DateView.text =
                                        if (responseBody.return_data.complete_step_3_date!! != "0000-00-00 00:00:00") responseBody.return_data.complete_step_3_date else ""
                                } else {
                                    root.findViewById<LinearLayout>(R.id.outcome_group_product_history_detail_layout_3).visibility = View.GONE
                                    root.findViewById<View>(R.id.border_match_step_3).visibility = View.GONE
                                }

                                // Flag 1 puts approval_date in the approval row. Any other
                                // positive flag, for example 2, puts the same date in the denied
                                // row instead.
                                if (responseBody.return_data.approval_flag == 1) {
                                    approvalDateView.text = responseBody.return_data.approval_date
                                } else {
                                    deniedDateView.text = responseBody.return_data.approval_date
                                }

                            } else {

                                // In this mode an unset step date shows the title instead: a step
                                // titled "Submit" with the all-zero date displays "Submit".
                                if (!responseBody.return_data.complete_step_1_title.isNullOrEmpty()) {
                                    step1DateView.text =
                                        if (responseBody.return_data.complete_step_1_date!! != "0000-00-00 00:00:00") responseBody.return_data.complete_step_1_date else responseBody.return_data.complete_step_1_title
                                } else {
                                    root.findViewById<LinearLayout>(R.id.outcome_group_product_history_detail_layout_1).visibility = View.GONE
                                    root.findViewById<View>(R.id.border_match_step_1).visibility = View.GONE
                                }

                                if (!responseBody.return_data.complete_step_2_title.isNullOrEmpty()) {
                                    step2DateView.text =
                                        if (responseBody.return_data.complete_step_2_date!! != "0000-00-00 00:00:00") responseBody.return_data.complete_step_2_date else responseBody.return_data.complete_step_2_title
                                } else {
                                    root.findViewById<LinearLayout>(R.id.outcome_group_product_history_detail_layout_2).visibility = View.GONE
                                    root.findViewById<View>(R.id.border_match_step_2).visibility = View.GONE
                                }

                                if (!responseBody.return_data.complete_step_3_title.isNullOrEmpty()) {
                                    step3DateView.text =
                                        if (responseBody.return_data.complete_step_3_date!! != "0000-00-00 00:00:00") responseBody.return_data.complete_step_3_date else responseBody.return_data.complete_step_3_title
                                } else {
                                    root.findViewById<LinearLayout>(R.id.outcome_group_product_history_detail_layout_3).visibility = View.GONE
                                    root.findViewById<View>(R.id.border_match_step_3).visibility = View.GONE
                                }

                                // With no positive approval flag, both result rows show "-".
                                approvalDateView.text = "-"
                                deniedDateView.text = "-"
                            }

                            // HtmlSpanner takes the view's own text colour and size, so the
                            // rendered HTML matches the surrounding style. A null or empty comment
                            // leaves the view untouched.
                            if (responseBody.return_data.approval_comment != null && responseBody.return_data.approval_comment != "") {
                                root.findViewById<TextView>(R.id.approval_reason).also {
                                    val spanner = HtmlSpanner(it.currentTextColor, it.textSize)
                                    it.text = spanner.fromHtml(responseBody.return_data.approval_comment)
                                }
                            }

                            // Only an explicit true shows the icon. False or null uses INVISIBLE,
                            // which keeps the icon's space in the layout.
                            root.findViewById<TextView>(R.id.warning_icon).visibility = if (responseBody.return_data.exclamation_flag == true) View.VISIBLE else View.INVISIBLE

                            setTaskCountNum(responseBody.return_data?.complete_project_list_count)
                            (requireActivity() as BaseActivity).gaLogEventScreenView(
                                "personalresult", this@OutcomeDetailMemberFragment.javaClass.simpleName, loginMemberId, viewProjectId
                            )
                            // This is the only place the content is revealed: no other response
                            // path calls changeLoading with false.
                            changeLoading(root, false)
                            return

                        } else {
                            // Any result other than OK or API_MAINTENANCE shows the server's error
                            // message, or an empty one when it is null, and offers a retry.
                            showApiErrorDialog(
                                responseBody.return_data.err_message ?: "",
                                root
                            )
                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                    setMemberDetail(
                                        root,
                                        loadingView
                                    )
                                }.show()
                            return
                        }
                    }
                }

                // Transport errors such as timeouts or unreachable hosts arrive here rather than
                // in onResponse. The retry reruns the full method, including the online check.
                override fun onFailure(call: Call<ConversionDetailMemberResponse?>, t: Throwable) {
                    if(isAdded) {
                        // A failure with a null message is described by its string form.
                        (t.message ?: t.toString()).let {
                            showApiErrorDialog(it, root)
                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                    setMemberDetail(
                                        root,
                                        loadingView
                                    )
                                }.show()
                        }
                    }
                }
            })

        } else {
            // Reached when the token is missing or the target member id is not positive. Only a
            // log line is written, and the loading state stays as it was.
            Log.d(javaClass.name, "not enough parameters.")
        }
    }

    /*
    * ローディング画面
    * */
    fun changeLoading(root: View, isLoading:Boolean){
        // Looks the loading view up again by id instead of taking it from the caller, so any root
        // inflated from this layout works.
        val loadingIv = root.findViewById<ImageView>(R.id.loading)
        if(isLoading){
            startLoading(loadingIv)
            // INVISIBLE keeps the content's measured space while it is hidden, so revealing it
            // does not change the layout size.
            root.findViewById<LinearLayout>(R.id.outcome_group_product_history_member_detail_layout).visibility = View.INVISIBLE
        }else{
            stopLoading(loadingIv)
            root.findViewById<LinearLayout>(R.id.outcome_group_product_history_member_detail_layout).visibility = View.VISIBLE
        }
    }
}
