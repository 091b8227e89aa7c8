/*
 * Shows the in-progress screen of one project. It reads the login token and member id from default
 * shared preferences and the project id from the host activity's intent bundle, fetches the
 * project detail over Retrofit, and fills in the title, company, deadline, HTML guidance, up to
 * three steps and an optional action button. The step whose number equals complete_status + 1 gets
 * a commit button; after one or two confirmations this posts a completion report, and an OK result
 * moves to the done fragment, with an Adjust event when the server marks the last step. Tapping
 * the loaded project icon zooms the activity's shared image view from the icon to full layout size
 * and then starts the story activity. onResume reverses that zoom using startBounds, finalBounds,
 * startScale and isZoomed, which startZoomInCallStory leaves behind.
 */
package com.garroren.ui.project

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BlurMaskFilter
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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.BuildConfig
import com.garroren.Constants
import com.garroren.ProjectDetailActivity
import com.garroren.ProjectDetailStoryActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.conversion.ConversionCompleteReport
import com.garroren.models.conversion.ConversionCompleteReportRequest
import com.garroren.models.conversion.ConversionCompleteReportResponse
import com.garroren.models.project.ProjectDetail
import com.garroren.models.project.ProjectDetailInfo
import com.garroren.models.project.ProjectDetailRequest
import com.garroren.models.project.ProjectDetailResponse
import com.garroren.models.project.StoryInfoData
import com.sysdata.htmlspanner.HtmlSpanner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every method that touches the host casts the activity to ProjectDetailActivity, so any other
 * host activity would throw ClassCastException on first use.
 */
class ProjectDetailCarryOutFragment : BaseFragment(){
    private val LOG_NAME = javaClass.name
    /**
     * token and memberId are loaded again from preferences on each getCarryOutInfo attempt.
     * sendCompleteStepListener reuses them later, so they must be set by a fetch before any commit
     * button can be pressed.
     */
    private var token: String? = null
    /**
     * Stays 0 when no member is stored, and the detail request is then skipped.
     */
    private var memberId = 0
    /**
     * Set only by the Glide listener for the project icon. The icon click listener ignores taps
     * until it is true, so the zoom never starts from an icon that has not been drawn yet.
     */
    internal var mainImageLoaded: Boolean = false
    /**
     * Set when the first story image lands in the zoom view. It is written to the log on each icon
     * tap, but no branch depends on it.
     */
    internal var storyMainLoaded: Boolean = false
    //拡大前表示View
    private lateinit var thumbView: ImageView
    //ボーダーView
    private lateinit var borderView: ImageView
    //拡大表示View
    private var expandedImageView: ImageView? = null
    /**
     * Holds the running zoom-in or zoom-out AnimatorSet and is null otherwise. Icon taps are
     * ignored while it is set, and the end callback (when the fragment is attached) and the cancel
     * callback both clear it.
     */
    private var currentAnimator: Animator? = null
    //アニメーションスケール値
    private var startScale: Float = 0.toFloat()
    /** 拡大時画像Tap有効判定 */
    private var isZoomed = false
    /** 遷移前位置座標 */
    private var startBounds: RectF? = null
    /** 遷移後位置座標  */
    private var finalBounds: RectF? = null
    val LOG_TAG_NAME = javaClass.name.toString()
    val RESULT_COMPLETE = 1
    val PRODUCT_MODE_SAVE_KEY = "project_mode"
    val PRODUCT_STEP_COUNT_KEY = "project_step"
    /**
     * Used twice in setBackArrowOnClickListner: once as the name of the bundle extra and once as
     * the int key inside that bundle.
     */
    val CARRY_OUT_DIRECT_KEY = "carry_direct"



    /**
     * Builds the view synchronously and leaves the real content hidden. The content only appears
     * once the asynchronous detail request succeeds and calls changeLoading(root, false).
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(LOG_NAME, "started fragment")

        val root = inflater.inflate(R.layout.fragment_project_detail_carry_out, container, false)
        // Looked up on the activity rather than on root because the zoom view is part of the
        // activity layout. Later code dereferences it with !!, so the activity layout must contain
        // it.
        expandedImageView = requireActivity().findViewById(R.id.project_detail_image_zoom)
        //タイトル表示
        setTitleTextVisible(true, resources.getString(R.string.title_product_step_info), R.id.product_detail_fragment_title)
        //戻るボタン
        setBackArrowOnClickListner()
        //クラスキャスト
        val fg = activity as ProjectDetailActivity
        //ボトムメニュー非表示
        fg.changeBottomMenuVisible(false)
        // All three of the activity's bottom menus are hidden on this screen. The action button is
        // wired later through setOnCarryOutActionClickListener, and only when the detail allows
        // it.
        fg.changeBottomCarryOutStartMenuVisible(false)
        fg.changeBottomNavMenuVisible(false)
        //ロード表示
        changeLoading(root, true)
        // On any error path the spinner stays visible behind the error dialog. A retry calls
        // getCarryOutInfo again with the same root.
        getCarryOutInfo(root)

        return root
    }

    /** プロジェクト実行中詳細取得 */
    private fun getCarryOutInfo(root: View) {
        // When offline, no request is made. The dialog's reconnect button calls this method again,
        // so the user can keep retrying until the device is online.
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            //ネットワークエラーダイアログ表示
            val dialog = showNetworkErrorDialog(false, root)
            dialog.setPositiveButton(
                R.string.positive_button_message_reconnect_network
            ) { _, _ -> getCarryOutInfo(root) }.show()

        } else {
            // Credentials are read on every call, so a retry after a new login uses the new
            // values.
            val prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
            val token_data = prefs.getString("login_token", null)
            val member_id = prefs.getInt("login_member_id", 0)
            token = token_data
            memberId = member_id

            //クラスキャスト
            val fg = requireActivity() as ProjectDetailActivity
            //intentから渡された値を使います
            val bundle = fg.intent.getBundleExtra("project_id")
            // Stays 0 when the intent carries no project_id bundle. The request below requires a
            // positive id.
            var bundle_project_id : Int = 0
            //bundleがnullの場合があるのでnullチェックします。
            if (bundle != null) {
                bundle_project_id = bundle.getInt("project_id")
            }
            Log.d(LOG_NAME, memberId.toString() + " / " + bundle_project_id)
            // A null token, a zero member id or a non-positive project id makes the method return
            // without any dialog, and the loading image stays up.
            if (token != null) {
                if (memberId != 0 && bundle_project_id > 0) {
                    //クラス定義
                    val projectDetailEndpoint = RequestApi().apiRequestObjectPlane.create(ProjectDetail::class.java)
                    //getProjectDetailにリクエストオブジェクトを渡してenqueueを実行します。
                    projectDetailEndpoint.getProjectDetail(
                        ProjectDetailRequest(
                            token!!, memberId, bundle_project_id, "")
                    ).enqueue(object : Callback<ProjectDetailResponse?> {
                        // Retrofit delivers enqueue callbacks on the Android main thread, so views
                        // are changed directly here. isAdded stops any work once the fragment has
                        // been detached.
                        override fun onResponse(p0: retrofit2.Call<ProjectDetailResponse?>, response: Response<ProjectDetailResponse?>) {
                            if (isAdded) {
                                // A null body covers HTTP errors and empty replies. The dialog
                                // shows the response message and code and offers a retry of the
                                // whole fetch.
                                if (response.body() == null) {
                                    //レスポンスなし
                                    val dialog = showApiErrorDialog(response.message(), root, response.code())
                                    dialog
                                        .setPositiveButton(
                                            R.string.positive_button_message_reconnect_network
                                        ) { _, _ -> getCarryOutInfo(root) }
                                        .show()
                                } else {
                                    // A maintenance result does not render the screen. It forces a
                                    // logout dialog with the server's error message instead.
                                    if (response.body()!!.result == "API_MAINTENANCE") {
                                        if (activity != null) Utils.forcedLogoutDialog(
                                            requireActivity(),
                                            response.body()!!.return_data.err_message
                                        )

                                    } else if (response.body()!!.result == "OK" && isAdded && activity != null) {
                                        // Both listener methods return false, so Glide still
                                        // handles the result on the target itself. The listener
                                        // only records that the icon is ready, which unlocks the
                                        // zoom.
                                        Glide.with(root.context)
                                                .load(response.body()!!.return_data!!.project_icon)
                                                .listener(object : RequestListener<Drawable> {
                                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                                        return false
                                                    }

                                                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                                        //アイコン画像ロード完了
                                                        mainImageLoaded = true
                                                        return false
                                                    }
                                                })
                                                .into(root.findViewById(R.id.project_detail_image))

                                        // The story intent is built once here and captured by the
                                        // icon click listener below. It carries the project id and
                                        // two parallel arrays, durations and image URLs, in the
                                        // same order as project_story_list.
                                        val intent = Intent(requireActivity(), ProjectDetailStoryActivity::class.java)
                                        // A null or empty story list skips all story setup. The
                                        // icon then gets no click listener and the story border
                                        // icon is removed.
                                        if ((response.body()!!.return_data.project_story_list?.size ?: 0) > 0) {
                                            val story_list: Array<StoryInfoData> = response.body()!!.return_data.project_story_list!!
                                            // For example, three stories with view_time 5, 7 and 3
                                            // give the duration array [5, 7, 3], and the image
                                            // array holds their project_story_img values in the
                                            // same positions.
                                            var story_list_duration : IntArray = IntArray(response.body()!!.return_data.project_story_list!!.size)
                                            var story_list_image : Array<String> = Array(response.body()!!.return_data.project_story_list!!.size) { "" }
                                            story_list.forEachIndexed { idx, elements ->
                                                story_list_duration[idx] = elements.view_time
                                                story_list_image[idx] =  elements.project_story_img }
                                            intent.putExtra("project_id", bundle_project_id)
                                            intent.putExtra("story_list_duration", story_list_duration)
                                            intent.putExtra("story_list_image", story_list_image)

                                            // Loads the first story image into the activity's zoom
                                            // view ahead of time, so the zoom animation shows that
                                            // image. storyMainLoaded turns true when the load
                                            // finishes.
                                            val requestBuilder: RequestBuilder<Drawable> = Glide.with(root.context)
                                                .load(story_list_image[0])
                                                .listener(object : RequestListener<Drawable> {
                                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                                        return false
                                                    }

                                                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                                        //ストーリー先頭画像ロード完了
                                                        storyMainLoaded = true
                                                        return false
                                                    }
                                                })
                                            requestBuilder.into(expandedImageView!!)

                                            //ストーリー起動イベント設定
                                            root.findViewById<ImageView>(R.id.project_detail_image)
                                                .setOnClickListener { v: View? ->
                                                    Log.d("CarryOut.storyStart", "loaded flag : " + storyMainLoaded  + " / " + mainImageLoaded)
                                                    //プロジェクト詳細アイコン画像ロードが完了してない場合は処理を中断
                                                    if (!mainImageLoaded || currentAnimator != null) return@setOnClickListener
                                                    //プロジェクトリスト画像をクリックでストーリー起動
                                                    startZoomInCallStory(root, intent)
                                                }
                                        } else {
                                            //ストーリーが存在しない
                                            root.findViewById<ImageView>(R.id.project_detail_story_icon).visibility =
                                                View.GONE
                                        }
                                        //リミット期限表示
                                        val limit_date = root.findViewById<TextView>(R.id.project_detail_limit_date)
                                        // The plain deadline text is shown as-is. The HTML variant
                                        // to_yyyymmdd_disp_2 goes to the description field further
                                        // down.
                                        limit_date.text = response.body()!!.return_data.to_yyyymmdd_disp
                                        // The deadline turns red only when in_24_hours is true. A
                                        // null value counts as false.
                                        if (response.body()!!.return_data.in_24_hours != null && response.body()!!.return_data.in_24_hours == true) {
                                            //テキスト赤色
                                            Utils.setLimitRedColor(limit_date)
                                        }
                                        //プロジェクト名（タイトル）表示
                                        root.findViewById<TextView>(R.id.project_title).text =
                                            response.body()!!.return_data.project_title

                                        //会社名表示
                                        if (response.body()!!.return_data.cate_ad_title != null &&
                                            response.body()!!.return_data.cate_ad_title!!.isNotEmpty()
                                        ) {
                                            //会社名を最大24文字で区切る
                                            var text = response.body()!!.return_data.cate_ad_title!!
                                            // Company names are capped at 24 characters. For
                                            // example, a 30-character name becomes its first 24
                                            // characters plus "...", 27 characters in total; a
                                            // name of 24 characters or fewer is shown unchanged.
                                            if (text.length > 24) {
                                                text = text.substring(0, 24) + "..."
                                            }
                                            root.findViewById<TextView>(R.id.project_detail_company).text =
                                                text
                                        } else {
                                            // INVISIBLE hides the company line but keeps the space
                                            // it takes up in the layout.
                                            root.findViewById<TextView>(R.id.project_detail_company).visibility =
                                                View.INVISIBLE
                                        }
                                        //染まる情報選択
                                        //完了ステータスから
                                        if (isAdded) setLayoutCondition(root, response.body()!!.return_data)


                                        //期限案内
                                        val limit_description = root.findViewById<TextView>(R.id.project_limit_description)
                                        // HtmlSpanner is built from the TextView's current color
                                        // and text size, so the parsed HTML keeps the styling set
                                        // in the layout.
                                        val htmlSpanner = HtmlSpanner(limit_description.currentTextColor, limit_description.textSize)
                                        limit_description.text = htmlSpanner.fromHtml(response.body()!!.return_data.to_yyyymmdd_disp_2)

                                        //成果物納品案内
                                        root.findViewById<TextView>(R.id.project_result_upload_description)
                                            .text = response.body()!!.return_data.result_upload

                                        //最終案内表示
                                        val attention_description =
                                            root.findViewById<TextView>(R.id.project_attention_description)
                                        // A null or empty final_attention hides both the heading
                                        // and the body, not just the body.
                                        if (response.body()!!.return_data.final_attention != null &&
                                            response.body()!!.return_data.final_attention != "") {
                                            val htmlSpanner1 = HtmlSpanner(
                                                attention_description.currentTextColor,
                                                attention_description.textSize
                                            )
                                            attention_description.text = htmlSpanner1.fromHtml(
                                                response.body()!!.return_data.final_attention
                                            )
                                        } else {
                                            //説明文なし
                                            root.findViewById<TextView>(R.id.project_attention).visibility = View.GONE
                                            attention_description.visibility = View.GONE
                                        }
                                        //アクションボタン表示
                                        if (response.body()!!.return_data.action_button_url != null &&
                                            response.body()!!.return_data.action_button_url!!.length > 0 &&
                                            response.body()!!.return_data!!.is_action_button != null &&
                                            response.body()!!.return_data!!.is_action_button == 1 &&

                                            // アクションボタン表示
                                            (response.body()!!.return_data.approval_flag == null || response.body()!!.return_data.approval_flag != 1)
                                        ) {
                                            // ログ出力
                                            Log.d("ProjectDetailCarryOutFragment", "return_app_flag=" + response.body()!!.return_data.return_app_flag)
                                            // This point is reached only when the URL is
                                            // non-empty, is_action_button is 1 and approval_flag
                                            // is anything but 1. The activity then wires its
                                            // action button with the URL, the label and
                                            // return_app_flag.
                                            val fg = activity as ProjectDetailActivity
                                            fg.setOnCarryOutActionClickListener(
                                                response.body()!!.return_data.action_button_url!!,
                                                response.body()!!.return_data.action_button,
                                                response.body()!!.return_data.return_app_flag
                                            )
                                        } else {
                                            // Without an action button, the spacer reserved for it
                                            // at the bottom is removed as well.
                                            root.findViewById<View>(R.id.bottom_space).visibility = View.GONE
                                        }
                                        //タスク数を設定
                                        setTaskCountNum(response.body()!!.return_data.complete_project_list_count)

                                        //画面表示ログ送信
                                        (requireActivity() as BaseActivity).gaLogEventScreenView("completereport", this@ProjectDetailCarryOutFragment.javaClass.getSimpleName(), memberId, bundle_project_id)

                                        //ロード表示
                                        changeLoading(root, false)

                                    } else {
                                        // Any other result shows the server's error with a retry
                                        // button. A null message shows nothing, and the loading
                                        // image stays visible.
                                        val errMessage = response.body()!!.return_data.err_message
                                        if (errMessage != null) {
                                            //システムエラー
                                            showApiErrorDialog(errMessage, root)
                                                .setPositiveButton(
                                                    R.string.positive_button_message_reconnect_network
                                                ) { _, _ -> getCarryOutInfo(root) }
                                                .show()
                                        }
                                    }
                                }
                            }
                        }
                        // Transport or conversion failures offer a retry only when the throwable
                        // has a message. Otherwise the screen stays on the loading image.
                        override fun onFailure(call: retrofit2.Call<ProjectDetailResponse?>, t: Throwable) {
                            if (isAdded) {
                                val string = t.message
                                if (string != null) {
                                    showApiErrorDialog(string, root)
                                        .setPositiveButton(R.string.positive_button_message_reconnect_network)
                                        { _, _ ->
                                            getCarryOutInfo(root)
                                        }
                                        .show()
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Configures the three step frames. nowStep = complete_status + 1: status 0 makes step 1
     * current, and status 1 marks step 1 done and step 2 current. Every view is found through
     * resource names built with the step number, so the layout must define step_layout1..3,
     * step_title_1..3 and the related ids. Earlier steps get a check mark. The current step gets
     * the commit button unless approval_flag is 1. Later steps get blurred text and hidden upload
     * images.
     */
    private fun setLayoutCondition(root: View, projectInfo: ProjectDetailInfo) {
        // The blur radius is 10dp converted to pixels; at density 3.0 it is 30px.
        val scale = requireContext().resources.displayMetrics.density
        val radius = 10f * scale
        val filter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)

        var nowStep:Int
        val fg = activity as ProjectDetailActivity
        // A null complete_status counts as 0, which makes step 1 the current step.
        nowStep = (projectInfo.complete_status ?: 0) + 1
        Log.d(javaClass.name, "nowStep : " + nowStep.toString())

        // The loop is fixed at three steps. getStepInfo(i) supplies the data for step i, and a
        // null result is handled like a missing title.
        for (i in 1..3) {
            val stepLayoutId = fg.resources.getIdentifier("step_layout" + i, "id", fg.packageName)
            val aPIStepInfo = projectInfo.getStepInfo(i)
            // A step with a null or empty title is hidden in the else branch at the end of the
            // loop, together with the border above it.
            if (aPIStepInfo?.complete_step_title != null && aPIStepInfo.complete_step_title != "") {
                //ステップが指定されていた場合は表示
                //ステップ枠
                root.findViewById<FrameLayout>(stepLayoutId).visibility = View.VISIBLE
                val step_title = fg.resources.getIdentifier("step_title_" + i, "id", fg.packageName)
                val step_description = fg.resources.getIdentifier("step_description_" + i, "id", fg.packageName)
                val step_commit = fg.resources.getIdentifier("step_commit_" + i, "id", fg.packageName)
                val step_done = fg.resources.getIdentifier("step_done_" + i, "id", fg.packageName)
                val step_upload_images = fg.resources.getIdentifier("step_upload_images_" + i, "id", fg.packageName)

                // The step title is plain text; only the description below is parsed as HTML.
                root.findViewById<TextView>(step_title).text = aPIStepInfo.complete_step_title

                // A new spanner is made for each step so it takes that step's description color
                // and size.
                val htmlSpannerStep = HtmlSpanner(root.findViewById<TextView>(step_description).currentTextColor, root.findViewById<TextView>(step_description).textSize)
                root.findViewById<TextView>(step_description).text = htmlSpannerStep.fromHtml(aPIStepInfo.complete_step_detail)

                //タスク完了ボタン
                root.findViewById<Button>(step_commit).visibility = if (i == nowStep && (projectInfo.approval_flag == null || projectInfo.approval_flag != 1)) View.VISIBLE else View.GONE
                //チェックマーク表示
                if (nowStep > i) {
                    // Finished steps show a check mark. LinkMovementMethod makes links in their
                    // HTML description tappable.
                    root.findViewById<ImageView>(step_done).visibility = View.VISIBLE
                    root.findViewById<TextView>(step_description).setMovementMethod(LinkMovementMethod.getInstance())
                }
                //アクティブ状態

                // 染まるの処理
                if (i > nowStep) {
                    //次掲なので文字をぼかす
                    root.findViewById<TextView>(step_description).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    // A MaskFilter is not drawn under hardware acceleration on older Android
                    // versions, so the view is given a software layer first. Without that layer
                    // the text could show unblurred.
                    root.findViewById<TextView>(step_description).paint.setMaskFilter(filter)
                    // Later steps never show their upload images, whatever complete_step_img_flag
                    // says.
                    root.findViewById<LinearLayout>(step_upload_images).visibility = View.GONE
                } else {
                    //実行済・実行中ステップ
                    // Steps 2 and 3 have a lock label that is hidden once they are reached. Step 1
                    // has no lock view and is never looked up.
                    if (i > 1) root.findViewById<TextView>(fg.resources.getIdentifier("step_description_lock_" + i, "id", fg.packageName)).setVisibility(View.INVISIBLE)
                    root.findViewById<TextView>(step_description).setMovementMethod(LinkMovementMethod.getInstance())
                    // Upload thumbnails for the done and current steps appear only when
                    // complete_step_img_flag is exactly 1. A null flag hides them.
                    if (aPIStepInfo.complete_step_img_flag == null || aPIStepInfo.complete_step_img_flag != 1) root.findViewById<LinearLayout>(step_upload_images).visibility = View.GONE else {
                        // upload_imgnum is the step's complete_step_img_num, and download_imgnum
                        // is the size of complete_image_list. Both count as 0 when null.
                        val upload_imgnum = aPIStepInfo.complete_step_img_num ?: 0
                        val download_imgnum = aPIStepInfo.complete_image_list?.size ?: 0
                        Log.d(javaClass.getName(), Integer.toString(upload_imgnum))
                        // In this branch i is at most nowStep, so the upload listener is set for
                        // every done or current step that shows images.
                        if (nowStep >= i) {
                            root.findViewById<LinearLayout>(step_upload_images).setOnClickListener(View.OnClickListener listener@{
                                // Uploading proceeds only when approval_flag is exactly 0. A null
                                // flag or any other value shows the blocking dialog instead.
                                if (projectInfo.approval_flag == null || projectInfo.approval_flag != 0) {
                                    //完了条件判定
                                    AlertDialog.Builder(requireActivity())
                                        .setMessage("成果確定済のためアップロードできません。")
                                        .setPositiveButton("OK") { dialog: DialogInterface?, which: Int -> }
                                        .show()
                                    return@listener
                                }
                                // The upload fragment's inputs go through the activity's
                                // saveSingleIntData before the switch: project id and step id when
                                // they are present, step number i as complete_status, and the
                                // requested image count.
                                projectInfo.project_id?.let { projectId ->
                                    val fg = requireActivity() as ProjectDetailActivity
                                    fg.saveSingleIntData("project_id", projectId)
                                }
                                projectInfo.complete_step_id?.let { completeStepId ->
                                    val fg = requireActivity() as ProjectDetailActivity
                                    fg.saveSingleIntData("complete_step_id", completeStepId)
                                }
                                run {
                                    val fg = requireActivity() as ProjectDetailActivity
                                    fg.saveSingleIntData("complete_status", i)
                                }
                                run {
                                    val fg = requireActivity() as ProjectDetailActivity
                                    fg.saveSingleIntData("img_upload_num", upload_imgnum)
                                }
                                run {
                                    val fg = requireActivity() as ProjectDetailActivity
                                    // The fragment switch comes last so that all saved values are
                                    // in place before the upload fragment is created.
                                    fg.callFragment(ProjectDetailCarryOutImageUploadFragment())
                                }
                            })
                        }
                        // Each step has five thumbnail slots. For example, with 3 images requested
                        // and 1 stored, slot 1 loads the stored image, slot 2 is left as laid out,
                        // and slots 3 to 5 become invisible. With nothing requested and nothing
                        // stored, all five become invisible.
                        for (j in 1..5) {
                            Log.d(javaClass.getName(), java.lang.String.valueOf(j) + " / " + java.lang.String.valueOf(download_imgnum))
                            val uploadImage = fg.resources.getIdentifier("step_upload_images_" + i + "_" + j, "id", fg.packageName)
                            // Slot j shows the image at list index j - 1, so the first stored
                            // image goes to slot 1.
                            if (j <= download_imgnum) {
                                //イメージダウンロード済
                                Glide.with(root.context)
                                    .load(aPIStepInfo.complete_image_list?.get(j - 1))
                                    .into(root.findViewById(uploadImage))
                            } else if (j <= upload_imgnum && j <= download_imgnum + 1) {
                            } else {
                                //画像を非表示にする
                                root.findViewById<ImageView>(uploadImage).visibility = View.INVISIBLE
                            }
                        }
                    }
                }
                //タスク完了ボタン押下の処理を設定
                root.findViewById<Button>(step_commit).setOnClickListener { v: View? ->
                    //完了条件判定
                    AlertDialog.Builder(requireActivity())
                        .setTitle("完了報告")
                        .setMessage("一度完了を報告をすると\n元に戻せません。")
                        .setPositiveButton("送信") { dialog: DialogInterface?, which: Int ->
                            //ペア開始済みでステップ1の場合は確認ダイアログを出す
                            if (projectInfo.is_pair_start_flag!! && nowStep == 1) {
                                // A second warning appears only when is_pair_start_flag is true
                                // and step 1 is current. Every other commit goes straight to the
                                // report after the first confirmation.
                                var message: String? = null
                                // A view_frame of 1 selects the second wording. Any other value,
                                // including null, selects the first.
                                if (projectInfo.view_frame == null || projectInfo.view_frame != 1) {
                                    message = "既に本協賛プロジェクトの団体協賛.verを実施しています。本協賛(個人協賛.ver)の完了報告を行なった時点で、団体協賛.verが実施できなくなりますがよろしいですか？"
                                } else {
                                    message = "既に本協賛プロジェクトの個人協賛.verを実施しています。本協賛(団体協賛.ver)の完了報告を行なった時点で、個人協賛.verが実施できなくなりますがよろしいですか？"
                                }
                                // Only OK in this second dialog sends the report. Cancel drops it,
                                // and the user has to press the commit button again.
                                AlertDialog.Builder(requireActivity())
                                    .setTitle("ご注意")
                                    .setMessage(message)
                                    .setPositiveButton("OK") { dialog: DialogInterface?, which: Int ->
                                        sendCompleteStepListener(
                                            root,
                                            projectInfo,
                                            i
                                        )
                                    }
                                    .setNegativeButton("キャンセル", null)
                                    .show()
                                // Leaving here keeps the report from being sent while the second
                                // dialog is still waiting for an answer.
                                return@setPositiveButton
                            }
                            //完了報告API呼び出し
                            sendCompleteStepListener(root, projectInfo, i)
                        }
                        .setNegativeButton("キャンセル", null)
                        .show()
                }
            } else {
                //ステップが指定されてない場合は非表示
                root.findViewById<FrameLayout>(stepLayoutId).visibility = View.GONE
                // Hiding step i also hides the border numbered i - 1 that sits before it. Step 1
                // has no border before it.
                if (i > 1)
                    root.findViewById<TextView>(fg.resources.getIdentifier("step_border" + (i - 1), "id", fg.packageName)).visibility = View.GONE
            }
        }
    }

    /** 協賛完了API呼び出し */
    private fun sendCompleteStepListener(root: View, projectInfo: ProjectDetailInfo, nowStep: Int) {
        // Sends the completion report for the step number of the pressed button together with the
        // detail's complete_step_id. The request uses the token and memberId that getCarryOutInfo
        // stored.
        Log.d("AdjustDebug", "【最終step】sendCompleteStepListener 呼び出し: nowStep=" + nowStep + ", complete_step_id=" + projectInfo.complete_step_id)
        // Offline, this shows a plain dialog with only an OK button and no retry. The user has to
        // tap the commit button again.
        if (!Utils.isOnline(requireActivity())) {
            Log.d("AdjustDebug", "【最終step】ネットワークなしのため中断")
            Utils.getNetworkErrorDialog(requireActivity(), false)
                .setNegativeButton(R.string.dialog_button_message_ok) { dialog: DialogInterface?, which: Int -> }
                .show()
            return
        }
        //クラス定義
        val reportEndpoint = RequestApi().apiRequestObjectPlane.create(ConversionCompleteReport::class.java)
        // complete_step_id is asserted non-null here. nowStep is the loop index i passed in by
        // setLayoutCondition, not the field of the same name there.
        val request = ConversionCompleteReportRequest(
            token!!, memberId, projectInfo.complete_step_id!!, nowStep)
        // Only the first five characters of the token go into the log.
        Log.d("AdjustDebug", "【最終step】sendComplete API コール: token=" + token?.take(5) + "***, memberId=" + memberId)
        //sendCompleteにリクエストオブジェクトを渡してenqueueを実行します。
        reportEndpoint.sendComplete(
            request
        ).enqueue(object : Callback<ConversionCompleteReportResponse?> {
            override fun onResponse(call: Call<ConversionCompleteReportResponse?>, response: Response<ConversionCompleteReportResponse?>) {
                Log.d("AdjustDebug", "【最終step】onResponse: code=" + response.code() + ", isAdded=" + isAdded + ", bodyType=" + response.body()?.javaClass?.simpleName)
                //Fragment切り離し時にResponseが返ってくるとクラッシュするので防止
                if (!isAdded) {
                    Log.d("AdjustDebug", "【最終step】isAdded=false のため中断（Fragmentが切り離されている）")
                    return
                }
                // Unlike the detail fetch, errors in this callback show no retry button. The step
                // stays uncommitted on screen.
                if (response.body() == null) {
                    //協賛完了失敗
                    showApiErrorDialog(response.message(), root, response.code()).show()
                } else {
                    Log.d("AdjustDebug", "【最終step】result=" + response.body()!!.result)
                    if (response.body()!!.result == "API_MAINTENANCE") {
                        if (activity != null)
                            Utils.forcedLogoutDialog(requireActivity(), response.body()!!.return_data?.err_message)
                    } else if (response.body()!!.result == "OK") {
                        // 完了報告成功
                        Log.d("AdjustDebug", "【最終step】CarryOutFragment sendComplete 成功: nowStep=" + nowStep + ", is_last_completeed_flag=" + response.body()!!.return_data?.is_last_completeed_flag)
                        // The Adjust event fires only when the server marks this as the last
                        // completed step. The ids are added as strings, so a null project_id is
                        // sent as "null".
                        if(response.body()!!.return_data?.is_last_completeed_flag == true){
                            // 最終stepの項目をAdjust発火リクエストする
                            Log.d("AdjustDebug", "【最終step】Adjust発火: token=" + BuildConfig.adjustEventFinalStepDone + ", memberId="+ memberId+ ", projectId=" + projectInfo.project_id)
                            // The event token comes from BuildConfig, so each build variant can
                            // send to a different event.
                            val adjustEvent = AdjustEvent(BuildConfig.adjustEventFinalStepDone)
                            adjustEvent.addPartnerParameter("member_id", "" + memberId)
                            adjustEvent.addPartnerParameter("project_id", "" + projectInfo.project_id)

                            //イベント送信を実行
                            Adjust.trackEvent(adjustEvent)
                        } else {
                            Log.d("AdjustDebug", "【最終step】Adjust発火スキップ: is_last_completeed_flag=" + response.body()!!.return_data?.is_last_completeed_flag)
                        }

                        //完了しました画面へ遷移
                        val fragment = ProjectDetailStepDoneFragment()
                        //ProjectIDを渡します。
                        fragment.arguments = bundleOf(
                            "project_id" to projectInfo.project_id
                        )
                        //クラスキャスト
                        val fg = requireActivity() as ProjectDetailActivity
                        // Every OK result moves to the done fragment with project_id in its
                        // arguments, whether or not it was the last step.
                        fg.callFragment(fragment)
                    } else {
                        // A null error message shows nothing, and the screen stays as it was.
                        val errMessage = response.body()!!.return_data?.err_message
                        if (errMessage != null) {
                            //システムエラー
                            showApiErrorDialog(errMessage, root).show()
                        }
                    }
                }
            }
            // As with the OK path, nothing is shown once the fragment is detached or when the
            // throwable has no message.
            override fun onFailure(call: Call<ConversionCompleteReportResponse?>, t: Throwable) {
                if (isAdded) {
                    val string = t.message
                    if (string != null) {
                        showApiErrorDialog(string, root).show()
                    }
                }
            }
        })
    }
    /** ロード表示切替
     * @param show [Boolean]
     * @param root [View]
     */
    private fun changeLoading(root: View, show: Boolean) {
        // Shows either the loading image or the main content layout, never both.
        val loadingImage = root.findViewById<ImageView>(R.id.loading)
        if (show) {
            startLoading(loadingImage)
            root.findViewById<LinearLayout>(R.id.project_step_carryout_layout).setVisibility(View.GONE)
        } else {
            loadingImage.visibility = View.GONE
            root.findViewById<LinearLayout>(R.id.project_step_carryout_layout).setVisibility(View.VISIBLE)
        }
    }
    /** 戻るボタン設定 */
    private fun setBackArrowOnClickListner() {
        // A carry_direct bundle holding 1 means the activity opened directly on this screen, so
        // back closes the activity. Otherwise back pops the fragment stack up to and including the
        // entry named project_detail.
        val fg = requireActivity() as ProjectDetailActivity
        val bundle = fg.intent?.getBundleExtra(CARRY_OUT_DIRECT_KEY)
        //直接この画面へ遷移してきた場合はActivityを閉じる
        val isDirect = bundle != null && bundle.getInt(CARRY_OUT_DIRECT_KEY) == 1
        // The arrow is part of the activity layout. Through the ?. chain, a missing activity or
        // view just leaves no listener.
        activity?.findViewById<ImageView>(R.id.go_back_arrow_demand)?.setOnClickListener {
            if (isDirect) {
                activity?.finish()
                return@setOnClickListener
            }
            (activity as ProjectDetailActivity).supportFragmentManager.popBackStack("project_detail", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
    /**
     * On the first resume isZoomed is false and nothing animates. After returning from the story
     * activity, isZoomed is true, so the zoom view shrinks from finalBounds back to startBounds
     * and startScale. The thumbnail and border then reappear, and the start button is enabled
     * again.
     */
    override fun onResume() {
        super.onResume()
        setNewsIconVisible(true)
        val fg = requireActivity() as ProjectDetailActivity
        fg.intent
        //ストーリーから戻った時は縮小アニメーション
        if (isZoomed) {
            // Mirrors the zoom-in set: the same four properties animate together with their start
            // and end values swapped.
            val set = AnimatorSet()
            set.play(ObjectAnimator.ofFloat(expandedImageView, View.X,
                finalBounds!!.left, startBounds!!.left))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.Y,
                    finalBounds!!.top, startBounds!!.top))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, 1f, startScale))
                .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, 1f, startScale))
            // The closing duration is a separate constant from the opening one.
            set.duration = Constants.storyAnimation_durationClose.toLong()
            set.interpolator = DecelerateInterpolator()
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // If the fragment is detached when the animation ends, the views and flags are
                    // left unchanged.
                    if (isAdded) {
                        isZoomed = false
                        thumbView.alpha = 1f
                        borderView.alpha = 1f
                        // 拡大 View を非表示
                        expandedImageView!!.visibility = View.INVISIBLE
                        //ボタンを有効に戻す
                        requireActivity().findViewById<Button>(R.id.start_project_button).isEnabled = true
                        //アニメーション情報 null 設定
                        currentAnimator = null
                    }
                }
                // A cancel only clears the animator. isZoomed stays true, so the next onResume
                // runs the close animation again.
                override fun onAnimationCancel(animation: Animator) {
                    currentAnimator = null
                }
            })
            set.start()
            // Stored after start() so the icon click listener blocks a new zoom until this one
            // finishes.
            currentAnimator = set
        }
    }
    /**
     * 画像拡大アニメーション + ストーリー起動
     */
    private fun startZoomInCallStory(root: View, intent: Intent) {

        // thumbView and borderView are lateinit and first assigned here. onResume touches them
        // only when isZoomed is true, which only happens after this method has run.
        thumbView = root.findViewById<ImageView>(R.id.project_detail_image)
        borderView = root.findViewById<ImageView>(R.id.project_detail_story_icon)
        val startBoundsInt = Rect()
        val finalBoundsInt = Rect()
        val globalOffset = Point()
        // The start rect is the icon's visible area on screen. The end rect is the activity root
        // layout's visible area, and the same call fills globalOffset with the root's screen
        // offset.
        thumbView.getGlobalVisibleRect(startBoundsInt)

        requireActivity().findViewById<ConstraintLayout>(
            R.id.activity_project_detail_layout).getGlobalVisibleRect(finalBoundsInt,
            globalOffset
        )


        //開始座標から終了座標の計算
        startBoundsInt.offset(-globalOffset.x, -globalOffset.y)
        // Subtracting the root's offset from both rects puts them in the root layout's coordinate
        // space.
        finalBoundsInt.offset(-globalOffset.x, -globalOffset.y)
        //浮動小数点に変換
        startBounds = RectF(startBoundsInt)
        finalBounds = RectF(finalBoundsInt)
        // Compares aspect ratios and stretches the start rect around its center so it matches the
        // end rect's shape. For example, start 100x100 and end 1000x2000: the end ratio 0.5 is not
        // above 1, so startScale = 100/1000 = 0.1, the start height becomes 200 and deltaHeight =
        // 50, which moves the top up 50 and the bottom down 50.
        if (finalBounds!!.width() / finalBounds!!.height() > startBounds!!.width() / startBounds!!.height()) {
            //先のほうが横長の場合、終了サイズを開始サイズに合わせます
            startScale = startBounds!!.height() / finalBounds!!.height()
            val startWidth = startScale * finalBounds!!.width()
            val deltaWidth = (startWidth - startBounds!!.width()) / 2
            // The half-difference is truncated to an integer before it is applied, so the widened
            // rect lands on whole pixels.
            startBounds!!.left -= deltaWidth.toInt().toFloat()
            startBounds!!.right += deltaWidth.toInt().toFloat()
        } else {
            //先のほう縦長の場合、終了先のサイズを開始サイズに合わせます
            startScale = startBounds!!.width() / finalBounds!!.width()
            val startHeight = startScale * finalBounds!!.height()
            val deltaHeight = (startHeight - startBounds!!.height()) / 2
            startBounds!!.top -= deltaHeight.toInt().toFloat()
            startBounds!!.bottom += deltaHeight.toInt().toFloat()
        }
        // アニメーション実装

        // 変換開始位置を設定
        expandedImageView!!.pivotX = 0f //Scale計算の原点は左上
        // With the pivot at the top-left, scaling leaves the view's corner at its X/Y position, so
        // animating X/Y from startBounds lines the scaled image up with the stretched start rect.
        expandedImageView!!.pivotY = 0f
        //アニメーション実行中は実際のImageViewを非表示のままとする
        thumbView.alpha = 0f
        // The thumbnail and its border are only made transparent, so they still take up their
        // space while the zoom view covers them.
        borderView.alpha = 0f
        // The zoom view already holds the first story image loaded during the fetch.
        expandedImageView!!.visibility = View.VISIBLE
        //アニメーション実行中はボタンを無効化する
        requireActivity().findViewById<Button>(R.id.start_project_button).isEnabled = false
        // 拡大View の位置を拡大前 View に差し替えて同じ位置からの表示とする
        val set = AnimatorSet()
        // Position and scale animate together: X and Y move from the start corner to the end
        // corner while the scale goes from startScale to 1.
        set.play(
            ObjectAnimator.ofFloat(
                expandedImageView,
                View.X,
                startBounds!!.left,
                finalBounds!!.left
            )
        )
            .with(
                ObjectAnimator.ofFloat(expandedImageView, View.Y,
                    startBounds!!.top, finalBounds!!.top)
            )
            .with(
                ObjectAnimator.ofFloat(
                    expandedImageView,
                    View.SCALE_X, startScale, 1f
                )
            )
            .with(
                ObjectAnimator.ofFloat(
                    expandedImageView, View.SCALE_Y, startScale, 1f
                )
            )
        // DecelerateInterpolator makes the motion slow down as the view reaches full size.
        set.duration = Constants.storyAnimation_durationStart.toLong()
        set.interpolator = DecelerateInterpolator()

        // アニメーションリスナーはアニメーションの開始、繰り返し、終了をモニターするインターフェイス
        set.addListener(object : AnimatorListenerAdapter() {
            // At the end, the story activity starts with the intent built during the fetch and
            // custom enter/exit transitions. isZoomed tells the next onResume to shrink back.
            override fun onAnimationEnd(animation: Animator) {
                if (isAdded) {
                    isZoomed = true
                    // Activityを起動
                    startActivity(intent)
                    requireActivity().overridePendingTransition(R.anim.story_up, R.anim.detail_down)
                    // アニメーション情報 null 設定
                    currentAnimator = null
                }
            }
            // A cancel does not start the story and leaves isZoomed false, so the thumbnail keeps
            // its zero alpha until the next zoom.
            override fun onAnimationCancel(animation: Animator) {
                currentAnimator = null
            }
        })
        // アニメーションを開始
        set.start()
        // Set after start() so the click listener sees an animation in progress and ignores
        // further taps.
        currentAnimator = set
    }
}
