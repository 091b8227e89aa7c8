/*
 * Shows the "ask a friend for help" screen of a project inside ProjectDetailActivity. onCreateView
 * inflates the layout, hides the activity's other footers, starts the loading image and calls
 * setFriendHelpInfo. That method checks connectivity, reads the login and project ids, and
 * requests the project detail over Retrofit. On an OK result the callback fills the image,
 * deadline, title, company, notes, invite text and, for some members, a join code, then passes the
 * title and invite text to the activity's send button. Each failure path offers a retry that calls
 * setFriendHelpInfo again with the same root view, and firstRead lets onResume bring the
 * friend-help footer back once loading has succeeded.
 */
package com.garroren.ui.project

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager

import com.bumptech.glide.Glide
import com.garroren.BaseActivity
import com.garroren.BaseFragment
import com.garroren.ProjectDetailActivity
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

/**
 * Every method here casts the host activity to ProjectDetailActivity, so the fragment can only be
 * hosted by that activity.
 */
class ProjectDetailFriendHelpFragment : BaseFragment() {
    /**
     * Used as the log tag in onResume.
     */
    val TAG = "PDFriendHelpFragment"
    /**
     * Becomes true only at the end of the OK branch and is never reset, so onResume shows the
     * friend-help footer only after the data has loaded at least once.
     */
    private var firstRead = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_project_detail_friend, container, false)

        // The arrow belongs to the activity's header, so its listener is set here and set again in
        // onResume to make it pop this fragment.
        setBackArrowOnClickListner()

        //詳細画面のフッターメニューは非表示
        (activity as ProjectDetailActivity).changeBottomMenuVisible(false)
        //着手手続きのフッターメニューは非表示
        (activity as ProjectDetailActivity).changeBottomCarryOutActionMenuVisible(false)


        //ローディング開始
        changeLoading(view, true)

        // The freshly inflated view is passed in because the fragment's own view is not yet
        // available; every later lookup in the callbacks uses this root.
        setFriendHelpInfo(view)

        return view
    }

    /**
     * Fetches the project detail and fills the screen. If the login token, member id or project id
     * is missing, no request is sent, and the loading image stays and the content layout stays
     * hidden.
     */
    private fun setFriendHelpInfo(root: View) {
        //ネットワーク接続の確認
        if (!Utils.isOnline(requireActivity().applicationContext)) {
            //ネットワーク接続エラーの場合はダイアログを表示
            val positiveButton: AlertDialog.Builder = showNetworkErrorDialog(false, root)
            // The retry button calls this method again with the same root, so the connectivity
            // check repeats until the device is online.
            positiveButton.setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, id ->
                // 再接続の場合は、setFriendHelpInfoを呼びなおす
                setFriendHelpInfo(root)
            }.show()
        } else {
            //ログイントークン取得
            val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().applicationContext)
            // The defaults null and 0 mean "not logged in", and the guard below then skips the
            // request.
            val loginToken = preferences.getString( "login_token", null )
            val loginMemberId = preferences.getInt( "login_member_id", 0 )
            //プロジェクトIDを取得
            val intent = (requireActivity() as ProjectDetailActivity).intent
            // The project id is an int named "project_id" inside a Bundle extra of the same name.
            // A missing bundle gives 0, which fails the projectId > 0 check.
            val bundle = intent?.getBundleExtra("project_id")
            val projectId = if (bundle != null) bundle.getInt("project_id") else 0

            //ログイントークンがある場合のみ実行
            if (loginToken != null && loginMemberId != 0 && projectId > 0) {
                //API通信
                val projectDetail = RequestApi().apiRequestObjectPlane.create(
                    ProjectDetail::class.java)
                val execute = projectDetail.getProjectDetail(
                    ProjectDetailRequest(
                        loginToken,
                        loginMemberId,
                        projectId,
                        ""
                    )
                )

                // The call runs asynchronously, so the response can come back after the user has
                // left this fragment.
                execute.enqueue(object : Callback<ProjectDetailResponse> {
                    override fun onResponse(
                        call: Call<ProjectDetailResponse>,
                        response: Response<ProjectDetailResponse>
                    ) {
                        // Skips all work once the fragment is detached, because requireActivity()
                        // and the view updates would fail then.
                        if(isAdded){
                            // A null body takes the else branch below, which shows the HTTP
                            // message and status code instead of a result status.
                            if (response.body() != null) {
                                val detailResponse = response.body() as ProjectDetailResponse

                                //result ステータス判定
                                if (detailResponse.result == "API_MAINTENANCE") {
                                    // 強制ログアウトダイアログを表示
                                    if (activity != null) {
                                        // On maintenance, only the forced-logout dialog is shown;
                                        // the loading image is not stopped on this path.
                                        Utils.forcedLogoutDialog(
                                            activity!!,
                                            detailResponse.return_data.err_message
                                        )
                                    }
                                } else if(detailResponse.result == "OK"){

                                    //画像
                                    Glide.with(root.context)
                                        .load(detailResponse.return_data.project_icon)
                                        .into(root.findViewById(R.id.project_detail_image))


                                    // The deadline is hidden only when is_to_yyyymmdd is exactly
                                    // 0. A null value or any other number shows to_yyyymmdd_disp.
                                    if (detailResponse.return_data.is_to_yyyymmdd != null
                                        && detailResponse.return_data.is_to_yyyymmdd == 0) {
                                        //納期指定無しの場合
                                        root.findViewById<TextView>(R.id.project_detail_limit_date).visibility = INVISIBLE
                                    } else {
                                        root.findViewById<TextView>(R.id.project_detail_limit_date).text = detailResponse.return_data.to_yyyymmdd_disp
                                        // Comparing with true makes a null in_24_hours count as
                                        // false, so the date keeps its normal color.
                                        if (detailResponse.return_data.in_24_hours == true) {
                                            Utils.setLimitRedColor(root.findViewById(R.id.project_detail_limit_date));
                                        }
                                    }

                                    //タイトル
                                    root.findViewById<TextView>(R.id.project_title).text = detailResponse.return_data.project_title

                                    //発注先会社名
                                    if (detailResponse.return_data.cate_ad_title.isNullOrEmpty()) {
                                        // INVISIBLE keeps the company line's space in the layout,
                                        // while the empty notes below use GONE and collapse.
                                        root.findViewById<TextView>(R.id.project_detail_company).visibility = INVISIBLE
                                    } else {
                                        val detailCompanyName = detailResponse.return_data.cate_ad_title
                                        // Names over 24 characters are cut to their first 24 plus
                                        // "...". For example, a 30-character name shows as 27
                                        // characters, and a name of exactly 24 is shown whole.
                                        if (detailCompanyName!!.length > 24) {
                                            root.findViewById<TextView>(R.id.project_detail_company).text = "${detailCompanyName.substring(0, 24)}..."
                                        } else {
                                            root.findViewById<TextView>(R.id.project_detail_company).text = detailCompanyName
                                        }
                                    }

                                    //注意事項
                                    val description: String? = detailResponse.return_data.sket_attention
                                    if(description != null && description.length > 0) {
                                        val tmpDescription = root.findViewById<TextView>(R.id.project_attension_description)
                                        // The spanner takes the TextView's own color and size so
                                        // that the rendered HTML matches the surrounding text.
                                        val spanner = HtmlSpanner(tmpDescription.currentTextColor, tmpDescription.textSize)
                                        tmpDescription.text = spanner.fromHtml(detailResponse.return_data.sket_attention)
                                        // Without LinkMovementMethod, links in the HTML would be
                                        // shown but could not be tapped.
                                        tmpDescription.movementMethod = LinkMovementMethod.getInstance()
                                    } else {
                                        // The notes subtitle is hidden along with the body so that
                                        // no empty heading is left behind.
                                        root.findViewById<TextView>(R.id.project_attension_description).visibility = GONE
                                        root.findViewById<TextView>(R.id.project_attension_subtitle).visibility = GONE
                                    }


                                    //友人へのおすすめ文言
                                    root.findViewById<TextView>(R.id.project_detail_help_send_guide_step).text = detailResponse.return_data.invitetext
                                    // The guide step, bottom spacer and subtitle are made visible
                                    // only on an OK result.
                                    root.findViewById<TextView>(R.id.project_detail_help_send_guide_step).visibility = VISIBLE
                                    root.findViewById<View>(R.id.bottom_space_help).visibility = VISIBLE
                                    root.findViewById<TextView>(R.id.project_detail_help_send_guide_subtitle).visibility = VISIBLE

                                    // The guide description is shown only when any_flag is 0. A
                                    // null or nonzero flag leaves it at its layout default.
                                    if (detailResponse.return_data.any_flag != null) {
                                        val anyFlag = detailResponse.return_data.any_flag

                                        if(anyFlag != null && anyFlag == 0){
                                            root.findViewById<TextView>(R.id.project_detail_help_send_guide_description).visibility = VISIBLE

                                            // 招待コードを表示する
                                            if (detailResponse.return_data.admin_right != null && detailResponse.return_data.admin_right!! > 0) {

                                                // Only members with admin_right above 0 get this
                                                // text and the join-code row. Otherwise the
                                                // description keeps its text from the layout.
                                                root.findViewById<TextView>(R.id.project_detail_help_send_guide_description).text = "あなたの団体のメンバーへ依頼する場合は、下記所属団体コードをあわせてご共有ください。"
                                                root.findViewById<TextView>(R.id.label_join_code).visibility = VISIBLE

                                                root.findViewById<TextView>(R.id.join_code).visibility = VISIBLE
                                                root.findViewById<Button>(R.id.btn_copy_join_code).visibility = VISIBLE
                                                root.findViewById<TextView>(R.id.join_code).text = detailResponse.return_data.in_code
                                                // The click copies whatever join_code currently
                                                // shows, not the value captured at load time, and
                                                // then confirms with a one-button dialog.
                                                root.findViewById<Button>(R.id.btn_copy_join_code).setOnClickListener { view ->
                                                    val clipManager = requireActivity().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                                    val clipData = ClipData.newPlainText("16842753", root.findViewById<TextView>(R.id.join_code).text)
                                                    clipManager.setPrimaryClip(clipData)

                                                    //AlertDialog
                                                    val alertDialog = AlertDialog.Builder(activity)
                                                    alertDialog.setTitle("団体コードをコピーしました。")
                                                    alertDialog.setPositiveButton("OK"){ dialog, which -> }
                                                    alertDialog.show()
                                                }
                                            }
                                        }
                                    }

                                    // フッターの友人協力送信ボタンを設定する
                                    (requireActivity() as ProjectDetailActivity).setFriendHelpSendButtonListener(detailResponse.return_data.project_title!!, detailResponse.return_data.invitetext!!)

                                    //タスク数設定
                                    setTaskCountNum(detailResponse.return_data?.complete_project_list_count)

                                    (requireActivity() as BaseActivity)
                                        .gaLogEventScreenView(
                                            "requestfriend",
                                            this@ProjectDetailFriendHelpFragment.javaClass.simpleName,
                                            loginMemberId,
                                            projectId)

                                    //ローディング終了
                                    changeLoading(root, false)

                                    (activity as ProjectDetailActivity).changeBottomHelpFriendMenuVisible(true)
                                    //読み込み完了
                                    firstRead = true

                                } else {
                                    // If the result is neither OK nor API_MAINTENANCE, an error
                                    // dialog with a retry is shown, with an empty message if there
                                    // is no err_message.
                                    //excuteのレスポンスにerr_messageがある場合は、エラーダイアログ表示
                                    val positiveButton = showApiErrorDialog(detailResponse.return_data.err_message ?: "", root)
                                    // An unexpected result status gives the same retry as a
                                    // network error, so the request is repeated from the start.
                                    positiveButton.setPositiveButton(
                                        R.string.positive_button_message_reconnect_network,
                                    ) { _, _ ->
                                        setFriendHelpInfo(root)
                                    }.show()

                                }
                            } else {
                                // Without a body there is no result status, so the HTTP reason
                                // text and the status code go into the error dialog.
                                val positiveButton = showApiErrorDialog(response.message(), root, response.code())
                                positiveButton.setPositiveButton(
                                    R.string.positive_button_message_reconnect_network,
                                ) { _, _ ->
                                    setFriendHelpInfo(root)
                                }.show()
                            }
                        }

                    }

                    // Called when no HTTP response arrived at all, for example on a connection or
                    // parsing failure. It offers the same retry loop.
                    override fun onFailure(call: Call<ProjectDetailResponse>, t: Throwable) {
                        if(isAdded){
                            // A failure whose throwable has no message shows the throwable itself.
                            val positiveButton = showApiErrorDialog(t.message ?: t.toString(), root)
                            positiveButton.setPositiveButton(
                                R.string.positive_button_message_reconnect_network,
                            ) { _, _ ->
                                setFriendHelpInfo(root)
                            }.show()
                        }

                    }
                })
            }
        }
    }

    /**
     * Runs each time the fragment returns to the foreground. It reapplies the header arrow, title
     * and news icon, which live in the activity rather than in this fragment's view.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume Test")

        setBackArrowOnClickListner()
        //詳細画面のヘッダータイトルを設定
        setActivityTitle()
        // ヘッダーお知らせ新着アイコン表示
        setNewsIconVisible(true)

        // If the fragment resumes before the first load has finished, the footer stays hidden
        // until the OK branch shows it.
        if(firstRead) {
            (activity as ProjectDetailActivity).changeBottomHelpFriendMenuVisible(true)
        }
    }

    /**
     * The content layout is hidden while the loading image runs, so half-filled fields are never
     * seen. Only the OK branch calls this with false, so the error paths keep the content hidden
     * behind their dialogs.
     */
    private fun changeLoading(root: View, isLoading: Boolean){
        val loading =  root.findViewById<ImageView>(R.id.loading)
        //ローディング開始
        if(isLoading){
            startLoading(loading)
            root.findViewById<ConstraintLayout>(R.id.project_detail_layout).visibility = GONE
        }
        //ローディング終了
        else{
            // The loading image is stopped and passed GONE, and the content layout is shown in its
            // place.
            stopLoading(loading, GONE)
            root.findViewById<ConstraintLayout>(R.id.project_detail_layout).visibility = VISIBLE
        }
    }

    /**
     * プロジェクト詳細画面のタイトルを設定
     */
    private fun setActivityTitle() {
        (activity as ProjectDetailActivity).changeHeaderTitle(getString(R.string.title_help_friend))
    }

    /**
     * プロジェクト詳細画面の<-アロー設定
     */
    private fun setBackArrowOnClickListner() {
        (activity)?.findViewById<ImageView>(R.id.go_back_arrow_demand)?.setOnClickListener {
            (activity as ProjectDetailActivity).changeBottomHelpFriendMenuVisible(false)
            (activity as ProjectDetailActivity).supportFragmentManager.popBackStack()
        }
    }
}
