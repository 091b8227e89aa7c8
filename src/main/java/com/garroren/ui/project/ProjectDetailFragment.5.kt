package com.garroren.ui.project

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.garroren.BaseFragment
import com.garroren.BuildConfig
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.conversion.ConversionCompleteReport
import com.garroren.models.conversion.ConversionCompleteReportRequest
import com.garroren.models.conversion.ConversionCompleteReportResponse
import com.garroren.models.project.ProjectDetailInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// This file shows one part of the ProjectDetailFragment class. This part holds the
// step-condition dialogs and the request that reports a completed step to the server.
// Members used here but declared in other parts:
//   fun changeToOnStartStepLayout(z: Boolean) (the parameter has a default value)
//   private fun showExpiredAlert()
class ProjectDetailFragment : BaseFragment() {

    //画面要素
    private lateinit var projectDetailLayout: ConstraintLayout
    private lateinit var loadingView: ImageView

    //渡されたデータ
    private var token: String? = null
    private var memberId = 0

    //スクロール位置の値
    private var lastScrollPositionY = 0


    // ========== 実施条件クリックリスナ ==========
    private fun onStepConditionClick(
        projectFinished: Boolean?,
        fragment: ProjectDetailFragment,
        nowStep: Int,
        completeStepId: Int,
        projectInfo: ProjectDetailInfo,
        projectIsStart: Boolean,
        isStep1Complete: Boolean,
        isStep2Complete: Boolean,
        rootView: View
    ) {
        // The expired check runs before the step comparison, so a finished project always shows
        // the expired alert.
        if (projectFinished == true) {
            fragment.showExpiredAlert()
            return
        }

        if (nowStep >= completeStepId) {
            // 回答フォーム表示
            projectInfo.project_id?.let { projectId ->
                (fragment.requireActivity() as ProjectDetailActivity).saveSingleIntData("project_id", projectId)
            }
            // The lambda parameter hides the function's completeStepId, so "complete_step_id"
            // stores projectInfo's value, while "complete_step_no" below stores the function
            // argument.
            projectInfo.complete_step_id?.let { completeStepId ->
                (fragment.requireActivity() as ProjectDetailActivity).saveSingleIntData("complete_step_id", completeStepId)
            }
            (fragment.requireActivity() as ProjectDetailActivity).saveSingleIntData("complete_step_no", completeStepId)

            (fragment.requireActivity() as ProjectDetailActivity).callFragment(ProjectDetailTextFormFragment())
        } else {
            // 実施条件ダイアログ
            showStepConditionDialog(
                fragment.requireActivity(),
                "回答フォーム",
                projectIsStart,
                completeStepId,
                isStep1Complete,
                isStep2Complete
            )
        }
    }


    // ========== 完了報告クリックリスナ ==========
    private fun onCompleteStepClick(
        projectFinished: Boolean?,
        fragment: ProjectDetailFragment,
        nowStep: Int,
        completeStepId: Int,
        projectInfo: ProjectDetailInfo,
        projectIsStart: Boolean,
        isStep1Complete: Boolean,
        isStep2Complete: Boolean,
        rootView: View,
        view: View
    ) {
        if (projectFinished == true) {
            fragment.showExpiredAlert()
            return
        }

        // When this is the reporting step and approval_flag is not 1, the confirm dialog is shown
        // and the method returns. Otherwise it falls through to the condition dialog below.
        if (nowStep == completeStepId) {
            val approvalFlag = projectInfo.approval_flag
            if (approvalFlag == null || approvalFlag != 1) {
                AlertDialog.Builder(fragment.activity)
                    .setTitle("完了報告")
                    .setMessage("一度完了を報告をすると\n元に戻せません。")
                    .setPositiveButton("送信") { _, _ ->
                        if (projectInfo.is_pair_start_flag!! && completeStepId == 1) {
                            // This second warning appears only when reporting step 1 of a
                            // pair-started project. view_frame 1 selects the wording for the group
                            // version.
                            val message = if (projectInfo.view_frame == 1) {
                                "既に本協賛プロジェクトの個人協賛.verを実施しています。本協賛(団体協賛.ver)の完了報告を行なった時点で、個人協賛.verが実施できなくなりますがよろしいですか？"
                            } else {
                                "既に本協賛プロジェクトの団体協賛.verを実施しています。本協賛(個人協賛.ver)の完了報告を行なった時点で、団体協賛.verが実施できなくなりますがよろしいですか？"
                            }
                            AlertDialog.Builder(fragment.requireActivity())
                                .setTitle("ご注意")
                                .setMessage(message)
                                .setPositiveButton(R.string.dialog_button_message_ok) { _: DialogInterface, _: Int ->
                                    fragment.sendCompleteStepListener(
                                        rootView,
                                        projectInfo,
                                        nowStep
                                    )
                                }
                                .setNegativeButton(R.string.dialog_button_message_cancel, null)
                                .show()
                        } else {
                            fragment.sendCompleteStepListener(rootView, projectInfo, nowStep)
                        }
                    }
                    .setNegativeButton(R.string.dialog_button_message_cancel, null)
                    .show()
                return
            }
        }

        // With approval_flag equal to 1, neither dialog is shown and the tap does nothing.
        if (projectInfo.approval_flag == null || projectInfo.approval_flag != 1) {
            showStepConditionDialog(
                fragment.requireActivity(),
                "完了報告",
                projectIsStart,
                nowStep,
                isStep1Complete,
                isStep2Complete
            )
        }
    }


    // ========== 実施条件ダイアログ ==========
    private fun showStepConditionDialog(
        activity: Activity,
        title: String,
        isProjectStarted: Boolean,
        step: Int,
        isStep1Complete: Boolean,
        isStep2Complete: Boolean,
        positiveButtonText: Int = R.string.dialog_button_message_ok,
        onPositiveClick: (() -> Unit)? = null
    ) {
        // Branch order matters: the not-started check wins over the step checks. For example, step
        // 3 with step1 done and step2 not done gives the step2 message. Step 1 after start yields
        // null.
        val message = when {
            !isProjectStarted -> "\"実施する\"ボタンをクリック後にタップしてください。"
            step == 2 && !isStep1Complete -> "\"step1\"完了後にタップしてください。"
            step == 3 && !isStep1Complete -> "\"step1\"完了後にタップしてください。"
            step == 3 && isStep1Complete && !isStep2Complete -> "\"step2\"完了後にタップしてください。"
            else -> null
        }

        // A null message means the step is available, so no dialog appears and onPositiveClick
        // never runs.
        if (message != null) {
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText) { _, _ ->
                    onPositiveClick?.invoke()
                }
                .show()
        }
    }


    /** 完了報告のリスナ */
    private fun sendCompleteStepListener(rootView: View, projectInfo: ProjectDetailInfo, nowStep: Int) {
        (activity as ProjectDetailActivity).changeBottomMenuVisible(false)
        // The layout is hidden and loading starts before the connectivity check.
        projectDetailLayout.visibility = View.GONE
        startLoading(loadingView)

        //ネットワークはオンラインか検査
        if (!Utils.isOnline(requireActivity())) {
            Utils.getNetworkErrorDialog(requireActivity(), false)
                .setNegativeButton(R.string.dialog_button_message_ok) { _: DialogInterface, _: Int ->
                }
                .show()
            return
        }

        //設定(Body系)
        val retroFit =
            RequestApi().apiRequestObjectPlane.create(ConversionCompleteReport::class.java)
        // token and complete_step_id are forced non-null, so a null throws here before any request
        // is sent.
        val requestBody =
            ConversionCompleteReportRequest(
                token!!,
                memberId,
                projectInfo.complete_step_id!!,
                nowStep
            )

        //完了報告のリクエスト
        val call = retroFit.sendComplete(requestBody)
        // The request runs asynchronously, so the fragment may be detached by the time a callback
        // arrives. That is why each callback checks isAdded first.
        call.enqueue(object : Callback<ConversionCompleteReportResponse> {
            override fun onResponse(
                call: Call<ConversionCompleteReportResponse>,
                response: Response<ConversionCompleteReportResponse>
            ) {
                //画面が表示されていなかったら弾く
                if (!isAdded) return

                //レスポンスデータがなかった時
                if (response.body() == null) {
                    // Retrofit gives a null body for non-2xx responses, so HTTP errors take this
                    // path with the status code.
                    projectDetailLayout.visibility = View.VISIBLE
                    showApiErrorDialog(response.message(), rootView, response.code()).show()
                    return
                }

                //レスポンスデータがあった時
                val result = response.body()!!.result
                // In the maintenance case the layout stays hidden while the forced-logout dialog
                // is shown.
                if (result == "API_MAINTENANCE") {
                    val activityObj = activity
                    if (activityObj != null) {
                        Utils.forcedLogoutDialog(activityObj, response.body()!!.return_data?.err_message)
                    }

                } else if (result == "OK") {
                    Log.d("AdjustDebug", "【最終step】ProjectDetailFragment sendComplete 成功: nowStep=$nowStep, is_last_completeed_flag=${response.body()!!.return_data?.is_last_completeed_flag}")
                    // Only an explicit false returns to the step layout. A null or true flag, or a
                    // null return_data, is treated as the final step and shows the done screen.
                    if (response.body()!!.return_data?.is_last_completeed_flag != null && response.body()!!.return_data?.is_last_completeed_flag == false) {
                        //まだプロジェクトが完了したわけではないので、元の画面に戻す
                        //スクロール位置を保存
                        val scrollView = rootView.findViewById<ScrollView>(R.id.project_detail_scroll_view)
                        // The scroll position is saved before switching layouts so it can be
                        // restored afterwards.
                        lastScrollPositionY = scrollView.scrollY
                        changeToOnStartStepLayout()

                    } else {
                        //プロジェクトが完了したので、完了画面を表示
                        // ステップ完了をAdjustで計測
                        Log.d("AdjustDebug", "【最終step】Adjust発火: token=${BuildConfig.adjustEventFinalStepDone}, memberId=${memberId}, projectId=${projectInfo.project_id}")
                        // The Adjust event is sent only when the whole project is completed, not
                        // for intermediate steps.
                        val adjustEvent = AdjustEvent(BuildConfig.adjustEventFinalStepDone)
                        adjustEvent.addPartnerParameter("member_id", memberId.toString())
                        adjustEvent.addPartnerParameter("project_id", projectInfo.project_id.toString())
                        Adjust.trackEvent(adjustEvent)

                        val projectDetailStepDoneFragment = ProjectDetailStepDoneFragment()
                        projectDetailStepDoneFragment.arguments = bundleOf("project_id" to projectInfo.project_id)
                        // requireArguments cannot throw here because arguments were assigned on
                        // the line above. This adds result_upload to the same bundle.
                        projectDetailStepDoneFragment.requireArguments().putAll(bundleOf("project_exec_result_upload" to response.body()!!.return_data?.result_upload))

                        // Posting defers the fragment switch until the current callback has
                        // returned on the main thread.
                        val handler = Handler(Looper.getMainLooper()) // 新しい Handler を作成 (メインスレッドの Looper を使用)
                        handler.post { // handler の post メソッドを使用
                            // 次の Fragment を呼び出す処理 (メインスレッドで実行したいもの)
                            (requireActivity() as ProjectDetailActivity).callFragment(projectDetailStepDoneFragment)
                        }
                    }

                } else {
                    projectDetailLayout.visibility = View.VISIBLE
                    val errMsg = response.body()!!.return_data?.err_message
                    // A body with no err_message restores the layout but shows no dialog.
                    if (errMsg != null) {
                        showApiErrorDialog(errMsg, rootView).show()
                    }
                }
            }

            override fun onFailure(call: Call<ConversionCompleteReportResponse>, t: Throwable) {
                //画面が表示されていなかったら弾く
                if (!isAdded) return

                projectDetailLayout.visibility = View.VISIBLE
                val t_msg = t.message
                // A failure whose Throwable has no message also restores the layout silently.
                if (t_msg != null) {
                    showApiErrorDialog(t_msg, rootView).show()
                }
            }
        })
    }


}
