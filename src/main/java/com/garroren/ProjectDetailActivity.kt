/*
 * Hosts the project detail screen: it puts a ProjectDetailFragment into the layout, then lets
 * outside callers set up the bottom panels, start buttons, lock messages and share buttons through
 * its public methods, all of which take their project data as arguments. A start tap goes through
 * the lock and admin checks, then either shows a dialog or modal, or reaches execStartProject.
 * That method may call the conversion-start API, fire an Adjust event and open the project URL in
 * the in-app or an external browser. The memberId and projectId fields are set in onCreate and
 * read by every analytics call, so onCreate must run before any listener fires. A mask view plus a
 * loading indicator cover the screen while a start is in progress; onResume and the failure paths
 * remove them.
 */
package com.garroren

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.garroren.models.conversion.ConversionCVStart
import com.garroren.models.conversion.ConversionCVStartRequest
import com.garroren.models.conversion.ConversionCVStartResponse
import com.garroren.models.project.ProjectDetailInfo
import com.garroren.ui.WebViewActivity
import com.garroren.ui.nav.news.NewsFragment
import com.garroren.ui.project.ProjectDetailFragment
import com.garroren.ui.task.TaskFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * memberId and projectId stay 0 if onCreate leaves early for a guest user, and in that case no
 * listeners are attached.
 */
class ProjectDetailActivity : BaseActivity() {
    /**
     * Uses the runtime class name, so every log line from this activity carries the full class
     * name as its tag.
     */
    private val TAG = javaClass.name
    /**
     * Read once when the activity is built. callFragment and the first transaction in onCreate use
     * this field, while onBackPressed calls supportFragmentManager directly.
     */
    private val fragmentManager = supportFragmentManager
    private var memberId: Int = 0
    private var projectId: Int = 0
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    val PRODUCT_MODE_SAVE_KEY = "project_mode"
    val PRODUCT_STEP_COUNT_KEY = "project_step"
    val CARRY_OUT_DIRECT_KEY = "carry_direct"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = Firebase.analytics

        this.setContentView(R.layout.activity_project_detail)
        val sp = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // A missing login id gives 0. onCreate does not check this value, but execStartProject
        // reads the id again and skips the API call when it is 0.
        this.memberId = sp.getInt("login_member_id", 0)
        
        // ゲストユーザー制限チェック
        if (sp.getBoolean("is_guest_user", false)) {
            // The check runs before the fragment is added and before the click listeners are set,
            // so a guest never sees this screen's controls; the return stops onCreate right after
            // the redirect.
            showGuestUserLimitDialogAndFinish(sp.getInt("registration_status", 0))
            return
        }
        Log.d(javaClass.name, "${intent.getIntExtra("project_id", 0).toString()} / ${intent.getStringExtra("start_fragment")}")
        // Every value of start_fragment, including a missing one, produces a ProjectDetailFragment
        // here.
        val fragment = when (intent.getStringExtra("start_fragment")) {
            "coupon" -> ProjectDetailFragment()
            else -> ProjectDetailFragment()
        }

        // A missing project_id extra gives 0. execStartProject then skips the conversion-start
        // request, because it requires an id greater than 0.
        this.projectId = this.intent.getIntExtra("project_id", 0)

        // 旧is_screenshots値をクリア
        val editor = sp.edit()
        // apply() writes the removal asynchronously, so the key may still be on disk for a short
        // moment after this line.
        editor.remove("is_screenshots")  // 旧キー削除
        editor.apply()

        // Stores the id read from the intent through the base-class helper. execStartProject calls
        // the same helper again before it opens a URL.
        this.saveSingleIntData("project_id", projectId)

        // フラグメントを表示する
        this.fragmentManager.beginTransaction()
            .add(R.id.product_detail_fragment, fragment)
            .commit()

        val view = this.findViewById<BottomNavigationView>(R.id.nav_view)
        // Each item gets its own listener, built around its menu id, which sets a result code and
        // closes the activity (see setOnMenuItemClickListener).
        view.menu.findItem(R.id.navigation_home_parent).setOnMenuItemClickListener(setOnMenuItemClickListener(R.id.navigation_home_parent))
        view.menu.findItem(R.id.navigation_outcome).setOnMenuItemClickListener(setOnMenuItemClickListener(R.id.navigation_outcome))
        view.menu.findItem(R.id.navigation_search).setOnMenuItemClickListener(setOnMenuItemClickListener(R.id.navigation_search))
        view.menu.findItem(R.id.navigation_member).setOnMenuItemClickListener(setOnMenuItemClickListener(R.id.navigation_member))
        view.menu.findItem(R.id.navigation_account).setOnMenuItemClickListener(setOnMenuItemClickListener(R.id.navigation_account))

        // Saved so the click lambdas below can reach the activity's fields and methods.
        val activity = this
        this.findViewById<FrameLayout>(R.id.task_check_layout).setOnClickListener {
            activity.gaLogEvent("todolist_globalnav", 0, 0, activity.memberId)
            // TaskFragmentへの遷移
            activity.callFragment(TaskFragment())
        }
        // news_view_layoutをタップ可能に
        this.findViewById<FrameLayout>(R.id.news_view_layout).setOnClickListener {
            // Same pattern as the task button: one analytics event, then NewsFragment is pushed
            // through callFragment.
            activity.gaLogEvent("notification_globalnav", 0, 0, activity.memberId)
            activity.callFragment(NewsFragment())
        }

        checkAndReplaceNewsIcon(sp, activity)
        startNewsLooper(activity, sp, this.TAG)
        // Called last, after the fragment and all listeners are in place.
        Utils.checkSchoolEdit(activity, "${this.javaClass.name} onCreate")
    }

    /**
     * 友達お手伝いボタンのクリック設定
     *
     * @param isEnded ミッション完了かどうか
     */
    fun setFriendHelpFragmentOnClick(isEnded: Boolean, title: String, inviteText: String) {
        // Kept as an alias so the listener lambda calls callFriendShare on this activity.
        val that = this

        // 押したらシェアする
        val listener = View.OnClickListener {
            // シェア機能実装
            that.callFriendShare(title, inviteText)
        }

        // With isEnded set, both the icon and its caption lose their share listener. Otherwise the
        // same listener goes on both, so a tap on either one shares.
        if (isEnded) {
            this.findViewById<ImageView>(R.id.friend_help_button).setOnClickListener(null)
            this.findViewById<TextView>(R.id.friend_help_button_message).setOnClickListener(null)
        } else {
            this.findViewById<ImageView>(R.id.friend_help_button).setOnClickListener(listener)
            this.findViewById<TextView>(R.id.friend_help_button_message).setOnClickListener(listener)
        }
    }

    /**
     * Unlike setFriendHelpFragmentOnClick, this takes no ended flag and always attaches the
     * listener. The ended and stopped branches of setOnStartCouponButtonListener hide these views
     * instead.
     */
    fun setCouponFriendHelpFragmentOnClick(title: String, inviteText: String) {
        val that = this
        val listener = View.OnClickListener {
            that.callFriendShare(title, inviteText)
        }
        this.findViewById<ImageView>(R.id.coupon_friend_help_button).setOnClickListener(listener)
        this.findViewById<TextView>(R.id.coupon_friend_help_button_message).setOnClickListener(listener)
    }


    /**
     * A third share entry point, on the help-friend bottom panel; like the other two, it ends in
     * callFriendShare.
     */
    fun setFriendHelpSendButtonListener(title: String, text: String) {
        findViewById<LinearLayout>(R.id.help_friend_send_button).setOnClickListener {
            this.callFriendShare(title, text)
        }
    }

    /**
     * 友達招待のシェア（ログイベント送信）
     */
    private fun callFriendShare(title: String, text: String) {
        // Every share attempt is logged with the current project and member before the chooser
        // opens, even when no app can take the text.
        this.gaLogEvent("request_button_2", 0, this.projectId, this.memberId)

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        // The chooser uses title as its heading. The inner intent carries only plain text, with no
        // subject.
        val share = Intent.createChooser(shareIntent, title)
        // The lookup is done on the inner ACTION_SEND intent. If no installed app handles
        // text/plain, nothing opens and the user gets no message.
        if (shareIntent.resolveActivity(packageManager) != null) {
            startActivity(share)
        }
    }

    /**
     * Three states. Ended or stopped changes the label and hides the share and message views.
     * isLockFlag 1 shows the lock icon and opens the trigger modal. Anything else checks
     * is_admin_action, then opens actionUrl.
     */
    fun setOnStartCouponButtonListener(projectInfo: ProjectDetailInfo, buttonMessage: String?, actionUrl: String?, isEnded: Boolean = false, isLockFlag: Int, isReceptionStop: Boolean = false) {
        val startButton = findViewById<Button>(R.id.coupon_start_button)

        // If either flag is set, the else branch runs. There isReceptionStop is checked first, so
        // a project that is both ended and stopped shows the stopped label.
        if (!isEnded && !isReceptionStop) {
            Log.d(
                "ProjectDetailbuttonMessage",
                "start_project_button $buttonMessage , pj info => $projectInfo"
            )
            // Used when the server sends no not_admin_action_text. It is only shown from the
            // unlocked branch's listener.
            val not_admin_action_text = projectInfo.not_admin_action_text
                ?: "こちらのプロジェクトは実施対象外です。団体の対象者のみ実施できます。"
            if(isLockFlag == 1){
                //ログ参加制限
                startButton?.setBackgroundResource(R.drawable.enable_button)
                startButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                startButton.setText(buttonMessage)
                // Adds the lock icon and resets the label to the fixed text, so the buttonMessage
                // set on the line above is overwritten.
                setupButtonWithDrawable(startButton, this)

                val borderView = findViewById<TextView>(R.id.coupon_panel_border)
                var layoutParams = borderView.layoutParams as ConstraintLayout.LayoutParams
                val marginDp = 55
                val scale = resources.displayMetrics.density
                // Converts 55dp to pixels with the screen density and truncates. For example,
                // density 2.625 gives 144.375, which becomes 144px below the coupon panel border.
                val marginPx = (marginDp * scale).toInt()
                layoutParams.bottomMargin = marginPx
                borderView.layoutParams = layoutParams

                startButton.setOnClickListener {
                    // isLockFlag is always 1 on this path.
                    this.gaLogEvent("recommend_button", 0, this.projectId, this.memberId, isLock = isLockFlag)
                    this.showTriggerProjectModal(projectInfo)
                }
            } else {
                //参加制限なし
                startButton?.setBackgroundResource(R.drawable.enable_button)
                startButton.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                startButton.setText(buttonMessage)
                startButton.setOnClickListener {
                    Log.d("AdjustDebug", "【レコメンド】ボタン押下: is_admin_action=${projectInfo.is_admin_action}, isAdminAction=1")
                    // Only is_admin_action == 1 goes on. Any other value, null included, shows the
                    // not-admin dialog and returns before any analytics event or URL.
                    val isAdminAction = projectInfo.is_admin_action
                    
                    if (isAdminAction != 1) {
                        Log.d("AdjustDebug", "【レコメンド】is_admin_action 不一致のためスキップ")
                        this.showDialogForStartProject(this, not_admin_action_text)
                        return@setOnClickListener
                    }
                    
                    this.gaLogEvent("recommend_button", 0, this.projectId, this.memberId, isLock = isLockFlag)
                    Log.d("AdjustDebug", "【レコメンド】is_admin_action 通過: progress_status=${projectInfo.progress_status}, blank=0")
                    
                    val progressStatus = projectInfo.progress_status
                    // Only progress_status exactly 0 fires Adjust. Null and any non-zero value
                    // skip it, so 0 fires, while null or 2 do not. execStartProject differs: it
                    // treats null as not started.
                    if (progressStatus != 0) {
                        // 未実施(0)以外 → Adjust発火スキップ
                        Log.d("AdjustDebug", "【レコメンド】Adjust発火スキップ: progress_status=${projectInfo.progress_status} (既に実施済み)")
                    } else {
                        // 未実施の場合：Adjustを発火
                        Log.d("AdjustDebug", "【レコメンド】Adjust発火: token=${BuildConfig.adjustEventProjectStart}, memberId=${this.memberId}, projectId=${this.projectId}")
                        // The event is sent at once, with no conversion-start API call first. It
                        // uses the memberId and projectId fields from onCreate, not values from
                        // projectInfo.
                        val adjustEvent = AdjustEvent(BuildConfig.adjustEventProjectStart)
                        adjustEvent.addPartnerParameter("member_id", this.memberId.toString())
                        adjustEvent.addPartnerParameter("project_id", this.projectId.toString())
                        Adjust.trackEvent(adjustEvent)
                    }
                    
                    // URLを開く
                    openBrowserByReturnAppFlag(actionUrl, projectInfo.return_app_flag)
                }
            }

        } else {
            if (isReceptionStop) {
                // 受付停止
                adjustButtonMargins(startButton)

                // 友達お手伝いボタン関係非表示化
                this.findViewById<ImageView>(R.id.coupon_friend_help_button).visibility = View.GONE
                this.findViewById<TextView>(R.id.coupon_friend_help_button_message).visibility = View.GONE

                // ボタン申し込みテキスト表示非表示化
                this.findViewById<TextView>(R.id.start_project_button_message).visibility = View.GONE
                this.findViewById<TextView>(R.id.start_coupon_project_button_message).visibility = View.GONE

                // No click listener is set or cleared in this branch; only the label and the
                // visibility of the share and message views change.
                startButton.text = "受付停止中"

            } else {
                // 終了
                adjustButtonMargins(startButton)

                // 友達お手伝いボタン関係非表示化
                this.findViewById<ImageView>(R.id.coupon_friend_help_button).visibility = View.GONE
                this.findViewById<TextView>(R.id.coupon_friend_help_button_message).visibility = View.GONE

                // ボタン申し込みテキスト表示非表示化
                this.findViewById<TextView>(R.id.start_project_button_message).visibility = View.GONE
                this.findViewById<TextView>(R.id.start_coupon_project_button_message).visibility = View.GONE

                startButton.text = "終了"

            }


        }
    }

    fun setOnStartProjectButtonListener(projectInfo: ProjectDetailInfo, fragment: ProjectDetailFragment, isEnded: Boolean = false, isReceptionStop: Boolean = false) {
        // approval_flag == 1 is handled the same way as an ended project and falls through to the
        // end branch.
        if (!isEnded && projectInfo.approval_flag != 1) {
            // Reception stop is checked only when the project is not ended and not approved, so
            // here it takes priority over the lock state.
            if (isReceptionStop) {
                // 受付停止
                adjustButtonMargins(this.findViewById<Button>(R.id.start_project_button))
                this.findViewById<TextView>(R.id.start_project_button_message).visibility =
                    View.GONE

                this.findViewById<Button>(R.id.start_project_button).text = "受付停止中"
                this.findViewById<ImageView>(R.id.friend_help_button).visibility = View.GONE
                this.findViewById<TextView>(R.id.friend_help_button_message).visibility =
                    View.GONE
            } else {
                if (projectInfo.is_lock_flag != 1) {
                    val startButton = this.findViewById<Button>(R.id.start_project_button)
                    startButton?.setBackgroundResource(R.drawable.enable_button)
                    this.findViewById<Button>(R.id.start_project_button).setTextColor(resources.getColor(R.color.white,null))

                    //ロックなしの場合、ボタンを上にする
                    val layoutParams = this.findViewById<Button>(R.id.start_project_button).layoutParams as ConstraintLayout.LayoutParams
                    // 5dp keeps the unlocked button close to the message above it. For example,
                    // density 3.0 gives 15px.
                    val marginTopDp = 5  // Default: 5dp
                    val scale = resources.displayMetrics.density
                    val marginTopPx = (marginTopDp * scale).toInt()
                    layoutParams.topMargin = marginTopPx
                    this.findViewById<Button>(R.id.start_project_button).layoutParams = layoutParams
                }else{
                    //プロジェクトのボタンロックの場合、アイコンを表示して下にする
                    val startButton = this.findViewById<Button>(R.id.start_project_button)
                    setupButtonWithDrawable(startButton, this)

                    val layoutParams = startButton.layoutParams as ConstraintLayout.LayoutParams
                    // 48dp leaves room for the lock message shown above a locked button. For
                    // example, density 2.0 gives 96px.
                    val newMarginTop = (48 * resources.displayMetrics.density).toInt()

                    layoutParams.topMargin = newMarginTop
                    startButton.layoutParams = layoutParams
                }

                // A null or empty action_button falls back to the fixed default label.
                val startProjectButtonMessage = if (projectInfo.action_button == null || projectInfo.action_button == "") {
                    "実施する"
                } else {
                    projectInfo.action_button
                }
                // the label was computed but never set; a locked button keeps 実施する (setupButtonWithDrawable)
                if (projectInfo.is_lock_flag != 1) this.findViewById<Button>(R.id.start_project_button).text = startProjectButtonMessage
                val that = this
                // One listener covers every status. It logs action_button_1 on every tap before
                // any branching, so the count includes taps that end in a dialog.
                this.findViewById<Button>(R.id.start_project_button).setOnClickListener {
                    that.gaLogEvent("action_button_1", 0, that.projectId, that.memberId)
                    Log.d("ProjectDetailActivity", "start_project_button setOnClickListener")
                    val not_admin_action_text = projectInfo.not_admin_action_text
                        ?: "こちらのプロジェクトは実施対象外です。団体の対象者のみ実施できます。"

                    val progressStatus = projectInfo.progress_status
                    // A null progress_status counts as 0. Only a positive status skips the pair
                    // warnings and goes straight to the lock and admin dispatch below.
                    if ((progressStatus ?: 0) > 0) {
                        Log.d("progressStatus_lock : ${that.projectId}", "progressStatus : ${progressStatus}, action_button_url : ${projectInfo.action_button_url}, fragment : $fragment")
                        // The branches are checked in order. A locked project with
                        // lock_modal_button_flag 0 gets the plain end modal. A locked project with
                        // any other flag gets the trigger modal. An unlocked project with
                        // is_admin_action 1 starts. Anything else gets the not-admin dialog.
                        when {
                            projectInfo.is_lock_flag == 1 && projectInfo.lock_modal_button_flag == 0 -> {
                                that.gaLogEvent(
                                    "action_button_2",
                                    0,
                                    that.projectId,
                                    that.memberId,
                                    isLock = projectInfo.is_lock_flag
                                )
                                that.showTriggerEndModal(that)
                            }
                            projectInfo.is_lock_flag == 1 && projectInfo.lock_modal_button_flag != 0 -> {
                                that.gaLogEvent(
                                    "action_button_2",
                                    0,
                                    that.projectId,
                                    that.memberId,
                                    isLock = projectInfo.is_lock_flag
                                )

                                that.showTriggerProjectModal(projectInfo)
                            }
                            projectInfo.is_admin_action == 1 -> {
                                // A null lock flag is passed on as 0, so the action_button_2 event
                                // in execStartProject is logged with isLock 0.
                                that.execStartProject(that.projectId, projectInfo.progress_status, projectInfo.action_button_url, fragment, projectInfo.is_lock_flag ?: 0, projectInfo.return_app_flag)
                            }
                            else -> {
                                this.showDialogForStartProject(that, not_admin_action_text)
                            }
                        }
                    } else {
                        // The flags are nullable, so only true counts; null is treated as false.
                        if (projectInfo.is_pair_step1_flag == true) {
                            // view_frame 1 picks the message for one sponsorship variant, and any
                            // other value picks the message for the other variant.
                            val message = if (projectInfo.view_frame == 1) {
                                "既に本協賛プロジェクトの個人協賛.verにて完了報告を行っているため、本協賛(団体協賛.ver)は実施できません。"
                            } else {
                                "既に本協賛プロジェクトの団体協賛.verにて完了報告を行っているため、本協賛(個人協賛.ver)は実施できません。"
                            }

                            // Step 1 of the paired project is already reported, so this dialog
                            // only informs. Its OK button does nothing and the project is not
                            // started.
                            AlertDialog.Builder(that)
                                .setTitle("ご注意")
                                .setMessage(message)
                                .setPositiveButton("OK") { _, _ -> }
                                .show()
                        } else if (projectInfo.is_pair_start_flag == true) {
                            val message = if (projectInfo.view_frame == 1) {
                                "既に本協賛プロジェクトの個人協賛.verを実施しています。本協賛(団体協賛.ver)の完了報告を行なった時点で、個人協賛.verが実施できなくなりますがよろしいですか？"
                            } else {
                                "既に本協賛プロジェクトの団体協賛.verを実施しています。本協賛(個人協賛.ver)の完了報告を行なった時点で、団体協賛.verが実施できなくなりますがよろしいですか？"
                            }
                            // The paired project is already running, so the user has to confirm.
                            // OK runs the same ordered dispatch as the started case, and Cancel
                            // closes the dialog without starting.
                            AlertDialog.Builder(that)
                                .setTitle("ご注意")
                                .setMessage(message)
                                .setPositiveButton("OK") { _, _ ->
                                    if(projectInfo.is_lock_flag == 1 && projectInfo.lock_modal_button_flag == 0){
                                        that.gaLogEvent("action_button_2", 0, that.projectId, that.memberId, isLock = projectInfo.is_lock_flag)

                                        that.showTriggerEndModal(that)
                                    }else if(projectInfo.is_lock_flag == 1 && projectInfo.lock_modal_button_flag != 0){
                                        that.gaLogEvent("action_button_2", 0, that.projectId, that.memberId, isLock = projectInfo.is_lock_flag)

                                        that.showTriggerProjectModal(projectInfo)
                                    }else if (projectInfo.is_admin_action == 1) {
                                        that.execStartProject(
                                            that.projectId,
                                            projectInfo.progress_status,
                                            projectInfo.action_button_url,
                                            fragment,
                                            projectInfo.is_lock_flag ?: 0,
                                            projectInfo.return_app_flag
                                        )
                                    } else {
                                        this.showDialogForStartProject(that, not_admin_action_text)
                                    }
                                }
                                .setNegativeButton("キャンセル", null)
                                .show()
                        } else {
                            // This shadows the outer progressStatus and is only used in the log
                            // line below.
                            val progressStatus = projectInfo.progress_status

                            Log.d("progressStatus_lock : ${that.projectId}", "progressStatus : ${progressStatus}, action_button_url : ${projectInfo.action_button_url}, fragment : $fragment")
                            when {
                                projectInfo.is_lock_flag == 1 && projectInfo.lock_modal_button_flag == 0 -> {
                                    that.gaLogEvent(
                                        "action_button_2",
                                        0,
                                        that.projectId,
                                        that.memberId,
                                        isLock = projectInfo.is_lock_flag
                                    )
                                    that.showTriggerEndModal(that)
                                }

                                projectInfo.is_lock_flag == 1 && projectInfo.lock_modal_button_flag != 0 -> {
                                    that.gaLogEvent(
                                        "action_button_2",
                                        0,
                                        that.projectId,
                                        that.memberId,
                                        isLock = projectInfo.is_lock_flag
                                    )
                                    that.showTriggerProjectModal(projectInfo)
                                }

                                projectInfo.is_admin_action == 1 -> {
                                    that.execStartProject(
                                        that.projectId,
                                        projectInfo.progress_status,
                                        projectInfo.action_button_url,
                                        fragment,
                                        projectInfo.is_lock_flag ?: 0,
                                        projectInfo.return_app_flag
                                    )
                                }

                                else -> {
                                    this.showDialogForStartProject(that, not_admin_action_text)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Reached when the project is ended or approved. The button keeps any click listener
            // set by an earlier call.
            val startButton = this.findViewById<Button>(R.id.start_project_button)
            adjustButtonMargins(startButton)

            // ボタン申し込みテキスト表示非表示化
            this.findViewById<TextView>(R.id.start_project_button_message).visibility = View.GONE

            this.findViewById<Button>(R.id.start_project_button).text = "終了"

            // 友達お手伝いボタン関係非表示化
            this.findViewById<ImageView>(R.id.friend_help_button).visibility = View.GONE
            this.findViewById<TextView>(R.id.friend_help_button_message).visibility = View.GONE
        }
    }

    private fun setupButtonWithDrawable(button: Button, context: Context) {
        // The drawable may be null. InsetDrawable and setCompoundDrawablesWithIntrinsicBounds then
        // give a button with no icon instead of failing.
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_round_lock_button_start)

        val leftPadding = context.resources.getDimensionPixelSize(R.dimen.button_icon_left_padding)
        val rightPadding = context.resources.getDimensionPixelSize(R.dimen.button_icon_right_padding)

        val insetDrawable = InsetDrawable(drawable, leftPadding, 0, rightPadding, 0)
        button.setCompoundDrawablesWithIntrinsicBounds(insetDrawable, null, null, null)
        button.gravity = Gravity.CENTER
        // Both callers set a label first, and this line overwrites it, so a locked button always
        // shows this fixed text.
        button.text = "実施する";
        button.setBackgroundResource(R.drawable.enable_button)
        button.setTextColor(ContextCompat.getColor(context, R.color.white))

        // Moves the text by shrinking the left padding and growing the right padding. The change
        // is relative to the current padding, so calling this twice on the same button doubles the
        // shift.
        button.setPadding(
            button.paddingLeft - context.resources.getDimensionPixelSize(R.dimen.button_text_offset_left),
            button.paddingTop,
            button.paddingRight + context.resources.getDimensionPixelSize(R.dimen.button_text_offset_right),
            button.paddingBottom
        )
    }


    /**
     * Shows the end layout with no buttons of its own. The dialog stays cancelable, so Back or a
     * tap outside it closes it.
     */
    fun showTriggerEndModal(context: Context) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.activity_trigger_modal_end, null)

        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .create()

        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.show()
    }

    private fun showTriggerProjectModal(projectInfo: ProjectDetailInfo) {
        Log.d("projectInfo : ${this.projectId}", "Info : $projectInfo")
        // Chooses the layout from the project's own is_lock_flag. The coupon caller decides on its
        // isLockFlag argument instead, so the two can disagree.
        val layoutResId = if (projectInfo.is_lock_flag == 1) {
            R.layout.activity_trigger_modal  // ロック条件が満たされている場合のモーダル
        } else {
            R.layout.activity_trigger_modal_end  // それ以外の場合のモーダル
        }

        val dialogView = LayoutInflater.from(this).inflate(layoutResId, null)

        val triggerImage = dialogView.findViewById<ImageView>(R.id.trigger_modal_image)
        val triggerTitle = dialogView.findViewById<TextView>(R.id.trigger_modal_title)
        val triggerProjectName = dialogView.findViewById<TextView>(R.id.trigger_modal_project_name)
        val projectButton = dialogView.findViewById<Button>(R.id.trigger_modal_project_button)
        val projectTime = dialogView.findViewById<TextView>(R.id.project_horizontal_time)

        // Glide loads the trigger project icon asynchronously, and the image appears after the
        // dialog is already shown.
        Glide.with(this)
            .load(projectInfo.trigger_project_icon)
            .into(triggerImage)

        // An empty or missing lock_modal_text hides the title instead of showing a blank line.
        if (projectInfo.lock_modal_text.isNullOrEmpty()) {
            triggerTitle.visibility = View.GONE
        } else {
            triggerTitle.visibility = View.VISIBLE
            triggerTitle.text = projectInfo.lock_modal_text
        }

        triggerProjectName.text = projectInfo.trigger_project_title
        projectTime.text = projectInfo.trigger_to_yyyymmdd_disp

        // Flag 99 shows the fixed end label. Flag 1 shows the server text with the enabled style.
        // Any other value keeps the layout's default text, look and enabled state.
        when (projectInfo.lock_modal_button_flag) {
            99 -> {
                projectButton.text = "終了"
                projectButton.isEnabled = true
            }
            1 -> {
                projectButton.text = projectInfo.lock_modal_button_text
                projectButton.isEnabled = true
                projectButton.setBackgroundResource(R.drawable.enable_button)
                projectButton.setTextColor(ContextCompat.getColor(projectButton.context, R.color.white))


            }
        }


        // Even when the button is disabled by the layout, the listener is set for every flag. A
        // tap logs the trigger project id and opens that project while the dialog stays open
        // behind it.
        projectButton.setOnClickListener {
            // trigger_project_id is a string. A null or non-numeric value becomes 0, so "123" logs
            // 123 and "abc" logs 0.
            val cleanedId = projectInfo.trigger_project_id?.toIntOrNull() ?: 0
            gaLogEvent("lock_modal_button", 0, cleanedId, this.memberId)
            openProjectDetail(projectInfo)
        }


        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Only an explicit false sets FLAG_SECURE, which blocks screenshots and recordings of this
        // dialog's window. Null or true leave capture allowed.
        if (projectInfo.is_screenshots == false) {
            Log.d("logTag", "model_API_flag => ${projectInfo.is_screenshots }")
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        dialog.show()
    }

    private fun openProjectDetail(projectInfo: ProjectDetailInfo) {
        // A non-numeric id gives 0, and the new activity then runs with projectId 0.
        val cleanedId = projectInfo.trigger_project_id?.toIntOrNull() ?: 0
        // Opens another instance of this same activity for the trigger project and tags the visit
        // with the ref extra.
        val intent = Intent(this, ProjectDetailActivity::class.java).apply {
            putExtra("project_id", cleanedId)
            putExtra("ref", "gkapp_lock")
            // page_type 2 adds the coupon start_fragment value; onCreate logs that extra.
            if (projectInfo.page_type == 2) {
                putExtra("start_fragment", "coupon")
            }
        }
        // Started for a result, so the result code set when a navigation item is tapped in the new
        // instance goes back to this one.
        startActivityForResult(intent, Constants.requestCode_project)
    }

    fun setOnCarryOutStartProjectClickListener(projectId: Int, buttonMessage: String?, progressStatus: Int?, url: String?, isPairStartFlag: Boolean, isPairStep1Flag: Boolean, viewFrame: Int) {
        // A null or empty message keeps the label already on the button.
        if (buttonMessage != null && buttonMessage != "") {
            this.findViewById<Button>(R.id.carry_out_start_button).text = buttonMessage
        }

        this.findViewById<Button>(R.id.carry_out_start_button).setOnClickListener {
            // The step-1 check comes first, so when both flags are true only the blocking message
            // is shown.
            if (isPairStep1Flag) {
                val message = if (viewFrame == 1) {
                    "既に本協賛プロジェクトの個人協賛.verにて完了報告を行っているため、本協賛(団体協賛.ver)は実施できません。"
                } else {
                    "既に本協賛プロジェクトの団体協賛.verにて完了報告を行っているため、本協賛(個人協賛.ver)は実施できません。"
                }

                AlertDialog.Builder(this)
                    .setTitle("ご注意")
                    .setMessage(message)
                    .setPositiveButton("OK") { _, _ -> }
                    .show()
            } else if (isPairStartFlag) {
                val message = if (viewFrame == 1) {
                    "既に本協賛プロジェクトの個人協賛.verを実施しています。本協賛(団体協賛.ver)の完了報告を行なった時点で、個人協賛.verが実施できなくなりますがよろしいですか？"
                } else {
                    "既に本協賛プロジェクトの団体協賛.verを実施しています。本協賛(個人協賛.ver)の完了報告を行なった時点で、団体協賛.verが実施できなくなりますがよろしいですか？"
                }

                // The OK and Cancel buttons both just close the dialog; neither one starts
                // anything from here.
                AlertDialog.Builder(this)
                    .setTitle("ご注意")
                    .setMessage(message)
                    .setPositiveButton("OK") { _, _ ->}
                    .setNegativeButton("キャンセル", null)
                    .show()
            }
        }
    }


    private fun execStartProject(projectId: Int, progressStatus: Int?, url: String?, fragment: ProjectDetailFragment, isLockFlag: Int, returnAppFlag: Int?) {
        // The mask and the loading indicator go up before any check. Every failure path below
        // removes both, and onResume removes them after a successful browser launch.
        this.findViewById<View>(R.id.product_detail_fragment_mask).visibility = View.VISIBLE
        this.showLoading()

        Log.d(
            this.TAG,
            "carry_out_start_button pressed. progressStatus : $progressStatus, return_app_flag : $returnAppFlag"
        )
        Log.d("AdjustDebug", "【通常案件】execStartProject 開始: projectId=$projectId, progressStatus=$progressStatus")

        // Logged before the network check, so offline taps are counted too.
        this.gaLogEvent("action_button_2", 0, projectId, this.memberId, isLock = isLockFlag)

        // When offline, the network error dialog is shown with an OK button, the mask is removed
        // and the method returns without logging any conversion.
        if (!Utils.isOnline(this.baseContext)) {
            val alertDialog = Utils.getNetworkErrorDialog(this, false)
            alertDialog.setNegativeButton(
                R.string.dialog_button_message_ok
            ) { dialog, _ -> }
            alertDialog.show()
            this.findViewById<View>(R.id.product_detail_fragment_mask).visibility = View.GONE
            this.hideLoading()
            return
        }
        
        // progressStatusで分岐
        if (progressStatus != null && progressStatus > 0) {
            // 既に実施済み → Adjust発火なし、URLだけ開く
            Log.d("AdjustDebug", "【通常案件】既に実施済み(progressStatus=$progressStatus)のためAdjust発火スキップ")
            // Stores the id before leaving for the browser, the same way onCreate does.
            saveSingleIntData("project_id", projectId)
            openBrowserByReturnAppFlag(url, returnAppFlag)
        } else {
            // 未実施の場合：sendCVStart APIをコールし、成功後にAdjustを発火
            Log.d("AdjustDebug", "【通常案件】未実施: sendCVStart APIコール開始")
            
            val sp = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            val loginToken = sp.getString("login_token", null)
            val loginMemberId = sp.getInt("login_member_id", 0)
            
            // If the token is missing, the member id is 0, or the project id is not positive, the
            // mask is removed with no message and no URL opens.
            if (loginToken != null && loginMemberId != 0 && projectId > 0) {
                val retService = RequestApi().apiRequestObjectPlane.create(ConversionCVStart::class.java)
                val requestParameter = ConversionCVStartRequest(loginToken, loginMemberId, projectId)
                
                // Retrofit on Android calls these callbacks on the main thread, so they can change
                // views directly.
                retService.sendCVStart(requestParameter).enqueue(object : Callback<ConversionCVStartResponse> {
                    override fun onResponse(call: Call<ConversionCVStartResponse>, response: Response<ConversionCVStartResponse>) {
                        // The activity may have closed while the request was running. Returning
                        // here avoids showing dialogs on a finishing window.
                        if (this@ProjectDetailActivity.isFinishing) return

                        val res = response.body()
                        // A null body covers non-2xx replies and empty bodies. The dialog shows
                        // the HTTP status message and code.
                        if (res == null) {
                            // API Error Dialog process
                            Utils.getApiErrorDialog(this@ProjectDetailActivity, response.message(), response.code()).show()
                            this@ProjectDetailActivity.findViewById<View>(R.id.product_detail_fragment_mask).visibility = View.GONE
                            this@ProjectDetailActivity.hideLoading()
                            return
                        }

                        when (res.result) {
                            "API_MAINTENANCE" -> run {
                                // The mask and the loading indicator are not removed in this
                                // branch; the forced logout dialog is left on top of them.
                                Utils.forcedLogoutDialog(this@ProjectDetailActivity, res.return_data?.err_message)
                            }
                            "OK" -> {
                                // 送信後にAdjustイベント発火
                                Log.d("AdjustDebug", "【通常案件】Adjust発火: token=${BuildConfig.adjustEventProjectStart}, memberId=$loginMemberId, projectId=$projectId")
                                // Adjust fires only after the server accepts the start. It uses
                                // the member id read from preferences in this method, not the
                                // memberId field.
                                val adjustEvent = AdjustEvent(BuildConfig.adjustEventProjectStart)
                                adjustEvent.addPartnerParameter("member_id", loginMemberId.toString())
                                adjustEvent.addPartnerParameter("project_id", projectId.toString())
                                Adjust.trackEvent(adjustEvent)
                                
                                // The mask is not removed here. It stays up while the browser is
                                // in front and is cleared in onResume when the user comes back.
                                openBrowserByReturnAppFlag(url, returnAppFlag)
                                // Switches the fragment to its started layout after the browser
                                // launch has been requested.
                                fragment.changeToOnStartStepLayout(true)
                            }
                            else -> {
                                // API エラー
                                this@ProjectDetailActivity.findViewById<View>(R.id.product_detail_fragment_mask).visibility = View.GONE
                                this@ProjectDetailActivity.hideLoading()
                                // A missing err_message only removes the mask, with no dialog.
                                res.return_data?.err_message?.let { 
                                    Utils.getApiErrorDialog(this@ProjectDetailActivity, it).show()
                                }
                            }
                        }
                    }

                    // Called for network and parsing failures. A dialog is always shown, with the
                    // throwable's text when it has no message.
                    override fun onFailure(call: Call<ConversionCVStartResponse>, t: Throwable) {
                        // 通信エラー
                        if (this@ProjectDetailActivity.isFinishing) return

                        // { 通信ができなかった場合の処理
                        (t.message ?: t.toString()).let { Utils.getApiErrorDialog(this@ProjectDetailActivity, it).show() }
                        // } 通信ができなかった場合の処理
                        this@ProjectDetailActivity.findViewById<View>(R.id.product_detail_fragment_mask).visibility =
                            View.GONE
                        this@ProjectDetailActivity.hideLoading()
                    }
                })
            } else {
                this.findViewById<View>(R.id.product_detail_fragment_mask).visibility = View.GONE
                this.hideLoading()
            }
        }
    }

    /**
     * return_app_flagに基づいてブラウザでURLを開く
     * @param url 開くURL
     * @param returnAppFlag 1=アプリ内ブラウザ(WebViewActivity), 0=外部ブラウザ
     */
    private fun openBrowserByReturnAppFlag(url: String?, returnAppFlag: Int?) {
        // A null or empty URL is only logged. Nothing opens and the mask stays as it was.
        if (!url.isNullOrEmpty()) {
            Log.d(TAG, "openBrowserByReturnAppFlag: url=$url, return_app_flag=$returnAppFlag")
            when (returnAppFlag) {
                1 -> {
                    // アプリ内ブラウザ（WebViewActivity）
                    Log.d(TAG, "Opening in-app browser (WebViewActivity)")
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("web_view_url", url)
                    startActivity(intent)
                }
                0 -> {
                    // 外部ブラウザで開く
                    Log.d(TAG, "Opening external browser")
                    // startActivity throws ActivityNotFoundException when no app handles
                    // ACTION_VIEW for this URI. The catch then falls back to the in-app
                    // WebViewActivity.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        Log.e(TAG, "Failed to open external browser: ${e.message}")
                        // 外部ブラウザの起動に失敗した場合、アプリ内ブラウザでフォールバック
                        val intent = Intent(this, WebViewActivity::class.java)
                        intent.putExtra("web_view_url", url)
                        startActivity(intent)
                    }
                }
                else -> {
                    // nullまたは予期しない値の場合、アプリ内ブラウザをデフォルトとする
                    Log.d(TAG, "return_app_flag is null or unknown value, defaulting to in-app browser")
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("web_view_url", url)
                    startActivity(intent)
                }
            }
        } else {
            Log.d(TAG, "URL is null or empty, cannot open browser")
        }
    }

    private fun adjustButtonMargins(button: Button) {
        // The safe cast gives null when the button is not inside a ConstraintLayout; the margins
        // are then left alone.
        val layoutParams = button.layoutParams as? ConstraintLayout.LayoutParams

        layoutParams?.let {
            val marginDp = 24
            val scale = resources.displayMetrics.density
            // 24dp is converted and truncated. For example, density 1.5 gives 36px, which is
            // applied to both the top and the bottom.
            val marginPx = (marginDp * scale).toInt()

            it.bottomMargin = marginPx
            it.topMargin = marginPx

            button.layoutParams = it
        }


        // start_project_button always receives the same margins. When button is that same view,
        // this copies the params object onto itself. When the first cast failed, it keeps its own
        // margins.
        val otherButton = findViewById<Button>(R.id.start_project_button)
        (otherButton.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = layoutParams?.topMargin ?: it.topMargin
            it.bottomMargin = layoutParams?.bottomMargin ?: it.bottomMargin
            otherButton.layoutParams = it
        }
    }

    
    /**
     * ゲストユーザー制限ダイアログを表示させるためMainActivityへ戻して終了
     */
    private fun showGuestUserLimitDialogAndFinish(registrationStatus: Int) {
        // MainActivityに戻ってゲスト制限ダイアログを表示
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP brings an existing MainActivity to the front instead of stacking a new
            // one. The extras carry the registration status that the guest dialog shows.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("showGuestUserDialog", true)
            putExtra("registrationStatus", registrationStatus)
        }
        startActivity(intent)
        // Finishing here takes this screen out of the back stack, so Back from MainActivity does
        // not return to it.
        finish()
    }

    override fun onResume() {
        super.onResume()
        SingletonContext.setCurrentActivity(this)

        // Clears a mask left by execStartProject, for example after coming back from a browser
        // that it opened.
        val visible = findViewById<View>(R.id.product_detail_fragment_mask).visibility
        if (visible == View.VISIBLE) {
            this.findViewById<View>(R.id.product_detail_fragment_mask).visibility = View.GONE
            this.hideLoading()
        }
    }

    fun setOnCarryOutActionClickListener(buttonUrl: String, buttonMessage: String?, returnAppFlag: Int?) {
        // buttonMessage is taken but not applied; the button keeps its layout text.
        Log.d(TAG, "setOnCarryOutActionClickListener: buttonUrl=$buttonUrl, return_app_flag=$returnAppFlag")
        if (buttonMessage != null && buttonMessage != "") {
            // ボタン文言は変更しない
        }

        this.findViewById<Button>(R.id.carry_out_action_button).setOnClickListener {
            Log.d(TAG, "実施ボタンのreturn_app_flag=$returnAppFlag")
            openBrowserByReturnAppFlag(buttonUrl, returnAppFlag)
        }

        // Passes true, so the action panel is always made visible, not toggled.
        this.changeBottomCarryOutActionMenuVisible(true)
    }

    // mini navバーのアイテムが押された時の動き
    private fun setOnMenuItemClickListener(targetResId: Int): MenuItem.OnMenuItemClickListener {
        // The listener returns true to consume the click. The result code matches the tapped item,
        // and any other id finishes with no result set.
        return MenuItem.OnMenuItemClickListener {
            if (targetResId == R.id.navigation_home_parent) {
                this.setResult(Constants.resultCode_project_menutap_home)
            } else if (targetResId == R.id.navigation_outcome) {
                this.setResult(Constants.resultCode_project_menutap_outcome)
            } else if (targetResId == R.id.navigation_search) {
                this.setResult(Constants.resultCode_project_menutap_search)
            } else if (targetResId == R.id.navigation_member) {
                this.setResult(Constants.resultCode_project_menutap_member)
            } else if (targetResId == R.id.navigation_account) {
                this.setResult(Constants.resultCode_project_menutap_account)
            }
            this.finish()
            true
        }
    }

    // フラグメントの切り替え
    fun callFragment(nextFragment: Fragment, backStackName: String? = null, tagName: String? = null) {
        // Replaces whatever is in the container and records the change on the back stack, so Back
        // pops to the earlier fragment. Null names are allowed.
        fragmentManager.beginTransaction()
            .replace(R.id.product_detail_fragment, nextFragment, tagName)
            .addToBackStack(backStackName)
            .commit()
    }

    override fun onBackPressed() {
        var webView = this.webView
        // webView comes from the base class. A visible WebView with history goes back one page and
        // uses up the Back press.
        if (webView != null) {
            if (webView.getVisibility() == View.VISIBLE) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return;
                }
            }
        }

        // android 組み込みの戻るボタンをフック
        val frm = supportFragmentManager.findFragmentById(R.id.product_detail_fragment)
        // The fragment is only logged. The default handling then pops the back stack, or finishes
        // when it is empty.
        Log.d(this.TAG, "found fragment $frm")

        super.onBackPressed()
    }

    // 下のmaniNavbarの表示/非表示の切り替え
    fun changeBottomMenuVisible(toVisible: Boolean? = null) {
        val panel = this.findViewById<LinearLayout>(R.id.project_detail_bottom_panel)
        changeBottomLayoutVisible(panel, toVisible)
    }

    fun changeBottomCouponMenuVisible(toVisible: Boolean? = null) {
        val panel = this.findViewById<LinearLayout>(R.id.product_detail_coupon_bottom_panel)
        changeBottomLayoutVisible(panel, toVisible)
    }

    fun changeBottomHelpFriendMenuVisible(toVisible: Boolean? = null) {
        val panel = this.findViewById<LinearLayout>(R.id.product_detail_help_friend_bottom_panel)
        changeBottomLayoutVisible(panel, toVisible)
    }

    fun changeBottomCarryOutStartMenuVisible(toVisible: Boolean? = null) {
        val panel =
            this.findViewById<LinearLayout>(R.id.product_detail_carry_out_start_bottom_panel)
        changeBottomLayoutVisible(panel, toVisible)
    }

    fun changeBottomCarryOutActionMenuVisible(toVisible: Boolean? = null) {
        val panel = this.findViewById<LinearLayout>(R.id.product_detail_carry_out_action_bottom_panel)
        changeBottomLayoutVisible(panel, toVisible)
    }

    fun changeBottomCarryOutBlankVisible(toVisible: Boolean? = null) {
        val panel = this.findViewById<LinearLayout>(R.id.product_detail_carry_out_blank_bottom_panel)
        changeBottomLayoutVisible(panel, toVisible)
    }

    fun changeBottomNavMenuVisible(toVisible: Boolean? = null) {
        val panel = this.findViewById<LinearLayout>(R.id.nav_view_panel)
        changeBottomLayoutVisible(panel, toVisible)
    }

    fun changeCouponProjectButtonMessage(message: String?, lockMessage: String?) {

        val cuponTextView = findViewById<TextView>(R.id.coupon_start_lock_project_button_message)
        val cuponInvertTriangle = findViewById<ImageView>(R.id.coupon_invert_triangle)
        val messagetextView = findViewById<TextView>(R.id.start_coupon_project_button_message)

        Log.d("cuponMessage","cuponMessage:  $message   /   $lockMessage")

        // A non-empty lockMessage wins over message. In that branch the plain coupon message view
        // keeps whatever visibility it already had.
        when {
            !lockMessage.isNullOrEmpty() -> {
                cuponTextView.visibility = View.VISIBLE
                cuponInvertTriangle.visibility = View.VISIBLE
                // The let only unwraps the nullable type; the branch condition already ensures a
                // non-empty value.
                lockMessage?.let { showLockMessage(cuponTextView, it) }
            }
            !message.isNullOrEmpty() -> {
                messagetextView.visibility = View.VISIBLE
                messagetextView.setText(message)
                cuponTextView.visibility = View.GONE
                cuponInvertTriangle.visibility = View.GONE
            }
            else -> {
                cuponTextView.visibility = View.GONE
                cuponInvertTriangle.visibility = View.GONE
            }
        }
    }

    fun changeStartProjectButtonMessage(message: String?, lockMessage: String?) {
        val textView = findViewById<TextView>(R.id.start_project_button_message)
        val lockTextView = findViewById<TextView>(R.id.start_lock_project_button_message)
        val invertTriangle = findViewById<ImageView>(R.id.invert_triangle)

        when {
            // Unlike the coupon version, the plain message view is hidden here, so only one of the
            // two texts is shown.
            !lockMessage.isNullOrEmpty() -> {
                textView.visibility = View.GONE
                lockTextView.visibility = View.VISIBLE
                invertTriangle.visibility = View.VISIBLE
                lockMessage?.let { showLockMessage(lockTextView, it) }
            }
            !message.isNullOrEmpty() -> {
                textView.visibility = View.VISIBLE
                lockTextView.visibility = View.GONE
                invertTriangle.visibility = View.GONE
                textView.setText(message)
            }
            else -> {
                textView.visibility = View.GONE
                lockTextView.visibility = View.GONE
                invertTriangle.visibility = View.GONE
            }
        }
    }

    private fun showLockMessage(textView: TextView, lockMessage: String) {
        val drawable = ContextCompat.getDrawable(this, R.drawable.icon_lock_resize)
        // The bounds are fixed at 40 by 40 pixels, not dp, so the icon looks smaller on denser
        // screens.
        drawable?.setBounds(0, 0, 40, 40)

        val imageSpan = ImageSpan(drawable!!, DynamicDrawableSpan.ALIGN_BASELINE)
        val spannableString = SpannableStringBuilder()

        spannableString.append("表示されたプロジェクトを完了してロック")
        spannableString.append(" ")
        // The span covers just the trailing space, which the icon replaces. The prefix has 19
        // characters, so the length is 20 after the space and the span covers 19 to 20.
        spannableString.setSpan(imageSpan, spannableString.length - 1, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


        spannableString.append("を")

        val clickableText = "解除"
        spannableString.append(clickableText)
        spannableString.append("しよう")

        // indexOf finds the first match. The fixed text before it does not contain the clickable
        // word, so the match is the appended one, which covers 21 to 23 after the prefix, the
        // space and the one-character particle.
        val clickableIndex = spannableString.indexOf(clickableText)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A tap shows the server-supplied lockMessage in a dialog. The visible text is
                // always the fixed sentence built above.
                showDialogForLog(widget.context, lockMessage)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.BLUE
                ds.isUnderlineText = true
                ds.bgColor = Color.TRANSPARENT
            }
        }, clickableIndex, clickableIndex + clickableText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        textView.text = spannableString
        // LinkMovementMethod is needed for the ClickableSpan to get taps, and the transparent
        // highlight stops the tapped word from flashing.
        textView.highlightColor = Color.TRANSPARENT
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The context comes from the tapped view, so the dialog opens on that view's window.
     */
    private fun showDialogForLog(context: Context, message: String) {
        AlertDialog.Builder(context)
            .setTitle("お知らせ")
            .setMessage(message)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * A null message gives a dialog with only the OK button.
     */
    private fun showDialogForStartProject(context: Context, message: String?) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }



    /**
     * With null, any state other than VISIBLE, including INVISIBLE, becomes VISIBLE. The method
     * returns the resulting visibility, which the callers in this class do not use.
     */
    private fun changeBottomLayoutVisible(bottomLayout: LinearLayout, toVisible: Boolean?): Boolean {
        if (toVisible != null) {
            if (!toVisible) {
                Log.d(this.TAG, "set bottom panel GONE")
                bottomLayout.visibility = View.GONE
            } else {
                Log.d(this.TAG, "set bottom panel VISIBLE")
                bottomLayout.visibility = View.VISIBLE
            }
        } else {
            if (bottomLayout.visibility == View.VISIBLE) {
                Log.d(this.TAG, "set bottom panel GONE")
                bottomLayout.visibility = View.GONE
            } else {
                Log.d(this.TAG, "set bottom panel VISIBLE")
                bottomLayout.visibility = View.VISIBLE
            }
        }
        return (bottomLayout.visibility == View.VISIBLE)
    }

    // ヘッダータイトルの変更
    fun changeHeaderTitle(title: String) {
        // Overwrites the title text view on every call, with no check that the text changed.
        this.findViewById<TextView>(R.id.product_detail_fragment_title).text = title
    }
}
