package com.garroren.ui.project

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.garroren.BaseFragment
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.models.project.ProjectDetailInfo
import com.google.android.material.button.MaterialButton
import com.sysdata.htmlspanner.HtmlSpanner

class ProjectDetailFragment : BaseFragment() {
    internal val logTag = this.javaClass.name

    private lateinit var root: View
    private lateinit var projectDetailLayout: ConstraintLayout
    private lateinit var loadingView: ImageView

    private lateinit var projectTitle: String
    private lateinit var inviteText: String

    /**
     * 0 means no scroll position is waiting to be restored.
     */
    private var lastScrollPositionY = 0


    /**
     * 各ボタンにイベントを追加し、レイアウトを有効化する
     */
    private fun enableLayout(root: View, projectDetailInfo: ProjectDetailInfo) {
        stopLoading(loadingView, View.GONE)
        projectDetailLayout.visibility = View.VISIBLE

        // A null progress_status counts as 0 and shows the pre-start layout.
        if ((projectDetailInfo.progress_status ?: 0) > 0) {
            setStepLayoutCondition(root, projectDetailInfo)
            // Restore the saved scroll only after the step views are filled. Resetting it to 0
            // makes the restore happen once, so later layout passes keep the user's position.
            if (lastScrollPositionY > 0) {
                root.findViewById<ScrollView>(R.id.project_detail_scroll_view).scrollTo(
                    0, lastScrollPositionY
                )
                lastScrollPositionY = 0
            }
        } else {
            setBeforeStepLayout(root, projectDetailInfo)
        }

        // requireActivity() throws when the fragment is detached, so every activity call is
        // guarded by isAdded.
        if (isAdded) (requireActivity() as ProjectDetailActivity).changeBottomMenuVisible(true)

        // Status 99 is treated as an expired project.
        val isProjectExpired = projectDetailInfo.project_status == 99
        val isReceptionStopped = projectDetailInfo.project_reception_stop_flag
        val projectId = projectDetailInfo.project_id
        // The bottom buttons get listeners only when project_id is non-null.
        if (projectId != null) {
            if (isAdded && requireActivity() is ProjectDetailActivity) {
                (requireActivity() as ProjectDetailActivity).setOnStartProjectButtonListener(
                    projectDetailInfo, this, isProjectExpired, isReceptionStopped ?: false
                )
                (requireActivity() as ProjectDetailActivity).setFriendHelpFragmentOnClick(
                    isProjectExpired, projectTitle, inviteText
                )
            }
        }

        Log.d(logTag, "layout enabled.")
    }

    /**
     * プロジェクトの基本情報のセットを行う
     */
    fun changeToOnStartStepLayout(isStep1ImageEnable: Boolean = false) {
        // Views are looked up again on each call, and the detail layout stays hidden until
        // enableLayout shows it.
        loadingView = root.findViewById(R.id.loading)
        projectDetailLayout = root.findViewById(R.id.project_detail_layout)

        projectDetailLayout.visibility = View.GONE

        // Unless enabled, the first image slot of step 1 loses its click listener.
        if (!isStep1ImageEnable) {
            root.findViewById<ImageView>(R.id.step_upload_images_1_1).setOnClickListener(null)
        }
        setViewValue(root)
    }

    /**
     * ボタンの有効化処理のセットを行う
     */
    private fun setStepLayoutCondition(root: View, projectInfo: ProjectDetailInfo) {
        val projectActivity = activity as ProjectDetailActivity

        // A null complete_status counts as 0, so nowStep is 1. For example, complete_status 1
        // gives nowStep 2: step 1 is done and step 2 is the active one.
        val nowStep: Int = (projectInfo.complete_status ?: 0) + 1
        Log.d(this.javaClass.name, "nowStep : $nowStep")

        // Null maps to -1 here but to 0 for nowStep. A null complete_status therefore gives
        // nowStep 1 while all three flags stay false.
        val completeGe0 = (projectInfo.complete_status ?: -1) >= 0
        val completeGe1 = (projectInfo.complete_status ?: -1) >= 1
        val completeGe2 = (projectInfo.complete_status ?: -1) >= 2
        Log.d("projectInfocamera", "nowStep : $projectInfo")

        // ステップ1〜3
        for (inStep in 1 until 4) {
            val layout = projectActivity.resources.getIdentifier(
                "step_layout$inStep", "id", projectActivity.packageName
            )
            val stepInfo = projectInfo.getStepInfo(inStep)
            // The expired flag does not depend on inStep, so every step shares the same value.
            val isExpired = projectInfo.is_complete_step_expired_flag()
            Log.d("isExpired", "isExpired : $isExpired")

            // A step is shown only when it has a non-empty title. Otherwise the step is hidden.
            if (stepInfo != null && stepInfo.complete_step_title != null && stepInfo.complete_step_title != "") {
                root.findViewById<FrameLayout>(layout).visibility = View.VISIBLE

                val stepTitle = projectActivity.resources.getIdentifier(
                    "step_title_$inStep", "id", projectActivity.packageName
                )
                val stepDescription = projectActivity.resources.getIdentifier(
                    "step_description_$inStep", "id", projectActivity.packageName
                )
                val stepCommit = projectActivity.resources.getIdentifier(
                    "step_commit_$inStep", "id", projectActivity.packageName
                )
                val stepDone = projectActivity.resources.getIdentifier(
                    "step_done_$inStep", "id", projectActivity.packageName
                )
                val stepImages = projectActivity.resources.getIdentifier(
                    "step_upload_images_$inStep", "id", projectActivity.packageName
                )
                val stepTextForm = projectActivity.resources.getIdentifier(
                    "step_text_form_$inStep", "id", projectActivity.packageName
                )

                val stepTextIcon = projectActivity.resources.getIdentifier(
                    "step_text_form_icon_${inStep}", "id", projectActivity.packageName
                )

                val stepTextTitle = projectActivity.resources.getIdentifier(
                    "step_text_form_title_${inStep}", "id", projectActivity.packageName
                )

                root.findViewById<TextView>(stepTitle).text = stepInfo.complete_step_title

                //div区切りの詳細内容文字列をhtmlに変換してTextViewにセットする
                val detailHtmlSpanner = HtmlSpanner(
                    root.findViewById<TextView>(stepDescription).currentTextColor,
                    root.findViewById<TextView>(stepDescription).textSize
                )
                // complete_step_detail is rendered as HTML in the description's own color and
                // size. LinkMovementMethod makes its links clickable.
                root.findViewById<TextView>(stepDescription).text =
                    detailHtmlSpanner.fromHtml(stepInfo.complete_step_detail)
                root.findViewById<TextView>(stepDescription).movementMethod =
                    LinkMovementMethod.getInstance()

                val commitButton: MaterialButton = root.findViewById(stepCommit)
                // Branch order matters. A step before nowStep hides its button even when the
                // project is expired, and an expired project disables every later step before the
                // current-step check runs. A current step with approval_flag 1 falls through to
                // the disabled style.
                when {
                    nowStep > inStep -> {
                        commitButton.visibility = View.GONE
                    }
                    isExpired == true -> {
                        commitButton.visibility = View.VISIBLE
                        commitButton.setBackgroundResource(R.drawable.project_disable_button)
                        commitButton.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.project_disable_button_text
                            )
                        )
                        commitButton.icon = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_awesome_check_resize
                        )
                        commitButton.iconTint = ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.project_disable_button_text
                        )

                        commitButton.setOnClickListener {
                            showExpiredAlert()
                        }
                    }
                    inStep == nowStep && projectInfo.approval_flag != 1 -> {
                        commitButton.visibility = View.VISIBLE
                        commitButton.setBackgroundResource(R.drawable.project_enable_button)
                        commitButton.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.accept_button
                            )
                        )
                        val iconDrawable: Drawable? = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_project_status_accept_resize_project_button
                        )
                        (iconDrawable?.mutate())?.let {
                            Log.d(logTag, "step 1 button drawable over writing")
                            it.setTint(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.accept_button
                                )
                            )
                            commitButton.icon = it
                            commitButton.iconTint = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.accept_button
                                )
                            )
                        }
                    }
                    else -> {
                        commitButton.visibility = View.VISIBLE
                        commitButton.setBackgroundResource(R.drawable.project_disable_button)
                        commitButton.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.project_disable_button_text
                            )
                        )
                        commitButton.icon = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_awesome_check_resize
                        )
                        commitButton.iconTint = ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.project_disable_button_text
                        )
                    }
                }

                // The done mark shows only on steps before the current one.
                if (nowStep > inStep) {
                    root.findViewById<ImageView>(stepDone).visibility = View.VISIBLE
                } else {
                    root.findViewById<ImageView>(stepDone).visibility = View.GONE
                }

                //画像アップロードフラグが1の場合のみアップロードフォームを表示
                if (stepInfo.complete_step_img_flag == 1) {
                    root.findViewById<LinearLayout>(stepImages).visibility = View.VISIBLE
                    //アップロード可能枚数と登録済み画像枚数を取得
                    val imgNum = stepInfo.complete_step_img_num ?: 0
                    val imgCount = stepInfo.complete_image_list?.size ?: 0
                    Log.d(this.javaClass.name, imgNum.toString())
                    root.findViewById<LinearLayout>(stepImages).setOnClickListener {
                        // Expiry is checked first. Steps up to the current one open the upload
                        // screen, and later steps show the condition dialog.
                        when {
                            isExpired == true            -> {
                                showExpiredAlert()
                            }
                            nowStep >= inStep -> {
                                // The ids are saved before the fragment is called, so the upload
                                // screen can read them. A null id is skipped, and any value saved
                                // earlier under that key is left as it was.
                                projectInfo.project_id?.let { intProjectId ->
                                    (requireActivity() as ProjectDetailActivity).saveSingleIntData("project_id", intProjectId)
                                }
                                projectInfo.complete_step_id?.let { intCompleteStepId ->
                                    (requireActivity() as ProjectDetailActivity).saveSingleIntData("complete_step_id", intCompleteStepId)
                                }
                                (requireActivity() as ProjectDetailActivity).saveSingleIntData("complete_status", inStep)
                                (requireActivity() as ProjectDetailActivity).saveSingleIntData("img_upload_num", imgNum)

                                (requireActivity() as ProjectDetailActivity).callFragment(
                                    ProjectDetailCarryOutImageUploadFragment()
                                )
                            }
                            else             -> {
                                showStepConditionDialog(
                                    requireActivity(), "回答フォーム", completeGe0, inStep, completeGe1, completeGe2
                                )
                            }
                        }
                    }
                    //登録済み画像を表示し、使わない枠を非表示にする
                    for (i in 1 until 6) {
                        Log.d(this.javaClass.name, "$i / $imgCount")
                        val upImage = projectActivity.resources.getIdentifier(
                            "step_upload_images_${inStep}_$i", "id", projectActivity.packageName
                        )
                        when {
                            i <= imgCount -> {
                                // Slot i shows image i-1 of the list.
                                Glide.with(root.context).load(stepInfo.complete_image_list?.get(i - 1))
                                    .into(root.findViewById<ImageView>(upImage))
                            }
                            // Only one empty slot is shown after the registered images, and never
                            // past imgNum. For example, imgNum 3 and imgCount 1 load slot 1, leave
                            // slot 2 for upload and hide slots 3 to 5. A slot that matches no
                            // branch keeps its current visibility.
                            i > imgNum    ||
                            i > imgCount + 1   -> {
                                root.findViewById<ImageView>(upImage).visibility = View.INVISIBLE
                            }
                        }
                    }
                } else {
                    root.findViewById<LinearLayout>(stepImages).visibility = View.GONE
                }

                // Null or 0 hides the text form. Any positive value shows it, and 2 also switches
                // it to the answered look.
                if ((stepInfo.complete_step_text_flag ?: 0) > 0) {
                    root.findViewById<ConstraintLayout>(stepTextForm).visibility = View.VISIBLE

                    if(stepInfo.complete_step_text_flag == 2){
                        root.findViewById<ConstraintLayout>(stepTextForm).apply {
                            setBackgroundResource(R.drawable.shape_step_text_form_sent_button)
                        }

                        root.findViewById<ImageView>(stepTextIcon).apply {
                            setImageResource(R.drawable.ic_awesome_check_resize_text_form)
                            imageTintList = ColorStateList.valueOf(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.step_text_form_check_color)).color)
                        }

                        root.findViewById<TextView>(stepTextTitle).text = "回答済"
                    }

                    root.findViewById<ConstraintLayout>(stepTextForm)
                        .setOnClickListener {
                            onStepTextFormClicked(
                                isExpired,
                                this,
                                nowStep,
                                inStep,
                                projectInfo,
                                completeGe0,
                                completeGe1,
                                completeGe2,
                                it
                            )
                        }
                } else {
                    root.findViewById<ConstraintLayout>(stepTextForm).visibility = View.GONE
                }

                root.findViewById<MaterialButton>(stepCommit)
                    .setOnClickListener {
                        // The handler captures this pass's nowStep, flags and projectInfo. A later
                        // layout pass replaces it.
                        onStepCommitClicked(isExpired, this, inStep, nowStep, projectInfo, completeGe0, completeGe1, completeGe2, root, it)
                    }
            } else {
                root.findViewById<FrameLayout>(layout).visibility = View.GONE
                // The border above a hidden step is hidden as well, and step 1 has no border above
                // it.
                if (inStep > 1) {
                    root.findViewById<TextView>(
                        projectActivity.resources.getIdentifier(
                            "step_border" + (inStep - 1),
                            "id",
                            projectActivity.packageName
                        )
                    ).visibility = View.GONE
                }
            }
        }
    }

}
