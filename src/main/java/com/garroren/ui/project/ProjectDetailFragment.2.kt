package com.garroren.ui.project

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garroren.BaseFragment
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.RequestApi
import com.garroren.Utils
import com.garroren.models.project.ProjectDetail
import com.garroren.models.project.ProjectDetailRequest
import com.garroren.models.project.ProjectDetailResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysdata.htmlspanner.HtmlSpanner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows one project's detail, and its host must be ProjectDetailActivity. The project id, token
 * and member id must all be valid before any request is made.
 */
class ProjectDetailFragment : BaseFragment() {
    // プロジェクトのID
    private var projectId:Int = 0

    private var token:String? = null
    private var memberId:Int = 0
    private var projectTitle: String? = null
    private var inviteText: String? = null
    lateinit var logTag:String
    private var displayScale: Float? = null
    private var attentionFlag:Boolean = false
    private lateinit var detailLayout: ConstraintLayout
    private lateinit var loadingView: ImageView
    private var headerTitle : String ?= ""
    private lateinit var pref: SharedPreferences

    private lateinit var fromIntent:Intent

    /**
     * Loads project detail from the API and fills the views. Retry buttons call this again with
     * the same root, so it re-reads preferences and restarts loading each time.
     */
    private fun setViewValue(root: View) {

        // The guard keeps startLoading from running while the fragment is detached.
        if(isAdded) {
            //ローディング開始
            startLoading(loadingView)
        }

        //オフラインかどうか
        val isOnline = Utils.isOnline(requireActivity().applicationContext)
        // Offline, no request is made. The only button re-runs this method, which checks
        // connectivity again.
        if ( ! isOnline ) {
            val alertDialogBuilder = showNetworkErrorDialog(
                isShowNegativeButton = false,
                root = root
            )
            alertDialogBuilder.setPositiveButton(R.string.positive_button_message_reconnect_network) { _, _ ->
                setViewValue(root)
            }.show()
            return
        }

        val preferences:SharedPreferences = pref
        token = preferences.getString("login_token", null)
        memberId = preferences.getInt("login_member_id", 0)

        Log.d("extraTest",fromIntent.extras.toString())
        Log.d("extraTest",fromIntent.getBundleExtra("project_id").toString())

        Log.d("extraTest",fromIntent.getBundleExtra("project_id")?.getInt("project_id").toString())

        // The id is read from a Bundle nested under the "project_id" extra, using the same key
        // inside it. A missing Bundle or key gives 0, and the check below then stops the request.
        projectId = fromIntent.getBundleExtra("project_id")?.getInt("project_id") ?:0

        Log.d(logTag,"$memberId / $projectId")
        // A request is sent only with a stored token, a nonzero member id and a positive project
        // id. Otherwise the method ends here, and no response handling or retry dialog follows.
        if(token != null && memberId != 0 && projectId > 0) {

            // REF_ROUTING: ref を Intent extra → SharedPreferences の順で取得
            val ref = fromIntent.getStringExtra("ref") ?: ""
            val urlSchemeRef = fromIntent.getStringExtra("urlscheme_referrer_string") ?: ""
            Log.d("ProjectDetail_request", "ref = "+urlSchemeRef+" / pj_ID => $projectId")

            val refGet = preferences.getString("referrer", "") ?: ""
            Log.d("ProjectDetail_request", "refGet from PjDetailFrag = $refGet")
            // Ref precedence is the Intent "ref" extra, then "urlscheme_referrer_string", then the
            // stored "referrer". A blank value counts as absent, and an empty string is sent when
            // all three are blank.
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

            val call = apiInterface.getProjectDetail(projectDetailRequest)
            call.enqueue(object:Callback<ProjectDetailResponse> {
                override fun onResponse(call: Call<ProjectDetailResponse>, response: Response<ProjectDetailResponse>) {

                    // The callback can arrive after the fragment is detached. Returning first
                    // avoids requireContext() and requireActivity() throwing further down.
                    if(!isAdded) {
                        return
                    }

                    // REF_ROUTING: レスポンスでrefを使い切ったのでrefをクリア
                    preferences.edit {
                        remove("referrer")
                    }

                    val responseBody = response.body()
                    if (responseBody != null) {

                        val isLock = responseBody.return_data.is_lock_flag ?: 0

                        // Maintenance is checked before "OK" and ends with a forced-logout dialog.
                        // No retry is offered on this path.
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

                            initializeProjectDetail(isScreenshots ?: false)

                            //閲覧済みリスト追加処理
                            val viewed:Int? = responseBody.return_data.project_id
                            // Viewed ids are kept as a JSON int list under "viewed_detail",
                            // without duplicates, oldest first. The list is capped at 100: with
                            // 100 entries, adding a 101st drops index 0. Preferences are written
                            // only when a new id was added.
                            viewed?.let { it1 ->

                                val viewedDetailJson:String? = pref.getString("viewed_detail", "")
                                // A missing or empty JSON string starts a fresh list instead of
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
                                    if (viewedDetail.size > 100) {
                                        viewedDetail.removeAt(0)
                                    }
                                    pref.edit().putString("viewed_detail", Gson().toJson(viewedDetail)).apply()
                                }

                                // debug
                                Log.d("JobDetailFragment","viewedDetail = $viewedDetail")

                            }

                            val fractColor = ContextCompat.getColor(this@ProjectDetailFragment.requireContext(), R.color.stroke_color)
                            val parsedTextColor = ContextCompat.getColor(this@ProjectDetailFragment.requireContext(), R.color.denied_string_color)
                            val groupFutitsubiTextColor = ContextCompat.getColor(this@ProjectDetailFragment.requireContext(), R.color.dark_bg_color)

                            //画像の読み込み
                            Glide.with(root.context)
                                .load(responseBody.return_data.project_icon)
                                .listener(object : RequestListener<Drawable> {
                                    // The loading indicator is stopped on either Glide outcome, so
                                    // it is tied to the icon load and not to the API response.
                                    // Returning false lets Glide still apply the result or error
                                    // drawable to the target.
                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                        stopLoading(loadingView)
                                        return false
                                    }

                                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                        stopLoading(loadingView)
                                        return false
                                    }
                                })
                                .into(root.findViewById<ImageView>(R.id.project_detail_image))

                            //終了予定日表示
                            if(responseBody.return_data.is_to_yyyymmdd == null || responseBody.return_data.is_to_yyyymmdd != 0) {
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
                                // INVISIBLE rather than GONE, so views constrained to this one do
                                // not shift.
                                root.findViewById<TextView>(R.id.project_detail_company).visibility = View.INVISIBLE
                            }else{
                                val tmp = responseBody.return_data.cate_ad_title
                                // Titles over 24 characters are cut to 24 plus "...". A
                                // 30-character title is shown as 27 characters.
                                val replacedText = if(responseBody.return_data.cate_ad_title.length > 24){
                                    tmp.substring(0,24) + "..."
                                }else{
                                    tmp
                                }
                                root.findViewById<TextView>(R.id.project_detail_company).text = replacedText
                            }

                            // The title is prefixed with two spaces. The icon span replaces only
                            // index 0, and the second space is the gap before the text. The icon
                            // is scaled to 70%, so a 40x40 drawable is drawn at 28x28.
                            if(responseBody.return_data.is_lock_flag == 1){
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
                            val frontTextColor:Int = target.currentTextColor
                            val defaultTextSize:Float = target.textSize
                            // The spanner is seeded with the view's current colour and size, so
                            // parsed HTML matches the layout styling.
                            val spanner = HtmlSpanner(frontTextColor,defaultTextSize)

                            // page_type 2 hides the detail layout, shows the summary instead of
                            // the target text, and wires the activity's coupon button.
                            if(responseBody.return_data.page_type != null && responseBody.return_data.page_type == 2){
                                root.findViewById<ConstraintLayout>(R.id.detail_layout).visibility = View.GONE
                                root.findViewById<TextView>(R.id.target_person_subtitle).text = ""
                                target.text = spanner.fromHtml(responseBody.return_data.summary)
                                target.setMovementMethod(LinkMovementMethod.getInstance())

                                val isStatus99 = responseBody.return_data.project_status == 99
                                val projectReceptionStopFlag = responseBody.return_data.project_reception_stop_flag
                                Log.d("Coupon Action", "${responseBody.return_data.action_button} :  ${responseBody.return_data.action_button_url} : $isStatus99 : status => ${responseBody.return_data.project_status}")

                                responseBody.return_data.project_id?.let {
                                    // This cast assumes the host is ProjectDetailActivity; any
                                    // other host throws ClassCastException.
                                    val couponActivity = activity as ProjectDetailActivity
                                    couponActivity.setOnStartCouponButtonListener(
                                        responseBody.return_data,
                                        responseBody.return_data.action_button,
                                        responseBody.return_data.action_button_url,
                                        isStatus99,
                                        responseBody.return_data.is_lock_flag ?: 0,
                                        projectReceptionStopFlag ?: false
                                    )

                                    // Sub-text is blank when absent or when approval_flag is 1.
                                    val actionButtonSub = when {
                                        responseBody.return_data.action_button_sub.isNullOrEmpty() -> ""
                                        responseBody.return_data.approval_flag == 1 -> ""
                                        else -> responseBody.return_data.action_button_sub
                                    }

                                    // The lock link text is shown only when is_lock_flag is
                                    // exactly 1.
                                    val lockProjectButtonMessage = when {
                                        responseBody.return_data.is_lock_flag != 1 -> ""
                                        else -> responseBody.return_data.lock_project_link_text
                                    }

                                    (activity as ProjectDetailActivity).changeCouponProjectButtonMessage(actionButtonSub, lockProjectButtonMessage)
                                }

                                root.findViewById<ImageView>(R.id.project_detail_story_icon).visibility = View.GONE
                            } else {
                                target.text = spanner.fromHtml(responseBody.return_data.target)
                                target.setMovementMethod(LinkMovementMethod.getInstance())


                                if (!responseBody.return_data.text_target.isNullOrBlank()) {
                                    root.findViewById<TextView>(R.id.project_reword_subtitle).text = "協賛金（" + responseBody.return_data.text_target + "）"
                                } else {
                                    root.findViewById<TextView>(R.id.project_reword_subtitle).text = "協賛金"
                                }

                                val group_fee = root.findViewById<TextView>(R.id.project_reword_group_fee)
                                val frontTextColorGroup:Int = group_fee.currentTextColor
                                val defaultTextSizeGroup:Float = group_fee.textSize
                                val spannerGroupFee = HtmlSpanner(frontTextColorGroup, defaultTextSizeGroup)

                                val sapporter_price = root.findViewById<TextView>(R.id.project_reword_personal_fee)
                                val frontTextColorSapporter:Int = sapporter_price.currentTextColor
                                val defaultTextSizeSapporter:Float = sapporter_price.textSize
                                val spannerSapporterPrice = HtmlSpanner(frontTextColorSapporter, defaultTextSizeSapporter)

                                // With view_frame 1, the group box shows the group price, the
                                // personal box shows the member price, and the support subtitle is
                                // hidden. Otherwise the group box is relabelled "あなたに" with the
                                // member price, and the personal box shows the support price.
                                if(responseBody.return_data.view_frame == 1) {
                                    // グループ・個人の表示を逆転させる
                                    if(responseBody.return_data.project_price_group_text != null && responseBody.return_data.project_price_group_text != "") {
                                        group_fee.text = spannerGroupFee.fromHtml(responseBody.return_data.project_price_group_text)
                                    }else{
                                        // An empty price greys out its box with the three colours
                                        // read above, rather than hiding it.
                                        root.findViewById<LinearLayout>(R.id.reword_layout_group).setBackgroundColor(fractColor)
                                        root.findViewById<TextView>(R.id.project_reword_group_headtext).setTextColor(parsedTextColor)
                                        root.findViewById<TextView>(R.id.project_reword_group_fee).setTextColor(groupFutitsubiTextColor)
                                    }
                                    if(responseBody.return_data.project_price_member_text != null && responseBody.return_data.project_price_member_text != "") {
                                        sapporter_price.text = spannerSapporterPrice.fromHtml(responseBody.return_data.project_price_member_text)
                                    }else{
                                        root.findViewById<LinearLayout>(R.id.reword_layout_personal).setBackgroundColor(fractColor)
                                        root.findViewById<TextView>(R.id.project_reword_personal_headtext).setTextColor(parsedTextColor)
                                        root.findViewById<TextView>(R.id.project_reword_personal_fee).setTextColor(groupFutitsubiTextColor)
                                    }
                                    root.findViewById<TextView>(R.id.project_reword_subtitle_support).visibility = View.GONE
                                    //通常処理の反転アイコン
                                    if (responseBody.return_data.project_price_group_text == null || responseBody.return_data.project_price_group_text == "" || responseBody.return_data.project_price_member_text == null || responseBody.return_data.project_price_member_text == "") {
                                        root.findViewById<ImageView>(R.id.reword_plus_icon).visibility = View.GONE
                                    }
                                }else{
                                    //通常処理
                                    root.findViewById<TextView>(R.id.project_reword_group_headtext).setText("あなたに")
                                    if(responseBody.return_data.project_price_member_text != null && responseBody.return_data.project_price_member_text != "") {
                                        group_fee.text = spannerGroupFee.fromHtml(responseBody.return_data.project_price_member_text)
                                    }else{
                                        root.findViewById<LinearLayout>(R.id.reword_layout_group).setBackgroundColor(fractColor)
                                        root.findViewById<TextView>(R.id.project_reword_group_headtext).setTextColor(parsedTextColor)
                                        root.findViewById<TextView>(R.id.project_reword_group_fee).setTextColor(groupFutitsubiTextColor)
                                    }
                                    if(responseBody.return_data.project_price_support_text != null && responseBody.return_data.project_price_support_text != "") {
                                        sapporter_price.text = spannerSapporterPrice.fromHtml(responseBody.return_data.project_price_support_text)
                                    }else{
                                        root.findViewById<LinearLayout>(R.id.reword_layout_personal).setBackgroundColor(fractColor)
                                        root.findViewById<TextView>(R.id.project_reword_personal_headtext).setTextColor(parsedTextColor)
                                        root.findViewById<TextView>(R.id.project_reword_personal_fee).setTextColor(groupFutitsubiTextColor)
                                    }
                                    if(responseBody.return_data.project_price_member_text == null || responseBody.return_data.project_price_member_text == "" || responseBody.return_data.project_price_support_text == null || responseBody.return_data.project_price_support_text == "") {
                                        root.findViewById<ImageView>(R.id.reword_plus_icon).visibility = View.GONE
                                    }

                                    root.findViewById<ImageView>(R.id.reword_support_question).setOnClickListener{
                                        ProjectDetailSupportModalFragment().show(requireActivity().supportFragmentManager,"project_detail_support")
                                    }
                                }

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

                                // Free text gets an extra CRLF when earlier lines exist, so the
                                // join leaves a blank line before it. For example, ["A", "B",
                                // "\r\nC"] becomes "A\r\nB\r\n\r\nC".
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
                                val limitStr = spannerProjectLimit.fromHtml(responseBody.return_data.to_yyyymmdd_disp_2)
                                viewDescription.text = limitStr

                                root.findViewById<TextView>(R.id.project_result_upload_description).text = responseBody.return_data.result_upload

                                val viewAttention = root.findViewById<TextView>(R.id.project_attention_description)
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
                                    // ConstraintSet TOP (3) of the separator is attached to BOTTOM
                                    // (4) of the guide text, replacing the hidden attention block.
                                    // The 70 margin is scaled by displayScale, so a scale of 2.0
                                    // gives 140 px. displayScale must be set before this point or
                                    // the assertion throws.
                                    constraintSet.connect(R.id.project_detail_separate_border,3,R.id.project_reword_guide_before,4, (70 * displayScale!!).toInt())
                                    constraintSet.applyTo(detailLayout)
                                }

                                root.findViewById<ConstraintLayout>(R.id.project_attention_link_layout).setOnClickListener{
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    val uri: Uri = Uri.parse("https://www.sponsor-app.example/guide/approval")
                                    intent.setData(uri)
                                    startActivity(intent)
                                }

                                root.findViewById<TextView>(R.id.project_attention_link).visibility = View.VISIBLE

                                viewBefore.text = spannerBefore.fromHtml(receiveString)
                                viewBefore.setMovementMethod(LinkMovementMethod.getInstance())

                                // With fadeout_flag true, the guide changes only when the button
                                // is tapped; otherwise it changes at once.
                                if (responseBody.return_data.fadeout_flag == true){
                                    root.findViewById<Button>(R.id.more_read_button_reword_guide).setOnClickListener{
                                        changeRewordGuideBefore(root)
                                    }
                                }else{
                                    changeRewordGuideBefore(root)
                                }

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

                            // headerTitle is replaced only by a non-empty page_title, so a
                            // previous value is kept otherwise.
                            if (responseBody.return_data.page_title != null && responseBody.return_data.page_title != "") {
                                headerTitle = responseBody.return_data.page_title
                            }

                            setActivityTitle()

                            setTaskCountNum(responseBody.return_data.complete_project_list_count)
                            // An "OK" response must carry both values; a null here throws
                            // NullPointerException.
                            projectTitle = responseBody.return_data.project_title!!
                            inviteText = responseBody.return_data.invitetext!!

                            checkMemberStudentCardEnable(root, responseBody.return_data, isLock)

                        }else if(responseBody.result == "INVALID_PROJECT_ERROR"){
                            Log.d("response INVALID", responseBody.toString())
                            // 案件非公開のエラーダイアログ
                            // AlertDialogBuilderはapp/res/valuesのstrings.xmlと連動している
                            val alertDialogBuilder = Utils.getApiErrorDialog(requireActivity(), responseBody.return_data.err_message!!, response.code() )
                            // Closing or cancelling the dialog finishes the host activity. The
                            // positive button retries the whole load.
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
                            Log.d("response other", responseBody.toString())
                            val error:String? = responseBody.return_data.err_message
                            // A dialog appears only when err_message is non-null; with no message,
                            // nothing is shown.
                            error?.let {
                                showApiErrorDialog(it, root).
                                setPositiveButton(R.string.positive_button_message_reconnect_network){_, _ ->
                                    setViewValue(root)
                                }.show()
                            }
                            return
                        }
                    }else{
                        // A null body (for example a non-2xx status) shows the HTTP status message
                        // and code, with a retry.
                        Log.d("response FAILED", response.body().toString())
                        val errorMessage:String = response.message()
                        showApiErrorDialog(errorMessage, root, response.code()).
                        setPositiveButton(R.string.positive_button_message_reconnect_network){_, _ ->
                            setViewValue(root)
                        }.show()
                    }

                }

                override fun onFailure(call: Call<ProjectDetailResponse>, t: Throwable) {
                    // Errors are shown only while attached and only when the throwable has a
                    // message.
                    if(isAdded) {
                        Log.d("response onFailure", t.toString())
                        val message: String? = t.message
                        message?.let {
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

}
