/*
 * Loads one project's coupon detail from the server and fills this screen with it, but shows the
 * content only after a second request confirms the member's student-card status. onCreateView
 * hides the layout, starts the loading indicator and calls setViewValue. setViewValue reads the
 * login token, member id, project id and a referrer, sends the detail request and fills the views
 * from an OK result. It then calls checkMemberStudentCardEnable, which reveals the layout when the
 * card flag is 1 and otherwise hands off to showStudentCardDialog, which shows a dialog over a
 * blurred snapshot of the screen. Each error dialog's retry button reruns the request that failed.
 */
package com.garroren.ui.project

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.MainActivity
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.member.MemberStudentCardCheck
import com.garroren.models.member.MemberStudentCardCheckRequest
import com.garroren.models.member.MemberStudentCardCheckResponse
import com.garroren.models.project.ProjectDetail
import com.garroren.models.project.ProjectDetailRequest
import com.garroren.models.project.ProjectDetailResponse
import com.sysdata.htmlspanner.HtmlSpanner

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProjectDetailCouponFragment : BaseFragment() {
    /**
     * Log tag used by onResume and showStudentCardDialog; other log calls use their own tags.
     */
    val TAG = "ProjectDetailFragment"

    /**
     * Started in onCreateView; stopped only when the card check returns flag 1 or when a
     * student-card dialog is built.
     */
    private lateinit var loadingView:ImageView
    /**
     * The host activity's intent; assigned before setViewValue runs so the referrer extra can be
     * read from it.
     */
    private lateinit var fromIntent: Intent

    /**
     * Loaded from default preferences in setViewValue and reused by checkMemberStudentCardEnable;
     * null means no stored login.
     */
    private var token: String? = null
    /**
     * Zero means no stored member, which stops both requests at their guards.
     */
    private var memberId: Int = 0
    private var schoolCardFlag: Int? = null
    /**
     * Stays INVISIBLE until the card check returns flag 1; showStudentCardDialog snapshots it and
     * sets it INVISIBLE again.
     */
    private lateinit var projectDetailLayout: ConstraintLayout
    private var isSchoolCardDisable: Boolean? = null
    /**
     * Both lateinit strings are assigned in the detail OK branch and read in the card-check OK
     * branch, so reading them before the detail request succeeds throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inviteText: String
    private lateinit var projectTitle: String

    /**
     * Builds the view, sets up the activity chrome and starts the first request; the content stays
     * hidden until the card check passes.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.fragment_project_detail_coupon, container, false)

        // Bound here and again in onResume, so the arrow finishes the activity whichever runs
        // last.
        setBackArrowOnClickListener()

        (requireActivity() as ProjectDetailActivity).changeBottomMenuVisible(false)
        // Must be set before setViewValue, which reads the referrer extra from it.
        fromIntent = (requireActivity() as ProjectDetailActivity).intent
        // ローディング
        loadingView = root.findViewById(R.id.loading)
        // The indicator keeps running through both requests until a branch of the card check stops
        // it.
        startLoading(loadingView)
        projectDetailLayout = root.findViewById(R.id.project_detail_layout)
        // INVISIBLE, not GONE, keeps the layout measured, so showStudentCardDialog can later read
        // a non-zero width and height for its snapshot bitmap.
        projectDetailLayout.visibility = View.INVISIBLE
        // Passes root so every callback and retry button can find views and rerun against the same
        // inflated tree.
        setViewValue(root)
        return root
    }

    /**
     * 説明テキストの取得
     */
    private fun setViewValue(root: View){
        // When offline no request is sent; the dialog's retry button calls setViewValue again with
        // the same root.
        if (!Utils.isOnline(requireActivity().applicationContext)){
            showNetworkErrorDialog(false, root)
                .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                    setViewValue(root)
                }.show()
        }
        else {
            // Missing keys default to null and 0, and those defaults fail the guard below.
            val sp = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
            token = sp.getString("login_token", null)
            memberId = sp.getInt("login_member_id", 0)
            // The id sits in a Bundle extra named "project_id" under the same inner key; a missing
            // bundle gives 0.
            val projectId = (requireActivity() as ProjectDetailActivity).intent
                .getBundleExtra("project_id")?.getInt("project_id") ?: 0
            Log.d(javaClass.name, "${memberId} / ${projectId}")

            // If any check fails nothing further happens: no dialog, the loading indicator keeps
            // running and the layout stays hidden.
            if (null != token && 0 != memberId && 0 < projectId) {
                // A missing extra becomes "" so the blank checks below can be applied.
                val ref = fromIntent.getStringExtra("urlscheme_referrer_string") ?: ""
                Log.d("ProjectDetail_request", "ref = ${ref} / pj_ID => ${projectId}")
                // Fallback referrer stored in preferences; it is removed once a response arrives
                // while the fragment is attached.
                val refFromPref = sp.getString("referrer", "") ?: ""
                Log.d("ProjectDetail_request", "refGet from coupon = ${refFromPref}")
                // Priority is intent extra, then preference, then "". Example: extra "" and
                // preference "abc" send "abc"; extra "x" sends "x" whatever the preference holds.
                val refforProjectDetail = if (ref.isNotBlank()) ref else if(refFromPref.isNotBlank()) refFromPref else ""
                val projectDetailApi =
                    RequestApi().apiRequestObjectPlane.create(ProjectDetail::class.java)
                // token was checked non-null at the guard above, which is what the !! relies on
                // here.
                val requestParams = ProjectDetailRequest(token!!, memberId, projectId, refforProjectDetail)
                projectDetailApi.getProjectDetail(requestParams)
                    .enqueue(object : Callback<ProjectDetailResponse> {
                        override fun onResponse(
                            call: Call<ProjectDetailResponse>,
                            response: Response<ProjectDetailResponse>
                        ) {
                            // The callback can arrive after the fragment has been detached; calls
                            // such as requireActivity would throw then, so the whole response is
                            // dropped.
                            if (isAdded){
                                // The stored referrer is cleared for every response handled here,
                                // whatever the result, so a retry sends only the intent extra or
                                // "". onFailure does not clear it.
                                val editor = sp.edit()
                                editor.remove("referrer")
                                editor.apply()
                                // A null body, for example on an HTTP error status, shows the HTTP
                                // message and code; retry reruns the whole detail request.
                                if (null == response.body()) {
                                    showApiErrorDialog(response.message(), root, response.code())
                                        .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                                            setViewValue(root)
                                        }
                                        .show()

                                    return
                                }
                                // Checked non-null just above.
                                val body = response.body()!!

                                // Maintenance only shows the forced-logout dialog with the server
                                // message; the layout stays hidden.
                                if (body.result == "API_MAINTENANCE") {
                                    if (activity != null) {
                                        Utils.forcedLogoutDialog(
                                            activity!!,
                                            body.return_data.err_message
                                        )
                                    }
                                } else if (body.result == "OK" && isAdded) {
                                    // The lock flag is read only for an OK result.
                                    val isLockFlag = body.return_data.is_lock_flag ?: 0
                                    // page_type 1 denies the page: the dialog cannot be cancelled
                                    // and its OK button finishes the activity, so no content is
                                    // filled in.
                                    val pageTransition = body.return_data.page_type
                                    if (pageTransition != null && pageTransition == 1) {
                                        AlertDialog.Builder(requireActivity())
                                            .setTitle(getString(R.string.error_message_api_failed))
                                            .setMessage(getString(R.string.error_message_page_denied))
                                            .setPositiveButton("OK") { dialog, which ->
                                                activity?.finish()
                                            }
                                            .setCancelable(false)
                                            .show()
                                        return
                                    }
                                    // 案件情報反映
                                    // 案件画像
                                    Glide.with(root.context)
                                        .load(body.return_data.project_icon)
                                        .into(root.findViewById<ImageView>(R.id.project_detail_image))

                                    // 案件日付イメージ
                                    val isToYyyymmdd = body.return_data.is_to_yyyymmdd
                                    // Only 0 hides the date; any other value, including null,
                                    // shows to_yyyymmdd_disp.
                                    if (0 == isToYyyymmdd) {
                                        val imgLimimt = root.findViewById<TextView>(R.id.project_detail_limit_date)
                                        // INVISIBLE keeps the view's space, so the surrounding
                                        // layout does not shift.
                                        imgLimimt.visibility = View.INVISIBLE
                                    } else {
                                        val projectDetailLimitDate = root.findViewById<TextView>(R.id.project_detail_limit_date)
                                        projectDetailLimitDate.text = body.return_data.to_yyyymmdd_disp
                                        // Red only when in_24_hours is exactly true; null counts
                                        // as false.
                                        if (body.return_data.in_24_hours == true) {
                                            Utils.setLimitRedColor(projectDetailLimitDate)
                                        }

                                    }

                                    // Null or empty hides the company line; otherwise the text is
                                    // shown and capped at 24 characters.
                                    var projectCompnay = body.return_data.cate_ad_title
                                    if (null == projectCompnay || 0 == projectCompnay.length) {
                                        val projectCompnayNon =
                                            root.findViewById<TextView>(R.id.project_detail_company)
                                        projectCompnayNon.visibility = View.INVISIBLE
                                    } else {
                                        // Example: a 30-character title keeps its first 24
                                        // characters plus "...", 27 in all; exactly 24 characters
                                        // is shown unchanged.
                                        if (body.return_data.cate_ad_title.length > 24) {
                                            projectCompnay = body.return_data.cate_ad_title.substring(0, 24)+"..."
                                        }
                                        root.findViewById<TextView>(R.id.project_detail_company).text =
                                            projectCompnay
                                    }


                                    root.findViewById<TextView>(R.id.project_title).text =
                                        body.return_data.project_title
                                    val detailText = root.findViewById<TextView>(R.id.target_person_detail)
                                    // Built with the view's current colour and text size, so the
                                    // rendered HTML matches the TextView's styling.
                                    val spanner = HtmlSpanner(detailText.currentTextColor, detailText.textSize)
                                    detailText!!.text  = spanner.fromHtml(body.return_data.summary)
                                    // Without LinkMovementMethod, links in the spanned summary
                                    // would not respond to taps.
                                    detailText!!.movementMethod = LinkMovementMethod.getInstance()

                                    // The header is changed only for a non-null, non-empty
                                    // page_title; otherwise the activity keeps its current title.
                                    if (body.return_data.page_title != null && body.return_data.page_title != "") {
                                        val activity = activity as ProjectDetailActivity
                                        activity.changeHeaderTitle(body.return_data.page_title)
                                    }

                                    // ボタンセット
                                    val isEnded: Boolean = body.return_data.project_status == 99
                                    // Logs the action button, its URL and the ended flag, which is
                                    // true only for project_status 99.
                                    Log.d(
                                        "Coupon Action", "${body.return_data.action_button} :  ${body.return_data.action_button_url} : ${isEnded}"
                                    )
                                    // The coupon button is wired only when project_id is present,
                                    // with the full return_data, the action and URL, the ended
                                    // flag and the lock flag.
                                    if (null != body.return_data.project_id) {
                                        val prNum = body.return_data.project_id.toInt()
                                        val activity = activity as ProjectDetailActivity
                                        activity.setOnStartCouponButtonListener(body.return_data,
                                            body.return_data.action_button,
                                            body.return_data.action_button_url,
                                            isEnded,
                                            isLockFlag)
                                    }

                                    // Passes the server's completed-project count to the
                                    // BaseFragment helper.
                                    setTaskCountNum(body.return_data.complete_project_list_count)
                                    // Stored here for the card-check success branch, which hands
                                    // them to the friend-help button.
                                    projectTitle = body.return_data.project_title!!
                                    inviteText = body.return_data.invitetext!!

                                    // Runs only after a successful fill, so the fields it reads
                                    // are set; the project id and lock flag go to its analytics
                                    // event.
                                    checkMemberStudentCardEnable(root, projectId, isLockFlag)
                                } else if (body.result == "INVALID_PROJECT_ERROR") {
                                    // An invalid project gives three choices: close or cancel
                                    // finishes the activity, and retry reruns the detail request.
                                    Utils.getApiErrorDialog(
                                        requireActivity(),
                                        body.return_data.err_message!!,
                                        response.code()
                                    ).setNegativeButton(R.string.error_dialog_close_message) { dialog, which ->
                                        activity?.finish()
                                    }
                                        .setOnCancelListener {
                                            activity?.finish()
                                        }
                                        .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                                            setViewValue(root)
                                        }.show()
                                } else {
                                    // Any other result without err_message shows a dialog with
                                    // an empty message.
                                    (body.return_data.err_message ?: "").let { m ->
                                        showApiErrorDialog(m, root)
                                            .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                                                setViewValue(root)
                                            }.show()
                                    }
                                }
                            }
                        }

                        // Transport or parsing failure; the stored referrer is not cleared here,
                        // so a retry sends it again.
                        override fun onFailure(call: Call<ProjectDetailResponse>, t: Throwable) {
                            if (isAdded){
                                // A failure whose message is null shows the throwable's text.
                                (t.message ?: t.toString()).let { m ->
                                    showApiErrorDialog(m, root)
                                        .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                                            setViewValue(root)
                                        }.show()
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * 学生証登録状態確認
     */
    private fun checkMemberStudentCardEnable(root: View, projectId: Int, isLockFlag: Int){
        // Uses the fields set by setViewValue; without a token or with memberId 0 or below,
        // nothing happens and loading continues.
        if (null != token && 0 < memberId) {
            // A new RequestApi is built for each call, retries included.
            val studentCardCheckApi = RequestApi().apiRequestObjectPlane.create(MemberStudentCardCheck::class.java)
            val requestParams = MemberStudentCardCheckRequest(
                token = token!!,
                member_id = memberId,
            )
            // Only the token and member id are sent; projectId and isLockFlag stay local for the
            // analytics event and retries.
            studentCardCheckApi.getStudentCardCheck(requestParams)
                .enqueue(object : Callback<MemberStudentCardCheckResponse>{
                    override fun onResponse(
                        call: Call<MemberStudentCardCheckResponse>,
                        response: Response<MemberStudentCardCheckResponse>)
                    {
                        // Same detached-fragment guard as the detail callback.
                        if (isAdded){
                            // A null body shows the HTTP message and code; retry reruns only the
                            // card check, not the detail request.
                            if (null == response.body()){
                                showApiErrorDialog(response.message(), root, response.code())
                                    .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                                        checkMemberStudentCardEnable(root, projectId, isLockFlag)
                                    }.show()
                                return
                            }
                            val body = response.body()!!

                            if (body.result == "OK") {
                                // Flag 1 is the only value that reveals the content; any other
                                // value, null included, goes to the student-card dialog.
                                if (body.return_data.school_card_flag == 1) {
                                    (requireActivity() as BaseActivity).gaLogEventScreenView("project_detail_1", this@ProjectDetailCouponFragment.javaClass.simpleName, memberId, projectId,  null, null, "", "", "", isLockFlag)
                                    // The layout is revealed and the indicator stopped only on
                                    // this path.
                                    projectDetailLayout.visibility = View.VISIBLE
                                    stopLoading(loadingView, View.GONE)
                                    if(isAdded) {
                                        val activity =
                                            requireActivity() as ProjectDetailActivity
                                        // Shows the coupon bottom menu and wires its friend-help
                                        // action with the title and invite text stored by the
                                        // detail response.
                                        activity.changeBottomCouponMenuVisible(true)
                                        activity.setCouponFriendHelpFragmentOnClick(
                                            projectTitle,
                                            inviteText
                                        )
                                    }
                                } else {
                                    // Passes the raw flag; showStudentCardDialog picks the dialog
                                    // text from it.
                                    showStudentCardDialog(root, body.return_data.school_card_flag)
                                }
                            } else {
                                (body.return_data.err_message ?: "").let { m ->
                                    showApiErrorDialog(m, root)
                                        .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                                            checkMemberStudentCardEnable(root, projectId, isLockFlag)
                                        }.show()
                                }
                            }
                        }
                    }

                    // A transport failure shows the throwable's message or its text, with a retry
                    // that reruns the card check.
                    override fun onFailure(call: Call<MemberStudentCardCheckResponse>, t: Throwable) {
                        if (isAdded){
                            (t.message ?: t.toString()).let { m ->
                                showApiErrorDialog(m, root)
                                    .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                                        checkMemberStudentCardEnable(root, projectId, isLockFlag)
                                    }.show()
                            }
                        }
                    }
                })
        }
    }

    /**
     * 各種状態の設定
     */
    override fun onResume() {
        // Hides five bottom menus of the host activity on every resume; the coupon menu is shown
        // again only by the card-check success branch.
        super.onResume()
        Log.d(TAG, "onResume Test")

        (activity as ProjectDetailActivity).changeBottomCarryOutStartMenuVisible(false)
        (activity as ProjectDetailActivity).changeBottomCarryOutBlankVisible(false)
        (activity as ProjectDetailActivity).changeBottomNavMenuVisible(false)
        (activity as ProjectDetailActivity).changeBottomCarryOutActionMenuVisible(false)
        (activity as ProjectDetailActivity).changeBottomHelpFriendMenuVisible(false)
        // Rebinds the arrow on every resume.
        setBackArrowOnClickListener()
        setNewsIconVisible(true)
    }

    /**
     * 戻る矢印が押されたときの処理
     */
    private fun setBackArrowOnClickListener(){
        // The arrow belongs to the activity's layout; when it is missing, no listener is set.
        if (this.isAdded) {
            val goBackArrow = this.activity?.findViewById<ImageView>(R.id.go_back_arrow_demand)
            goBackArrow?.let {
                goBackArrow.setOnClickListener {
                    if (isAdded) {
                        // Pressing the arrow finishes the whole activity, not just this fragment.
                        activity?.finish()
                    }
                }
            }
        }
    }

    /**
     * Takes a snapshot of the content layout, blurs it as a backdrop, and shows one of three
     * dialogs by flag: 2 asks to register, 3 reports a review in progress, and any other value
     * reports an invalid card.
     */
    private fun showStudentCardDialog(root: View, schoolCardFlag: Int?){

        Log.d("PDetailCouponSCF", "${schoolCardFlag}")
        // This local lookup shadows the field; the lines below reach the field through
        // this.projectDetailLayout.
        val projectDetailLayout:ConstraintLayout ? = root.findViewById(R.id.project_detail_layout)
        if (projectDetailLayout != null) {
            // Logs the laid-out and measured sizes of both references; a size of 0 makes the
            // bitmap creation below throw.
            Log.d(TAG, "${projectDetailLayout.width} / ${projectDetailLayout.height} / ${projectDetailLayout.measuredWidth} / ${projectDetailLayout.measuredHeight}")
            Log.d(TAG, "${this.projectDetailLayout.width} / ${this.projectDetailLayout.height} / ${this.projectDetailLayout.measuredWidth} / ${this.projectDetailLayout.measuredHeight}")
            if (isAdded && activity != null){
                // A RenderScript context is created on each call and destroyed after the cache
                // work ends.
                val renderScript = RenderScript.create(requireActivity())
                // The year-to-second timestamp names the temporary file in the cache directory.
                val filename = DateFormat.format("yyyyMMdd_HHmmss", Date()).toString() + ".jpg"
                // When cacheDir is null no dialog is shown, but the RenderScript context is still
                // destroyed.
                activity?.cacheDir?.also {
                    try {
                        // Throws IllegalArgumentException when the layout's width or height is 0;
                        // the outer catch handles that.
                        val bitmap =
                            Bitmap.createBitmap(projectDetailLayout.width, projectDetailLayout.height, Bitmap.Config.ARGB_8888)
                        // Draws the layout's current contents, even though it is INVISIBLE, into
                        // the new bitmap.
                        projectDetailLayout.draw(Canvas(bitmap))

                        val file = File(it, filename)

                        try {
                            val outputStream = FileOutputStream(file)
                            // PNG is lossless, so the quality argument has no effect.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                            // The stream is flushed and closed before the file is read back
                            // through the content resolver.
                            outputStream.flush()
                            outputStream.close()
                            val uri = Uri.fromFile(file)
                            activity?.contentResolver?.also { resolver ->
                                resolver.openInputStream(uri)?.use { inStream ->
                                    // 背景用に画面をぼかす
                                    val allocation = Allocation.createFromBitmap(renderScript, BitmapFactory.decodeStream(inStream))
                                    // The blur intrinsic is created with the allocation's element
                                    // so that its input and output types match.
                                    val blurScriptIntrinsic = ScriptIntrinsicBlur.create(renderScript, allocation.element)
                                    // 25 is the largest radius ScriptIntrinsicBlur accepts.
                                    blurScriptIntrinsic.setRadius(25f)
                                    blurScriptIntrinsic.setInput(allocation)
                                    // The output goes back into the same allocation that served as
                                    // input.
                                    blurScriptIntrinsic.forEach(allocation)
                                    // Overwrites the snapshot bitmap with the blurred pixels; that
                                    // bitmap becomes the dialog backdrop.
                                    allocation.copyTo(bitmap)
                                    // Releases the allocation and script once the pixels have been
                                    // copied out.
                                    allocation.destroy()
                                    blurScriptIntrinsic.destroy()

                                    val dialog = AlertDialog.Builder(requireActivity())

                                    // Flag 2: register opens MainActivity, telling it to return to
                                    // project_detail, and leaves this activity open; cancel
                                    // finishes it.
                                    if (schoolCardFlag == 2) {
                                        dialog.setTitle(getString(R.string.dialog_student_card_title_unregister))
                                            .setMessage("協賛プロジェクトの閲覧には\n"+getString(R.string.dialog_student_card_message_unregister))
                                            .setPositiveButton(getString(R.string.dialog_button_message_register)) { dialog, which ->
                                                val intent = Intent(activity?.application, MainActivity::class.java)
                                                intent.removeExtra("student_card_upload_finish")
                                                intent.putExtra("student_card_go_back_target", "project_detail")
                                                activity?.startActivity(intent)
                                            }
                                            .setNegativeButton(getString(R.string.dialog_button_message_cancel)) { dialog, which ->
                                                if (isAdded) {
                                                    activity?.finish()
                                                }
                                            }
                                    } else if (schoolCardFlag == 3) {
                                        // Flag 3: the only button finishes the activity.
                                        dialog.setTitle(
                                            getString(R.string.dialog_student_card_title_review)
                                        )
                                            .setMessage(
                                                getString(R.string.dialog_student_card_message_review)
                                            )
                                            .setPositiveButton(getString(R.string.dialog_button_message_ok)) { dialog, which ->
                                                if (isAdded) {
                                                    activity?.finish()
                                                }
                                            }
                                    } else {
                                        // Any other flag, null included, offers upload, which
                                        // opens MainActivity with the same return target, or
                                        // close, which finishes the activity.
                                        dialog.setTitle(getString(R.string.dialog_student_card_title_invalid))
                                            .setMessage(
                                                getString(R.string.dialog_student_card_message_invalid))
                                            .setPositiveButton(getString(R.string.dialog_student_card_button_upload)) { dialog, which ->
                                                if (isAdded){
                                                    val intent = Intent(activity?.application, MainActivity::class.java)
                                                    intent.removeExtra("student_card_upload_finish")

                                                    intent.putExtra("student_card_go_back_target", "project_detail")
                                                    activity?.startActivity(intent)
                                                }
                                            }
                                            .setNegativeButton(getString(R.string.dialog_button_close)) { dialog, which ->
                                                if (isAdded) {
                                                    activity?.finish()
                                                }
                                            }
                                    }
                                    // Stopped before the dialog appears, so no indicator shows
                                    // over the blur.
                                    stopLoading(loadingView, View.GONE)
                                    // Dismissing the dialog by back or outside touch finishes the
                                    // activity, whichever variant is shown.
                                    dialog.setOnCancelListener {
                                        activity?.finish()
                                    }
                                        .show()
                                    // The activity's backdrop image view gets the blurred bitmap
                                    // and is made visible behind the dialog.
                                    activity?.findViewById<ImageView>(R.id.dialog_background_image)?.setImageBitmap(
                                        bitmap
                                    )
                                    activity?.findViewById<ImageView>(R.id.dialog_background_image)?.visibility =
                                        View.VISIBLE
                                    // The real layout is hidden again so only the blurred picture
                                    // shows under the dialog.
                                    this.projectDetailLayout.visibility = View.INVISIBLE
                                }
                            }
                            // Reached only when no IOException was thrown; on such an exception
                            // the file is left in the cache.
                            file.delete()
                        } catch (e: IOException) {
                            // Write or read errors are logged and shown in an error dialog whose
                            // retry button takes the snapshot again.
                            Log.d(TAG, e.message.toString())
                            // Retry calls showStudentCardDialog again with the same flag, taking a
                            // new snapshot.
                            showApiErrorDialog(e.message.toString(), root)
                                .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                                    showStudentCardDialog(root, schoolCardFlag)
                                }.show()
                        }

                    } catch (e: IllegalArgumentException) {
                        // A zero-size layout ends here: the error is only logged, no dialog
                        // appears and the loading indicator is not stopped.
                        Log.d(TAG, e.message.toString())
                    }
                }
                // Runs after either catch, so the context is released whichever path was taken.
                renderScript.destroy()
            }
        }
    }
}
