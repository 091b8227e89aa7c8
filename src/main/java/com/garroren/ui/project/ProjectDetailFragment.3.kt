package com.garroren.ui.project

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.ProjectDetailActivity
import com.garroren.ProjectDetailStoryActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.member.MemberStudentCardCheck
import com.garroren.models.member.MemberStudentCardCheckRequest
import com.garroren.models.member.MemberStudentCardCheckResponse
import com.garroren.models.project.ProjectDetailInfo
import com.garroren.models.project.StoryInfoData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * プロジェクト詳細Fragment
 */
class ProjectDetailFragment : BaseFragment() {

    private lateinit var detailLayout: ConstraintLayout
    private var displayScale: Float? = null
    private var expandedImageView: ImageView? = null
    private lateinit var fromIntent: Intent
    private lateinit var inviteText: String
    private lateinit var loadingView: ImageView
    private var memberId: Int = 0
    private lateinit var projectDetailLayout: ConstraintLayout
    private var projectId: Int = 0
    private lateinit var projectTitle: String
    private var token: String? = null
    val logTag = "ProjectDetailFragment"

    var storyMainLoaded: Boolean = false
    var mainImageLoaded: Boolean = false
    // スクリーンショットセキュリティフラグ
    private var isScreenshotProtectionEnabled = false

    // スクリーンショット防止初期化
    private fun initializeProjectDetail(isScreenshots: Boolean) {
        // The flag is inverted: false turns protection on and true turns it off.
        if (!isScreenshots) {
            enableScreenshotProtection()
        }else{
            disableScreenshotProtection()
        }
    }

    // スクリーンショットセキュリティ設定
    private fun enableScreenshotProtection() {
        // スクリーンショット防止フラグを設定
        isScreenshotProtectionEnabled = true
        setSecureFlag()
        Log.d("logTag","スクリーンショット防止 ON")
    }

    /**
     * フラグメントのセキュリティ設定を解除
     */
    private fun disableScreenshotProtection() {

        // スクリーンショット防止フラグをクリア
        isScreenshotProtectionEnabled = false
        // FLAG_SECURE is a window flag, so clearing it affects the whole activity, not only this
        // fragment.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        Log.d("logTag","スクリーンショット防止 OFF")
    }

    /**
     * フラグメントにセキュリティフラグを適用
     */
    private fun setSecureFlag() {
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onStop() {
        super.onStop()

        // When protection is on, FLAG_SECURE is set again on stop, so the window still has it
        // after anything cleared it in the meantime.
        if (isScreenshotProtectionEnabled) {
            // フラグメント停止時もセキュリティを再適用
            setSecureFlag()
            Log.d("logTag","onStop: セキュアフラグ再適用")
        }
    }

    /**
     * 外部からのセキュリティ設定呼び出し
     */
    fun applySecurityToFragment(fragment: Fragment) {
        // This is a no-op unless this fragment's protection is on and the given fragment is
        // attached to an activity.
        if (isScreenshotProtectionEnabled) {
            fragment.activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }



    /**
     * プロジェクトのリワード詳細案内部分を変更のガイドテキスト以前
     */
    private fun changeRewordGuideBefore(root: View) {
        // リワード詳細の全文を表示
        root.findViewById<Button>(R.id.more_read_button_reword_guide).visibility = View.GONE
        root.findViewById<View>(R.id.project_reword_guide_gradation).visibility = View.GONE
        // The new LayoutParams carry no constraints. That is why the cloned set below has to
        // reconnect every side of the guide view. WRAP_CONTENT height lets the full text show.
        root.findViewById<View>(R.id.project_reword_guide_before).layoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val set4 = ConstraintSet()
        set4.clone(detailLayout)
        // リワード余白
        set4.connect(R.id.project_reword_guide_before, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, (displayScale!! * 15).toInt())
        set4.connect(R.id.project_reword_guide_before, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, (displayScale!! * 15).toInt())
        set4.connect(R.id.project_reword_guide_before, ConstraintSet.TOP, R.id.project_reword_layout, ConstraintSet.BOTTOM, (displayScale!! * 15).toInt())
        // Re-anchors the step subtitle under the guide so it moves down with the expanded text.
        set4.connect(R.id.project_step_subtitle, ConstraintSet.TOP, R.id.project_reword_guide_before, ConstraintSet.BOTTOM, (displayScale!! * 15).toInt())

        set4.applyTo(detailLayout)
    }

    /**
     * 学生証連携有効化画面表示判定処理
     */
    private fun checkMemberStudentCardEnable(root: View, projectDetailInfo: ProjectDetailInfo, isLock: Int) {
        // The check runs only with a token and a positive memberId. Otherwise nothing is requested
        // and the layout visibility is left as it is.
        if (token != null && memberId > 0) {
            val memberStudentCardCheck =
                RequestApi().apiRequestObjectPlane.create(MemberStudentCardCheck::class.java)

            // APIコール
            memberStudentCardCheck.getStudentCardCheck(
                MemberStudentCardCheckRequest(token = token!!, mem_id = memberId)
            ).enqueue(object : Callback<MemberStudentCardCheckResponse> {
                override fun onResponse(
                    call: Call<MemberStudentCardCheckResponse>,
                    response: Response<MemberStudentCardCheckResponse>
                ) {
                    // The response can arrive after the fragment is detached. The requireActivity
                    // calls below would throw then.
                    if (!isAdded) return

                    // A null body shows a retry dialog that reruns the whole check with the same
                    // arguments.
                    if (response.body() == null) {
                        showApiErrorDialog(
                            errMessage = response.message(),
                            errCode = response.code(),
                            root = root
                        ).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                            // リトライボタン押下
                            checkMemberStudentCardEnable(root, projectDetailInfo, isLock)
                        }.show()
                    }

                    else {
                        val memberStudentCardWork = response.body()!!

                        // メンテナンスの場合
                        if (memberStudentCardWork.result == "API_MAINTENANCE") {
                            activity?.let {
                                Utils.forcedLogoutDialog(
                                    activity = it,
                                    errMessage = memberStudentCardWork.return_data.err_message
                                )
                            }
                        } else if (memberStudentCardWork.result == "OK") {
                            Log.d("${javaClass.name}", "${memberStudentCardWork.return_data}")
                            // 学生証連携有効化画面に飛ばす
                            if (memberStudentCardWork.return_data.school_card_flag != 1){
                                projectDetailLayout.visibility = View.INVISIBLE

                                // レイアウトのサイズが確定するまで待ってからダイアログを表示
                                Thread{
                                    // Polls on a worker thread so the main thread can finish the
                                    // layout pass that gives project_detail_layout its size. The
                                    // student card dialog is shown only once both width and height
                                    // are above zero.
                                    while (true){
                                        val ll = root.findViewById<ConstraintLayout>(R.id.project_detail_layout)
                                        Log.d(logTag,"${ll.width} / ${ll.height} / ${ll.measuredWidth} / ${ll.measuredHeight}")

                                        if (ll.width > 0&& ll.height > 0){
                                            break
                                        }
                                    }
                                    showStudentCardDialog(root,memberStudentCardWork.return_data.school_card_flag)
                                }.start()
                                return
                            }

                            // 学生証連携済の場合
                            else if (isAdded) {
                                // ストーリー画面起動のためのIntentを定義
                                val storyIntent = Intent(requireActivity(),ProjectDetailStoryActivity::class.java)
                                Log.d("defailFragment:story","project_story_list.size = ${projectDetailInfo.project_story_list?.size}")

                                Log.d("directOpen ProjectDet","${fromIntent.extras}")
                                // Missing referrer extras become empty strings before the referrer
                                // check.
                                val inviteType =  fromIntent.getStringExtra("urlscheme_referrer_string")?:""
                                val serviceName = fromIntent.getStringExtra("urlscheme_referrer_target")?:""
                                val serviceSegment = fromIntent.getStringExtra("urlscheme_referrer_segment")?:""
                                val ref = Utils.checkReferrer(
                                    refferString = inviteType,
                                    refferTarget = serviceName,
                                    domain = "sm",
                                    dynamicLink = serviceSegment,
                                    square = "001",
                                )
                                (requireActivity() as BaseActivity)
                                    .gaLogEventScreenView(screenName = "project_detail_1",
                                        eventName = this@ProjectDetailFragment.javaClass.simpleName,
                                        memberId,
                                        projectId = projectId,
                                        null,
                                        null,
                                        ref = ref,
                                        isLockScreen = isLock)
                                // page_type が 2 以外の場合はストーリーを表示する
                                if (projectDetailInfo.page_type == null || projectDetailInfo.page_type != 2){

                                    // project_story_list must be non-null when page_type is not 2.
                                    if (projectDetailInfo.project_story_list!!.size > 0) {

                                        // Both arrays have one slot per story in list order,
                                        // pairing each view_time with its image. The story screen
                                        // receives them as parallel extras.
                                        var durationArray = IntArray(projectDetailInfo.project_story_list.size)
                                        val imageArray = arrayOfNulls<String>(projectDetailInfo.project_story_list.size)
                                        repeat(imageArray.size){ index ->
                                            imageArray[index] = ""
                                        }

                                        for ((i,story) in projectDetailInfo.project_story_list.withIndex()){
                                            durationArray[i] = story.view_time
                                            imageArray[i] = story.project_story_img
                                        }
                                        storyIntent.putExtra("project_id", projectId)
                                        storyIntent.putExtra("story_list_duration".toString(),durationArray)
                                        storyIntent.putExtra("story_list_image".toString(), imageArray)
                                    }else {
                                        // ストーリーがない場合、アイコンを非表示にする
                                        root.findViewById<ImageView>(R.id.project_detail_story_icon).visibility = View.GONE
                                        // With no stories, the layout is shown straight away, and
                                        // no image load or click handler is set up.
                                        enableLayout(root, projectDetailInfo)
                                        return
                                    }

                                    // ストーリーのメインの画像を取得
                                    Glide.with(root.context)
                                        .load(imageArray[0])
                                        .listener(object : RequestListener<Drawable> {
                                            override fun onLoadFailed(
                                                e: GlideException?,
                                                model: Any?,
                                                target: Target<Drawable>,
                                                isFirstResource: Boolean
                                            ): Boolean {
                                                // Returning false lets Glide handle the failure as
                                                // usual. storyMainLoaded stays false, so the
                                                // automatic story launch never fires and taps on the
                                                // image do nothing.
                                                return false
                                            }

                                            override fun onResourceReady(
                                                resource: Drawable,
                                                model: Any,
                                                target: Target<Drawable>?,
                                                dataSource: DataSource,
                                                isFirstResource: Boolean
                                            ): Boolean {
                                                // ストーリーのメイン画像の読み込み完了を記録
                                                storyMainLoaded = true
                                                // Returning false lets Glide still put the drawable
                                                // into expandedImageView.
                                                return false
                                            }
                                        })
                                        .into(expandedImageView!!)

                                    // ストーリーへ遷移
                                    root.findViewById<ImageView>(R.id.project_detail_image).setOnClickListener {
                                        // A tap is ignored until both images have loaded. It is
                                        // not queued, so the user has to tap again later.
                                        if (storyMainLoaded && mainImageLoaded){
                                            startZoomInCallStory(root,storyIntent)
                                        }
                                    }

                                    // progress_status が未設定または 0 の場合は画像の読み込み後にストーリーを自動表示する
                                    if (projectDetailInfo.progress_status == null || projectDetailInfo.progress_status == 0){

                                            // When progress_status is null or 0, the layout stays
                                            // hidden until the story screen is launched.
                                            // enableLayout runs together with that launch.
                                            projectDetailLayout.visibility = View.INVISIBLE
                                            Thread{
                                                // Spins on a worker thread until both the main image
                                                // and the story image report ready. The UI work is
                                                // posted back to the main looper with a 100 ms
                                                // delay, and the loop breaks right after, so the
                                                // story screen is launched only once.
                                                while (true){
                                                    if (mainImageLoaded && storyMainLoaded){
                                                        Handler(Looper.getMainLooper()).postDelayed({
                                                            // 画像リストをストーリー画面に渡す
                                                            startZoomInCallStory(root,storyIntent)
                                                            enableLayout(root,projectDetailInfo)
                                                        },100)
                                                        break
                                                    }else{
                                                        Log.d(logTag,"$mainImageLoaded / $storyMainLoaded")
                                                    }
                                                }
                                            }.start()
                                        }
                                    else {
                                        // Any other progress_status shows the layout now, and the
                                        // story opens only on a tap.
                                        enableLayout(root, projectDetailInfo)
                                    }
                                }

                                else {
                                    // page_type が 2 の場合はクーポンメニューを表示する
                                    (requireActivity() as ProjectDetailActivity).run {
                                        // When page_type is 2, the coupon menu is shown instead of
                                        // stories, and the layout is revealed without waiting for
                                        // any image.
                                        changeBottomCouponMenuVisible(true)
                                        (this@ProjectDetailFragment.requireActivity() as ProjectDetailActivity).setCouponFriendHelpFragmentOnClick(
                                            this@ProjectDetailFragment.projectTitle,
                                            inviteText
                                        )
                                    }
                                    stopLoading(loadingView, View.GONE)
                                    projectDetailLayout.visibility = View.VISIBLE
                                }
                            }
                        }
                        else {
                            // Any other result shows a retry dialog only when err_message is
                            // non-null. Otherwise nothing is shown.
                            memberStudentCardWork.return_data.err_message?.let {
                                showApiErrorDialog(
                                    errMessage = it,
                                    root = root
                                ).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                    // リトライボタン押下
                                    checkMemberStudentCardEnable(root, projectDetailInfo, isLock)
                                }.show()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<MemberStudentCardCheckResponse>, t: Throwable) {
                    if (isAdded) {
                        // A failure without a message shows no dialog.
                        t.message?.let {
                            showApiErrorDialog(
                                errMessage = it,
                                root = root
                            ).setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                // リトライボタン押下
                                checkMemberStudentCardEnable(root, projectDetailInfo, isLock)
                            }.show()
                        }
                    }
                }
            })
        }
    }

}
