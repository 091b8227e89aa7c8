/*
 * Shows the step information of one project inside ProjectDetailActivity. On creation it shows a
 * loading state, requests the project detail over Retrofit, and on an OK reply fills in the image,
 * deadline, category, three step boxes, period, upload method, attention text and bottom start
 * button before clearing the loading state. When the project has a story list, Glide preloads the
 * first story image into an image view owned by the activity. Tapping the main image then zooms
 * that view from the thumbnail to the full activity layout and opens ProjectDetailStoryActivity.
 * The zoom fields are shared by startZoomInCallStory and onResume, which plays the zoom in reverse
 * when the user comes back.
 */
package com.garroren.ui.project

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.Constants
import com.garroren.ProjectDetailActivity
import com.garroren.ProjectDetailStoryActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.project.ProjectDetail
import com.garroren.models.project.ProjectDetailRequest
import com.garroren.models.project.ProjectDetailResponse
import com.sysdata.htmlspanner.HtmlSpanner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProjectDetailStepInfoFragment : BaseFragment() {

    val LOG_TAG_NAME = javaClass.name.toString()
    val PRODUCT_MODE_SAVE_KEY = "project_mode"
    val PRODUCT_STEP_COUNT_KEY = "project_step"

    /**
     * Set in onCreateView from the host activity; the step loop uses its resources and package
     * name to resolve view ids by name at runtime.
     */
    private lateinit var activityContext: Activity

    /**
     * Non-null while a zoom-in or zoom-out AnimatorSet runs. The image tap handler starts a zoom
     * only when it is null, and both animation listeners reset it on end or cancel, so a second
     * tap during an animation is ignored.
     */
    private var currentAnimator: Animator? = null

    /**
     * Set true only after the zoom-in ends and the story activity is started; onResume reads it to
     * decide whether to play the reverse zoom, whose end listener sets it back to false.
     */
    private var isZoomed: Boolean = false
    /**
     * storyMainLoaded is written by StoryImageLoadListener and only logged by the tap handler,
     * while mainImageLoaded, written by MainImageLoadListener, is what gates the zoom.
     */
    private var storyMainLoaded: Boolean = false
    private var mainImageLoaded: Boolean = false
    /**
     * Assigned in startZoomInCallStory, together with borderView; onResume touches both only when
     * isZoomed is true, which can only follow that assignment, so the lateinit fields are
     * initialised by then.
     */
    private lateinit var thumbView: ImageView
    /**
     * Looked up in the activity's view tree rather than the fragment's, so the zoomed story image
     * can cover the whole activity layout.
     */
    private var expandedImageView: ImageView? = null

    // story
    private lateinit var borderView: ImageView

    /**
     * Start and final rectangles of the zoom in coordinates relative to the activity layout, with
     * startBounds stretched to the final aspect ratio; kept so onResume can animate back along the
     * same path.
     */
    private var startBounds: RectF? = null
    private var finalBounds: RectF? = null
    /**
     * Scale of the expanded view when it sits at startBounds; its scale at finalBounds is 1.
     */
    private var startScale: Float = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_project_detail_step_info, container, false)
        // The cast means the host must be ProjectDetailActivity, whose bottom-menu methods are
        // called here and from the network callback.
        activityContext = requireActivity() as ProjectDetailActivity
        expandedImageView = requireActivity().findViewById<View>(R.id.project_detail_image_zoom)
            as ImageView?

        // タイトル表示
        setTitleTextVisible(true, getString(R.string.title_product_step_info), R.id.product_detail_fragment_title)

        // Back Arrow Listener
        setBackArrowOnClickListner()

        (getActivity() as ProjectDetailActivity?)!!.changeBottomMenuVisible(false)
        (getActivity() as ProjectDetailActivity?)!!.changeBottomCarryOutActionMenuVisible(false)

        // The body stays hidden behind the loading indicator until the OK branch of the detail
        // response calls changeLoading(root, false); no other path clears it.
        changeLoading(v, true)
        // setTextList
        setStepInfo(v)

        return v
    }

    /**
     * Fetches the project detail and binds it into root. When offline, it shows a network-error
     * dialog whose reconnect button calls this method again, so each retry repeats the same
     * checks. The request is sent only when a login token, a non-zero member id and a positive
     * project id are all present; otherwise the method returns and the screen keeps its loading
     * state.
     */
    private fun setStepInfo(root: View) {
        if(!Utils.isOnline(requireActivity().applicationContext)) {
            showNetworkErrorDialog(false, root).setPositiveButton(
                R.string.positive_button_message_reconnect_network,
                DialogInterface.OnClickListener { _, _ -> setStepInfo(root) }).show()
            return
        }
        // The login token and member id come from the default shared preferences, where null and 0
        // stand for a missing login.
        val prefData: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        val loginToken: String? = prefData.getString("login_token", null)
        val loginMemberId: Int = prefData.getInt("login_member_id", 0)

        // Extrasから企画のIDを抜き取る
        var projectId = 0
        // The project id sits inside a Bundle extra named project_id on the activity intent; if
        // that bundle is missing, projectId stays 0 and the request below is skipped.
        val extrasFromActivity = (requireActivity() as ProjectDetailActivity).intent.getBundleExtra("project_id")
        if(extrasFromActivity != null) {
            projectId = extrasFromActivity.getInt("project_id")
        }
        Log.d(javaClass.name, "${loginMemberId} / ${projectId}")
        if(loginToken != null && loginMemberId != 0 && projectId > 0) {
            val retrofit = RequestApi().apiRequestObjectPlane
            val service = retrofit.create(ProjectDetail::class.java)
            val requestProjectDetail = ProjectDetailRequest(
                        token = loginToken,
                        member_id = loginMemberId,
                        project_id = projectId,
                        ref = ""
                    )
            val callback = service.getProjectDetail(requestProjectDetail)
            // Retrofit runs this callback on the main thread after the reply, possibly after the
            // fragment has been detached, hence the isAdded checks before any view or activity
            // access.
            callback.enqueue(object : Callback<ProjectDetailResponse> {
                override fun onResponse(
                    call: Call<ProjectDetailResponse>,
                    response: Response<ProjectDetailResponse>
                ) {
                    if(!isAdded) return
                    // A null body, as Retrofit gives for a non-2xx reply, shows an error built
                    // from the HTTP message and code, with a reconnect button that repeats the
                    // whole request.
                    if(response.body() == null) {
                        showApiErrorDialog(response.message(), root, response.code()).setPositiveButton(
                            R.string.positive_button_message_reconnect_network,
                            DialogInterface.OnClickListener { _, _ -> setStepInfo(root) }).show()
                        return
                    }
                    val result = response.body() as ProjectDetailResponse
                    // Results are checked in this order: API_MAINTENANCE forces a logout dialog,
                    // OK renders the screen, INVALID_PROJECT_ERROR offers close or retry, and
                    // anything else shows err_message if it is present.
                    if(result.result == "API_MAINTENANCE") {
                        activity?.run{ Utils.forcedLogoutDialog(this, result.return_data.err_message) }
                        return
                    }
                    if(result.result == "OK" && isAdded) {
                        // プロジェクトタイプ区分
                        val page_type = result.return_data.page_type

                        // A page_type of 2 ends here with a non-cancelable dialog whose OK
                        // finishes the activity; nothing below is bound and the loading state
                        // stays on.
                        if(page_type != null && page_type == 2) {
                            // 失格
                            androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                                    .setTitle(getString(R.string.error_message_api_failed))
                                    .setMessage(getString(R.string.error_message_project_denied))
                                    .setPositiveButton("OK", DialogInterface.OnClickListener{ _, _ -> activity?.finish() })
                                    .setCancelable(false)
                                    .show()
                            return
                        }

                        // 1.メインイメージの表示
                        Glide.with(root.context).load(result.return_data.project_icon)
                            .listener(MainImageLoadListener(this@ProjectDetailStepInfoFragment))
                            .into(root.findViewById(R.id.project_detail_image) as ImageView)

                        // ストーリーアイコン用のIntent作成
                        val intentPD = Intent(requireActivity(), ProjectDetailStoryActivity::class.java)

                        // ２．ストーリーの再生
                        if (result.return_data.project_story_list != null && result.return_data.project_story_list.size > 0) {
                            // Two parallel arrays carry the story to ProjectDetailStoryActivity:
                            // durationList[i] holds view_time and imageList[i] holds the image of
                            // entry i. With three entries both arrays have length 3, and index 0
                            // is the first frame.
                            val durationList = IntArray(result.return_data.project_story_list.size)
                            val imageList = Array(result.return_data.project_story_list.size) { "" }
                            result.return_data.project_story_list.forEachIndexed { index, storyInfoData ->
                                durationList[index] = storyInfoData.view_time
                                imageList[index] = storyInfoData.project_story_img
                            }
                            intentPD.putExtra("project_id", projectId)
                            intentPD.putExtra("story_list_duration", durationList);
                            intentPD.putExtra("story_list_image", imageList);
                            // Only imageList[0] is loaded here, into the activity-level expanded
                            // view, so the zoom shows the first story frame growing out of the
                            // thumbnail.
                            Glide.with(root.context).load(imageList[0])
                                .listener(StoryImageLoadListener(root, this@ProjectDetailStepInfoFragment))
                                .into(expandedImageView!!)
                            // The tap listener exists only when there is a story list; it zooms
                            // only after the main image has loaded and while no zoom animation is
                            // running.
                            root.findViewById<View>(R.id.project_detail_image).setOnClickListener {
                                Log.d("stepInfo.storyStart", "loaded flag : ${storyMainLoaded} / ${mainImageLoaded}")
                                if(mainImageLoaded && currentAnimator == null) startZoomInCallStory(root, intentPD)
                            }

                        } else {
                            // Without stories the story icon is removed and the main image gets no
                            // tap listener.
                            root.findViewById<ImageView>(R.id.project_detail_story_icon).visibility = View.GONE
                        }

                        // 3.デザインのセット
                        // 残り期限
                        val limitDate = root.findViewById<TextView>(R.id.project_detail_limit_date)
                        limitDate.text = result.return_data.to_yyyymmdd_disp
                        // in_24_hours is a nullable Boolean, so both null and false keep the
                        // default colour.
                        if(result.return_data.in_24_hours != null && result.return_data.in_24_hours) {
                            Utils.setLimitRedColor(limitDate)
                        }

                        // 企画の種類
                        if(result.return_data.cate_ad_title != null && result.return_data.cate_ad_title.isNotEmpty()) {
                            var projectCateTitle = result.return_data.cate_ad_title
                            // Titles longer than 24 characters are cut to their first 24 plus an
                            // ellipsis, so a 30-character title becomes 27 characters; a title of
                            // exactly 24 characters is left as it is.
                            if(projectCateTitle.length > 24) {
                                projectCateTitle = projectCateTitle.substring(0, 24) + "..."
                            }
                            root.findViewById<TextView>(R.id.project_detail_company).text = projectCateTitle
                        } else {
                            // INVISIBLE rather than GONE keeps the space of the category line in
                            // the layout.
                            root.findViewById<TextView>(R.id.project_detail_company).visibility = View.INVISIBLE
                        }
                        // プロジェクト名
                        root.findViewById<TextView>(R.id.project_title).text = result.return_data.project_title

                        // STEPinfo Setする
                        var isFreePlan = false
                        // Step n maps to the views step_box{n}, step_title_{n} and
                        // step_description_{n}. A step is shown only if its title is non-empty and
                        // step 1 has not switched to the free plan. If step 1 lacks a title,
                        // isFreePlan becomes true and steps 2 and 3 are hidden too. A later step
                        // missing on its own hides just that step, so step 3 can still show after
                        // a hidden step 2.
                        for(step in 1..3) {
                            val resARRAY = arrayOf(
                                activityContext.resources.getIdentifier("step_box$step", "id", activityContext.packageName),
                                activityContext.resources.getIdentifier("step_title_$step", "id", activityContext.packageName),
                                activityContext.resources.getIdentifier("step_description_$step", "id", activityContext.packageName)
                            )
                            val stepInfo = result.return_data.getStepInfo(step)
                            if(stepInfo != null
                                && stepInfo.complete_step_title != null
                                && stepInfo.complete_step_title != ""
                                && !isFreePlan) {
                                root.findViewById<TextView>(resARRAY[1]).text = stepInfo.complete_step_title
                                // HTMLSpannerで装飾しつつセットする
                                val spanner = HtmlSpanner(
                                    root.findViewById<TextView>(resARRAY[2]).currentTextColor,
                                    root.findViewById<TextView>(resARRAY[2]).textSize
                                )
                                // The description is parsed as HTML using the TextView's own
                                // colour and size, and LinkMovementMethod makes any links in it
                                // tappable.
                                root.findViewById<TextView>(resARRAY[2]).text = spanner.fromHtml(stepInfo.complete_step_detail)
                                root.findViewById<TextView>(resARRAY[2]).movementMethod = LinkMovementMethod.getInstance()
                                // STEP１にはコミットボタンがある
                                if(step == 1) {
                                    // Step 1's commit button only shows an informational alert,
                                    // whose OK button does nothing further.
                                    val stepButton1 = root.findViewById<Button>(R.id.step_commit_1)
                                    stepButton1.setOnClickListener {
                                        // タスク報告 待ってるときのアラート
                                        AlertDialog.Builder(activity)
                                            .setTitle("完了報告")
                                            .setMessage("Step1完了後にタップしてください。")
                                            .setPositiveButton("OK") { _, _ -> }
                                            .show()
                                    }
                                }
                            } else {
                                // 無料プラン
                                if(step == 1) {
                                    // 範囲表示をする
                                    root.findViewById<TextView>(R.id.no_step_description).text = result.return_data.complete_step_free
                                    // The free-plan text takes the place of the step list, and the
                                    // step 1 commit button is removed.
                                    root.findViewById<TextView>(R.id.no_step_description).visibility = View.VISIBLE
                                    root.findViewById<Button>(R.id.step_commit_1).visibility = View.GONE                       // ボタン非表示
                                    isFreePlan = true
                                }
                                root.findViewById<TextView>(resARRAY[0]).visibility = View.GONE
                                root.findViewById<TextView>(resARRAY[1]).visibility = View.GONE
                                root.findViewById<TextView>(resARRAY[2]).visibility = View.GONE
                                // ボーダー
                                if(step > 1) {
                                    // The border before step n is border_box{n-1}, so hiding step
                                    // 2 removes border_box1 and hiding step 3 removes border_box2;
                                    // step 1 has no border to remove.
                                    val resBORDER = activityContext.resources.getIdentifier("border_box" + (step - 1), "id", activityContext.packageName)
                                    root.findViewById<TextView>(resBORDER).visibility = View.GONE
                                }
                            }
                        }

                        // プロジェクト期間
                        val projectLimit = root.findViewById<TextView>(R.id.project_limit_description)
                        // HTMLSpannerで装飾しつつセットする
                        val spannerLimit = HtmlSpanner(
                            projectLimit.currentTextColor,
                            projectLimit.textSize
                        )
                        // to_yyyymmdd_disp_2 is rendered as HTML, unlike to_yyyymmdd_disp, which
                        // is set as plain text for the deadline above.
                        projectLimit.text = spannerLimit.fromHtml(result.return_data.to_yyyymmdd_disp_2)

                        // 成果成果物投稿方法
                        val projectResultUpload = root.findViewById<TextView>(R.id.project_result_upload_description)
                        projectResultUpload.text = result.return_data.result_upload

                        // 最終注意事項
                        val projectAttention = root.findViewById<TextView>(R.id.project_attention_description)
                        // A null or empty final_attention removes both the heading and the body of
                        // the attention section.
                        if(result.return_data.final_attention != null && result.return_data.final_attention != "") {
                            // 注意事項が存在すれば表示
                            val spannerAttention = HtmlSpanner(
                                projectAttention.currentTextColor,
                                projectAttention.textSize
                            )
                            projectAttention.text = spannerAttention.fromHtml(result.return_data.final_attention)
                        } else {
                            // ないときは非表示
                            root.findViewById<TextView>(R.id.project_attention).visibility = View.GONE
                            projectAttention.visibility = View.GONE
                        }

                        // プロジェクトのステータス
                        if(result.return_data.project_status != null
                            && result.return_data.project_status == 1
                            && (result.return_data.approval_flag == null ||  result.return_data.approval_flag != 1)
                        ) {
                            // The bottom start button is configured only for status 1 with
                            // approval_flag not equal to 1, and only when project_id is present.
                            // The pair and frame fields are asserted with !!, so the reply has to
                            // carry them in this case. The start menu is shown even when
                            // project_id is null.
                            if(result.return_data.project_id != null) {
                                // 下部ボタンの動作設定
                                (getActivity() as ProjectDetailActivity?)!!.setOnCarryOutStartProjectClickListener(
                                    result.return_data.project_id.toInt(),
                                    result.return_data.final_action_button,
                                    result.return_data.progress_status,
                                    result.return_data.action_button_url,
                                    result.return_data.is_pair_start_flag!!,
                                    result.return_data.is_pair_step1_flag!!,
                                    result.return_data.view_frame!!
                                )
                            }
                            // 下部のメニューは残しておく
                            (getActivity() as ProjectDetailActivity?)!!.changeBottomCarryOutStartMenuVisible(true)
                        } else {
                            // 以外の場合は下部のメニューは非表示（開始済み等々）
                            (getActivity() as ProjectDetailActivity?)!!.changeBottomCarryOutStartMenuVisible(false)
                            // For any other status, the start menu and the bottom space reserved
                            // for it are removed.
                            root.findViewById<View>(R.id.bottom_space).visibility = View.GONE
                        }

                        // タスク数の表示
                        setTaskCountNum(result.return_data.complete_project_list_count)

                        // Analytics
                        val baseActivity = requireActivity() as BaseActivity
                        // The screen-view event is logged under project_detail_2, with this
                        // class's simple name, the member id and the project id.
                        val clsName = this@ProjectDetailStepInfoFragment.javaClass.simpleName
                        baseActivity.gaLogEventScreenView("project_detail_2", clsName, loginMemberId, projectId)

                        // ローディング解除
                        changeLoading(root, false)

                        // Returning here keeps the OK path from falling through to the error
                        // handling below.
                        return
                    }

                    if(result.result == "INVALID_PROJECT_ERROR") {
                        // Closing or cancelling this dialog finishes the activity, while the
                        // reconnect button retries; err_message is cast to String here, so it has
                        // to be present.
                        Utils.getApiErrorDialog(requireActivity(), result.return_data.err_message as String, response.code())
                            .setNegativeButton(R.string.error_dialog_close_message) { _, _ -> activity?.finish() }
                            .setOnCancelListener{ activity?.finish() }
                            .setPositiveButton(R.string.positive_button_message_reconnect_network, DialogInterface.OnClickListener { _, _ -> setStepInfo(root) }).show()
                        return
                    }

                    // Any other result shows err_message with a retry button; if err_message is
                    // null, no dialog appears and the loading state remains.
                    val message : String? = result.return_data.err_message
                    if(message != null) {
                        showApiErrorDialog(message, root)
                            .setPositiveButton(
                                R.string.positive_button_message_reconnect_network,
                                DialogInterface.OnClickListener { _, _ -> setStepInfo(root) }).show()
                    }
                }
                // A transport failure shows the throwable's message with a retry button; a failure
                // without a message shows nothing.
                override fun onFailure(call: Call<ProjectDetailResponse>, t: Throwable) {
                    if(!isAdded) return
                    val message : String? = t.message
                    if(message != null) {
                        showApiErrorDialog(message, root)
                            .setPositiveButton(
                                R.string.positive_button_message_reconnect_network,
                                DialogInterface.OnClickListener { _, _ -> setStepInfo(root) }).show()
                    }
                }
            })
        }
    }

    /**
     * Switches between the loading indicator and the body layout: true passes the indicator to
     * startLoading and hides the body, and false hides the indicator and shows the body.
     */
    private fun changeLoading(root: View, isLoading: Boolean) {
        val loading = root.findViewById<ImageView>(R.id.loading)
        val body = root.findViewById<LinearLayout>(R.id.project_step_info_layout)
        if (isLoading) {
            startLoading(loading)
            body.visibility = View.GONE
        } else {
            loading.visibility = View.GONE // 非表示
            body.visibility = View.VISIBLE
        }
    }

    /**
     * The back arrow lives in the activity layout. If the activity was opened with a non-zero
     * step_info_direct extra, back finishes the whole activity; otherwise it pops this fragment
     * off the back stack. A missing bundle counts as 0.
     */
    private fun setBackArrowOnClickListner() {
        val extrasFromActivity = (requireActivity() as ProjectDetailActivity).intent.getBundleExtra("step_info_direct")
        val directBack = extrasFromActivity?.getInt("step_info_direct") ?: 0
        activity?.findViewById<ImageView>(R.id.go_back_arrow_demand)?.setOnClickListener{
            if(directBack != 0) {
                (getActivity() as ProjectDetailActivity).finish()
            } else {
                val fm = (getActivity() as ProjectDetailActivity).supportFragmentManager
                fm.popBackStack()
            }
        }
    }

    /**
     * Runs on first display as well as on return from the story activity; the reverse zoom runs
     * only when isZoomed is true, which the zoom-in end listener sets just before launching the
     * story.
     */
    override fun onResume() {
        super.onResume()
        // NEWSアイコンを表示する
        setNewsIconVisible(true)
        if(isZoomed) {
            // 元に戻す処理
            val set = AnimatorSet()
            // The reverse animation swaps each from/to pair of the zoom-in, moving the expanded
            // view from finalBounds at scale 1 back to startBounds at startScale; both bounds were
            // set before isZoomed could become true.
            set.play(ObjectAnimator.ofFloat(expandedImageView, View.X, finalBounds!!.left, startBounds!!.left))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.Y, finalBounds!!.top, startBounds!!.top))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, 1f, startScale))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, 1f, startScale))

            set.duration = Constants.storyAnimation_durationClose.toLong()
            set.interpolator = DecelerateInterpolator()

            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // At the end of the reverse zoom, the thumbnail and story border reappear, the
                    // overlay hides and the start button is re-enabled, undoing each change made
                    // before the zoom-in.
                    if(!isAdded) return
                    isZoomed = false
                    thumbView.alpha = 1f
                    borderView.alpha = 1f
                    expandedImageView!!.visibility = View.INVISIBLE
                    requireActivity().findViewById<Button>(R.id.start_project_button).isEnabled = true
                    currentAnimator = null
                }

                // A cancelled reverse zoom only clears currentAnimator, so isZoomed stays true and
                // the overlay keeps its current state.
                override fun onAnimationCancel(animation: Animator) {
                    currentAnimator = null
                }
            })
            set.start()
            currentAnimator = set
        }
    }

    /**
     * Zooms the preloaded story image from the thumbnail to the activity layout and then opens the
     * story activity with intent. It stores startBounds, finalBounds and startScale in fields so
     * that onResume can reverse the same motion.
     */
    private fun startZoomInCallStory(root: View, intent: Intent) {

        thumbView = root.findViewById<View>(R.id.project_detail_image) as ImageView
        borderView = root.findViewById<View>(R.id.project_detail_story_icon) as ImageView

        // Calculate the starting and ending bounds for the zoomed-in image.
        // This step involves lots of math. Yay, math.
        // どの大きさで起動するかを設定
        val startBoundsInt = Rect()
        val finalBoundsInt = Rect()
        val globalOffset = Point()

        // The start bounds are the global visible rectangle of the thumbnail,
        // and the final bounds are the global visible rectangle of the container
        // view. Also set the container view's offset as the origin for the
        // bounds, since that's the origin for the positioning animation
        // properties (X, Y).
        thumbView.getGlobalVisibleRect(startBoundsInt)
        // getGlobalVisibleRect also fills globalOffset with the layout's screen origin;
        // subtracting it from both rectangles puts them in the coordinates that View.X and View.Y
        // use.
        requireActivity().findViewById<ConstraintLayout>(R.id.activity_project_detail_layout)
            .getGlobalVisibleRect(finalBoundsInt, globalOffset)
        startBoundsInt.offset(-globalOffset.x, -globalOffset.y)
        finalBoundsInt.offset(-globalOffset.x, -globalOffset.y)

        startBounds = RectF(startBoundsInt)
        finalBounds = RectF(finalBoundsInt)

        // Adjust the start bounds to be the same aspect ratio as the final
        // bounds using the "center crop" technique. This prevents undesirable
        // stretching during the animation. Also calculate the start scaling
        // factor (the end scaling factor is always 1.0).
        startScale = if ((finalBounds!!.width() / finalBounds!!.height() > startBounds!!.width() / startBounds!!.height())) {
            // Extend start bounds horizontally
            startScale = startBounds!!.height() / finalBounds!!.height()
            // Horizontal case, worked through: a thumbnail of 100x200 (ratio 0.5) and a layout of
            // 1080x1920 (ratio 0.5625) give startScale = 200/1920 ≈ 0.104, startWidth ≈ 112.5 and
            // deltaWidth ≈ 6.25, so left and right each move outward by 6 after toInt.
            val startWidth: Float = startScale * finalBounds!!.width()
            val deltaWidth: Float = (startWidth - startBounds!!.width()) / 2
            startBounds!!.left -= deltaWidth.toInt()
            startBounds!!.right += deltaWidth.toInt()
            startScale
        } else {
            // Extend start bounds vertically
            startScale = startBounds!!.width() / finalBounds!!.width()
            // Vertical case, worked through: a thumbnail of 200x100 and a layout of 1080x1920 give
            // startScale = 200/1080 ≈ 0.185, startHeight ≈ 355.6 and deltaHeight ≈ 127.8, so top
            // and bottom each move outward by 127 and the box takes on the layout's aspect ratio.
            val startHeight: Float = startScale * finalBounds!!.height()
            val deltaHeight: Float = (startHeight - startBounds!!.height()) / 2
            startBounds!!.top -= deltaHeight.toInt()
            startBounds!!.bottom += deltaHeight.toInt()
            startScale
        }

        // Hide the thumbnail and show the zoomed-in view. When the animation
        // begins, it will position the zoomed-in view in the place of the
        // thumbnail.
        thumbView.alpha = 0f
        // Hiding the thumbnail and the story icon leaves only the expanded view on screen; the
        // reverse zoom's end listener in onResume restores both alphas.
        borderView.alpha = 0f
        expandedImageView!!.visibility = View.VISIBLE

        // Set the pivot point for SCALE_X and SCALE_Y transformations to the
        // top-left corner of the zoomed-in view (the default is the center of
        // the view).
        expandedImageView!!.pivotX = 0f
        // With the pivot at the top-left corner, setting X and Y to a rectangle's left and top and
        // the scale to startScale lines the view up exactly with startBounds.
        expandedImageView!!.pivotY = 0f

        // This is Start Project Button!
        requireActivity().findViewById<Button>(R.id.start_project_button).isEnabled = false

        // Construct and run the parallel animation of the four translation and
        // scale properties (X, Y, SCALE_X, and SCALE_Y).
        val set = AnimatorSet()
        // The start button, disabled just above, stays disabled through the zoom and the story
        // visit, and only the reverse zoom's end in onResume enables it again.
        set.play(
            ObjectAnimator.ofFloat(
                expandedImageView, View.X, startBounds!!.left, finalBounds!!.left
            )
        )
            .with(ObjectAnimator.ofFloat(expandedImageView, View.Y, startBounds!!.top, finalBounds!!.top))
            .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale, 1f))
            .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale, 1f))

        set.duration = Constants.storyAnimation_durationStart.toLong()
        set.interpolator = DecelerateInterpolator()

        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The story activity starts only after the zoom-in completes and only if the
                // fragment is still attached; isZoomed is set first so the following onResume
                // plays the reverse zoom.
                if(!isAdded) return
                // Do Story
                isZoomed = true
                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.story_up, R.anim.detail_down)
                currentAnimator = null
            }

            // A cancelled zoom-in neither opens the story nor sets isZoomed.
            override fun onAnimationCancel(animation: Animator) {
                currentAnimator = null
            }
        })
        set.start()
        currentAnimator = set
    }

    /**
     * Records whether the main project image loaded; the tap handler in setStepInfo starts the
     * zoom only after onResourceReady has set mainImageLoaded. Both methods return false so that
     * Glide still applies the result to its target.
     */
    inner class MainImageLoadListener(private val detailStepInfoFragment: ProjectDetailStepInfoFragment) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            if(!detailStepInfoFragment.isAdded) return false
            Log.d("MainImageLoadListener.failed", "${e.toString()}")
            detailStepInfoFragment.mainImageLoaded = false
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if(!detailStepInfoFragment.isAdded) return false
            if(resource === null) return false
            Log.d("MainImageLoadListener.ok", "${resource.toString()}")
            detailStepInfoFragment.mainImageLoaded = true
            return false
        }
    }

    /**
     * Watches the first story image being loaded into the expanded view. A failed load also
     * removes the story icon from root, while success only sets storyMainLoaded. Returning false
     * lets Glide handle the target as usual.
     */
    inner class StoryImageLoadListener(private val root: View, private val detailStepInfoFragment: ProjectDetailStepInfoFragment) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            if(!detailStepInfoFragment.isAdded) return false
            Log.d("StoryImageLoadListener.failed", "${e.toString()}")
            detailStepInfoFragment.storyMainLoaded = false
            root.findViewById<ImageView>(R.id.project_detail_story_icon).visibility = View.GONE
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if(!detailStepInfoFragment.isAdded) return false
            if(resource === null) return false
            Log.d("StoryImageLoadListener.ok", "${resource.toString()}")
            detailStepInfoFragment.storyMainLoaded = true
            return false
        }
    }

}
