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
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.BuildConfig
import com.garroren.Constants
import com.garroren.MainActivity
import com.garroren.ProjectDetailActivity
import com.garroren.ProjectDetailStoryActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.conversion.ConversionCompleteReport
import com.garroren.models.conversion.ConversionCompleteReportRequest
import com.garroren.models.conversion.ConversionCompleteReportResponse
import com.garroren.models.member.MemberStudentCardCheck
import com.garroren.models.member.MemberStudentCardCheckRequest
import com.garroren.models.member.MemberStudentCardCheckResponse
import com.garroren.models.project.ProjectDetail
import com.garroren.models.project.ProjectDetailInfo
import com.garroren.models.project.ProjectDetailRequest
import com.garroren.models.project.ProjectDetailResponse
import com.garroren.models.project.StoryInfoData
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysdata.htmlspanner.HtmlSpanner
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * プロジェクト詳細Fragment
 *
 * Shows one project's detail, and its host must be ProjectDetailActivity. The project id, token
 * and member id must all be valid before any request is made.
 */
class ProjectDetailFragment : BaseFragment() {

    /**
     * Tag for most of this fragment's log lines; the screenshot-protection logs pass the literal
     * string "logTag" instead.
     */
    val logTag = "ProjectDetailFragment"

    //画面要素
    private lateinit var root: View
    /**
     * Top-level content container. It stays INVISIBLE from onCreateView until enableLayout, the
     * page_type 2 branch or showDialogWithoutBlur makes it VISIBLE. It is hidden again while the
     * student-card check or a step report is in progress.
     */
    private lateinit var projectDetailLayout: ConstraintLayout

    //渡されたデータ
    private lateinit var fromIntent: Intent

    /**
     * Set by the project icon's Glide success callback. The story icon tap and the auto-start
     * polling thread both need it, together with storyMainLoaded, before zooming into the story.
     */
    var mainImageLoaded = false
    /**
     * Set when the first story image has loaded into expandedImageView. It is the second readiness
     * condition, paired with mainImageLoaded, before startZoomInCallStory may run.
     */
    var storyMainLoaded = false
    /**
     * Set when either the project icon or the first story image fails to load. The polling thread
     * in checkMemberStudentCardEnable then reveals the layout without auto-starting the story.
     */
    private var imageLoadFailed = false
    // 拡大状態かどうかの判定
    private var isZoomed = false

    // プロジェクトのID
    private var projectId = 0
    /**
     * Logged-in member id from preference key "login_member_id". A value of 0 counts as not logged
     * in, so setViewValue and checkMemberStudentCardEnable skip their requests.
     */
    private var memberId = 0

    /**
     * Login token from preference key "login_token". A null token blocks both the detail request
     * and the student-card request. sendCompleteStepListener dereferences it with !!, so
     * setViewValue must have read it first.
     */
    private var token: String? = null
    /**
     * Assigned only from an OK detail response, with !!. enableLayout, the page_type 2 coupon menu
     * and the reverse zoom in onResume all read it, so none of them may run before that response
     * or the lateinit access throws.
     */
    private lateinit var projectTitle: String

    //スクロール位置の値
    private var lastScrollPositionY = 0

    // ヘッダータイトル
    private var headerTitle: String = ""

    /**
     * Default SharedPreferences of the application. It holds the login values, the one-shot
     * "referrer" and the JSON list stored under "viewed_detail".
     */
    private lateinit var pref: SharedPreferences

    /**
     * Calling Story関連変数
     */
    // Hold a reference to the current animator.
    private var currentAnimator: Animator? = null
    // The start bounds for the expanded image.
    private var startBounds: RectF? = null
    // The end bounds for the expanded image.
    private var finalBounds: RectF? = null
    // The start scaling factor for the expanded image.
    private var startScale: Float = 0f
    /**
     * Display density taken in onCreateView and used to turn dp margins into pixels; for example,
     * 15 dp at density 3.0 gives 45 px. The constraint code dereferences it with !!, so
     * onCreateView must have run first.
     */
    private var displayScale: Float? = null
    // The expanded image view.
    private var expandedImageView: ImageView? = null
    private var attentionFlag = true
    // スクリーンショットセキュリティフラグ
    private var isScreenshotProtectionEnabled = false

    /**
     * Host activity captured in onCreateView. setBeforeStepLayout resolves its view ids by name
     * through this object's resources and package name.
     */
    private lateinit var activityContext: Activity
    /**
     * Invitation text from the OK response, read with !!. It is handed to the activity's
     * friend-help buttons together with projectTitle.
     */
    private lateinit var inviteText: String

    /**
     * Inflates the layout, binds the views that later callbacks use, hides the content and starts
     * the first detail load. The host is cast to ProjectDetailActivity, so any other host throws
     * ClassCastException here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.fragment_project_detail_ver2, container, false)
        // Looked up in the activity's layout, not in root. The first story image loads into this
        // overlay, and startZoomInCallStory animates it over the whole activity.
        expandedImageView = requireActivity().findViewById(R.id.project_detail_image_zoom)
        // 読み込みじゅんひ
        // ディスプレイのスケールを取得。（高精細・高解像ディスプレイでは1.0以上となる）
        displayScale = resources.displayMetrics.density
        activityContext = requireActivity() as ProjectDetailActivity
        // Default header title; a non-empty page_title in the OK response replaces it before
        // setActivityTitle runs.
        headerTitle = getString(R.string.title_product)
        setBackArrowOnClickListener()
        (requireActivity() as ProjectDetailActivity).changeBottomMenuVisible(false)
        // The application context is used, so the preferences do not hold a reference to this
        // activity.
        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
        // レイアウト情報を取得
        fromIntent = (requireActivity() as ProjectDetailActivity).intent
        loadingView = root.findViewById(R.id.loading)
        projectDetailLayout = root.findViewById(R.id.project_detail_layout)
        detailLayout = root.findViewById(R.id.detail_layout)
        // The content stays hidden while data loads; enableLayout or one of the dialog paths
        // reveals it.
        projectDetailLayout.visibility = View.INVISIBLE
        // 表示データ設定
        setViewValue(root)

        return root
    }

    /**
     * Assigned in onCreateView; the story icon views (thumbView, borderView) in
     * startZoomInCallStory.
     */
    private lateinit var detailLayout: ConstraintLayout

    // Story Icon View
    private lateinit var borderView: ImageView
    private lateinit var thumbView: ImageView
    /**
     * Loading indicator passed to startLoading and stopLoading. changeToOnStartStepLayout binds it
     * again from root before each reload.
     */
    private lateinit var loadingView: ImageView

    /**
     * Starts the detail request. It shows the loading view, checks connectivity, reads the login
     * values and project id, picks the referrer and posts a ProjectDetailRequest. Retry buttons,
     * the offline dialog and changeToOnStartStepLayout all call it again, so each call sends a
     * fresh request and refills the views from scratch.
     */
    private fun setViewValue(root: View) {

        if(isAdded) {
            //ローディング開始
            startLoading(loadingView)
        }

        //オフラインかどうか
        val isOnline = Utils.isOnline(requireActivity().applicationContext)
        // When the device is offline, no request is made. The dialog's reconnect button calls this
        // method again, which repeats the check, so the dialog comes back until the network
        // returns.
        if ( ! isOnline ) {
            val alertDialogBuilder = showNetworkErrorDialog(
                enableCancel = false,
                root = root
            )
            alertDialogBuilder.setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                setViewValue(root)
            }.show()
            return
        }

        token = pref.getString("login_token", null)
        memberId = pref.getInt("login_member_id", 0)

        Log.d("extraTest",fromIntent.extras.toString())
        Log.d("extraTest",fromIntent.getBundleExtra("project_id").toString())

        Log.d("extraTest",fromIntent.getBundleExtra("project_id")?.getInt("project_id").toString())

        // A missing bundle or key yields 0, which fails the projectId > 0 test below, so no
        // request is sent.
        projectId = fromIntent.getBundleExtra("project_id")?.getInt("project_id") ?:0

        Log.d(logTag,"$memberId / $projectId")
        // All three values must be present. If any is missing, the method returns without sending
        // a request and without showing an error dialog.
        if(token != null && memberId != 0 && projectId > 0) {

            // ref を Intent extra → SharedPreferences の順で取得
            val ref = fromIntent.getStringExtra("ref") ?: ""
            val urlSchemeRef = fromIntent.getStringExtra("urlscheme_referrer_string") ?: ""
            Log.d("ProjectDetail_request", "ref = "+urlSchemeRef+" / pj_ID => $projectId")

            val refGet = pref.getString("referrer", "") ?: ""
            Log.d("ProjectDetail_request", "refGet from PjDetailFrag = $refGet")
            // The first non-blank source wins: intent "ref", then "urlscheme_referrer_string",
            // then the stored "referrer". For example, ref "", urlSchemeRef "abc" and stored "xyz"
            // give "abc"; if all three are blank the result is "".
            val effectiveRef = when {
                ref.isNotBlank() -> ref
                urlSchemeRef.isNotBlank() -> urlSchemeRef
                refGet.isNotBlank() -> refGet
                else -> ""
            }

            val apiInterface = RequestApi().apiRequestObjectPlane.create(ProjectDetail::class.java)

            val projectDetailRequest = ProjectDetailRequest(
                token!!,
                memberId,
                projectId,
                effectiveRef
            )

            Log.d("REF_ROUTING", "API送信前 ref確認: projectId=$projectId, ref=$effectiveRef")

            // The request is sent asynchronously. Retrofit on Android delivers onResponse and
            // onFailure on the main thread, so the callbacks below can touch views directly.
            val call = apiInterface.getProjectDetail(projectDetailRequest)
            call.enqueue(object:Callback<ProjectDetailResponse> {
                override fun onResponse(call: Call<ProjectDetailResponse>, response: Response<ProjectDetailResponse>) {

                    // A response that arrives after the fragment is detached is dropped before
                    // anything is read, so in that case the stored referrer is kept.
                    if(!isAdded) {
                        return
                    }

                    // レスポンスでrefを使い切ったのでrefをクリア
                    pref.edit {
                        // The stored referrer is removed for every response that gets this far,
                        // including a null body or an error result, because this runs before the
                        // body is checked.
                        remove("referrer")
                    }

                    val responseBody = response.body()
                    if (responseBody != null) {

                        // A null lock flag counts as 0. The value is passed on to
                        // checkMemberStudentCardEnable, where the screen-view log uses it.
                        val isLock = responseBody.return_data.is_lock_flag ?: 0

                        // Maintenance ends processing here. The forced-logout dialog is shown if
                        // an activity is still attached, and nothing else on the screen is filled.
                        if (responseBody.result == "API_MAINTENANCE") {
                            val activity = activity
                            if(activity != null) {
                                Utils.forcedLogoutDialog(activity, responseBody.return_data.err_message)
                            }
                            return
                        }

                        if (responseBody.result == "OK" && isAdded) {

                            val isScreenshots = responseBody.return_data.is_screenshots

                            Log.d("SSLock","is_screenshots => $isScreenshots")

                            // A false or missing is_screenshots turns screenshot protection on;
                            // only an explicit true turns it off.
                            initializeProjectDetail(isScreenshots ?: false)

                            //閲覧済みリスト追加処理
                            val viewed:Int? = responseBody.return_data.project_id
                            // Keeps a JSON list of viewed project ids. A new id is appended, and
                            // once the size passes Constants.viewDetailMax the first (oldest)
                            // entry is dropped. An id that is already in the list keeps its old
                            // position.
                            viewed?.let { it1 ->

                                val viewedDetailJson:String? = pref.getString("viewed_detail", "")
                                // A missing or empty stored value starts a new list instead of
                                // being parsed.
                                val viewedDetail: MutableList<Int> = if (!viewedDetailJson.isNullOrEmpty()) {
                                    // viewedDetail から jsonStrから読み込み
                                    Gson().fromJson(pref.getString("viewed_detail", ""), object : TypeToken<MutableList<Int>>() {}.type)
                                }else{
                                    ArrayList()
                                }

                                if ( ! viewedDetail.contains( it1 ) ) {
                                    viewedDetail.add(it1)
                                    // ArrayListのインスタンスの上限値を指定（最大100件）
                                    if (viewedDetail.size > Constants.viewDetailMax) {
                                        // Removing one entry is enough because the list grows by
                                        // at most one per call. With a limit of N, the (N+1)th id
                                        // pushes out entry 0.
                                        viewedDetail.removeAt(0)
                                    }
                                    // The list is written back only when an id was added; apply()
                                    // saves it asynchronously.
                                    pref.edit().putString("viewed_detail", Gson().toJson(viewedDetail)).apply()
                                }

                                // debug
                                Log.d("JobDetailFragment","viewedDetail = $viewedDetail")

                            }

                            // Colours used to grey out a reward box whose price text is missing.
                            val rewardBackgroundColor = ContextCompat.getColor(this@ProjectDetailFragment.requireContext(), R.color.stroke_color)
                            val rewardHeadTextColor = ContextCompat.getColor(this@ProjectDetailFragment.requireContext(), R.color.denied_string_color)
                            val rewardFeeTextColor = ContextCompat.getColor(this@ProjectDetailFragment.requireContext(), R.color.dark_bg_color)

                            //画像の読み込み
                            Glide.with(root.context)
                                .load(responseBody.return_data.project_icon)
                                .listener(object : RequestListener<Drawable> {
                                    // Both listeners return false, so Glide still applies its
                                    // normal result to the ImageView. Both also stop the loading
                                    // view; they differ only in which flag they set for the story
                                    // logic.
                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                        stopLoading(loadingView)
                                        imageLoadFailed = true
                                        return false
                                    }

                                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                        stopLoading(loadingView)
                                        // the story waits for this main image (nothing set it before)
                                        mainImageLoaded = true
                                        return false
                                    }
                                })
                                .into(root.findViewById<ImageView>(R.id.project_detail_image))

                            //終了予定日表示
                            if(responseBody.return_data.is_to_yyyymmdd == null || responseBody.return_data.is_to_yyyymmdd != 0) {
                                // The end date is shown unless is_to_yyyymmdd is exactly 0; a null
                                // flag still shows it. in_24_hours true colours it red.
                                val limitTextView = root.findViewById<TextView>(R.id.project_detail_limit_date)
                                limitTextView.text = responseBody.return_data.to_yyyymmdd_disp
                                //残り1日を切ったら赤表示
                                if(responseBody.return_data.in_24_hours == true) {
                                    Utils.setLimitRedColor(limitTextView)
                                }
                            }else{
                                root.findViewById<TextView>(R.id.project_detail_limit_date).visibility = View.INVISIBLE
                            }
                            if(responseBody.return_data.cate_ad_title.isNullOrEmpty()) {
                                root.findViewById<TextView>(R.id.project_detail_company).visibility = View.INVISIBLE
                            }else{
                                // Titles longer than 24 characters are cut to 24 and get "..."
                                // appended, so a 30-character title becomes 27 characters. A title
                                // of exactly 24 characters is kept as is.
                                val replacedText = if(responseBody.return_data.cate_ad_title.length > 24){
                                    responseBody.return_data.cate_ad_title.substring(0,24) + "..."
                                }else{
                                    responseBody.return_data.cate_ad_title
                                }
                                root.findViewById<TextView>(R.id.project_detail_company).text = replacedText
                            }

                            if(responseBody.return_data.is_lock_flag == 1){
                                // For locked projects, the lock icon is scaled to 70% of its
                                // intrinsic size. It is drawn as an ImageSpan over the first of
                                // two leading spaces, so the second space separates it from the
                                // title.
                                val lockIcon = ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.icon_lock
                                )?.apply {
                                    setBounds(0, 0, (intrinsicWidth * 0.7f).toInt(), (intrinsicHeight * 0.7f).toInt())
                                }
                                lockIcon?.let {
                                    val title = SpannableString("  " + responseBody.return_data.project_title)
                                    title.setSpan(ImageSpan(it, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                    root.findViewById<TextView>(R.id.project_title).text = title
                                }
                            } else {
                                root.findViewById<TextView>(R.id.project_title).text = responseBody.return_data.project_title
                            }

                            val target = root.findViewById<TextView>(R.id.target_person_detail)
                            // HtmlSpanner is given the view's current colour and size, so the
                            // converted HTML keeps the layout's styling. The same pattern is
                            // repeated for every HTML field below.
                            val frontTextColor:Int = target.currentTextColor
                            val defaultTextSize:Float = target.textSize
                            val spanner = HtmlSpanner(frontTextColor,defaultTextSize)

                            // page_type 2 replaces the detail section with the summary text,
                            // configures the activity's coupon button and hides the story icon.
                            // Every other value, including null, takes the reward-and-step branch.
                            if(responseBody.return_data.page_type != null && responseBody.return_data.page_type == 2){
                                root.findViewById<ConstraintLayout>(R.id.detail_layout).visibility = View.GONE
                                root.findViewById<TextView>(R.id.target_person_subtitle).text = ""
                                target.text = spanner.fromHtml(responseBody.return_data.summary)
                                target.setMovementMethod(LinkMovementMethod.getInstance())

                                // Status 99 is passed as the same ended flag that enableLayout
                                // derives for the start button.
                                val isStatus99 = responseBody.return_data.project_status == 99
                                val projectReceptionStopFlag = responseBody.return_data.project_reception_stop_flag
                                Log.d("Coupon Action", "${responseBody.return_data.action_button} :  ${responseBody.return_data.action_button_url} : $isStatus99 : status => ${responseBody.return_data.project_status}")

                                // The coupon button is configured only when the response carries a
                                // project id.
                                responseBody.return_data.project_id?.let {
                                    val couponActivity = activity as ProjectDetailActivity
                                    couponActivity.setOnStartCouponButtonListener(
                                        responseBody.return_data,
                                        responseBody.return_data.action_button,
                                        responseBody.return_data.action_button_url,
                                        isStatus99,
                                        responseBody.return_data.is_lock_flag ?: 0,
                                        projectReceptionStopFlag ?: false
                                    )

                                    // The sub-label is blanked when it is missing or when
                                    // approval_flag is 1. The lock link text below is used only
                                    // when is_lock_flag is 1, and it may itself be null.
                                    val actionButtonSub = when {
                                        responseBody.return_data.action_button_sub.isNullOrEmpty() -> ""
                                        responseBody.return_data.approval_flag == 1 -> ""
                                        else -> responseBody.return_data.action_button_sub
                                    }

                                    val lockProjectButtonMessage = when {
                                        responseBody.return_data.is_lock_flag != 1 -> ""
                                        else -> responseBody.return_data.lock_project_link_text
                                    }

                                    (activity as ProjectDetailActivity).changeCouponProjectButtonMessage(actionButtonSub, lockProjectButtonMessage)
                                }

                                // With page_type 2 the story icon is hidden, and
                                // checkMemberStudentCardEnable also skips the story for this type.
                                root.findViewById<ImageView>(R.id.project_detail_story_icon).visibility = View.GONE
                            } else {
                                // In the reward branch, the target field, not the summary, fills
                                // the same TextView, with clickable links.
                                target.text = spanner.fromHtml(responseBody.return_data.target)
                                target.setMovementMethod(LinkMovementMethod.getInstance())


                                if (!responseBody.return_data.text_target.isNullOrBlank()) {
                                    // The subtitle appends text_target in full-width parentheses
                                    // when it is present; otherwise it shows the bare label.
                                    root.findViewById<TextView>(R.id.project_reword_subtitle).text = "協賛金（" + responseBody.return_data.text_target + "）"
                                } else {
                                    root.findViewById<TextView>(R.id.project_reword_subtitle).text = "協賛金"
                                }

                                // group_fee and sapporter_price are the left and right price
                                // boxes. Which server field fills each one depends on view_frame
                                // below.
                                val group_fee = root.findViewById<TextView>(R.id.project_reword_group_fee)
                                val frontTextColorGroup:Int = group_fee.currentTextColor
                                val defaultTextSizeGroup:Float = group_fee.textSize
                                val spannerGroupFee = HtmlSpanner(frontTextColorGroup, defaultTextSizeGroup)

                                val sapporter_price = root.findViewById<TextView>(R.id.project_reword_personal_fee)
                                val frontTextColorSapporter:Int = sapporter_price.currentTextColor
                                val defaultTextSizeSapporter:Float = sapporter_price.textSize
                                val spannerSapporterPrice = HtmlSpanner(frontTextColorSapporter, defaultTextSizeSapporter)

                                // view_frame 1 puts the group price in the left box and the member
                                // price in the right box, and hides the support subtitle.
                                // Otherwise the left box is relabelled and gets the member price,
                                // and the right box gets the support price. In both modes, a box
                                // whose text is null or empty is greyed out instead of filled.
                                if(responseBody.return_data.view_frame == 1) {
                                    // グループ・個人の表示を逆転させる
                                    if(responseBody.return_data.project_price_group_text != null && responseBody.return_data.project_price_group_text != "") {
                                        group_fee.text = spannerGroupFee.fromHtml(responseBody.return_data.project_price_group_text)
                                    }else{
                                        root.findViewById<LinearLayout>(R.id.reword_layout_group).setBackgroundColor(rewardBackgroundColor)
                                        root.findViewById<TextView>(R.id.project_reword_group_headtext).setTextColor(rewardHeadTextColor)
                                        root.findViewById<TextView>(R.id.project_reword_group_fee).setTextColor(rewardFeeTextColor)
                                    }
                                    if(responseBody.return_data.project_price_member_text != null && responseBody.return_data.project_price_member_text != "") {
                                        sapporter_price.text = spannerSapporterPrice.fromHtml(responseBody.return_data.project_price_member_text)
                                    }else{
                                        root.findViewById<LinearLayout>(R.id.reword_layout_personal).setBackgroundColor(rewardBackgroundColor)
                                        root.findViewById<TextView>(R.id.project_reword_personal_headtext).setTextColor(rewardHeadTextColor)
                                        root.findViewById<TextView>(R.id.project_reword_personal_fee).setTextColor(rewardFeeTextColor)
                                    }
                                    root.findViewById<TextView>(R.id.project_reword_subtitle_support).visibility = View.GONE
                                    //通常処理の反転アイコン
                                    if (responseBody.return_data.project_price_group_text == null || responseBody.return_data.project_price_group_text == "" || responseBody.return_data.project_price_member_text == null || responseBody.return_data.project_price_member_text == "") {
                                        // The plus sign between the boxes is hidden when either of
                                        // the two texts used in this mode is missing.
                                        root.findViewById<ImageView>(R.id.reword_plus_icon).visibility = View.GONE
                                    }
                                }else{
                                    //通常処理
                                    root.findViewById<TextView>(R.id.project_reword_group_headtext).setText("あなたに")
                                    if(responseBody.return_data.project_price_member_text != null && responseBody.return_data.project_price_member_text != "") {
                                        group_fee.text = spannerGroupFee.fromHtml(responseBody.return_data.project_price_member_text)
                                    }else{
                                        root.findViewById<LinearLayout>(R.id.reword_layout_group).setBackgroundColor(rewardBackgroundColor)
                                        root.findViewById<TextView>(R.id.project_reword_group_headtext).setTextColor(rewardHeadTextColor)
                                        root.findViewById<TextView>(R.id.project_reword_group_fee).setTextColor(rewardFeeTextColor)
                                    }
                                    if(responseBody.return_data.project_price_support_text != null && responseBody.return_data.project_price_support_text != "") {
                                        sapporter_price.text = spannerSapporterPrice.fromHtml(responseBody.return_data.project_price_support_text)
                                    }else{
                                        root.findViewById<LinearLayout>(R.id.reword_layout_personal).setBackgroundColor(rewardBackgroundColor)
                                        root.findViewById<TextView>(R.id.project_reword_personal_headtext).setTextColor(rewardHeadTextColor)
                                        root.findViewById<TextView>(R.id.project_reword_personal_fee).setTextColor(rewardFeeTextColor)
                                    }
                                    if(responseBody.return_data.project_price_member_text == null || responseBody.return_data.project_price_member_text == "" || responseBody.return_data.project_price_support_text == null || responseBody.return_data.project_price_support_text == "") {
                                        root.findViewById<ImageView>(R.id.reword_plus_icon).visibility = View.GONE
                                    }

                                    // The support help modal is wired only in the normal layout,
                                    // not when view_frame is 1.
                                    root.findViewById<ImageView>(R.id.reword_support_question).setOnClickListener{
                                        ProjectDetailSupportModalFragment().show(requireActivity().supportFragmentManager,"project_detail_support")
                                    }
                                }

                                // Collects the non-empty group, member and free detail texts, in
                                // that order. The free text gets an extra "\r\n" when something
                                // comes before it, which produces a blank line. For example, ["A",
                                // "B", "\r\nC"] joins to "A\r\nB\r\n\r\nC".
                                val setting_detail_array = ArrayList<String>()

                                responseBody.return_data.project_price_group_detail?.let {
                                    if(it != ""){
                                        setting_detail_array.add(it)
                                    }
                                }

                                responseBody.return_data.project_price_member_detail?.let {
                                    if(it != ""){
                                        setting_detail_array.add(it)
                                    }
                                }

                                responseBody.return_data.project_price_detail_free?.let {
                                    if(it != ""){
                                        if(setting_detail_array.size > 0){                  //設定文字が既にある場合
                                            setting_detail_array.add("\r\n" + it)
                                        }else{
                                            setting_detail_array.add(it)
                                        }
                                    }
                                }

                                //改行で連結
                                val receiveString = setting_detail_array.joinToString ("\r\n")

                                val seperateList = receiveString.split("\r\n","<br>","<br />")

                                val viewBefore = root.findViewById<TextView>(R.id.project_reword_guide_before)
                                val frontTextColorBefore:Int = viewBefore.currentTextColor
                                val defaultTextSizeBefore:Float = viewBefore.textSize
                                val spannerBefore = HtmlSpanner(frontTextColorBefore, defaultTextSizeBefore)

                                Log.d("ProjectDetail","size = ${seperateList.size} \n $setting_detail_array \r\n $receiveString \n\n $seperateList")

                                val viewDescription = root.findViewById<TextView>(R.id.project_limit_description)
                                val projectLimitDescTextColor:Int = viewDescription.currentTextColor
                                val projectLimitDefaultTextSize:Float = viewDescription.textSize

                                val spannerProjectLimit = HtmlSpanner(projectLimitDescTextColor, projectLimitDefaultTextSize)
                                // The second form of the end date goes into the limit description
                                // as HTML.
                                val limitStr = spannerProjectLimit.fromHtml(responseBody.return_data.to_yyyymmdd_disp_2)
                                viewDescription.text = limitStr

                                // The result-upload text is set as plain text, without HTML
                                // conversion.
                                root.findViewById<TextView>(R.id.project_result_upload_description).text = responseBody.return_data.result_upload

                                val viewAttention = root.findViewById<TextView>(R.id.project_attention_description)
                                // When final_attention is empty, the attention text is removed.
                                // The separator's TOP (3) is then attached to the BOTTOM (4) of
                                // the reward guide with a 70 dp margin (for example 140 px at
                                // density 2.0), which closes the gap.
                                if(responseBody.return_data.final_attention != null && responseBody.return_data.final_attention != "") {
                                    val attentionTextColor:Int = viewAttention.currentTextColor
                                    val defaultTextSizeAttention:Float = viewAttention.textSize
                                    val spannerAttention = HtmlSpanner(attentionTextColor, defaultTextSizeAttention)
                                    viewAttention.text = spannerAttention.fromHtml(responseBody.return_data.final_attention)
                                    viewAttention.setMovementMethod(LinkMovementMethod.getInstance())
                                }else{
                                    viewAttention.visibility = View.GONE
                                    attentionFlag = false
                                    val constraintSet = ConstraintSet()
                                    constraintSet.clone(detailLayout)
                                    constraintSet.connect(R.id.project_detail_separate_border,3,R.id.project_reword_guide_before,4, (70 * displayScale!!).toInt())
                                    constraintSet.applyTo(detailLayout)
                                }

                                // Opens a fixed web guide page through an ACTION_VIEW intent, so a
                                // browser or another handler shows it outside this app.
                                root.findViewById<ConstraintLayout>(R.id.project_attention_link_layout).setOnClickListener{
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    val uri: Uri = Uri.parse("https://www.sponsor-app.example/guide/approval")
                                    intent.setData(uri)
                                    startActivity(intent)
                                }

                                root.findViewById<TextView>(R.id.project_attention_link).visibility = View.VISIBLE

                                // The combined detail string is rendered as HTML with clickable
                                // links.
                                viewBefore.text = spannerBefore.fromHtml(receiveString)
                                viewBefore.setMovementMethod(LinkMovementMethod.getInstance())

                                // With fadeout_flag true, the guide stays collapsed until the
                                // read-more button is pressed; otherwise it is expanded at once.
                                if (responseBody.return_data.fadeout_flag == true){
                                    root.findViewById<Button>(R.id.more_read_button_reword_guide).setOnClickListener{
                                        changeRewordGuideBefore(root)
                                    }
                                }else{
                                    changeRewordGuideBefore(root)
                                }

                                // Uses the same blanking rules as the page_type 2 branch, but the
                                // result goes to the start-project button.
                                val actionButtonSub = when {
                                    responseBody.return_data.action_button_sub.isNullOrEmpty() -> ""
                                    responseBody.return_data.approval_flag == 1 -> ""
                                    else -> responseBody.return_data.action_button_sub
                                }

                                var lockProjectButtonMessage = when {
                                    responseBody.return_data.is_lock_flag != 1 -> ""
                                    else -> responseBody.return_data.lock_project_link_text
                                }

                                (activity as ProjectDetailActivity).changeStartProjectButtonMessage(actionButtonSub, lockProjectButtonMessage)
                            }

                            // A non-empty page_title replaces the default header title before
                            // setActivityTitle applies it.
                            if (responseBody.return_data.page_title != null && responseBody.return_data.page_title != "") {
                                headerTitle = responseBody.return_data.page_title
                            }

                            setActivityTitle()

                            // The completed-project count from the response is passed to
                            // setTaskCountNum.
                            setTaskCountNum(responseBody.return_data.complete_project_list_count)
                            // Both values are dereferenced with !!, so an OK response without
                            // project_title or invitetext throws here.
                            projectTitle = responseBody.return_data.project_title!!
                            inviteText = responseBody.return_data.invitetext!!

                            // The student-card check runs only after an OK response, once all the
                            // views above are filled. It decides whether and how the content is
                            // revealed.
                            checkMemberStudentCardEnable(root, responseBody.return_data, isLock)

                        }else if(responseBody.result == "INVALID_PROJECT_ERROR"){
                            Log.d("response INVALID", responseBody.toString())
                            // 案件非公開のエラーダイアログ
                            // AlertDialogBuilderはapp/res/valuesのstrings.xmlと連動している
                            val alertDialogBuilder = Utils.getApiErrorDialog(requireActivity(), responseBody.return_data.err_message!!, response.code() )
                            alertDialogBuilder.setNegativeButton(
                                R.string.error_dialog_close_message
                            ) { _, _ ->
                                activity?.finish()
                            }
                            alertDialogBuilder.setOnCancelListener {
                                activity?.finish()
                            }
                            alertDialogBuilder.setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                setViewValue(root)
                            }.show()
                            return
                        }else{
                            // Any other result shows the server's message with a reconnect button,
                            // which reruns the whole load.
                            Log.d("response other", responseBody.toString())
                            val error:String? = responseBody.return_data.err_message
                            // With no err_message the dialog shows an empty message.
                            (error ?: "").let {
                                showApiErrorDialog(it, root).
                                setPositiveButton(R.string.positive_button_message_reconnect_network){_, _ ->
                                    setViewValue(root)
                                }.show()
                            }
                            return
                        }
                    }else{
                        Log.d("response FAILED", response.body().toString())
                        // A null body, such as from a non-2xx status, shows the HTTP status
                        // message and code with a reconnect option.
                        val errorMessage:String = response.message()
                        showApiErrorDialog(errorMessage, root, response.code()).
                        setPositiveButton(R.string.positive_button_message_reconnect_network){_, _ ->
                            setViewValue(root)
                        }.show()
                    }

                }

                override fun onFailure(call: Call<ProjectDetailResponse>, t: Throwable) {
                    // Errors are shown only while attached.
                    if(isAdded) {
                        Log.d("response onFailure", t.toString())
                        // The throwable's text is used when it has no message. The reconnect
                        // button resends the whole detail request.
                        val message: String = t.message ?: t.toString()
                        message.let {
                            showApiErrorDialog(it, root).
                            setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                                setViewValue(root)
                            }.show()
                        }
                    }
                }

            })
        }
    }

    // スクリーンショット防止初期化
    private fun initializeProjectDetail(isScreenshots: Boolean) {
        // Chooses the window flag from the response value: protection is set when screenshots are
        // not allowed and cleared otherwise.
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
        // The field records the choice so that onStop, onResume and onViewCreated can reapply
        // FLAG_SECURE later.
        setSecureFlag()
        Log.d("logTag","スクリーンショット防止 ON")
    }

    /**
     * フラグメントのセキュリティ設定を解除
     */
    private fun disableScreenshotProtection() {

        // スクリーンショット防止フラグをクリア
        isScreenshotProtectionEnabled = false
        // Clearing FLAG_SECURE affects the whole activity window, not only this fragment.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        Log.d("logTag","スクリーンショット防止 OFF")
    }

    /**
     * フラグメントにセキュリティフラグを適用
     */
    private fun setSecureFlag() {
        // FLAG_SECURE is set on the activity window, so the platform treats all of the window's
        // content as secure and keeps it out of screenshots.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onStop() {
        super.onStop()

        // Reapplied only when the last detail response turned protection on.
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
        // Sets FLAG_SECURE on the given fragment's activity when protection is on; it never clears
        // the flag. On first creation, onViewCreated calls this before any response has arrived,
        // so it has no effect then. The calls from onResume reapply it after returning from
        // another screen.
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
        // Expands the reward guide. The read-more button and the gradient overlay are removed, and
        // the guide gets new wrap-content layout params. Those params drop its previous
        // constraints, so the ConstraintSet below has to attach it again.
        root.findViewById<View>(R.id.project_reword_guide_gradation).visibility = View.GONE
        root.findViewById<View>(R.id.project_reword_guide_before).layoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The clone copies detailLayout's current constraints. Margins of 15 dp are then added on
        // the left, right and top (for example 45 px at density 3.0) before the set is applied.
        val set4 = ConstraintSet()
        set4.clone(detailLayout)
        // リワード余白
        set4.connect(R.id.project_reword_guide_before, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, (displayScale!! * 15).toInt())
        set4.connect(R.id.project_reword_guide_before, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, (displayScale!! * 15).toInt())
        set4.connect(R.id.project_reword_guide_before, ConstraintSet.TOP, R.id.project_reword_layout, ConstraintSet.BOTTOM, (displayScale!! * 15).toInt())
        // The step subtitle is pinned below the expanded guide again, so the sections below follow
        // its new height.
        set4.connect(R.id.project_step_subtitle, ConstraintSet.TOP, R.id.project_reword_guide_before, ConstraintSet.BOTTOM, (displayScale!! * 15).toInt())

        set4.applyTo(detailLayout)
    }

    /**
     * 学生証連携有効化画面表示判定処理
     */
    private fun checkMemberStudentCardEnable(root: View, projectDetailInfo: ProjectDetailInfo, isLock: Int) {
        // Second request, sent after an OK detail response: it checks the member's student-card
        // state. Depending on the result, it shows the card dialog, reveals the layout (possibly
        // after auto-launching the story), or shows the coupon menu for page_type 2. Retry buttons
        // rerun it with the same arguments. Without a token or member id nothing happens, and the
        // content stays hidden.
        if (token != null && memberId > 0) {
            val memberStudentCardCheck =
                RequestApi().apiRequestObjectPlane.create(MemberStudentCardCheck::class.java)

            // APIコール
            memberStudentCardCheck.getStudentCardCheck(
                MemberStudentCardCheckRequest(token = token!!, member_id = memberId)
            ).enqueue(object : Callback<MemberStudentCardCheckResponse> {
                override fun onResponse(
                    call: Call<MemberStudentCardCheckResponse>,
                    response: Response<MemberStudentCardCheckResponse>
                ) {
                    if (!isAdded) return

                    // A null body shows the HTTP message and code. The retry button resends only
                    // this check, not the detail request.
                    if (response.body() == null) {
                        showApiErrorDialog(
                            errorMessage = response.message(),
                            errorHttpCode = response.code(),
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
                            // Maintenance shows the forced-logout dialog and leaves the content
                            // hidden.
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
                                    while (true){
                                        val ll = root.findViewById<ConstraintLayout>(R.id.project_detail_layout)
                                        Log.d(logTag,"${ll.width} / ${ll.height} / ${ll.measuredWidth} / ${ll.measuredHeight}")

                                        if (ll.width > 0&& ll.height > 0){
                                            break
                                        }
                                    }
                                    Handler(Looper.getMainLooper()).post {
                                        showStudentCardDialog(root,memberStudentCardWork.return_data.school_card_flag)
                                    }
                                }.start()
                                // The return skips the story and layout setup. The dialog's
                                // buttons either finish the activity or go to MainActivity.
                                return
                            }

                            // 学生証連携済の場合
                            else if (isAdded) {
                                // ストーリー画面起動のためのIntentを定義
                                val storyIntent = Intent(requireActivity(),ProjectDetailStoryActivity::class.java)
                                Log.d("defailFragment:story","project_story_list.size = ${projectDetailInfo.project_story_list?.size}")

                                Log.d("directOpen ProjectDet","${fromIntent.extras}")
                                // The referrer for the screen-view log comes from the URL-scheme
                                // extras, through Utils.checkReferrer with domain "sm" and
                                // expected segment "001". Missing extras are passed as empty
                                // strings.
                                val inviteType =  fromIntent.getStringExtra("urlscheme_referrer_string")?:""
                                val serviceName = fromIntent.getStringExtra("urlscheme_referrer_target")?:""
                                val serviceSegment = fromIntent.getStringExtra("urlscheme_referrer_segment")?:""
                                val ref = Utils.checkReferrer(
                                    refferString = inviteType,
                                    refferTarget = serviceName,
                                    domain = "sm",
                                    segment = serviceSegment,
                                    expectedSegment = "001",
                                )
                                (requireActivity() as BaseActivity)
                                    .gaLogEventScreenView(screenName = "project_detail_1",
                                        screenClass = this@ProjectDetailFragment.javaClass.simpleName,
                                        memberId,
                                        projectId = projectId,
                                        null,
                                        null,
                                        viewReferrer = ref,
                                        isLock = isLock)
                                // page_type が 2 以外の場合はストーリーを表示する
                                if (projectDetailInfo.page_type == null || projectDetailInfo.page_type != 2){

                                    // A null project_story_list is treated as no stories.
                                    val imageArray = arrayOfNulls<String>(projectDetailInfo.project_story_list?.size ?: 0)
                                    // The story arrays are built in list order: durations from
                                    // view_time and images from project_story_img. For two stories
                                    // with view_time 5 and 8, the duration extra is [5, 8]. The
                                    // repeat fills every image slot with "" before the loop
                                    // overwrites it.
                                    if (projectDetailInfo.project_story_list != null && projectDetailInfo.project_story_list.size > 0) {

                                        var durationArray = IntArray(projectDetailInfo.project_story_list.size)
                                        repeat(imageArray.size){ index ->
                                            imageArray[index] = ""
                                        }

                                        for ((i,story) in projectDetailInfo.project_story_list.withIndex()){
                                            durationArray[i] = story.view_time
                                            imageArray[i] = story.project_story_img
                                        }
                                        // The project id, durations and images reach the story
                                        // activity as intent extras. Only the duration and image
                                        // arrays depend on the list.
                                        storyIntent.putExtra("project_id", projectId)
                                        storyIntent.putExtra("story_list_duration".toString(),durationArray)
                                        storyIntent.putExtra("story_list_image".toString(), imageArray)
                                    }else {
                                        // ストーリーがない場合、アイコンを非表示にする
                                        root.findViewById<ImageView>(R.id.project_detail_story_icon).visibility = View.GONE
                                        // Without stories, the icon is hidden and the layout is
                                        // revealed at once. No story image is loaded, so neither
                                        // the tap handler nor the auto-start below is set up.
                                        enableLayout(root, projectDetailInfo)
                                        return
                                    }

                                    // ストーリーのメインの画像を取得
                                    Glide.with(root.context)
                                        .load(imageArray[0])
                                        .listener(object : RequestListener<Drawable> {
                                            // Only the first story image is preloaded, into the
                                            // zoom overlay. A failure sets the shared
                                            // imageLoadFailed flag.
                                            override fun onLoadFailed(
                                                e: GlideException?,
                                                model: Any?,
                                                target: Target<Drawable>,
                                                isFirstResource: Boolean
                                            ): Boolean {
                                                imageLoadFailed = true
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
                                                return false
                                            }
                                        })
                                        .into(expandedImageView!!)

                                    // ストーリーへ遷移
                                    root.findViewById<ImageView>(R.id.project_detail_image).setOnClickListener {
                                        // A tap zooms into the story only when both images have
                                        // loaded and no animation is running. The currentAnimator
                                        // check stops a second tap from launching the story twice
                                        // during the zoom.
                                        if (storyMainLoaded && mainImageLoaded && currentAnimator == null){
                                            startZoomInCallStory(root,storyIntent)
                                        }
                                    }

                                    // progress_status が未設定または 0 の場合は画像の読み込み後にストーリーを自動表示する
                                    if (projectDetailInfo.progress_status == null || projectDetailInfo.progress_status == 0){

                                            // When progress_status is null or 0, the layout stays
                                            // hidden until the story screen is launched or an image fails.
                                            // enableLayout runs together with that launch.
                                            projectDetailLayout.visibility = View.INVISIBLE
                                            Thread{
                                                // Polls on a worker thread until both the main image
                                                // and the story image report ready, or one fails and
                                                // only the layout is shown. The UI work is
                                                // posted back to the main looper with a 100 ms
                                                // delay, and the loop breaks right after, so the
                                                // story screen is launched only once.
                                                while (true){
                                                    // When the icon loads but the story image fails,
                                                    // only the layout is shown. Icon taps then stay
                                                    // inactive, because storyMainLoaded remains false.
                                                    if (mainImageLoaded && storyMainLoaded){
                                                        Handler(Looper.getMainLooper()).postDelayed({
                                                            // 画面が閉じた後は何もしない
                                                            if (!isAdded) return@postDelayed
                                                            // 画像リストをストーリー画面に渡す
                                                            startZoomInCallStory(root,storyIntent)
                                                            enableLayout(root,projectDetailInfo)
                                                        },100)
                                                        break
                                                    }else if (imageLoadFailed){
                                                        Handler(Looper.getMainLooper()).post {
                                                            if (isAdded) enableLayout(root,projectDetailInfo)
                                                        }
                                                        break
                                                    }else{
                                                        Log.d(logTag,"$mainImageLoaded / $storyMainLoaded")
                                                        // Checks every 100 ms until one of the two outcomes
                                                        // is reached.
                                                        Thread.sleep(100)
                                                    }
                                                }
                                            }.start()
                                        }
                                    else {
                                        // When progress_status is above 0, the story is not
                                        // auto-started. The layout is shown at once, and the icon
                                        // tap still opens the story once both images are ready.
                                        enableLayout(root, projectDetailInfo)
                                    }
                                }

                                else {
                                    // page_type が 2 の場合はクーポンメニューを表示する
                                    (requireActivity() as ProjectDetailActivity).run {
                                        // For page_type 2 the coupon menu takes the place of the
                                        // step layout. enableLayout is not called, so the step
                                        // views and the start-project listener are not set, and
                                        // the content is revealed directly.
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
                            // Any other result shows a retry dialog, with an empty message when
                            // err_message is null.
                            (memberStudentCardWork.return_data.err_message ?: "").let {
                                showApiErrorDialog(
                                    errorMessage = it,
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
                        // A failure without a message shows the throwable's text.
                        (t.message ?: t.toString()).let {
                            showApiErrorDialog(
                                errorMessage = it,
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

    /**
     * 各ボタンにイベントを追加し、レイアウトを有効化する
     */
    private fun enableLayout(root: View, projectDetailInfo: ProjectDetailInfo) {
        // Reveals the content and wires the activity's buttons. It stops the loading view, builds
        // the step area from the progress, shows the bottom menu, and passes the ended flag, title
        // and invite text to the start and friend-help buttons.
        stopLoading(loadingView, View.GONE)
        projectDetailLayout.visibility = View.VISIBLE

        // A progress_status above 0 uses setStepLayoutCondition, with live step buttons. A status
        // of 0 or null uses setBeforeStepLayout, whose buttons only explain that the project must
        // be started first.
        if ((projectDetailInfo.progress_status ?: 0) > 0) {
            setStepLayoutCondition(root, projectDetailInfo)
            // Restores the scroll offset saved before a step report reloaded the screen, then
            // resets it so that it is applied once.
            if (lastScrollPositionY > 0) {
                root.findViewById<ScrollView>(R.id.project_detail_scroll_view).scrollTo(
                    0, lastScrollPositionY
                )
                lastScrollPositionY = 0
            }
        } else {
            setBeforeStepLayout(root, projectDetailInfo)
        }

        if (isAdded) (requireActivity() as ProjectDetailActivity).changeBottomMenuVisible(true)

        // project_status 99 marks the project as ended for the start and friend-help buttons; a
        // null reception-stop flag counts as false.
        val isProjectExpired = projectDetailInfo.project_status == 99
        val isReceptionStopped = projectDetailInfo.project_reception_stop_flag
        val projectId = projectDetailInfo.project_id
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
        // Reloads the whole screen after a step change. It binds the views again, hides the
        // content, clears the first upload slot's click handler unless isStep1ImageEnable is true,
        // and calls setViewValue. That call sends a new detail request and rebuilds everything
        // from its response.
        loadingView = root.findViewById(R.id.loading)
        projectDetailLayout = root.findViewById(R.id.project_detail_layout)

        projectDetailLayout.visibility = View.GONE

        if (!isStep1ImageEnable) {
            root.findViewById<ImageView>(R.id.step_upload_images_1_1).setOnClickListener(null)
        }
        setViewValue(root)
    }

    /**
     * ボタンの有効化処理のセットを行う
     */
    private fun setStepLayoutCondition(root: View, projectInfo: ProjectDetailInfo) {
        // Builds the three step sections for a project that has started: text, button state, done
        // marks, upload slots and answer forms. Every tap handler it sets captures this response's
        // projectInfo and computed flags, so only a reload refreshes them.
        val projectActivity = activity as ProjectDetailActivity

        // nowStep is the next step to do. complete_status 1 gives nowStep 2: step 1 shows its done
        // mark, step 2 gets the active button, and step 3 gets a disabled-looking one. A null
        // status gives nowStep 1.
        val nowStep: Int = (projectInfo.complete_status ?: 0) + 1
        Log.d(this.javaClass.name, "nowStep : $nowStep")

        // These flags use -1 for a null status, so null means not started. A status of 0 means
        // started, with no step done yet.
        val isProjectStarted = (projectInfo.complete_status ?: -1) >= 0
        val isStep1Complete = (projectInfo.complete_status ?: -1) >= 1
        val isStep2Complete = (projectInfo.complete_status ?: -1) >= 2
        Log.d("projectInfocamera", "nowStep : $projectInfo")

        // ステップ1〜3
        for (inStep in 1 until 4) {
            // View ids are resolved by name, such as "step_layout2", so the layout must define ids
            // with exactly these names for steps 1 to 3.
            val layout = projectActivity.resources.getIdentifier(
                "step_layout$inStep", "id", projectActivity.packageName
            )
            val stepInfo = projectInfo.getStepInfo(inStep)
            val isExpired = projectInfo.is_complete_step_expired_flag
            Log.d("isExpired", "isExpired : $isExpired")

            // A step without a title is hidden, together with the border above it; otherwise every
            // part of the section is filled below.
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
                root.findViewById<TextView>(stepDescription).text =
                    detailHtmlSpanner.fromHtml(stepInfo.complete_step_detail)
                root.findViewById<TextView>(stepDescription).movementMethod =
                    LinkMovementMethod.getInstance()

                val commitButton: MaterialButton = root.findViewById(stepCommit)
                // The branch order matters. A finished step hides its button even after expiry.
                // When the project has expired, the button is grey and opens the expiry alert. The
                // current step gets the accept style unless approval_flag is 1. All other cases
                // look disabled, but their taps still go through onCompleteStepClick.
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
                            // mutate() gives this button its own drawable state, so the tint does
                            // not change other users of the same resource.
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

                // A done mark is shown for each step before nowStep.
                if (nowStep > inStep) {
                    root.findViewById<ImageView>(stepDone).visibility = View.VISIBLE
                } else {
                    root.findViewById<ImageView>(stepDone).visibility = View.GONE
                }

                //画像アップロードフラグが1の場合のみアップロードフォームを表示
                if (stepInfo.complete_step_img_flag == 1) {
                    // The upload area appears only when complete_step_img_flag is 1. A tap checks
                    // expiry first. For the current or an earlier step, it saves the project id,
                    // step id, step number and allowed image count in the activity and opens the
                    // upload fragment; for a later step it shows the condition dialog.
                    root.findViewById<LinearLayout>(stepImages).visibility = View.VISIBLE
                    //アップロード可能枚数と登録済み画像枚数を取得
                    val imgNum = stepInfo.complete_step_img_num ?: 0
                    val imgCount = stepInfo.complete_image_list?.size ?: 0
                    Log.d(this.javaClass.name, imgNum.toString())
                    root.findViewById<LinearLayout>(stepImages).setOnClickListener {
                        when {
                            isExpired == true            -> {
                                showExpiredAlert()
                            }
                            nowStep >= inStep -> {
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
                                    requireActivity(), "回答フォーム", isProjectStarted, inStep, isStep1Complete, isStep2Complete
                                )
                            }
                        }
                    }
                    //登録済み画像を表示し、使わない枠を非表示にする
                    for (i in 1 until 6) {
                        // There are five slots. Slots up to imgCount show uploaded images, the
                        // next slot is left unchanged as the empty add slot if it is within
                        // imgNum, and later slots become invisible. With imgNum 3 and imgCount 1,
                        // slot 1 shows the image, slot 2 stays, and slots 3 to 5 are hidden.
                        Log.d(this.javaClass.name, "$i / $imgCount")
                        val upImage = projectActivity.resources.getIdentifier(
                            "step_upload_images_${inStep}_$i", "id", projectActivity.packageName
                        )
                        when {
                            i <= imgCount -> {
                                Glide.with(root.context).load(stepInfo.complete_image_list?.get(i - 1))
                                    .into(root.findViewById<ImageView>(upImage))
                            }
                            i > imgNum    ||
                            i > imgCount + 1   -> {
                                root.findViewById<ImageView>(upImage).visibility = View.INVISIBLE
                            }
                        }
                    }
                } else {
                    root.findViewById<LinearLayout>(stepImages).visibility = View.GONE
                }

                // A complete_step_text_flag above 0 shows the answer form. A value of 2 switches
                // it to the answered look, with a check icon and the title "回答済".
                if ((stepInfo.complete_step_text_flag ?: 0) > 0) {
                    root.findViewById<ConstraintLayout>(stepTextForm).visibility = View.VISIBLE

                    if(stepInfo.complete_step_text_flag == 2){
                        root.findViewById<ConstraintLayout>(stepTextForm).apply {
                            setBackgroundResource(R.drawable.shape_step_text_form_sent_button)
                        }

                        root.findViewById<ImageView>(stepTextIcon).apply {
                            setImageResource(R.drawable.ic_awesome_check_resize_text_form)
                            // Wrapping the colour in a ColorDrawable and reading .color returns
                            // the same int, which becomes the icon's tint list.
                            imageTintList = ColorStateList.valueOf(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.step_text_form_check_color)).color)
                        }

                        root.findViewById<TextView>(stepTextTitle).text = "回答済"
                    }

                    root.findViewById<ConstraintLayout>(stepTextForm)
                        .setOnClickListener {
                            // Inside this lambda, `this` is the fragment, and the tapped view is
                            // passed as rootView.
                            onStepTextFormClicked(
                                isExpired,
                                this,
                                nowStep,
                                inStep,
                                projectInfo,
                                isProjectStarted,
                                isStep1Complete,
                                isStep2Complete,
                                it
                            )
                        }
                } else {
                    root.findViewById<ConstraintLayout>(stepTextForm).visibility = View.GONE
                }

                root.findViewById<MaterialButton>(stepCommit)
                    .setOnClickListener {
                        // The step number inStep is passed as the completeStepId argument. The
                        // server's step id is read from projectInfo when the report is sent.
                        onCompleteStepClick(isExpired, this, nowStep, inStep, projectInfo, isProjectStarted, isStep1Complete, isStep2Complete, root, it)
                    }
            } else {
                root.findViewById<FrameLayout>(layout).visibility = View.GONE
                // A missing step also hides the border above it; for example, a missing step 3
                // hides step_border2.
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

    // Step-condition dialogs and the request that reports a completed step to the server.
    // ========== 実施条件クリックリスナ ==========
    private fun onStepTextFormClicked(
        projectFinished: Boolean?,
        fragment: ProjectDetailFragment,
        nowStep: Int,
        step: Int,
        projectInfo: ProjectDetailInfo,
        projectIsStart: Boolean,
        isStep1Complete: Boolean,
        isStep2Complete: Boolean,
        rootView: View
    ) {
        // An ended project shows only the expiry alert. For the current or an earlier step, the
        // ids are saved in the activity and the answer form opens. A later step shows the
        // condition dialog instead.
        if (projectFinished == true) {
            fragment.showExpiredAlert()
            return
        }

        if (nowStep >= step) {
            // 回答フォーム表示
            projectInfo.project_id?.let { projectId ->
                (fragment.requireActivity() as ProjectDetailActivity).saveSingleIntData("project_id", projectId)
            }
            // The lambda parameter completeStepId is projectInfo's, so "complete_step_id"
            // stores projectInfo's value, while "complete_step_no" below stores the function
            // argument step.
            projectInfo.complete_step_id?.let { completeStepId ->
                (fragment.requireActivity() as ProjectDetailActivity).saveSingleIntData("complete_step_id", completeStepId)
            }
            (fragment.requireActivity() as ProjectDetailActivity).saveSingleIntData("complete_step_no", step)

            (fragment.requireActivity() as ProjectDetailActivity).callFragment(ProjectDetailTextFormFragment())
        } else {
            // 実施条件ダイアログ
            showStepConditionDialog(
                fragment.requireActivity(),
                "回答フォーム",
                projectIsStart,
                step,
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
        // Only a tap on the current step can report completion, and only when approval_flag is not
        // 1. The user confirms once; for step 1 of a pair-started project, a second warning must
        // also be accepted, and its wording depends on view_frame. Every other tap falls through
        // to the condition dialog.
        if (projectFinished == true) {
            fragment.showExpiredAlert()
            return
        }

        if (nowStep == completeStepId) {
            val approvalFlag = projectInfo.approval_flag
            if (approvalFlag == null || approvalFlag != 1) {
                AlertDialog.Builder(fragment.activity)
                    .setTitle("完了報告")
                    .setMessage("一度完了を報告をすると\n元に戻せません。")
                    .setPositiveButton("送信") { _, _ ->
                        if (projectInfo.is_pair_start_flag!! && completeStepId == 1) {
                            // is_pair_start_flag is dereferenced with !!, so it must be present
                            // when the current step is confirmed. view_frame 1 selects the first
                            // wording.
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
                // The return comes right after the confirmation is shown, so the condition dialog
                // below is skipped.
                return
            }
        }

        // With approval_flag 1 nothing is shown. Otherwise the dialog appears only if
        // showStepConditionDialog finds a message, so tapping a step that is already done shows
        // nothing.
        if (projectInfo.approval_flag == null || projectInfo.approval_flag != 1) {
            showStepConditionDialog(
                fragment.requireActivity(),
                "完了報告",
                projectIsStart,
                // the tapped step, as the text form's dialog passes (with nowStep no message ever matched)
                completeStepId,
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
        // The first matching rule wins: not started, then step 2 or 3 before step 1 is done, then
        // step 3 before step 2 is done. For a started project with step 1 done and step 2 open,
        // tapping step 3 gives the step 2 message, while tapping step 2 gives null and no dialog.
        val message = when {
            !isProjectStarted -> "\"実施する\"ボタンをクリック後にタップしてください。"
            step == 2 && !isStep1Complete -> "\"step1\"完了後にタップしてください。"
            step == 3 && !isStep1Complete -> "\"step1\"完了後にタップしてください。"
            step == 3 && isStep1Complete && !isStep2Complete -> "\"step2\"完了後にタップしてください。"
            else -> null
        }

        // Every call in this class leaves positiveButtonText and onPositiveClick at their
        // defaults, so the button only closes the dialog.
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
        // Reports the current step. The content and bottom menu are hidden behind the loading
        // view, and the offline, empty-body, error-result and failure paths put them back. On
        // success it either reloads this screen or opens the done screen.
        projectDetailLayout.visibility = View.GONE
        startLoading(loadingView)

        //ネットワークはオンラインか検査
        if (!Utils.isOnline(requireActivity())) {
            projectDetailLayout.visibility = View.VISIBLE
            stopLoading(loadingView, View.GONE)
            (activity as ProjectDetailActivity).changeBottomMenuVisible(true)
            Utils.getNetworkErrorDialog(requireActivity(), false)
                .setNegativeButton(R.string.dialog_button_message_ok) { _: DialogInterface, _: Int ->
                }
                .show()
            return
        }

        //設定(Body系)
        val retroFit =
            RequestApi().apiRequestObjectPlane.create(ConversionCompleteReport::class.java)
        // complete_step_id must be present (!!). nowStep is sent as the number of the step being
        // reported.
        val requestBody =
            ConversionCompleteReportRequest(
                token!!,
                memberId,
                projectInfo.complete_step_id!!,
                nowStep
            )

        //完了報告のリクエスト
        val call = retroFit.sendComplete(requestBody)
        call.enqueue(object : Callback<ConversionCompleteReportResponse> {
            override fun onResponse(
                call: Call<ConversionCompleteReportResponse>,
                response: Response<ConversionCompleteReportResponse>
            ) {
                //画面が表示されていなかったら弾く
                if (!isAdded) return

                //レスポンスデータがなかった時
                if (response.body() == null) {
                    // An empty body restores the screen and shows the HTTP message and code, with
                    // no retry button.
                    projectDetailLayout.visibility = View.VISIBLE
                    stopLoading(loadingView, View.GONE)
                    (activity as ProjectDetailActivity).changeBottomMenuVisible(true)
                    showApiErrorDialog(response.message(), rootView, response.code()).show()
                    return
                }

                //レスポンスデータがあった時
                val result = response.body()!!.result
                if (result == "API_MAINTENANCE") {
                    val activityObj = activity
                    if (activityObj != null) {
                        // Maintenance shows the forced-logout dialog; the content is not restored
                        // on this path.
                        Utils.forcedLogoutDialog(activityObj, response.body()!!.return_data?.err_message)
                    }

                } else if (result == "OK") {
                    Log.d("AdjustDebug", "【最終step】ProjectDetailFragment sendComplete 成功: nowStep=$nowStep, is_last_completeed_flag=${response.body()!!.return_data?.is_last_completeed_flag}")
                    // Only an explicit false means more steps remain, which reloads the screen. A
                    // null or true value is treated as the final step and opens the done screen.
                    if (response.body()!!.return_data?.is_last_completeed_flag != null && response.body()!!.return_data?.is_last_completeed_flag == false) {
                        //まだプロジェクトが完了したわけではないので、元の画面に戻す
                        //スクロール位置を保存
                        val scrollView = rootView.findViewById<ScrollView>(R.id.project_detail_scroll_view)
                        // enableLayout applies the saved offset after the reload, when
                        // progress_status is above 0.
                        lastScrollPositionY = scrollView.scrollY
                        changeToOnStartStepLayout()

                    } else {
                        //プロジェクトが完了したので、完了画面を表示
                        // ステップ完了をAdjustで計測
                        Log.d("AdjustDebug", "【最終step】Adjust発火: token=${BuildConfig.adjustEventFinalStepDone}, memberId=${memberId}, projectId=${projectInfo.project_id}")
                        // The Adjust SDK event uses the token from BuildConfig and carries the
                        // member and project ids as partner parameters. A null project id is sent
                        // as the text "null".
                        val adjustEvent = AdjustEvent(BuildConfig.adjustEventFinalStepDone)
                        adjustEvent.addPartnerParameter("member_id", memberId.toString())
                        adjustEvent.addPartnerParameter("project_id", projectInfo.project_id.toString())
                        Adjust.trackEvent(adjustEvent)

                        val projectDetailStepDoneFragment = ProjectDetailStepDoneFragment()
                        // requireArguments succeeds because the arguments were set on the line
                        // above; the upload result is then merged into the same bundle.
                        projectDetailStepDoneFragment.arguments = bundleOf("project_id" to projectInfo.project_id)
                        projectDetailStepDoneFragment.requireArguments().putAll(bundleOf("project_exec_result_upload" to response.body()!!.return_data?.result_upload))

                        val handler = Handler(Looper.getMainLooper()) // 新しい Handler を作成 (メインスレッドの Looper を使用)
                        // Posting to the main looper makes the fragment switch run after this
                        // callback has returned.
                        handler.post { // handler の post メソッドを使用
                            // 次の Fragment を呼び出す処理 (メインスレッドで実行したいもの)
                            (requireActivity() as ProjectDetailActivity).callFragment(projectDetailStepDoneFragment)
                        }
                    }

                } else {
                    projectDetailLayout.visibility = View.VISIBLE
                    stopLoading(loadingView, View.GONE)
                    (activity as ProjectDetailActivity).changeBottomMenuVisible(true)
                    // For other results the screen is restored, and the error dialog is shown only
                    // when err_message is present.
                    val errMsg = response.body()!!.return_data?.err_message
                    if (errMsg != null) {
                        showApiErrorDialog(errMsg, rootView).show()
                    }
                }
            }

            override fun onFailure(call: Call<ConversionCompleteReportResponse>, t: Throwable) {
                //画面が表示されていなかったら弾く
                if (!isAdded) return

                projectDetailLayout.visibility = View.VISIBLE
                stopLoading(loadingView, View.GONE)
                (activity as ProjectDetailActivity).changeBottomMenuVisible(true)
                // A failure without a message restores the screen but shows no dialog.
                val t_msg = t.message
                if (t_msg != null) {
                    showApiErrorDialog(t_msg, rootView).show()
                }
            }
        })
    }

    // Fills in the step layouts of the project detail screen from the project's progress data.
    private fun setBeforeStepLayout(root: View, projectInfo: ProjectDetailInfo) {
        // Builds the step sections for a project that has not started yet; each titled step gets a
        // grey button that only explains the start requirement. is_complete_step_free becomes true
        // when step 1 has no title. From then on, steps 2 and 3 are hidden too, whatever their
        // data, and complete_step_free is shown instead.
        var is_complete_step_free = false
        for (stepLayoutNumber in 1..3) {
            val stepLayoutID = activityContext.resources.getIdentifier("step_layout" + stepLayoutNumber, "id", activityContext.packageName)
            val stepBoxID = activityContext.resources.getIdentifier("step_box" + stepLayoutNumber, "id", activityContext.packageName)
            val stepTitleID = activityContext.resources.getIdentifier("step_title_" + stepLayoutNumber, "id", activityContext.packageName)
            val stepDescriptionID = activityContext.resources.getIdentifier("step_description_" + stepLayoutNumber, "id", activityContext.packageName)
            val stepImagesID = activityContext.resources.getIdentifier("step_upload_images_" + stepLayoutNumber, "id", activityContext.packageName)
            val stepButtonID = activityContext.resources.getIdentifier("step_commit_" + stepLayoutNumber, "id", activityContext.packageName)
            val stepTextFormID = activityContext.resources.getIdentifier("step_text_form_" + stepLayoutNumber, "id", activityContext.packageName)
            val isExpired = projectInfo!!.is_complete_step_expired_flag
            //step_buttonのレイアウト設定
            val stepButton = root.findViewById<MaterialButton>(stepButtonID)
            Log.d("isExpired", "isExpired : " + isExpired)
            //各ステップの情報
            val info = projectInfo!!.getStepInfo(stepLayoutNumber)

            // A step is shown only when its title is non-empty and step 1 has not already switched
            // the screen to the free text.
            if (info?.complete_step_title != null &&  info?.complete_step_title != "" && !is_complete_step_free) {
                //完了報告可能なステップの設定

                //step_title
                root.findViewById<TextView>(stepTitleID).text = info.complete_step_title

                //step_description
                val htmlSpanner = HtmlSpanner(
                    root.findViewById<TextView>(stepDescriptionID).currentTextColor,
                    root.findViewById<TextView>(stepDescriptionID).textSize
                )
                root.findViewById<TextView>(stepDescriptionID).text = htmlSpanner.fromHtml(info.complete_step_detail)
                root.findViewById<TextView>(stepDescriptionID).movementMethod = LinkMovementMethod.getInstance();


                //step_button
                //ボタンの表示、非表示
                stepButton.visibility = View.VISIBLE
                //タップ不可能の色付け
                stepButton.setBackgroundResource(R.drawable.project_disable_button)
                stepButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.project_disable_button_text))
                stepButton.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_awesome_check_resize)
                stepButton.iconTint = ContextCompat.getColorStateList(requireContext(), R.color.project_disable_button_text)

                //ダイアログの準備
                stepButton.setOnClickListener {
                    // Expiry takes precedence; otherwise all three steps show the same message.
                    if(isExpired == true){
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
                    // Only step 1 without a title triggers the free description and hides the
                    // first start button.
                    step_description_no.text = projectInfo!!.complete_step_free
                    //表示
                    step_description_no.visibility = View.VISIBLE

                    //step_button_1非表示（実施するボタンのみ消す）
                    val step_button_1 = root.findViewById<MaterialButton>(R.id.step_commit_1)
                    step_button_1.visibility = View.GONE
                }

                // The box, title, description and button are hidden one by one, then the border
                // above (for steps 2 and 3) and finally the frame itself.
                root.findViewById<TextView>(stepBoxID).visibility = View.GONE //step_box1
                root.findViewById<TextView>(stepTitleID).visibility = View.GONE //step_title_1
                root.findViewById<TextView>(stepDescriptionID).visibility =  View.GONE
                root.findViewById<MaterialButton>(stepButtonID).visibility = View.GONE

                //step_border1（指定なら設定）
                if (stepLayoutNumber > 1) {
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
                // The answer form depends only on complete_step_text_flag. Before the start,
                // tapping it shows an explanation, or the expiry alert if the project has expired.
                root.findViewById<ConstraintLayout>(stepTextFormID).visibility = View.VISIBLE
                //フォーム開くダイアログの準備
                root.findViewById<ConstraintLayout>(stepTextFormID).setOnClickListener {      //テキストの入力フォーム
                    if(isExpired == true){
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
            // These flags treat a null status as 0: isProjectStepFlag1 means step 1 is done, and
            // isProjectStepFlag2 means step 2 is done.
            var isProjectStepFlag1 = if ((projectInfo!!.complete_status ?: 0) >= 1) true else false
            var isProjectStepFlag2 = if ((projectInfo!!.complete_status ?: 0) >= 2) true else false

            Log.d("detail_message", "setBeforeStepLayout-info : " + info)

            if (info != null && info.complete_step_img_flag == 1) {
                // Only the first upload slot is shown; the other four are hidden.
                root.findViewById<LinearLayout>(stepImagesID).visibility = View.VISIBLE

                val nowImgLoad = info.complete_step_img_num ?: 0
                val imgNum = info.complete_image_list?.size

                Log.d(javaClass.name, nowImgLoad.toString())
                var nowStep = projectInfo!!.complete_status ?: 0
                nowStep += 1 //現在のステップ(現在実施すべきステップ)、nowStep=1ならstap1実行中
                Log.d(javaClass.name, "nowStep : " + nowStep)

                //imageの数-最初は１枚目だけ
                for (i in 1..5) {
                    val stepUploadImagesID = "step_upload_images_" + stepLayoutNumber + "_" + i //upload_image_1_1
                    val upload_image = root.findViewById<ImageView>(activityContext.resources.getIdentifier(stepUploadImagesID, "id", activityContext.packageName))
                    if(i == 1) {
                        upload_image.visibility = View.VISIBLE

                        root.findViewById<LinearLayout>(stepImagesID).setOnClickListener {                    //LinearLayoutの処理
                            // An upload tap gives the start message while step 1 is not done. Step
                            // 3 with step 1 done and step 2 open gives the step 2 message. Other
                            // cases show the dialog without a message, and an expired project
                            // shows the expiry alert.
                            if(isExpired == false){
                                //ダイアログ
                                var detail_message: String? = null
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

    /**
     * Callingをタップした時の拡大アニメーション
     */
    private fun startZoomInCallStory(root: View, intent: Intent){

        // 画面がまだ表示されてない場合、処理を実行しない
        if(!isAdded){
            return
        }

        // View Storyを取得
        thumbView = root.findViewById(R.id.project_detail_image)
        borderView = root.findViewById(R.id.project_detail_story_icon)

        // Calculate the starting and ending bounds for the zoomed-in image.
        // This step involves lots of math. Yay, math.
        val startBoundsInt = Rect()
        val finalBoundsInt = Rect()
        val globalOffset = Point()

        // The start bounds are the global visible rectangle of the thumbnail,
        // and the final bounds are the global visible rectangle of the container
        // view. Also set the container view's offset as the origin for the
        // bounds, since that's the origin for the positioning animation
        // properties (X, Y).
        thumbView.getGlobalVisibleRect(startBoundsInt)
        requireActivity()
            .findViewById<ConstraintLayout>(R.id.activity_project_detail_layout)
            .getGlobalVisibleRect(finalBoundsInt, globalOffset)
        startBoundsInt.offset(-globalOffset.x, -globalOffset.y)
        finalBoundsInt.offset(-globalOffset.x, -globalOffset.y)

        // Adjust the start bounds to be the same aspect ratio as the final
        // bounds using the "center crop" technique. This prevents undesirable
        // stretching during the animation. Also calculate the start scaling
        // factor (the end scaling factor is always 1.0).
        startBounds = RectF(startBoundsInt)
        finalBounds = RectF(finalBoundsInt)

        // Center-crop: the start rectangle is widened or made taller to match the container's
        // aspect ratio, so scaling does not stretch the image. For a 1080x1920 container and a
        // 300x300 icon, the vertical branch gives startScale 300/1080 ≈ 0.278 and a start height
        // of about 533. Top and bottom therefore move out by 116 px each.
        if (finalBounds!!.width() / finalBounds!!.height()
            > startBounds!!.width() / startBounds!!.height()) {
            // Extend start bounds horizontally
            startScale = startBounds!!.height() / finalBounds!!.height()
            val startWidth: Float = startScale * finalBounds!!.width()
            val deltaWidth: Float = (startWidth - startBounds!!.width()) / 2
            startBounds!!.left -= deltaWidth.toInt()
            startBounds!!.right += deltaWidth.toInt()
        } else {
            // Extend start bounds vertically
            startScale = startBounds!!.width() / finalBounds!!.width()
            val startHeight: Float = startScale * finalBounds!!.height()
            val deltaHeight: Float = (startHeight - startBounds!!.height()) / 2
            startBounds!!.top -= deltaHeight.toInt()
            startBounds!!.bottom += deltaHeight.toInt()
        }

        // Hide the thumbnail and show the zoomed-in view. When the animation
        // begins, it will position the zoomed-in view in the place of the
        // thumbnail.
        thumbView.alpha = 0f
        // The icon and its story border are hidden, so only the overlay is visible during the
        // zoom; onResume restores both.
        borderView.alpha = 0f
        expandedImageView!!.visibility = View.VISIBLE

        // Set the pivot point for SCALE_X and SCALE_Y transformations
        // to the top-left corner of the zoomed-in view (the default
        // is the center of the view).
        expandedImageView!!.pivotX = 0f
        expandedImageView!!.pivotY = 0f

        // The start button and the friend-help action are disabled during the zoom; onResume's
        // reverse animation turns them back on.
        val target = requireActivity()

        // クリックNG
        target.findViewById<Button>(R.id.start_project_button).isEnabled = false
        (requireActivity() as ProjectDetailActivity).setFriendHelpFragmentOnClick(isEnded = true, title = "", inviteText = "")

        // Construct and run the parallel animation of the four translation and
        // scale properties (X, Y, SCALE_X, and SCALE_Y).
        currentAnimator = AnimatorSet().apply {
            // Four animators run together, from the start bounds and startScale to the final
            // bounds at scale 1.
            play(ObjectAnimator.ofFloat(expandedImageView, View.X,
                startBounds!!.left, finalBounds!!.left))
                .apply {
                    with(ObjectAnimator.ofFloat(expandedImageView, View.Y,
                        startBounds!!.top, finalBounds!!.top))
                    with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X,
                        startScale, 1f))
                    with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y,
                        startScale, 1f))
                }
            duration = Constants.storyAnimation_durationStart.toLong()
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                // When the animation ends, isZoomed is set, the story activity starts with custom
                // transitions, and currentAnimator is cleared so the icon tap works again.
                override fun onAnimationEnd(animation: Animator) {
                    if (!isAdded){
                        return
                    }
                    isZoomed = true
                    startActivity(intent)
                    requireActivity().overridePendingTransition(R.anim.story_up, R.anim.detail_down)

                    currentAnimator = null
                }

                // A cancelled zoom clears currentAnimator but leaves isZoomed false, so onResume
                // does not reverse it.
                override fun onAnimationCancel(animation: Animator) {
                    currentAnimator = null
                }
            })
            start()
        }
    }

    /**
     * On each resume this reapplies the security flag, hides the activity's bottom menus, and
     * restores the back arrow and title. It also shows the news icon and, when returning from the
     * story, reverses the zoom.
     */
    override fun onResume() {
        super.onResume()

        // セキュリティ設定を適用する
        applySecurityToFragment(this)

        Log.d(logTag, "onResume Test")
        // Bottom Menuを非表示にする
        (activity as ProjectDetailActivity).changeBottomCarryOutStartMenuVisible(toVisible = false)
        (activity as ProjectDetailActivity).changeBottomCarryOutBlankVisible(toVisible = false)
        (activity as ProjectDetailActivity).changeBottomNavMenuVisible(toVisible = false)
        (activity as ProjectDetailActivity).changeBottomCarryOutActionMenuVisible(toVisible = false)
        (activity as ProjectDetailActivity).changeBottomHelpFriendMenuVisible(toVisible = false)

        // このフラグメントが起動されてからひとつ前の画面に戻れるようにする
        setBackArrowOnClickListener()

        // Activityのタイトルを設定する
        this.setActivityTitle()

        // お知らせアイコンを表示する
        setNewsIconVisible(true)

        // The reverse zoom runs the saved finalBounds, startBounds and startScale backwards, so it
        // relies on startZoomInCallStory having completed first.
        if (isZoomed) {
            // 拡大状態を解除する
            currentAnimator = AnimatorSet().apply {
                play(ObjectAnimator.ofFloat(expandedImageView, View.X,
                    finalBounds!!.left, startBounds!!.left))
                    .apply {
                        with(ObjectAnimator.ofFloat(expandedImageView, View.Y,
                            finalBounds!!.top, startBounds!!.top))
                        with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X,
                            1f, startScale))
                        with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y,
                            1f, startScale))
                    }
                duration = Constants.storyAnimation_durationClose.toLong()
                interpolator = DecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {

                        // 画面がまだ表示されてない場合、処理を実行しない
                        if(!isAdded){
                            return
                        }

                        // After the reverse animation, the icon and border reappear and the
                        // overlay is hidden. The start and friend-help buttons are re-enabled with
                        // the stored title and invite text.
                        isZoomed = false
                        thumbView.alpha = 1f
                        borderView.alpha = 1f
                        expandedImageView!!.visibility = View.INVISIBLE

                        // クリック有効化
                        requireActivity().findViewById<Button>(R.id.start_project_button).isEnabled = true
                        (requireActivity() as ProjectDetailActivity).setFriendHelpFragmentOnClick(isEnded = false, title = projectTitle, inviteText = inviteText)

                        currentAnimator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        currentAnimator = null
                    }
                })
                start()
            }
        }

    }


    /**
     * Activityのタイトルを変更する
     */
    private fun setActivityTitle() {
        (activity as ProjectDetailActivity).changeHeaderTitle(title = headerTitle)
    }

    /**
     * Activityの戻るボタン押下時の処理
     */
    private fun setBackArrowOnClickListener(){

        // 画面がまだ表示されてない場合、処理を実行しない
        if(!isAdded){
            return
        }

        // 現在の画面を破棄する
        val headerBackButton: ImageView = activity?.findViewById(R.id.go_back_arrow_demand) ?: return
        headerBackButton.setOnClickListener{
            if(!isAdded){
                return@setOnClickListener
            }
            activity?.finish()
        }
    }

    /**
     * ダイアログ表示
     */
    private fun showStudentCardDialog(
        root: View,
        schoolCardFlag: Int?,
    ) {
        // Shows the student-card dialog over a blurred snapshot of the content. The layout is
        // drawn into a bitmap, written to the cache as a file, read back, blurred with
        // RenderScript and placed in dialog_background_image. A failure before the dialog is built
        // falls back to showDialogWithoutBlur, while a failed blur alone still shows the unblurred
        // snapshot. Flag 2 offers registration, flag 3 only closes, and any other value offers an
        // upload.
        Log.d("PDetailSCF", "$schoolCardFlag")
        //ダイアログ表示
        if (!isAdded || activity == null) {
            Log.w(logTag, "Fragment not added or activity is null")
            return
        }

        // ダイアログのレイアウトを取得
        val dialogLayout: ConstraintLayout? = root.findViewById(R.id.project_detail_layout)
        if (dialogLayout == null) {
            Log.e(logTag, "project_detail_layout not found")
            return
        }

        Log.d(
            logTag,
            "${dialogLayout.width} / ${dialogLayout.height} / ${dialogLayout.measuredWidth} / ${dialogLayout.measuredHeight}",
        )
        Log.d(
            logTag,
            "${projectDetailLayout.width} / ${projectDetailLayout.height} / ${projectDetailLayout.measuredWidth} / ${projectDetailLayout.measuredHeight}",
        )
        //バグ防止
        if (dialogLayout.width <= 0 || dialogLayout.height <= 0) {
            Log.e(logTag, "Invalid view size: ${dialogLayout.width}x${dialogLayout.height}")
            showDialogWithoutBlur(schoolCardFlag)
            return
        }

        // RenderScriptの準備
        var rs: RenderScript? = null
        var blurInput: Allocation? = null

        try {
            // 一時ファイルのためのディレクトリ
            val cacheDir = activity?.cacheDir
            if (cacheDir == null) {
                Log.e(logTag, "Cache directory is null")
                showDialogWithoutBlur(schoolCardFlag)
                return
            }

            //RenderScript準備（クリーンアップは finallyで処理します）
            try {
                // If the RenderScript context cannot be created, the null check below falls back
                // to the plain dialog.
                rs = RenderScript.create(activity)
            } catch (e: Exception) {
                Log.e(logTag, "Failed to create RenderScript: ${e.message}")
                rs = null
            }

            //バグ防止
            if (rs == null) {
                Log.w(logTag, "RenderScript not available, showing dialog without blur")
                showDialogWithoutBlur(schoolCardFlag)
                return
            }

            // 一時ファイルを作成して保存
            val timeStampFormat = "yyyyMMdd_HHmmss"
            // The temporary file is named from the current time to the second and is stored in the
            // cache directory.
            val filename = DateFormat.format(timeStampFormat, Date()).toString() + ".jpg"
            //バグ防止
            val backgroundBitmap =
                try {
                    Bitmap.createBitmap(
                        dialogLayout.width,
                        dialogLayout.height,
                        Bitmap.Config.ARGB_8888,
                    )
                } catch (e: IllegalArgumentException) {
                    Log.e(logTag, "IllegalArgumentException creating bitmap: ${e.message}")
                    showDialogWithoutBlur(schoolCardFlag)
                    return
                } catch (e: OutOfMemoryError) {
                    Log.e(logTag, "OutOfMemoryError creating bitmap: ${e.message}")
                    showDialogWithoutBlur(schoolCardFlag)
                    return
                }

            //バグ防止
            if (backgroundBitmap == null) {
                Log.e(logTag, "Bitmap is null unexpectedly")
                showDialogWithoutBlur(schoolCardFlag)
                return
            }

            val canvas = Canvas(backgroundBitmap)
            // Drawing the layout into the canvas captures its current content at its measured
            // size.
            dialogLayout.draw(canvas)

            // 一時ファイルを作成して保存
            val file = File(cacheDir, filename)
            // The quality argument is ignored for PNG, which is lossless. use closes the stream
            // even when an exception is thrown.
            FileOutputStream(file).use { fos ->
                backgroundBitmap.compress(Bitmap.CompressFormat.PNG, 80, fos)
                fos.flush()
            }

            // ファイルからビットマップを読み込み
            val inputStream = activity?.contentResolver?.openInputStream(Uri.fromFile(file))
            val blurBitmap =
                if (inputStream != null) {
                    val decoded = BitmapFactory.decodeStream(inputStream)
                    inputStream.close()
                    decoded
                } else {
                    null
                }
            file.delete()

            //バグ防止
            if (blurBitmap == null) {
                Log.w(logTag, "Failed to decode bitmap from stream, skipping blur effect")
            } else {
                try {
                    Log.d(logTag, "Applying blur effect to dialog background")
                    // The blur writes back into the same allocation, and copyTo puts the result
                    // into backgroundBitmap. The sizes match because the input was decoded from
                    // that bitmap. A radius of 25 is the largest ScriptIntrinsicBlur accepts.
                    blurInput = Allocation.createFromBitmap(rs, blurBitmap)
                    val blurScript = ScriptIntrinsicBlur.create(rs, blurInput.element)

                    blurScript.setRadius(25f)
                    blurScript.setInput(blurInput)
                    blurScript.forEach(blurInput)
                    blurInput.copyTo(backgroundBitmap)
                    Log.d(logTag, "Blur effect applied successfully")
                } catch (e: OutOfMemoryError) {
                    Log.e(logTag, "OutOfMemoryError during blur: ${e.message}")
                    // ぼかし効果の適用に失敗しても、通常のダイアログは表示する
                } catch (e: Exception) {
                    Log.e(logTag, "Error during blur: ${e.message}")
                    // ぼかし効果の適用に失敗しても、通常のダイアログは表示する
                }
            }

            //バグ防止
            if (!isAdded || activity == null) {
                Log.w(logTag, "Fragment state changed during processing")
                return
            }

            val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())

            // ダイアログの表示
            // 未登録の場合は登録を促す
            if (schoolCardFlag == 2) {
                builder
                    .setTitle(getString(R.string.dialog_student_card_title_unregister))
                    .setMessage(
                        "協賛プロジェクトの閲覧には\n" + getString(R.string.dialog_student_card_message_unregister),
                    ).setPositiveButton(getString(R.string.dialog_button_message_register)) {
                            _, _ ->
                        // クリック時点でfragmentが未接続になっていないかをチェック
                        if (isAdded) {
                            val intent = Intent(activity?.application, MainActivity::class.java)
                            intent.removeExtra("student_card_upload_finish")
                            intent.putExtra(
                                "student_card_go_back_target",
                                "project_detail",
                            )
                            activity?.startActivity(intent)
                            activity?.finish()
                        }
                    }.setNegativeButton(
                        getString(R.string.dialog_button_message_cancel),
                    ) { _, _ ->
                        if (isAdded) {
                            activity?.finish()
                        }
                    }
            } else if (schoolCardFlag == 3) {
                // 審査中の場合はダイアログを表示する
                builder
                    .setTitle(getString(R.string.dialog_student_card_title_review))
                    .setMessage(getString(R.string.dialog_student_card_message_review))
                    .setPositiveButton(getString(R.string.dialog_button_message_ok)) { d, i ->
                        if (isAdded) {
                            activity?.finish()
                        }
                    }
            } else {
                // 無効の場合はダイアログを表示する
                builder
                    .setTitle(getString(R.string.dialog_student_card_title_invalid))
                    .setMessage(getString(R.string.dialog_student_card_message_invalid))
                    .setPositiveButton(getString(R.string.dialog_student_card_button_upload)) { _, _ ->
                        if (isAdded) {
                            val intent = Intent(activity?.application, MainActivity::class.java)
                            intent.removeExtra("student_card_upload_finish")
                            intent.putExtra(
                                "student_card_go_back_target",
                                "project_detail",
                            )
                            activity?.startActivity(intent)
                            activity?.finish()
                        }
                    }.setNegativeButton(getString(R.string.dialog_button_close)) { _, _ ->
                        if (isAdded) {
                            activity?.finish()
                        }
                    }
            }

            //バグ防止
            Handler(Looper.getMainLooper()).post {
                // Posted to the main looper. The dialog is shown with cancel finishing the
                // activity, the blurred snapshot fills dialog_background_image, and the content
                // stays hidden behind it.
                if (isAdded) {
                    stopLoading(loadingView, View.GONE)
                    builder
                        .setOnCancelListener {
                            activity?.finish()
                        }.show()
                    activity?.findViewById<ImageView>(R.id.dialog_background_image)?.setImageBitmap(
                        backgroundBitmap,
                    )
                    activity?.findViewById<ImageView>(R.id.dialog_background_image)
                        ?.visibility = View.VISIBLE
                    projectDetailLayout.visibility = View.INVISIBLE
                }
            }
        } catch (e: IOException) {
            // Each caught error, including OutOfMemoryError, falls back to the plain dialog.
            Log.e(logTag, "IOException in showStudentCardDialog: ${e.message}")
            e.printStackTrace()
            // エラー発生時は最小限のダイアログを表示
            showDialogWithoutBlur(schoolCardFlag)
        } catch (e: IllegalArgumentException) {
            Log.e(logTag, "IllegalArgumentException in showStudentCardDialog: ${e.message}")
            e.printStackTrace()
            // エラー発生時は最小限のダイアログを表示
            showDialogWithoutBlur(schoolCardFlag)
        } catch (e: Exception) {
            Log.e(logTag, "Unexpected error in showStudentCardDialog: ${e.message}")
            e.printStackTrace()
            // エラー発生時は最小限のダイアログを表示
            showDialogWithoutBlur(schoolCardFlag)
        } catch (e: OutOfMemoryError) {
            Log.e(logTag, "OutOfMemoryError in showStudentCardDialog: ${e.message}")
            e.printStackTrace()
            // エラー発生時は最小限のダイアログを表示
            showDialogWithoutBlur(schoolCardFlag)
        } finally {
            // すべてのリソースを確実に解放
            try {
                // RenderScriptのAllocationとRenderScriptを解放
                blurInput?.destroy()
                // finally also runs on the early returns inside try, so the allocation and the
                // RenderScript context are released on every path once they exist.
                rs?.destroy()
            } catch (e: Exception) {
                Log.e(logTag, "Error releasing RenderScript resources: ${e.message}")
            }
        }
    }

    /**
     * Shows the same three dialogs as showStudentCardDialog, but without the background image: the
     * content is made visible and dialog_background_image is hidden. Any exception while building
     * or showing the dialog finishes the activity.
     */
    private fun showDialogWithoutBlur(schoolCardFlag: Int?) {
        Log.d(logTag, "showDialogWithoutBlur called with schoolCardFlag: $schoolCardFlag")
        
        try {
            // Check if fragment is still added and activity is available
            if (!isAdded || activity == null) {
                Log.w(logTag, "Fragment not added or activity is null in showDialogWithoutBlur")
                return
            }
        
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())

        when (schoolCardFlag) {
            2 -> {
                builder
                    .setTitle(getString(R.string.dialog_student_card_title_unregister))
                    .setMessage(
                        "協賛プロジェクトの閲覧には\n"
                                + getString(R.string.dialog_student_card_message_unregister)
                    )
                    .setPositiveButton(getString(R.string.dialog_button_message_register)) { dialog, which ->
                        if (isAdded) {
                            val intent = Intent(activity?.application, MainActivity::class.java)
                            intent.removeExtra("student_card_upload_finish")
                            intent.putExtra("student_card_go_back_target", "project_detail")
                            activity?.startActivity(intent)
                            activity?.finish()
                        }
                    }
                    .setNegativeButton(getString(R.string.dialog_button_message_cancel)) { dialog, which ->
                        if (isAdded) {
                            activity?.finish()
                        }
                    }
            }
            3 -> {
                builder
                    .setTitle(getString(R.string.dialog_student_card_title_review))
                    .setMessage(getString(R.string.dialog_student_card_message_review))
                    .setPositiveButton(getString(R.string.dialog_button_message_ok)) { dialog, which ->
                        if (isAdded) {
                            activity?.finish()
                        }
                    }
            }
            else -> {
                builder
                    .setTitle(getString(R.string.dialog_student_card_title_invalid))
                    .setMessage(getString(R.string.dialog_student_card_message_invalid))
                    .setPositiveButton(getString(R.string.dialog_student_card_button_upload)) { dialog, which ->
                        if (isAdded) {
                            val intent = Intent(activity?.application, MainActivity::class.java)
                            intent.removeExtra("student_card_upload_finish")
                            intent.putExtra("student_card_go_back_target", "project_detail")
                            activity?.startActivity(intent)
                            activity?.finish()
                        }
                    }
                    .setNegativeButton(getString(R.string.dialog_button_close)) { dialog, which ->
                        if (isAdded) {
                            activity?.finish()
                        }
                    }
            }
        }

            // The dialog is built synchronously. Showing it is posted to the main looper, which
            // checks attachment again first.
            Handler(Looper.getMainLooper()).post {
                try {
                    if (isAdded && activity != null) {
            stopLoading(loadingView, View.GONE)
            
                        builder.setOnCancelListener {
                            activity?.finish()
            }.show()
            
            projectDetailLayout.visibility = View.VISIBLE
                        activity?.findViewById<ImageView>(R.id.dialog_background_image)?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Log.e(logTag, "Error showing dialog in showDialogWithoutBlur: ${e.message}")
                    e.printStackTrace()
                    // If showing the dialog fails, the activity is finished rather than left
                    // without a dialog.
                    activity?.finish()
                }
            }
            
        } catch (e: Exception) {
            Log.e(logTag, "Critical error in showDialogWithoutBlur: ${e.message}")
            e.printStackTrace()
            try {
                activity?.finish()
            } catch (finishError: Exception) {
                Log.e(logTag, "Error finishing activity: ${finishError.message}")
            }
        }
    }

    private fun showExpiredAlert() {
        // A plain notice for expired projects, used by every step button and form; its button only
        // closes it.
        AlertDialog.Builder(requireContext())
            .setMessage("成果判定期限を過ぎたため、受付を終了しました。")
            .setPositiveButton("閉じる") { dialog, which ->
                // Dialog will be dismissed
            }
            .show()
    }

    /**
     * Applies the security flag once the view exists. On first creation the flag is still off at
     * this point, because the detail response sets it later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // セキュリティ設定を適用
        applySecurityToFragment(this)
    }
}
