package com.garroren.ui.project

import android.app.Activity
import android.app.AlertDialog
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garroren.BaseFragment
import com.garroren.R
import com.garroren.models.project.ProjectDetailInfo
import com.google.android.material.button.MaterialButton
import com.sysdata.htmlspanner.HtmlSpanner

class ProjectDetailFragment : BaseFragment() {

    private lateinit var activityContext: Activity

    // Fills in the step layouts of the project detail screen from the project's progress data.
    private fun setBeforeStepLayout(root: View, projectInfo: ProjectDetailInfo) {
        var is_complete_step_free = false
        for (stepLayoutNumber in 1..3) {
            // Each view id is looked up by name, so the layout must define every name for 1..3,
            // such as "step_title_2". An unknown name gives 0, and the view lookups below then
            // find nothing.
            val stepLayoutID = activityContext.resources.getIdentifier("step_layout" + stepLayoutNumber, "id", activityContext.packageName)
            val stepBoxID = activityContext.resources.getIdentifier("step_box" + stepLayoutNumber, "id", activityContext.packageName)
            val stepTitleID = activityContext.resources.getIdentifier("step_title_" + stepLayoutNumber, "id", activityContext.packageName)
            val stepDescriptionID = activityContext.resources.getIdentifier("step_description_" + stepLayoutNumber, "id", activityContext.packageName)
            val stepImagesID = activityContext.resources.getIdentifier("step_upload_images_" + stepLayoutNumber, "id", activityContext.packageName)
            val stepButtonID = activityContext.resources.getIdentifier("step_commit_" + stepLayoutNumber, "id", activityContext.packageName)
            val stepTextFormID = activityContext.resources.getIdentifier("step_text_form_" + stepLayoutNumber, "id", activityContext.packageName)
            // The expired flag is read once here, and the click listeners below use this value,
            // not whatever the flag holds when the user taps.
            val test = projectInfo!!.is_complete_step_expired_flag
            //step_buttonのレイアウト設定
            val step_buttonVo = root.findViewById<MaterialButton>(stepButtonID)
            Log.d("isExpired", "isExpired : " + test)
            //各ステップの情報
            val info = projectInfo!!.getStepInfo(stepLayoutNumber)

            // Once step 1 has no title, is_complete_step_free stays true, so steps 2 and 3 also
            // take the else branch and are hidden even if they have titles.
            if (info?.complete_step_title != null &&  info?.complete_step_title != "" && !is_complete_step_free) {
                //完了報告可能なステップの設定

                //step_title
                root.findViewById<TextView>(stepTitleID).text = info.complete_step_title

                //step_description
                val htmlSpanner = HtmlSpanner(
                    root.findViewById<TextView>(stepDescriptionID).currentTextColor,
                    root.findViewById<TextView>(stepDescriptionID).textSize
                )
                // The spanner uses the TextView's own color and size, so the HTML text matches the
                // surrounding style.
                root.findViewById<TextView>(stepDescriptionID).text = htmlSpanner.fromHtml(info.complete_step_detail)
                // Without LinkMovementMethod, links in the rendered HTML would show but not
                // respond to taps.
                root.findViewById<TextView>(stepDescriptionID).movementMethod = LinkMovementMethod.getInstance();


                //step_button
                //ボタンの表示、非表示
                step_buttonVo.visibility = View.VISIBLE
                //タップ不可能の色付け
                step_buttonVo.setBackgroundResource(R.drawable.project_disable_button)
                // The button is styled as disabled but stays clickable, so a tap explains how to
                // proceed instead of doing nothing.
                step_buttonVo.setTextColor(ContextCompat.getColor(requireContext(), R.color.project_disable_button_text))
                step_buttonVo.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_awesome_check_resize)
                step_buttonVo.iconTint = ContextCompat.getColorStateList(requireContext(), R.color.project_disable_button_text)

                //ダイアログの準備
                step_buttonVo.setOnClickListener {
                    // The expired alert takes priority over the step instructions whenever the
                    // flag was true at setup.
                    if(test == true){
                        showExpiredAlert()
                    }else{
                        var detail_message: String? = null //ダイアログに表示する文字列
                        when (stepLayoutNumber) {
                            1 -> {
                                //ステップ1の説明文
                                detail_message = "\"実施する\"ボタンをクリック後にタップしてください。"
                            }
                            2 -> {
                                //ステップ2の説明文
                                detail_message = "\"実施する\"ボタンをクリック後にタップしてください。"
                            }
                            3 -> {
                                //ステップ3の説明文
                                detail_message = "\"実施する\"ボタンをクリック後にタップしてください。"
                            }
                        }
                        Log.d("detail_message", "setBeforeStepLayout-message : " + detail_message)
                        if (detail_message != null) {
                            val dialog = AlertDialog.Builder(activity)
                            // ダイアログの設定
                            dialog.setTitle("完了報告")
                            dialog.setMessage(detail_message)
                            dialog.setPositiveButton(R.string.dialog_button_message_ok) { _, _ ->
                                //クリックした時の処理
                            }
                            // ダイアログの作成・表示
                            dialog.show()
                        }
                    }

                }
            } else {
                //完了報告が不可能なステップの設定
                if (stepLayoutNumber == 1) {
                    //step-layoutいらない時
                    is_complete_step_free = true

                    //step_description-noの表示 テキスト
                    val step_description_no = root.findViewById<TextView>(R.id.no_step_description)
                    // Only step 1 shows the step-free text, once, in place of all the step
                    // layouts.
                    step_description_no.text = projectInfo!!.complete_step_free
                    //表示
                    step_description_no.visibility = View.VISIBLE

                    //step_button_1非表示（実施するボタンのみ消す）
                    val step_button_1 = root.findViewById<MaterialButton>(R.id.step_commit_1)
                    step_button_1.visibility = View.GONE
                }

                // The step box is looked up as a TextView, so the view with this id must be a
                // TextView or a subclass of one.
                root.findViewById<TextView>(stepBoxID).visibility = View.GONE //step_box1
                root.findViewById<TextView>(stepTitleID).visibility = View.GONE //step_title_1
                root.findViewById<TextView>(stepDescriptionID).visibility =  View.GONE
                root.findViewById<MaterialButton>(stepButtonID).visibility = View.GONE

                //step_border1（指定なら設定）
                if (stepLayoutNumber > 1) {
                    // The border above a step carries the previous step's number, so hiding step 2
                    // hides step_border1 and hiding step 3 hides step_border2.
                    val stepBorderID = "step_border" + (stepLayoutNumber - 1)
                    root.findViewById<TextView>(
                        activityContext.resources.getIdentifier(
                            stepBorderID,
                            "id",
                            activityContext.packageName
                        )
                    ).visibility = View.GONE
                }

                //step_frame1
                root.findViewById<FrameLayout>(stepLayoutID).visibility = View.GONE
            }

            //各ステップレイアウト-回答用フォーム
            if (info?.complete_step_text_flag != null && info.complete_step_text_flag!! > 0) {
                root.findViewById<ConstraintLayout>(stepTextFormID).visibility = View.VISIBLE
                //フォーム開くダイアログの準備
                root.findViewById<ConstraintLayout>(stepTextFormID).setOnClickListener {      //テキストの入力フォーム
                    if(test == true){
                        showExpiredAlert()
                    }else{
                        var detail_message = "\"実施する\"ボタンタップ後に回答が可能になります。" //ダイアログに表示する文字列
                        //レイアウト
                        val dialog = AlertDialog.Builder(activity)
                        // ダイアログの設定
                        dialog.setTitle("回答フォーム")
                        dialog.setMessage(detail_message)
                        dialog.setPositiveButton(R.string.dialog_button_message_ok) { _, _ ->
                            //クリックした時の処理
                        }
                        // ダイアログの作成・表示
                        dialog.show()
                    }
                }
            } else {
                root.findViewById<ConstraintLayout>(stepTextFormID).visibility = View.GONE
            }

            //プロジェクトの進行状況
            val nowStep = projectInfo!!.complete_status?.toInt()
            // A null complete_status counts as 0. For example, a status of 1 sets only
            // isProjectStepFlag1, and a status of 2 sets both flags.
            var isProjectStepFlag1 = if ((projectInfo!!.complete_status ?: 0) >= 1) true else false
            var isProjectStepFlag2 = if ((projectInfo!!.complete_status ?: 0) >= 2) true else false

            Log.d("detail_message", "setBeforeStepLayout-info : " + info)

            // Only an img flag of exactly 1 shows the upload row. Null info or any other value
            // hides it.
            if (info != null && info.complete_step_img_flag == 1) {
                root.findViewById<LinearLayout>(stepImagesID).visibility = View.VISIBLE

                val nowImgLoad = info.complete_step_img_num ?: 0
                val imgNum = info.complete_image_list?.size

                Log.d(javaClass.name, nowImgLoad.toString())
                // Step numbering starts at 1, so nowStep is one past the status. A status of 1
                // means step 2 is the one in progress.
                var nowStep = projectInfo!!.complete_status ?: 0
                nowStep += 1 //現在のステップ(現在実施すべきステップ)、nowStep=1ならstap1実行中
                Log.d(javaClass.name, "nowStep : " + nowStep)

                //imageの数-最初は１枚目だけ
                for (i in 1..5) {
                    val stepUploadImagesID = "step_upload_images_" + stepLayoutNumber + "_" + i //upload_image_1_1
                    val upload_image = root.findViewById<ImageView>(activityContext.resources.getIdentifier(stepUploadImagesID, "id", activityContext.packageName))
                    if(i == 1) {
                        upload_image.visibility = View.VISIBLE

                        // The tap handler goes on the whole image row, not on the single image
                        // view, so tapping anywhere in the row opens the dialog.
                        root.findViewById<LinearLayout>(stepImagesID).setOnClickListener {                    //LinearLayoutの処理
                            if(test == false){
                                //ダイアログ
                                var detail_message: String? = null
                                // With a status of 0, every step gets the "tap after 実施する"
                                // message. Step 3 with a status of 1 gets the "after step2"
                                // message. Any other case leaves detail_message null.
                                if(!isProjectStepFlag1){
                                    detail_message = "\"実施する\"ボタンをクリック後にタップしてください。"
                                }else if((stepLayoutNumber == 2 && !isProjectStepFlag1) || (stepLayoutNumber == 3 && !isProjectStepFlag1)){
                                    detail_message =  "\"step1\"完了後にタップしてください。"
                                }else if(stepLayoutNumber == 3 && isProjectStepFlag1 && !isProjectStepFlag2){
                                    detail_message =  "\"step2\"完了後にタップしてください。"
                                }else{
                                    detail_message = null
                                }
                                val dialog = AlertDialog.Builder(activity)
                                // ダイアログの設定
                                dialog.setTitle("画像アップロード")
                                dialog.setMessage(detail_message)
                                dialog.setPositiveButton(R.string.dialog_button_message_ok) { _, _ ->
                                    //クリックした時の処理
                                }
                                // ダイアログの作成・表示
                                dialog.show()
                            }else {
                                showExpiredAlert()
                            }
                        }
                    } else {
                        upload_image.visibility = View.GONE
                    }
                }

            } else {	//画像アップロードフォームが表示されない時
                root.findViewById<LinearLayout>(stepImagesID).visibility = View.GONE
            }
        }
    }

}
