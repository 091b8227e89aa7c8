/*
 * Hosts the main screen: a navigation host with a bottom tab bar, plus side icons for the to-do
 * list, news, an outcome badge and a game entry. It also routes deep-link and push-notification
 * extras to destinations or to other activities. onCreate reads shared preferences (guest flag,
 * registration status, member id, any flag, game URL) to decide which icons show and which screens
 * a guest may reach. Blocked guest attempts set shouldShowGuestDialogOnResume, which onResume
 * consumes to show a registration or login dialog after a short delay. onResume also resyncs the
 * selected tab with the current destination and re-checks the any flag through an API call whose
 * result feeds updateGameIconSettings. Programmatic tab changes go through
 * setBottomNavSelectedItemWithoutListener, so the tab listener's analytics and navigation do not
 * fire for them.
 */
package com.garroren

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import com.bolaware.viewstimerstory.Momentz
import com.garroren.common.UuidHelper
import com.garroren.models.member.MemberStudentCardCheck
import com.garroren.models.member.MemberStudentCardCheckRequest
import com.garroren.models.member.MemberStudentCardCheckResponse
import com.garroren.models.other.NavNotification
import com.garroren.models.other.NavNotificationRequest
import com.garroren.models.other.NavNotificationResponse
import com.garroren.ui.WebViewActivity
import com.garroren.ui.nav.home.HomeMemberFragment
import com.garroren.ui.nav.home.HomeParentFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import java.net.URLDecoder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : BaseActivity() {

    //Log
    val LOG_ACTIVITY = javaClass.name

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Loaded from "login_member_id" in onCreate, with 0 when the key is absent, and sent as the
     * value of every analytics event logged in this class.
     */
    private var memberId: Int = 0

    /**
     * Public and never assigned within this class; when true, onBackPressed starts a fresh
     * MainActivity and finishes this one instead of the default back handling.
     */
    var onBackMyPageFlag = false

    //story
    private var storyController: Momentz? = null

    /**
     * Handles every bottom-tab tap. It closes a running or paused game view, clears the game icon
     * highlight, logs a per-tab analytics event and navigates. Returning true lets the tapped item
     * show as selected. Returning false, as done for guests on gated tabs and for unknown ids,
     * leaves the previous item highlighted. onCreate installs it after setupWithNavController, so
     * it replaces the library's own selection handling.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        Log.d(MainActivity::class.java.name, "navigation onclick test ${item.itemId}")

        // ゲームWebViewが起動中（または一時停止中）なら閉じる
        if (isGameWebViewMode() || isGameWebViewPaused()) {
            // This runs before the when, so every tap leaves the game view, including taps that
            // are then refused for guests.
            closeGameWebView()
        }
        // ゲームアイコンの選択状態をリセット
        setGameIconSelected(false)

        when (item.itemId) {
            R.id.navigation_home_parent-> {
                gaLogEvent("home_bottomnav", 0, 0, value = memberId)
                // HomeParentFragmentかどうかを確認して処理を分岐
                val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    ?.childFragmentManager?.fragments?.get(0)

                // A second tap on an already showing home asks it to scroll to the top. navigate
                // is called only when scrollToTopInCurrentPage returns false, meaning no scroll
                // happened.
                if (fragment is HomeParentFragment) {
                    // すでにNavigation_home_parentが開かれている場合はTOPに戻す
                    val scrolled = fragment.scrollToTopInCurrentPage()
                    if (!scrolled) {
                        // スクロール不要の場合は通常通りナビゲート
                        navController.navigate(R.id.navigation_home_parent)
                    }
                } else {
                    // それ以外のページからHome_parentを開こうとした場合はそのまま遷移
                    navController.navigate(R.id.navigation_home_parent)
                }
                Log.d(MainActivity::class.java.name, "navigation_home_parent onclick test $fragment")
            }
            R.id.navigation_outcome -> {
                gaLogEvent("result_bottomnav", 0, 0, value = memberId)
                // プリファレンスから是非参加（仮申し込み）ユーザーかどうかを確認
                val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                // Guest (pre-registered) users cannot open the outcome tab. registration_status 0
                // gets the account-registration dialog and 1 or 2 gets the login dialog. Any other
                // value shows nothing, but the tap is still refused.
                val isGuestUser = prefs.getBoolean("is_guest_user", false)

                if (isGuestUser) {
                    // 登録状況に応じてダイアログを出し分け
                    val registrationStatus = prefs.getInt("registration_status", 0)
                    if (registrationStatus == 0) {
                        // registration_status=0の場合
                        showGuestUserLimitDialog()
                    } else if (registrationStatus == 1 || registrationStatus == 2) {
                        // registration_status=1または2の場合
                        showLoginRequiredDialog()
                    }
                    // Refusing the selection keeps the previous tab highlighted, because no
                    // navigation happened.
                    return@OnNavigationItemSelectedListener false
                }

                navController.navigate(R.id.navigation_outcome)
            }
            R.id.navigation_search -> {
                gaLogEvent("search_bottomnav", 0, 0, value = memberId)
                navController.navigate(R.id.navigation_search)
            }
            R.id.navigation_member -> {
                gaLogEvent("member_bottomnav", 0, 0, value = memberId)
                // プリファレンスから是非参加（仮申し込み）ユーザーかどうかを確認
                val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                // Applies the same guest gate and dialog choice as the outcome tab, here to the
                // member tab.
                val isGuestUser = prefs.getBoolean("is_guest_user", false)

                if (isGuestUser) {
                    // 登録状況に応じてダイアログを出し分け
                    val registrationStatus = prefs.getInt("registration_status", 0)
                    if (registrationStatus == 0) {
                        // registration_status=0の場合
                        showGuestUserLimitDialog()
                    } else if (registrationStatus == 1 || registrationStatus == 2) {
                        // registration_status=1または2の場合
                        showLoginRequiredDialog()
                    }
                    return@OnNavigationItemSelectedListener false
                }

                navController.navigate(R.id.navigation_member)
            }
            R.id.navigation_account -> {
                gaLogEvent("account_bottomnav", 0, 0, value = memberId)
                navController.navigate(R.id.navigation_account)
            }
            else -> {
                // Ids outside the five handled tabs are refused, so the selection does not change.
                return@OnNavigationItemSelectedListener false
            }
        }
        true
    }

    /**
     * Set in onCreate when a guest's launch target is blocked. onResume clears it and shows the
     * matching dialog 200 ms later, so the prompt appears over the home screen the guest was
     * redirected to.
     */
    private var shouldShowGuestDialogOnResume = false
    /**
     * Wall-clock ms when the last any-flag check passed the debounce. Starting at 0 means the
     * first call always passes.
     */
    private var lastAnyFlagCheckTime: Long = 0
    /**
     * Example: a check passing at 10 000 ms blocks a resume at 12 500 ms (2 500 < 3 000); a resume
     * at 13 000 ms runs, since 3 000 is not less than 3 000.
     */
    private val anyFlagCheckMinInterval = 3000L // 3秒以内の重複チェックを防ぐ

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = Firebase.analytics

        setContentView(R.layout.activity_main)

        // プリファレンスから是非参加（仮申し込み）ユーザーかどうかを確認
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Read before any click listener is created, because every analytics call captures
        // memberId.
        memberId = prefs.getInt("login_member_id", 0)
        val isGuestUser = prefs.getBoolean("is_guest_user", false)
        val guestToken = prefs.getString("guest_token", null)


        // デバイス情報をログ出力
        logDeviceInfo()

        // ゲストユーザー制限ダイアログの表示判定
        if (intent.getBooleanExtra("showGuestUserDialog", false)) {
            // Removing the extra means later reads of this same intent object do not show the
            // dialog again.
            intent.removeExtra("showGuestUserDialog") // 二重表示防止
            // 遅延表示フラグをクリア
            shouldShowGuestDialogOnResume = false
            // A registrationStatus extra on the intent takes precedence over the stored
            // preference, which is only the fallback when the extra is absent.
            val registrationStatus = intent.getIntExtra("registrationStatus", prefs.getInt("registration_status", 0))
            if (registrationStatus == 0) {
                showGuestUserLimitDialog()
            } else if (registrationStatus == 1 || registrationStatus == 2) {
                showLoginRequiredDialog()
            }
        }

        // ボトムナビゲーションを表示
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        navView.visibility = View.VISIBLE

        // ログイン後に開くページ（URLスキーム）
        val pageAfterLogin = intent.getStringExtra("page_after_login")

        // 是非参加（仮申し込み）ユーザーの制限URLかチェック
        if (isGuestUser && pageAfterLogin != null && isRestrictedUrl(pageAfterLogin)) {
            shouldShowGuestDialogOnResume = true
        } else {
            // openPageAfterLoginを呼び出し
            openPageAfterLogin()
        }


        // A home_start_flag of 1 marks a launch carrying routing extras (push or URL scheme). The
        // flag and web_view_url are removed after use so a reused intent is not routed twice.
        val homeStartFlag = intent.getIntExtra("home_start_flag",0)
        val startFragment = intent.getStringExtra("start_fragment")

        // Declared as a var because the guest check after the nav controller setup may replace it
        // with home.
        var startNavigation = intent.getIntExtra("start_navigation", 0)

        // Collects arguments for the startNavigation destination. It is only navigated with once
        // the nav controller and listener are set up, and it stays empty when homeStartFlag is not
        // 1.
        val bundleRef = Bundle()

        // 通知プッシュ等から遷移させる場合
        if (homeStartFlag == 1) {
            // 2回以上処理しないようnullへ
            intent.removeExtra("home_start_flag")

            val push_web_url = intent.getStringExtra("web_view_url")
            if (!push_web_url.isNullOrEmpty()) {

                intent.removeExtra("web_view_url")

                // WebViewActivityへ
                val webViewIntent = Intent(application, WebViewActivity::class.java)
                webViewIntent.putExtra("web_view_url", push_web_url)
                // The WebViewActivity opens on top of whatever tab navigation follows below, so
                // one intent can trigger both.
                startActivity(webViewIntent)
            }

            if (startNavigation > 0) {

                // 通知プッシュからoutcomeへ
                val outcome_tab = intent.getIntExtra("outcome_tab",-1)
                // The default of -1 means the extra is absent; only 0 or higher is forwarded as
                // outcome_tab.
                if (outcome_tab >=0) {
                    bundleRef.putInt("outcome_tab",outcome_tab)
                }

                // Search-result launches copy the query fields into the bundle. Missing string
                // extras become null entries, search_type and search_sort default to 0, and
                // search_result_direct defaults to true.
                if (startNavigation == R.id.navigation_search_result) {
                    //SearchResultFragmentにbundleでparamを送る
                    bundleRef.putString("search_campaign_id",intent.getStringExtra("search_campaign_id"))
                    bundleRef.putString("search_category_id",intent.getStringExtra("search_category_id"))
                    bundleRef.putString("search_save_info_id",intent.getStringExtra("search_save_info_id"))
                    bundleRef.putString("search_feature_id",intent.getStringExtra("search_feature_id"))
                    bundleRef.putInt("search_type",intent.getIntExtra("search_type",0))
                    bundleRef.putString("search_word",intent.getStringExtra("search_word"))
                    bundleRef.putInt("search_sort",intent.getIntExtra("search_sort",0))
                    bundleRef.putBoolean("search_result_direct",intent.getBooleanExtra("search_result_direct",true))
                    Log.d("Main navsearch direct","${bundleRef}")
                }

                // The referrer fields are forwarded for every startNavigation target, not just
                // search.
                bundleRef.putString("urlscheme_referrer_string",intent.getStringExtra("urlscheme_referrer_string"))
                bundleRef.putString("urlscheme_referrer_target",intent.getStringExtra("urlscheme_referrer_target"))
                bundleRef.putString("urlscheme_referrer_segment",intent.getStringExtra("urlscheme_referrer_segment"))

                Log.d("directOpen","${bundleRef}")

                if (startNavigation == R.id.navigation_outcome) {
                    // setOutcomeFragment(true) is called only when the outcome tab itself is the
                    // launch target.
                    setOutcomeFragment(true)
                }
            } else {
                // With no startNavigation but a start_fragment name, the target is
                // ProjectDetailActivity. A guest gets the registration-status dialog instead, and
                // nothing opens.
                if (startFragment != null) {
                    // プリファレンスから是非参加（仮申し込み）ユーザーかどうかを確認
                    val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                    val isGuestUser = prefs.getBoolean("is_guest_user", false)

                    if (isGuestUser) {
                        // 登録状況に応じてダイアログを出し分け
                        val registrationStatus = prefs.getInt("registration_status", 0)
                        if (registrationStatus == 0) {
                            // registration_status=0の場合
                            showGuestUserLimitDialog()
                        } else if (registrationStatus == 1 || registrationStatus == 2) {
                            // registration_status=1または2の場合
                            showLoginRequiredDialog()
                        }
                        // 是非参加ユーザーの場合はProjectDetailActivityを開かない
                    } else {
                        // ProjectDetailActivityへ遷移(通常ユーザーの場合のみ)
                        val intentDemand = Intent(application, ProjectDetailActivity::class.java)
                        intentDemand.putExtra("start_fragment",startFragment)
                        intentDemand.putExtra("project_id",intent.getIntExtra("project_id",0))
                        intentDemand.putExtra("urlscheme_referrer_string",intent.getStringExtra("urlscheme_referrer_string"))
                        intentDemand.putExtra("urlscheme_referrer_target",intent.getStringExtra("urlscheme_referrer_target"))
                        intentDemand.putExtra("urlscheme_referrer_segment",intent.getStringExtra("urlscheme_referrer_segment"))
                        Log.d("directOpen","${intentDemand.extras}")
                        // The result arrives in onActivityResult under requestCode_project, where
                        // ProjectDetailActivity's menu-tap result codes are mapped to tabs.
                        startActivityForResult(intentDemand,Constants.requestCode_project)

                    }
                }
            }
        }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home_parent, R.id.navigation_outcome, R.id.navigation_account, R.id.navigation_member, R.id.navigation_search
            )
        )
        // setupWithNavController installs its own selection listener. The next call replaces it
        // with mOnNavigationItemSelectedListener, so taps pass through guest gating and analytics.
        // Swapping the two calls would leave the library's listener active.
        navView.setupWithNavController(navController)

        // ボトムナビゲーションの選択時のリスナーを設定
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        // 是非参加ユーザーの場合の制限ページチェック
        if (startNavigation > 0) {
            // Guests launched toward outcome, outcome demand, member or student card upload are
            // sent to home instead. bundleRef is still passed, and the dialog waits for onResume.
            if (isGuestUser && (startNavigation == R.id.navigation_outcome ||
                        startNavigation == R.id.navigation_outcome_demand ||
                        startNavigation == R.id.navigation_member ||
                        startNavigation == R.id.navigation_outcome_demand_student_card_upload)) {
                // 制限ページへの遷移を試みた場合、ダイアログを表示して Home に遷移
                shouldShowGuestDialogOnResume = true
                startNavigation = R.id.navigation_home_parent
            }
            navController.navigate(startNavigation, bundleRef)
        }

        // やることリストのレイアウト
        val taskCheckLayout = findViewById<FrameLayout>(R.id.task_check_layout)
        // Read once here. The game click listener below keeps this value until
        // updateGameIconSettings rebinds the listener with a newer URL.
        val owProjectUrl = prefs.getString("ow_project_url", null)

        if (isGuestUser) {
            // 是非参加（仮申し込み）ユーザーの場合、やることリストを非表示に
            taskCheckLayout.visibility = View.GONE
        } else {
            // タップでやることリストへ遷移
            taskCheckLayout.visibility = View.VISIBLE
            // The game is paused, not closed, so the back key or back arrow can bring it back
            // (both call resumeGameWebView when isGameWebViewPaused).
            taskCheckLayout.setOnClickListener {
                gaLogEvent("todolist_globalnav", 0, 0, value = memberId)
                // ゲームWebViewが起動中なら一時停止
                if (isGameWebViewMode()) {
                    pauseGameWebView()
                }
                navigateListener(R.id.navigation_task, navController)
            }
        }

        // ゲームアイコンのレイアウト
        val bottomMenuGame = findViewById<FrameLayout>(R.id.bottom_menu_game)
        // A missing value defaults to 1 and is treated as unaffiliated, so the game icon is shown.
        // Example: no stored flag gives 1, so isUnaffiliatedUser is true.
        val apiAnyFlag = prefs.getInt("login_any_flag", 1)
        // 保存値がない場合は未所属ユーザーとして扱う（デフォルト値1）
        val isUnaffiliatedUser = (apiAnyFlag == 1)

        // Guests see the icon, but tapping it only prompts. Unaffiliated users reach the game
        // through the student card check. Anyone else has the icon hidden. updateGameIconSettings
        // repeats this same three-way decision later.
        if (isGuestUser) {
            // 是非参加ユーザーの場合：アイコンは常に表示、クリックでプロンプト
            bottomMenuGame.visibility = View.VISIBLE
            bottomMenuGame.setOnClickListener {
                gaLogEvent("game_bottomnav", 0, 0, value = memberId)
                // 是非参加（仮申し込み）ユーザーの場合、登録状況をプロンプト
                val registrationStatus = prefs.getInt("registration_status", 0)
                // Statuses outside 0, 1 and 2 match no branch, so the tap shows nothing.
                when (registrationStatus) {
                    0 -> showGuestUserLimitDialog()
                    1, 2 -> showLoginRequiredDialog()
                }
            }
        } else if (isUnaffiliatedUser) {
            // 未所属ユーザーの場合のみ表示
            bottomMenuGame.visibility = View.VISIBLE

            bottomMenuGame.setOnClickListener {
                gaLogEvent("game_bottomnav", 0, 0, value = memberId)

                // 学生証登録状態をチェックし、登録済みの場合のみゲームを表示
                checkStudentCardAndShowGame(owProjectUrl)
            }
        } else {
            // 所属ユーザーの場合は非表示
            bottomMenuGame.visibility = View.GONE
        }

        // お知らせアイコンのレイアウト
        val newsViewLayout = findViewById<FrameLayout>(R.id.news_view_layout)
        if (isGuestUser) {
            // 是非参加（仮申し込み）ユーザーの場合、通知アイコンを非表示に
            newsViewLayout.visibility = View.GONE
        } else {
            newsViewLayout.visibility = View.VISIBLE
            newsViewLayout.setOnClickListener {
                gaLogEvent("notification_globalnav", 0, 0, value = memberId)
                // ゲームWebViewが起動中なら一時停止
                if (isGameWebViewMode()) {
                    pauseGameWebView()
                }
                navigateListener(R.id.navigation_news, navController)
            }
        }

        // student_card_go_back_target付きで開始した場合
        if (intent.getStringExtra("student_card_go_back_target") != null) {
            if (isGuestUser) {
                // 学生証登録は是非参加（仮申し込み）ユーザーには表示しない
                // 代わりにHomeに遷移してダイアログを表示
                navController.navigate(R.id.navigation_home_parent)
                shouldShowGuestDialogOnResume = true
            } else {
                navController.navigate(R.id.navigation_outcome_demand_student_card_upload)
            }
        }

        // お知らせアイコンの設定
        val activity = this
        checkAndReplaceNewsIcon(prefs, activity)

        // ニュースアイコンのポーリング開始（初回起動時のみ）
        if (savedInstanceState == null) {
            Log.d("API_CALL_CHECK", "【MainActivity】初回起動 - startNewsLooper実行")
            startNewsLooper(activity, prefs, LOG_ACTIVITY)
        }

        // outcomeメニューの未読表示設定
        val isNewestOutcomeViewed = prefs.getBoolean("newest_outcome_viewed", false)
        // The badge shows only for non-guests who have not yet viewed the newest outcome. Guests
        // and readers both get GONE.
        findViewById<FrameLayout>(R.id.bottom_menu_outcome).visibility = if (isGuestUser) View.GONE else if (isNewestOutcomeViewed) View.GONE else View.VISIBLE

        // outcomeメニューのOnClickListener
        findViewById<FrameLayout>(R.id.bottom_menu_outcome).setOnClickListener {
            // メニューのレイアウトを非表示
            findViewById<FrameLayout>(R.id.bottom_menu_outcome).visibility = View.GONE
            // 既読状態を保存
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
                .putBoolean("newest_outcome_viewed", true).apply()
            // 画面を遷移
            val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            // Navigates directly rather than through the tab listener, so no tab analytics event
            // is logged. Guests never reach this because the badge is GONE for them.
            navController.navigate(R.id.navigation_outcome)
        }
    }

    // テスト用ブラウザをWebViewで開く
    private fun onLongClickOpenTestBrowser(v: View): Boolean{
        // Shows the web_layout WebView and hands this bundled asset URL to Utils.activateWebView.
        // Returning true consumes the long click.
        val cychagram_url = "file:///android_asset/test_open_browser.html"
        val className = ""
        val postData = 0
        val url = cychagram_url

        val webViewLayout = findViewById<WebView>(R.id.web_layout)
        webViewLayout.visibility = View.VISIBLE

        Utils.activateWebView(webViewLayout,url,this,true, className, postData, this)
        return true
    }


    override fun onStart() {
        // The frame animation restarts every time the activity becomes visible, for non-guests
        // only. The outcome icon's background must be an AnimationDrawable, or the cast fails.
        super.onStart()
        // 是非参加ユーザー以外の場合のみアニメーションを開始
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val isGuestUser = prefs.getBoolean("is_guest_user", false)
        if (!isGuestUser) {
            val outcomeButton : ImageView = findViewById(R.id.nav_outcome_icon_animation)
            var animation = outcomeButton?.background as AnimationDrawable
            animation.start()
        }
    }

    private fun openPageAfterLogin() {
        // 新たに追加されたインテントをチェック
        val pageAfterLogin = intent.getStringExtra("page_after_login")

        // プリファレンスから是非参加（仮申し込み）ユーザーかどうかを確認
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val isGuestUser = prefs.getBoolean("is_guest_user", false)

        // ProjectDetailActivity起動処理（最優先）
        if (pageAfterLogin != null) {
            // ProjectDetailActivity起動URLをチェック
            // 是非参加（仮申し込み）ユーザーの場合はProjectDetailActivityを開かない
            val projectPattern = "garroren://sm/001/\\d+.*".toRegex()
            if (projectPattern.matches(pageAfterLogin)) {
                if (isGuestUser) {
                    // 是非参加ユーザーの場合は何もしない
                    return
                }
                val projectId = pageAfterLogin.replace("garroren://sm/001/", "").takeWhile { it.isDigit() }.toInt()
                val intent = Intent(this, ProjectDetailActivity::class.java)
                intent.putExtra("project_id", projectId)
                startActivity(intent)
                return
            }

            // ProjectDetailActivity（detail）起動URLをチェック
            // 是非参加（仮申し込み）ユーザーの場合はProjectDetailActivityを開かない
            val demandPattern = "garroren://sm/004/\\d+.*".toRegex()
            if (demandPattern.matches(pageAfterLogin)) {
                if (isGuestUser) {
                    // 是非参加ユーザーの場合は何もしない
                    return
                }
                // The parsing is the same as for sm/001, but start_fragment "detail" asks
                // ProjectDetailActivity to open on its detail page.
                val projectId = pageAfterLogin.replace("garroren://sm/004/", "").takeWhile { it.isDigit() }.toInt()
                val intent = Intent(this, ProjectDetailActivity::class.java)
                intent.putExtra("project_id", projectId)
                // detailから開始
                intent.putExtra("start_fragment", "detail")
                startActivity(intent)
                return
            }
        }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        // These use startsWith, so trailing paths or queries still match here, unlike the exact
        // comparisons in isRestrictedUrl.
        if (pageAfterLogin != null && pageAfterLogin.startsWith("garroren://iv/001")) {
            if (isGuestUser) {
                // 是非参加ユーザーの場合は何もしない
            } else {
                navController.navigate(R.id.navigation_outcome_demand)
                // The tab is synced without the listener, so outcome is highlighted without a
                // second navigation or analytics event.
                setBottomNavSelectedItemWithoutListener(R.id.navigation_outcome)
            }

        } else if (pageAfterLogin != null && pageAfterLogin.startsWith("garroren://pr/006")) {
            // 学生証登録
            if (isGuestUser) {
                // 是非参加ユーザーの場合は何もしない
            } else {
                navController.navigate(R.id.navigation_outcome_demand_student_card_upload)
                setBottomNavSelectedItemWithoutListener(R.id.navigation_outcome)
            }

        } else if (pageAfterLogin != null && pageAfterLogin.startsWith("garroren://ov/001")) {
            if (isGuestUser) {
                // 是非参加ユーザーの場合は何もしない
            } else {
                // outcome_tab=0で開く
                val bundle = Bundle()
                // outcome_tab 0 selects the first outcome tab; ov/002 below passes 1 instead.
                bundle.putInt("outcome_tab", 0)
                navController.navigate(R.id.navigation_outcome, bundle)
                setBottomNavSelectedItemWithoutListener(R.id.navigation_outcome)
            }
        } else if (pageAfterLogin != null && pageAfterLogin.startsWith("garroren://ov/002")) {
            if (isGuestUser) {
                // 是非参加ユーザーの場合は何もしない
            } else {
                // outcome_tab=1で開く
                val bundle = Bundle()
                bundle.putInt("outcome_tab", 1)
                navController.navigate(R.id.navigation_outcome, bundle)
                setBottomNavSelectedItemWithoutListener(R.id.navigation_outcome)
            }

        } else if (pageAfterLogin != null && pageAfterLogin.startsWith("garroren://webview")) {
            // url パラメータのURLをWebViewActivityで開く
            var targetUrl: String? = null

            // クエリパラメータからurlを取得
            val urlParamIndex = pageAfterLogin.indexOf("?url=")
            if (urlParamIndex != -1) {
                // ?url=以降の部分を取得
                targetUrl = pageAfterLogin.substring(urlParamIndex + 5)
                // URLエンコードされている場合はデコード
                try {
                    // If decoding fails, the raw substring after "?url=" is kept.
                    targetUrl = URLDecoder.decode(targetUrl, "UTF-8")
                } catch (e: Exception) {
                    // デコード失敗時はそのまま使用
                }
            }

            Log.d("webview_url_test", "scheme: $pageAfterLogin")
            Log.d("webview_url_test", "targetUrl: $targetUrl")

            // Nothing opens when the url parameter is missing or empty.
            if (!targetUrl.isNullOrEmpty()) {
                val webViewIntent = Intent(application, WebViewActivity::class.java)
                webViewIntent.putExtra("web_view_url", targetUrl)
                startActivity(webViewIntent)
            }
        }
    }

    /**
     * URLスキームが制限対象かどうかをチェック
     * @param scheme URLスキーム
     * @return 制限対象ならtrue
     */
    private fun isRestrictedUrl(scheme: String): Boolean {
        // PJ詳細 (garroren://sm/001/\d+.*)
        if ("garroren://sm/001/\\d+.*".toRegex().matches(scheme)) return true
        // garroren://sm/004/\d+.*
        if ("garroren://sm/004/\\d+.*".toRegex().matches(scheme)) return true
        // garroren://iv/001
        if (scheme == "garroren://iv/001") return true
        // 学生証登録 (garroren://pr/006)
        if (scheme == "garroren://pr/006") return true
        // garroren://ov/001, garroren://ov/002
        if (scheme == "garroren://ov/001") return true
        if (scheme == "garroren://ov/002") return true
        // WebView (garroren://webview) は制限対象外
        return false
    }

    // NavControllerで指定の画面へ遷移
    private fun navigateListener(navigateId: Int, navController: NavController) {
        navController.navigate(navigateId)
    }

    //Backのタップ
    @SuppressLint("MissingSuperCall")

    override fun onBackPressed() {
        // ゲームWebViewが一時停止中の場合はゲームに復帰
        if (isGameWebViewPaused()) {
            // A paused game takes priority over every other back behaviour: back only resumes it.
            resumeGameWebView()
            return
        }
        if(onBackMyPageFlag) {
            // Starts a new MainActivity and finishes this one, so the screen rebuilds from a fresh
            // onCreate.
            val intent = Intent(application, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else  {
            super.onBackPressed()
        }
    }

    // 各ActivityからMainActivityへ戻るときの結果処理
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(LOG_ACTIVITY,"RESULT_TEST - requestCode = ${requestCode} : resultCode = $resultCode : data = $data / $RESULT_OK")
        super.onActivityResult(requestCode, resultCode, data)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        when (requestCode){
            //需要申し込みの完了
            Constants.requestCode_demand -> {
                when(resultCode) {
                    RESULT_OK -> {
                        // intentExtraを設定
                        intent.putExtra("demand_conf_tab",data?.getIntExtra("demand_conf_tab",0))
                        intent.putExtra("demand_admin_right",data?.getIntExtra("demand_admin_right",0))
                        navController.navigate(R.id.navigation_demand_complete)
                    }
                }
            }
            Constants.requestCode_project -> {
                when(resultCode) {
                    // Each menu-tap result code from ProjectDetailActivity maps to one tab
                    // destination. Other result codes do nothing.
                    Constants.resultCode_project_menutap_home -> {
                        navController.navigate(R.id.navigation_home_parent)
                    }
                    Constants.resultCode_project_menutap_outcome -> {
                        navController.navigate(R.id.navigation_outcome)
                    }
                    Constants.resultCode_project_menutap_search -> {
                        navController.navigate(R.id.navigation_search)
                    }
                    Constants.resultCode_project_menutap_member -> {
                        navController.navigate(R.id.navigation_member)
                    }
                    Constants.resultCode_project_menutap_account -> {
                        navController.navigate(R.id.navigation_account)
                    }

                }
            }

        }

    }

    // 戻るボタンが必要な画面は、各Fragmentからこのメソッドを呼び出す
    override fun setBackAllowOnClickDefault() {
        findViewById<ImageView>(R.id.go_back_arrow).visibility = View.VISIBLE
        val navHostFrg = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFrg.navController
        // As in onBackPressed, a paused game is resumed before any back-stack change.
        findViewById<ImageView>(R.id.go_back_arrow)?.setOnClickListener {
            // ゲームWebViewが一時停止中の場合はゲームに復帰
            if (isGameWebViewPaused()) {
                resumeGameWebView()
                return@setOnClickListener
            }
            // popBackStack returns false when there is nothing to pop, for example at the start
            // destination. In that case the arrow goes to home instead.
            if (!navController.popBackStack()) {
                navController.navigate(R.id.navigation_home_parent)
            }
        }
    }

    // 新しいIntentのpage_after_loginを処理する
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d("MainActivity", "onNewIntent called")

        // Intentを更新
        setIntent(intent)

        // page_after_loginからURLスキームを処理
        intent?.getStringExtra("page_after_login")?.let { schemeUrl ->
            Log.d("MainActivity", "onNewIntent: Processing URL scheme: $schemeUrl")
            // After setIntent, openPageAfterLogin sees the new extras. Unlike onCreate, no
            // deferred guest dialog is set on this path.
            openPageAfterLogin()
        }
    }

    //bottom nav controlling which item you selected in the bottom nav
    override fun onResume() {
        super.onResume()

        // SingletonContextに現在のActivityを保存
        SingletonContext.setCurrentActivity(this)

        // The as? cast lets a missing nav host flow through as null instead of failing the cast.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        val navController = navHostFragment?.navController
        
        // 現在のdestination IDを取得
        val currentDestinationId = navController?.currentDestination?.id
        val navView = findViewById<BottomNavigationView>(R.id.nav_view)
        
        // destination IDから対応するBottomNavのitem IDを取得して選択状態を設定
        currentDestinationId?.let { destId ->
            val itemId = when (destId) {
                R.id.navigation_home_parent -> R.id.navigation_home_parent
                // Sub-screens under outcome map to the outcome tab. Destinations such as task,
                // news or search result map to null and leave the selection untouched.
                R.id.navigation_outcome, R.id.navigation_outcome_demand, R.id.navigation_outcome_demand_student_card_upload -> R.id.navigation_outcome
                R.id.navigation_search -> R.id.navigation_search
                R.id.navigation_member -> R.id.navigation_member
                R.id.navigation_account -> R.id.navigation_account
                else -> null
            }
            
            // The selection is changed only when it differs, and without the listener. Otherwise
            // setting selectedItemId would re-run navigation and analytics.
            if (itemId != null && navView.selectedItemId != itemId) {
                // 無限ループを防ぐためsetOnNavigationItemSelectedListenerを一時的に解除
                setBottomNavSelectedItemWithoutListener(itemId)
            }
        }

        // 会員登録完了後のホームリロードフラグをチェック
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // A one-shot flag set outside this class. It is cleared before use so only one resume acts
        // on it.
        val shouldReloadHome = prefs.getBoolean("should_reload_home_after_registration", false)

        if (shouldReloadHome) {
            // フラグをOFFにして1回限りの処理にする
            prefs.edit().putBoolean("should_reload_home_after_registration", false).apply()

            Log.d("MainActivity", "Reloading home after registration")

            // HOMEタブを選択状態にする
            navView.selectedItemId = R.id.navigation_home_parent

            // HOMEタブに遷移
            navController?.navigate(R.id.navigation_home_parent)

            // HomeParentFragmentが表示されてからHomeMemberFragmentをリロード
            navHostFragment?.view?.postDelayed({
                // Runs 300 ms after the navigate call. If the first child then is not
                // HomeParentFragment, or it holds no HomeMemberFragment, nothing is reloaded.
                val navFragment = navHostFragment.childFragmentManager.fragments.getOrNull(0)
                if (navFragment is HomeParentFragment) {
                    val memberFragment = navFragment.childFragmentManager.fragments
                        .filterIsInstance<HomeMemberFragment>().firstOrNull()
                    memberFragment?.reloadFragment()
                    Log.d("MainActivity", "HomeMemberFragment reloaded")
                }
            }, 300)
        }

        // 是非参加（仮申し込み）ユーザーの制限URL処理時のダイアログ表示
        if (shouldShowGuestDialogOnResume) {
            // Cleared before posting, so a second resume within the 200 ms does not queue another
            // dialog.
            shouldShowGuestDialogOnResume = false

            // 少し遅延させてからダイアログ表示
            navHostFragment?.view?.postDelayed({
                // プリファレンスから登録状況を確認
                val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                // The status is read when the delayed task runs, not when it was posted.
                val registrationStatus = prefs.getInt("registration_status", 0)
                if (registrationStatus == 0) {
                    // registration_status=0の場合
                    showGuestUserLimitDialog()
                } else if (registrationStatus == 1 || registrationStatus == 2) {
                    // registration_status=1または2の場合
                    showLoginRequiredDialog()
                }
            }, 200)
        }

        // apiAnyFlagの変更をチェック（是非参加ユーザーは除外）
        if (!prefs.getBoolean("is_guest_user", false)) {
            // Guests skip the API check entirely. Everyone else goes through the 3 s debounce.
            checkAnyFlagImmediately()
        }
    }

    /**
     * デバイス情報をログ出力する
     * JSON形式でuuid, device_token, os_typeを出力
     */
    private fun logDeviceInfo() {
        // The uuid comes from UuidHelper.getOrCreateUuid; the FCM token is fetched asynchronously,
        // and both are only logged.
        val uuid = UuidHelper.getOrCreateUuid(this)

        // FCMトークンを取得
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e("DeviceInfo", "FCMトークンの取得に失敗しました", task.exception)
                Log.d("DeviceInfo", "========== デバイス情報（部分） ==========")
                Log.d("DeviceInfo", "uuid: $uuid")
                Log.d("DeviceInfo", "device_token: (取得失敗)")
                Log.d("DeviceInfo", "os_type: android")
                Log.d("DeviceInfo", "======================================")
                return@addOnCompleteListener
            }

            // A successful task with a null result is logged as an empty token.
            val device_token = task.result ?: ""

            // JSON形式でログ出力
            val jsonLog = """
                {
                  "uuid": "$uuid",
                  "device_token": "$device_token",
                  "os_type": "android"
                }
            """.trimIndent()

            Log.d("DeviceInfo", "JSON形式:\n$jsonLog")
        }
    }

    /**
     * 是非参加ユーザー向けのアカウント登録ダイアログを表示
     * 閉じた場合はボトムナビの選択状態を元に戻す
     */
    private fun showGuestUserLimitDialog() {
        // ダイアログ表示前にフラグメントの状態を確認
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        val navController = navHostFragment?.navController
        // Captured at the time the dialog is shown and used by the close button to restore the tab
        // selection.
        val currentDestinationId = navController?.currentDestination?.id

        // 起動データが存在するかチェック
        val hasLaunchData = intent?.data != null || intent.getStringExtra("page_after_login") != null

        // hasLaunchData, computed just above, is true when the intent has a data URI or a
        // page_after_login extra. It is fixed before the buttons are wired.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("アカウント登録が必要です")
        builder.setMessage("本アプリを利用するにはアカウント登録が必要です。")

        // 「登録する」ボタン
        builder.setPositiveButton("登録する") { dialog, _ ->
            dialog.dismiss()

            // WebViewActivityで会員登録画面を開く
            val intent = Intent(application, WebViewActivity::class.java)
            // Opens the registration page in WebViewActivity. Dismissal happens first and does not
            // change the tab selection.
            intent.putExtra("web_view_url", "https://www.service.example/member_regist/step1")

            startActivity(intent)
        }

        // 「閉じる」ボタン - 元の画面に戻る
        builder.setNegativeButton("閉じる") { dialog, _ ->
            dialog.dismiss()

            val navView = findViewById<BottomNavigationView>(R.id.nav_view)

            // With launch data, closing forces home and navigates there. Without it, only the
            // highlighted tab is restored.
            if (hasLaunchData) {
                // 起動データがある場合はHome画面に強制遷移
                val navHome = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
                val navController = navHome?.navController

                // リスナーを一時的に無効化してから選択状態を変更
                navView.setOnNavigationItemSelectedListener(null)
                navView.selectedItemId = R.id.navigation_home_parent
                // リスナーを再設定
                navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

                // Home画面に遷移
                navController?.navigate(R.id.navigation_home_parent)
            } else {
                // リスナーを一時的に無効化してから選択状態を変更
                val targetItemId = when (currentDestinationId) {
                    // Example: a refused outcome tap while on search_result reselects the search
                    // tab. Destinations not listed fall back to home.
                    R.id.navigation_home_parent -> R.id.navigation_home_parent
                    R.id.navigation_search -> R.id.navigation_search
                    R.id.navigation_search_result -> R.id.navigation_search
                    R.id.navigation_account -> R.id.navigation_account
                    else -> R.id.navigation_home_parent
                }
                navView.setOnNavigationItemSelectedListener(null)
                navView.selectedItemId = targetItemId
                navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
            }
        }

        // The dialog is not cancelable, so back or an outside touch cannot dismiss it; only the
        // two buttons can.
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * ゲームアイコンの表示設定を更新
     * @param owProjectUrl ゲームのURL
     * @param apiAnyFlag APIレスポンスからの直接値（指定時はこれを優先使用）
     */
    fun updateGameIconSettings(owProjectUrl: String?, apiAnyFlag: Int? = null) {
        // Wrapped in runOnUiThread so callers, such as the API callback in
        // checkAnyFlagImmediately, can invoke it from any thread.
        runOnUiThread {
            val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            val isGuestUser = prefs.getBoolean("is_guest_user", false)
            // APIから直接取得した値があればそれを使う、なければSharedPreferencesから取得
            val anyFlag = apiAnyFlag ?: prefs.getInt("login_any_flag", 1)
            val isUnaffiliatedUser = (anyFlag == 1)

            Log.d("updateGameIconSettings", "isGuestUser: $isGuestUser, anyFlag: $anyFlag, isUnaffiliatedUser: $isUnaffiliatedUser")

            val bottomMenuGame = findViewById<FrameLayout>(R.id.bottom_menu_game)

            if (isGuestUser) {
                // 是非参加ユーザーの場合：アイコンは常に表示、クリックでプロンプト
                bottomMenuGame.visibility = View.VISIBLE
                // Each call replaces the click listener, so the owProjectUrl captured is the one
                // most recently passed in.
                bottomMenuGame.setOnClickListener {
                    gaLogEvent("game_bottomnav", 0, 0, value = memberId)
                    // 是非参加（仮申し込み）ユーザーの場合、登録状況をプロンプト
                    val registrationStatus = prefs.getInt("registration_status", 0)
                    when (registrationStatus) {
                        0 -> showGuestUserLimitDialog()
                        1, 2 -> showLoginRequiredDialog()
                    }
                }
            } else if (isUnaffiliatedUser) {
                // 未所属ユーザーの場合：アイコンを表示
                bottomMenuGame.visibility = View.VISIBLE
                bottomMenuGame.setOnClickListener {
                    gaLogEvent("game_bottomnav", 0, 0, value = memberId)

                    // 学生証登録状態をチェックし、登録済みの場合のみゲームを表示
                    checkStudentCardAndShowGame(owProjectUrl)
                }
            } else {
                // Affiliated users (any flag other than 1) lose the icon, but the existing click
                // listener is left as it was.
                bottomMenuGame.visibility = View.GONE
            }
        }
    }

    /**
     * ゲーム利用不可ダイアログを表示
     * owProjectUrlが空の場合に使用
     */
    private fun showGameUnavailableDialog() {
        // Shown only when the student card check passes but no game URL is known.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("ゲーム")
        builder.setMessage("現在ご利用いただけません。")
        builder.setPositiveButton("閉じる") { dialog, _ ->
            dialog.dismiss()
        }
        builder.setCancelable(true)
        builder.show()
    }

    /**
     * BottomNavigationViewの選択アイテムをリスナーに影響を与えずに変更
     * プログラムからの選択変更時に使用（フラグメント遷移を防ぐ）
     */
    fun setBottomNavSelectedItemWithoutListener(itemId: Int) {
        // Detaching the listener stops the assignment of selectedItemId from triggering navigation
        // and analytics. The same listener instance is reattached afterwards.
        val navView = findViewById<BottomNavigationView>(R.id.nav_view)
        // リスナーを一時的に無効化
        navView.setOnNavigationItemSelectedListener(null)
        // 選択状態を変更
        navView.selectedItemId = itemId
        // リスナーを再設定
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
    }

    /**
     * any_flagをAPIから即座にチェック（onResume時）
     * デバウンス処理で高頻度呼び出しを防止
     */
    private fun checkAnyFlagImmediately() {
        // デバウンス: 前回のチェックから一定時間内は実行しない
        val currentTime = System.currentTimeMillis()
        // Debounces resume-driven checks to one per 3 000 ms window.
        if (currentTime - lastAnyFlagCheckTime < anyFlagCheckMinInterval) {
            Log.d("checkAnyFlag", "Skipping check - too soon since last check")
            return
        }
        // The timestamp is recorded before the login check, so even a call that returns early for
        // missing login starts the window.
        lastAnyFlagCheckTime = currentTime
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val loginToken = prefs.getString("login_token", null)
        val loginMemberId = prefs.getInt("login_member_id", 0)

        // Without a stored token or with member id 0, no request is made.
        if (loginToken == null || loginMemberId == 0) {
            return // 未ログインの場合はスキップ
        }

        Log.d("checkAnyFlag", "Checking any_flag immediately")

        // The NavNotification endpoint's return_data supplies any_flag and ow_project_url.
        RequestApi().apiRequestObjectPlane
            .create(NavNotification::class.java)
            .getNavNotification(NavNotificationRequest(loginToken, loginMemberId))
            .enqueue(object : Callback<NavNotificationResponse?> {
                override fun onResponse(
                    call: Call<NavNotificationResponse?>,
                    response: Response<NavNotificationResponse?>
                ) {
                    // Responses arriving while the activity is finishing are ignored.
                    if (!isFinishing) {
                        val body = response.body()
                        if (body != null && body.result == "OK") {
                            val newAnyFlag = body.return_data.any_flag
                            // A null any_flag leaves the stored flag and the icon unchanged.
                            if (newAnyFlag != null) {
                                val current = prefs.getInt("login_any_flag", 1)

                                Log.d("checkAnyFlag", "current: $current, new: $newAnyFlag")

                                // A changed flag is saved with commit, a synchronous write, before
                                // the UI update. The icon is refreshed in both branches with the
                                // API value.
                                if (current != newAnyFlag) {
                                    Log.d("checkAnyFlag", "any_flag changed! Updating icon directly")

                                    // commit()で同期的に保存
                                    prefs.edit().putInt("login_any_flag", newAnyFlag).commit()

                                    // ow_project_urlも更新
                                    if (body.return_data.ow_project_url != null) {
                                        // The stored URL is replaced only when the flag changed
                                        // and the response URL is non-null.
                                        prefs.edit().putString("ow_project_url", body.return_data.ow_project_url).commit()
                                    }

                                    // APIから取得した値を直接渡してUI更新
                                    updateGameIconSettings(body.return_data.ow_project_url, newAnyFlag)
                                } else {
                                    // 変更なしでもUI更新
                                    updateGameIconSettings(body.return_data.ow_project_url, newAnyFlag)
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<NavNotificationResponse?>, t: Throwable) {
                    // Failures are only logged; the stored flag and the icon stay as they were.
                    Log.e("checkAnyFlag", "API call failed: ${t.message}")
                }
            })
    }

    /**
     * 学生証登録状態をチェックし、登録済みの場合のみゲームを表示
     * @param owProjectUrl ゲームのURL
     */
    private fun checkStudentCardAndShowGame(owProjectUrl: String?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val loginToken = prefs.getString("login_token", null)
        val loginMemberId = prefs.getInt("login_member_id", 0)

        // Without login data there is no request and no loading indicator.
        if (loginToken == null || loginMemberId == 0) {
            // ログイン情報がない場合は何もしない
            return
        }

        // ローディング表示
        showLoading()

        // The request sends the token and member id; school_card_flag in return_data decides the
        // outcome.
        val apiService = RequestApi().apiRequestObjectPlane
            .create(MemberStudentCardCheck::class.java)

        apiService.getStudentCardCheck(MemberStudentCardCheckRequest(loginToken, loginMemberId))
            .enqueue(object : Callback<MemberStudentCardCheckResponse> {
                override fun onResponse(
                    call: Call<MemberStudentCardCheckResponse>,
                    response: Response<MemberStudentCardCheckResponse>
                ) {
                    // Loading is hidden first on every response path, before any dialog appears.
                    hideLoading()

                    val body = response.body()
                    if (body != null) {
                        if (body.result == "OK") {
                            // Only a flag of 1 opens the game. Any other value, including null,
                            // goes to showStudentCardRequiredDialog.
                            val schoolCardFlag = body.return_data.school_card_flag
                            // school_card_flagが1の場合のみゲームを表示
                            if (schoolCardFlag == 1) {
                                // ゲーム開始
                                if (!owProjectUrl.isNullOrEmpty()) {
                                    // The game starts with the URL captured when the click
                                    // listener was bound, not a fresh preference read.
                                    startGameWebView(owProjectUrl, this@MainActivity, prefs)
                                } else {
                                    showGameUnavailableDialog()
                                }
                            } else {
                                // school_card_flagが1以外の場合はダイアログ表示
                                showStudentCardRequiredDialog(schoolCardFlag)
                            }
                        } else {
                            // エラー時
                            val errMessage = body.return_data.err_message
                            // A non-OK result without err_message shows no dialog.
                            if (errMessage != null) {
                                showApiErrorDialog(errMessage)
                            }
                        }
                    } else {
                        // An HTTP response with no parseable body is reported with the same
                        // message as a network failure.
                        showApiErrorDialog("通信エラーが発生しました")
                    }
                }

                override fun onFailure(call: Call<MemberStudentCardCheckResponse>, t: Throwable) {
                    hideLoading()
                    showApiErrorDialog("通信エラーが発生しました")
                }
            })
    }

    /**
     * 学生証登録が必要なダイアログを表示
     * @param schoolCardFlag 学生証登録状態
     */
    private fun showStudentCardRequiredDialog(schoolCardFlag: Int?) {
        val builder = AlertDialog.Builder(this)

        // 2 means unregistered and 3 means under review. Any other value, including null, is
        // treated as invalid and offers the upload screen again.
        when (schoolCardFlag) {
            2 -> {
                // 未登録
                builder.setTitle(getString(R.string.dialog_student_card_title_unregister))
                builder.setMessage("ゲームのご利用には\n" + getString(R.string.dialog_student_card_message_unregister))
                // The upload button navigates through the host directly, so the tab selection is
                // not changed.
                builder.setPositiveButton(getString(R.string.dialog_student_card_button_upload)) { _, _ ->
                    // 学生証アップロード画面へ遷移
                    val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                    navHostFragment.navController.navigate(R.id.navigation_outcome_demand_student_card_upload)
                }
                builder.setNegativeButton(getString(R.string.dialog_button_close)) { dialog, _ ->
                    dialog.dismiss()
                }
            }
            // Under review offers only an OK button and no navigation.
            3 -> {
                // 申請中
                builder.setTitle(getString(R.string.dialog_student_card_title_review))
                builder.setMessage(getString(R.string.dialog_student_card_message_review))
                builder.setPositiveButton(getString(R.string.dialog_button_message_ok)) { dialog, _ ->
                    dialog.dismiss()
                }
            }
            else -> {
                // 無効（申請やり直しが必要）
                builder.setTitle(getString(R.string.dialog_student_card_title_invalid))
                builder.setMessage(getString(R.string.dialog_student_card_message_invalid))
                builder.setPositiveButton(getString(R.string.dialog_student_card_button_upload)) { _, _ ->
                    // 学生証アップロード画面へ遷移
                    val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                    navHostFragment.navController.navigate(R.id.navigation_outcome_demand_student_card_upload)
                }
                builder.setNegativeButton(getString(R.string.dialog_button_close)) { dialog, _ ->
                    dialog.dismiss()
                }
            }
        }

        // Cancelable, unlike the guest dialog, so back or an outside touch also closes it.
        builder.setCancelable(true)
        builder.show()
    }

    /**
     * API エラーダイアログを表示
     * @param message エラーメッセージ
     */
    private fun showApiErrorDialog(message: String) {
        // The shared error dialog; the title and close button are fixed, and only the message
        // varies.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("エラー")
        builder.setMessage(message)
        builder.setPositiveButton("閉じる") { dialog, _ ->
            dialog.dismiss()
        }
        builder.setCancelable(true)
        builder.show()
    }

}
