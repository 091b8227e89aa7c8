/*
 * Gives every screen that extends it a shared base: UI-state flags that child screens set, an
 * embedded WebView shown in a general mode or a game mode, a repeating server poll, analytics
 * helpers and a few dialogs. The WebView methods switch header views, the bottom navigation and
 * the back-button listener, and they record the mode in webViewMode and the game flags;
 * onBackPressed reads webViewMode to decide between closing the WebView and normal back
 * navigation. startNewsLooper posts badgeRunnable on badgeHandler, which runs a version check and
 * then getNavNotification; that call writes server flags into the default SharedPreferences,
 * updates the news badge and the outcome animation, sets or clears FLAG_SECURE, and reposts
 * badgeRunnable. onDestroy removes the pending posts, and the network callbacks check isDestroyed
 * before reposting, which ends the loop.
 */
package com.garroren

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager

import com.garroren.common.UuidHelper
import com.garroren.models.other.AppVersionCheck
import com.garroren.models.other.AppVersionCheckRequest
import com.garroren.models.other.AppVersionCheckResponse
import com.garroren.models.other.NavNotification
import com.garroren.models.other.NavNotificationRequest
import com.garroren.models.other.NavNotificationResponse
import com.garroren.ui.WebViewActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java.text.SimpleDateFormat

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Declared open so other screens can extend it; the header and navigation lookups below expect
 * view ids such as go_back_arrow, task_check_layout, news_view_layout and web_layout in the
 * subclass layout, and the nullable lookups quietly skip views that are absent.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Built lazily by showLoading and then reused; hideLoading only dismisses it and never clears
     * the field, so later calls show the same dialog instance again.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * Shared by both guest dialogs so only one of them is on screen at a time; it is set before
     * show() and reset only by each dialog's dismiss listener.
     */
    private var isGuestDialogShowing = false

    companion object {
        const val CAMERA_REQUEST_CODE = 1
        const val CAMERA_PERMISSION_REQUEST_CODE = 2
    }

    /**
     * Set by child screens; getNavNotification reads it together with webViewMode and
     * isOutcomeFragment when it handles is_school_data_input.
     */
    private var isSchoolDateDialog = false

    fun isSchoolDateDialog(): Boolean {
        return isSchoolDateDialog
    }

    fun setSchoolDateDialog(isSchoolDateDialog: Boolean) {
        this.isSchoolDateDialog = isSchoolDateDialog
    }

    /**
     * Together with the next two flags, set by child screens and read in getNavNotification
     * alongside webViewMode when the matching server flag arrives.
     */
    private var isGenericInput = false

    private var isJobHuntInput = false

    private var isOutcomeFragment = false

    fun isGenericInput(): Boolean {
        return isGenericInput
    }

    fun setGenericInput(isGenericInput: Boolean) {
        this.isGenericInput = isGenericInput
    }

    fun isJobHuntInput(): Boolean {
        return isJobHuntInput
    }

    fun setJobHuntInput(isJobHuntInput: Boolean) {
        this.isJobHuntInput = isJobHuntInput
    }

    fun isOutcomeFragment(): Boolean {
        return isOutcomeFragment
    }

    fun setOutcomeFragment(isOutcomeFragment: Boolean) {
        this.isOutcomeFragment = isOutcomeFragment
    }

    /**
     * Stops the forced-update dialog from stacking on every poll. The dialog's dismiss listener
     * resets it, and tapping the update button also dismisses the dialog, so the next poll with
     * force_update_flag 1 shows it again.
     */
    var isVersionDialog = false

    /**
     * Bound to the main looper, so badgeRunnable and the view updates it leads to run on the UI
     * thread; onDestroy clears every message on this handler.
     */
    val badgeHandler = Handler(Looper.getMainLooper())
    /**
     * Empty placeholder until startNewsLooper replaces it. The repost calls read this property
     * when they run, so they always schedule whichever runnable is stored at that moment.
     */
    var badgeRunnable = Runnable {  }

    /**
     * True while a WebView is shown in either mode; onBackPressed uses it to send the back key to
     * handleWebViewBack, and pauseGameWebView sets it to false so back acts normally while the
     * game is hidden.
     */
    var webViewMode: Boolean = false
    var webView: WebView? = null
    private var isGameWebViewMode: Boolean = false // ゲーム専用WebViewモード
    private var isGameWebViewPaused: Boolean = false // ゲーム画面が一時停止中か
    /**
     * Pending answer for a WebView file chooser. onActivityResult delivers it once and then nulls
     * it, because WebView does not open another chooser until the previous callback has received a
     * value.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Filled with the current page URL on pause and cleared on close. Resume does not reload it,
     * since pause only hides the view and leaves the page loaded.
     */
    private var pausedGameWebViewUrl: String? = null


    /**
     * The UUID is created or fetched before any subclass code runs, and night mode is forced off
     * for the whole app.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        UuidHelper.getOrCreateUuid(this)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * Wraps the value in a Bundle under the same key and stores that Bundle as an extra, so a
     * reader fetches the Bundle first; for example saveSingleIntData("pos", 3) adds the extra
     * "pos" holding a Bundle with pos=3.
     */
    fun saveSingleIntData(keyname: String, position: Int) {
        val args = bundleOf(keyname to position)
        saveIntent(keyname, args)
    }

    fun saveSingleStrData(keyname: String, value: String) {
        val args = bundleOf(keyname to value)
        saveIntent(keyname, args)
    }

    /**
     * Writes into this activity's own intent, so the value lives only as long as that intent
     * object and is not sent anywhere.
     */
    fun saveIntent(keyname:String, args: Bundle) {
        intent.putExtra(keyname, args)
    }

    /**
     * Both checks ask for the CAMERA permission, so the result is true only when CAMERA is
     * granted.
     */
    fun checkPermission(): Boolean {
        val writePermission = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA)
        val readPermission = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA)
        return writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A tap that lands outside the focused EditText clears its focus and hides the keyboard.
     * getGlobalVisibleRect and rawX/rawY are both in screen coordinates, so they can be compared
     * directly. The event is still passed to super, so the tapped view also receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val view: View? = currentFocus
                if (view is EditText) {
                    val rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        view.clearFocus()
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0) // キーボードを閉じる
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * If the chooser is cancelled, the callback still gets null. Without that answer the WebView
     * would wait on the old callback and ignore later file inputs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handle file chooser callback
        if (requestCode == Constants.requestCode_webviewFileChooser) {
            filePathCallback?.let {
                if (resultCode == Activity.RESULT_OK) {
                    val results = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                    filePathCallback?.onReceiveValue(results)
                } else {
                    filePathCallback?.onReceiveValue(null)
                }
                filePathCallback = null
            }
        }
    }

    /**
     * Acts only after the news list has been marked viewed: the badge is hidden and the plain icon
     * replaces the active one. If the flag is false the views are left as they are. All lookups
     * run on childActivity's layout.
     */
    fun checkAndReplaceNewsIcon(pref: SharedPreferences, childActivity: Activity) {
        // ニュースアイコンの更新
        if(pref.getBoolean("newest_message_list_viewed", false)) {
            childActivity.findViewById<TextView>(R.id.news_badge).visibility = View.INVISIBLE
            childActivity.findViewById<ImageView>(R.id.news_view).visibility = View.VISIBLE
            childActivity.findViewById<ImageView>(R.id.news_view_active).visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the WebView in the general mode: the header shows a back arrow and hides the task and
     * news buttons, and the back arrow closes the WebView instead of finishing the screen.
     */
    fun startWebView(url: String, fromActivity: Activity, pref: SharedPreferences) {
        // アカウント単位のスクショ制限中は FLAG_SECURE を再適用
        if (pref.contains("is_screenshots") && !pref.getBoolean("is_screenshots", true)) {
            window.setFlags(
                android.view.WindowManager.LayoutParams.FLAG_SECURE,
                android.view.WindowManager.LayoutParams.FLAG_SECURE
            )
            Log.d("SSLock", "BaseActivity.startWebView: FLAG_SECURE 再適用")
        }

        val token = pref.getString("login_token", null)
        // The member id defaults to 0 when no login has been stored.
        val memberId = pref.getInt("login_member_id", 0)

        //戻るボタンを表示し、ヘッダーのアイコンを隠す
        val backButton = findViewById<ImageView>(R.id.go_back_arrow_demand) ?: findViewById(R.id.go_back_arrow)
        backButton.visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.task_check_layout).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.news_view_layout).visibility = View.INVISIBLE

        // The WebView comes from this activity's layout, not from fromActivity, even though
        // fromActivity is passed on to Utils.activateWebView.
        webView = findViewById<WebView>(R.id.web_layout)
        webViewMode = true

        // Set back button to close WebView
        backButton?.setOnClickListener {
            Log.d("backClick", "backClicked_BaseActivity")
            handleWebViewBack()
        }

        webView?.let { webView ->
            Utils.activateWebView(
                webView,
                url,
                fromActivity,
                true,
                token!!,
                memberId,
                this
            )
        }
    }

    fun isGameWebViewMode(): Boolean {
        return isGameWebViewMode
    }

    fun setGameWebViewMode(isGameWebViewMode: Boolean) {
        this.isGameWebViewMode = isGameWebViewMode
    }

    fun isGameWebViewPaused(): Boolean {
        return isGameWebViewPaused
    }

    fun setGameWebViewPaused(isGameWebViewPaused: Boolean) {
        this.isGameWebViewPaused = isGameWebViewPaused
    }

    /**
     * Game mode differs from startWebView: the back arrow and service logo are hidden, the task
     * and news buttons stay visible, a title is shown, and the game icon is highlighted while no
     * bottom-nav tab is. A missing token is passed on as an empty string.
     */
    fun startGameWebView(url: String, fromActivity: Activity, pref: SharedPreferences) {
        val token = pref.getString("login_token", null)
        val memberId = pref.getInt("login_member_id", 0)

        // Setup WebView layout
        val backButton = findViewById<ImageView?>(R.id.go_back_arrow)
        backButton?.visibility = View.GONE

        val serviceLogo = findViewById<ImageView?>(R.id.service_logo)
        serviceLogo?.visibility = View.GONE

        val taskCheckButton = findViewById<FrameLayout?>(R.id.task_check_layout)
        taskCheckButton?.visibility = View.VISIBLE

        val newsLayout = findViewById<FrameLayout?>(R.id.news_view_layout)
        newsLayout?.visibility = View.VISIBLE

        // フラグメントタイトルを表示
        val fragmentTitle = findViewById<TextView?>(R.id.fragment_title)
        fragmentTitle?.let {
            it.text = "ゲーム"
            it.visibility = View.VISIBLE
        }
        
        // ゲームアイコンを選択状態にし、ボトムナビの選択を解除
        setGameIconSelected(true)
        clearBottomNavSelection()
        
        // ゲームWebView中はoutcomeのアニメーションを非表示にする
        val outcomeLayout = findViewById<FrameLayout?>(R.id.bottom_menu_outcome)
        // Hidden here and again on resume, because the approval poll in getNavNotification can
        // make this layout visible.
        outcomeLayout?.visibility = View.GONE

        webView = findViewById<WebView?>(R.id.web_layout)
        // closeGameWebView and pauseGameWebView leave it hidden
        webView?.visibility = View.VISIBLE
        webViewMode = true
        // Stays true while the game is paused; only closeGameWebView resets it, so callers can
        // tell a paused game apart from a closed one.
        isGameWebViewMode = true

        webView?.let { webView ->
            Utils.activateWebView(
                webView,
                url,
                fromActivity,
                true,
                token ?: "",
                memberId,
                this
            )
        }
    }

    /**
     * Making group 0 of the navigation menu non-checkable removes the highlight from every tab
     * while the game icon is shown as selected.
     */
    private fun clearBottomNavSelection() {
        val navView = findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)
        navView?.menu?.setGroupCheckable(0, false, false)
    }

    /**
     * Makes group 0 checkable again with exclusive selection, so a single tab can be highlighted
     * once more.
     */
    private fun restoreBottomNavSelection() {
        val navView = findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)
        navView?.menu?.setGroupCheckable(0, true, true)
    }

    /**
     * Tints the icon with SRC_IN, which keeps the icon's shape and replaces its colors with the
     * active color or the dark background color; the label gets the same color.
     */
    fun setGameIconSelected(selected: Boolean) {
        val navGameIcon = findViewById<ImageView?>(R.id.nav_game_icon)
        val navGameLabel = findViewById<TextView?>(R.id.nav_game_label)
        
        // 選択状態に応じて色を切り替え
        val colorResId = if (selected) R.color.bottom_nav_ico_active else R.color.dark_bg_color
        val themeColor = ContextCompat.getColor(this, colorResId)
        navGameIcon?.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        navGameLabel?.setTextColor(themeColor)
    }

    /**
     * Hides the game without loading a blank page, so the page and its state survive until
     * resumeGameWebView. Clearing webViewMode lets the back key act normally while the game is
     * hidden. isGameWebViewMode stays true.
     */
    fun pauseGameWebView() {
        Log.d("WebView", "Pausing Game WebView")
        pausedGameWebViewUrl = webView?.url
        webView?.visibility = View.GONE
        findViewById<ImageView>(R.id.go_back_arrow)?.visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.service_logo)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.fragment_title)?.visibility = View.GONE
        
        isGameWebViewPaused = true
        webViewMode = false
        hideLoading()
    }

    /**
     * Restores the same header state as startGameWebView, but loads nothing and leaves the
     * navigation selection as it is.
     */
    fun resumeGameWebView() {
        Log.d("WebView", "Resuming Game WebView")
        findViewById<ImageView?>(R.id.go_back_arrow)?.visibility = View.GONE
        findViewById<ImageView?>(R.id.service_logo)?.visibility = View.GONE
        findViewById<FrameLayout?>(R.id.task_check_layout)?.visibility = View.VISIBLE
        findViewById<FrameLayout?>(R.id.news_view_layout)?.visibility = View.VISIBLE
        findViewById<TextView?>(R.id.fragment_title)?.apply {
            text = "ゲーム"
            visibility = View.VISIBLE
        }

        // ゲームWebView中はoutcomeのアニメーションを非表示にする
        findViewById<FrameLayout?>(R.id.bottom_menu_outcome)?.visibility = View.GONE
        webView?.visibility = View.VISIBLE
        isGameWebViewPaused = false
        webViewMode = true
    }

    /**
     * Ends game mode fully. A plain WebViewClient is set before loading about:blank, so any client
     * installed earlier does not handle that blank load. Every game flag and the stored URL are
     * reset.
     */
    fun closeGameWebView(restoreNavSelection: Boolean = true) {
        Log.d("WebView", "Closing Game WebView")
        webView?.apply {
            webViewClient = WebViewClient()
            visibility = View.GONE
            loadUrl("about:blank")
        }

        // Guest users keep the task and news buttons hidden after the game closes.
        val isGuest = androidx.preference.PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getBoolean("is_guest_user", false)

        findViewById<ImageView?>(R.id.go_back_arrow)?.visibility = View.INVISIBLE
        findViewById<ImageView?>(R.id.service_logo)?.visibility = View.VISIBLE
        findViewById<TextView?>(R.id.fragment_title)?.visibility = View.GONE

        if (!isGuest) {
            findViewById<FrameLayout?>(R.id.task_check_layout)?.visibility = View.VISIBLE
            findViewById<FrameLayout?>(R.id.news_view_layout)?.visibility = View.VISIBLE
        }
        
        setGameIconSelected(false)
        
        // Passing false leaves the menu group non-checkable, so no tab is highlighted after the
        // game closes.
        if (restoreNavSelection) {
            restoreBottomNavSelection()
        }
        
        webViewMode = false
        isGameWebViewMode = false
        isGameWebViewPaused = false
        pausedGameWebViewUrl = null
        
        hideLoading()
    }

    /**
     * Every path ends in closeWebView; canGoBack only chooses which log message is written, so
     * WebView history is never walked back.
     */
    private fun handleWebViewBack() {
        Log.d("WebViewBack", "handleWebViewBack called")
        Log.d("WebViewBack", "canGoBack: ${webView?.canGoBack()}")
        Log.d("WebViewBack", "current URL: ${webView?.url}")

        webView?.let { wv ->
            if (wv.canGoBack()) {
                Log.d("WebViewBack", "Going back in WebView history")
                closeWebView()
            } else {
                Log.d("WebViewBack", "No WebView history, closing WebView")
                closeWebView()
            }
        } ?: run {
            Log.d("WebViewBack", "WebView is null, closing WebView")
            closeWebView()
        }
    }

    /**
     * Hides the WebView and loads a blank page so the old page stops running. It restores the
     * header icons and the default back listener, which finishes the screen. The game flags are
     * not touched.
     */
    private fun closeWebView() {
        Log.d("WebView", "Closing WebView and returning to previous screen")
        webView?.apply {
            visibility = View.GONE
            loadUrl("about:blank")
        }
        
        val backButton = findViewById<ImageView?>(R.id.go_back_arrow_demand) ?: findViewById<ImageView?>(R.id.go_back_arrow)
        backButton?.visibility = View.GONE

        findViewById<FrameLayout?>(R.id.task_check_layout)?.visibility = View.VISIBLE
        findViewById<FrameLayout?>(R.id.news_view_layout)?.visibility = View.VISIBLE

        webViewMode = false
        setBackAllowOnClickDefault()
        hideLoading()
    }

    /**
     * Open so subclasses can change what the header back arrow does; closeWebView calls it after
     * every close.
     */
    open fun setBackAllowOnClickDefault() {
        val backButton = findViewById<ImageView?>(R.id.go_back_arrow_demand) ?: findViewById<ImageView?>(R.id.go_back_arrow)
        backButton?.setOnClickListener {
            Log.d("backClick", "Default back button clicked")
            finish()
        }
    }

    /**
     * While a WebView is shown, the system back key closes it; otherwise it falls through to the
     * normal behaviour.
     */
    override fun onBackPressed() {
        Log.d("BackPressed", "onBackPressed called, webViewMode: $webViewMode")
        if (webViewMode) {
            handleWebViewBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Returns without posting anything when no token is stored or the member id is 0 or less, so
     * no polling runs for logged-out users. Otherwise it stores a new badgeRunnable and posts it
     * at once; each later tick is scheduled by the network callbacks, not here.
     */
    fun startNewsLooper(fromActivity: Activity, pref: SharedPreferences, loggingTag: String) {
        val token = pref.getString("login_token", null)
        val memberId = pref.getInt("login_member_id", 0)

        // 認証情報の確認
        if (token == null || memberId <= 0) {
            return
        }

        // お知らせ一覧の既読確認用Timer設定
        Log.d(loggingTag, "message badge and approval icon thread start")
        badgeRunnable = Runnable {
            // Androidアプリバージョンチェック
            val pinfo = applicationContext.packageManager.getPackageInfo(application.packageName, 0)
            val versionName = pinfo.versionName

            val requestApiService = RequestApi().apiRequestObjectPlane

            val call = requestApiService.create(AppVersionCheck::class.java).getAppVersionCheck(
                AppVersionCheckRequest( // ここで引数を渡す
                    os_type = "Android",
                    install_version = versionName ?: ""
                )
            )
            call.enqueue(object: Callback<AppVersionCheckResponse?> {
                override fun onResponse(call: Call<AppVersionCheckResponse?>, response: Response<AppVersionCheckResponse?>) {
                    // A finishing activity skips both the dialog and the notification request; in
                    // that case nothing reposts the runnable from this path.
                    if (!isFinishing && response.body() != null) {
                        val responseData = response.body()!!
                        if(responseData.result == "OK"){
                            val return_data = responseData.return_data

                            // A flag of 1 shows the blocking update dialog and reschedules using
                            // the interval from the version response, skipping the notification
                            // request; for example, an interval of 30 gives 30 * 1000L = 30000 ms.
                            // Any other value goes straight to getNavNotification.
                            when(return_data.force_update_flag!!) {
                                // 強制アップデートの場合はダイアログを表示
                                1 -> {
                                    if(!isVersionDialog) {
                                        AlertDialog.Builder(this@BaseActivity)
                                            .setTitle(R.string.dialog_version_update_title)
                                            .setMessage(R.string.dialog_version_update_message).apply {
                                                setPositiveButton(R.string.dialog_button_message_update) { _, _ ->
                                                    val uri = Uri.parse(return_data.url)
                                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                                    startActivity(intent)
                                                }
                                            }.setCancelable(false).setOnDismissListener {
                                                isVersionDialog = false
                                            }.create()?.show()
                                        isVersionDialog = true
                                    }
                                    // 以下のnav_notificationを行わずにhandlerだけ再セット
                                    if (!isDestroyed) badgeHandler.postDelayed(badgeRunnable, return_data.nav_notification_interval * 1000L)
                                    return
                                }
                                else -> {
                                    // 以下、通常の「お知らせナビゲーション」制御
                                    getNavNotification(fromActivity, pref, loggingTag, token, memberId)
                                    return
                                }
                            }
                        }
                    }
                    // Reached when the body is null or the result is not OK, so the notification
                    // request still runs and keeps the loop going.
                    if (!isFinishing) getNavNotification(fromActivity, pref, loggingTag, token, memberId)
                }
                // This path has no isFinishing check, so the notification request runs after any
                // network failure.
                override fun onFailure(call: Call<AppVersionCheckResponse?>, t: Throwable) {
                    // レスポンスの取得に失敗した場合もひとまずナビゲーション制御は起動する
                    getNavNotification(fromActivity, pref, loggingTag, token, memberId)
                }
            })
        }
        badgeHandler.post(badgeRunnable)
    }

    /**
     * Second step of every tick. After a successful OK response it applies the server flags and
     * badges, then reposts badgeRunnable using the server's interval in seconds; after a non-OK
     * response or a failure it waits 40 seconds instead. Nothing is reposted once the activity is
     * destroyed.
     */
    fun getNavNotification(fromActivity: Activity, pref: SharedPreferences, loggingTag: String, token: String, memberId: Int){
        // Stored datetimes are the server's own strings, so parsing both sides with this one
        // pattern keeps the comparisons consistent.
        val dtf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val requestApiService = RequestApi().apiRequestObjectPlane
        val call = requestApiService.create(NavNotification::class.java).getNavNotification(
            NavNotificationRequest(
                token = token,
                member_id = memberId,
            )
        )
        call.enqueue(object: Callback<NavNotificationResponse?> {
            override fun onResponse(call: Call<NavNotificationResponse?>, response: Response<NavNotificationResponse?>) {
                // Fallback used when the body is null or the result is not OK; 40 * 1000L gives a
                // 40000 ms wait.
                var nav_notification_interval = 40
                var sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)

                if (response.body() != null) {
                    val responseData = response.body()!!

                    if (responseData.result == "OK") {
                        Log.d("NavNotification", Gson().toJson(responseData))

                        nav_notification_interval = responseData.return_data.nav_notification_interval
                        // All server flags go into one editor and are saved together by the
                        // apply() at the end of this block, which writes asynchronously.
                        sharedPref.edit().apply {
                            responseData.return_data.is_school_data_input?.let {
                                putBoolean("is_school_data_input", it)
                                Log.d("isSchoolDataInputCheck", "${isSchoolDateDialog()} $webViewMode ${isOutcomeFragment()}")
                                if(isSchoolDateDialog() == false && webViewMode == false && isOutcomeFragment() == false) {
                                }
                            }

                            responseData.return_data.is_generic_input?.let {
                                putBoolean("is_generic_input", it)
                                Log.d("isGenericInputCheck", "isGenericInput: ${responseData.return_data.is_generic_input}")
                                if(isGenericInput() == false && webViewMode == false && isOutcomeFragment() == false) {
                                }
                            }

                            responseData.return_data.is_job_hunt_input?.let {
                                putBoolean("is_job_hunt_input", it)
                                Log.d("isJobHuntInputCheck", "isJobHuntInput: ${responseData.return_data.is_job_hunt_input}")
                                if(isJobHuntInput() == false && webViewMode == false && isOutcomeFragment() == false) {
                                }
                            }

                            responseData.return_data.generic_input_img?.let {
                                putString("generic_input_img", it)
                                Log.d("genericInputImgCheck", "genericInputImg: ${responseData.return_data.generic_input_img}")
                            }

                            // OW project URL を保存（null の場合は削除）
                            if (responseData.return_data.ow_project_url != null) {
                                putString("ow_project_url", responseData.return_data.ow_project_url)
                                Log.d("owProjectUrlCheck", "owProjectUrl: ${responseData.return_data.ow_project_url}")
                            } else {
                                remove("ow_project_url")
                            }

                            // The stored value is what onResume and startWebView read later to put
                            // FLAG_SECURE back.
                            responseData.return_data.is_screenshots?.let { isScreenshots ->
                                putBoolean("is_screenshots", isScreenshots)
                                Log.d("SSLock", "nav_notification is_screenshots => $isScreenshots")
                            }

                            apply()
                        }

                        // Applied to this window straight away, so a change made on the server
                        // takes effect within one polling interval.
                        responseData.return_data.is_screenshots?.let { isScreenshots ->
                            applyAccountScreenshotProtection(isScreenshots)
                        }

                        // お知らせの新着確認
                        if (responseData.return_data.last_message_send_date != null && responseData.return_data.last_message_send_date!!.isNotEmpty()) {
                            val lastViewed = responseData.return_data.last_message_send_date
                            val newestMessageDatetime = sharedPref.getString("newest_message_datetime", null)
                            val newestMessageViewed = sharedPref.getBoolean("newest_message_list_viewed", false)
                            val lastViewedDate = dtf.parse(lastViewed)

                            // 新しいメッセージがあるかを判別
                            val hasNewMessage =
                                if(newestMessageDatetime == null) true
                                else lastViewedDate.after(dtf.parse(newestMessageDatetime))

                            Log.d(loggingTag, "message badge thread : ${newestMessageDatetime} : ${lastViewed} : ${hasNewMessage}")

                            // The badge appears when a newer message exists or the list has not
                            // been viewed. The server datetime is then stored as the newest one,
                            // and the viewed flag is reset to false, so the badge stays until
                            // checkAndReplaceNewsIcon sees the flag set to true by other code.
                            if (hasNewMessage || !newestMessageViewed) {
                                // 新着メッセージがある場合はバッジを表示
                                fromActivity.findViewById<TextView>(R.id.news_badge).visibility = View.VISIBLE
                                findViewById<ImageView>(R.id.news_view).visibility = View.INVISIBLE
                                findViewById<ImageView>(R.id.news_view_active).visibility = View.VISIBLE
                                PreferenceManager.getDefaultSharedPreferences(applicationContext)
                                    .edit()
                                    .putString("newest_message_datetime", lastViewed)
                                    .putBoolean("newest_message_list_viewed", false) // 初期値
                                    .apply()
                            }
                        }

                        // 承認日時の新着確認
                        if (responseData.return_data.last_approval_date != null && responseData.return_data.last_approval_date!!.isNotEmpty()) {
                            val lastApproval = responseData.return_data.last_approval_date
                            val lastOutcomeViewed = sharedPref.getString("newest_outcome_datetime", null)
                            val newestOutcomeViewed = sharedPref.getBoolean("newest_outcome_viewed", false)
                            val lastApprovalDate = dtf.parse(lastApproval)

                            // 新しい承認があるかを判別
                            val hasNewApproval =
                                if(lastOutcomeViewed == null) true
                                else lastApprovalDate.after(dtf.parse(lastOutcomeViewed))

                            Log.d(loggingTag, "outcome animation thread : ${lastOutcomeViewed}: ${newestOutcomeViewed} : ${lastApproval} : ${hasNewApproval}")
                            
                            if(hasNewApproval || !newestOutcomeViewed) {
                                // The outcome animation is started only when the polling screen is
                                // MainActivity; the cast needs that view's background to be an
                                // AnimationDrawable. The stored datetime and flag are updated for
                                // any screen.
                                if (fromActivity is MainActivity) {
                                    fromActivity.findViewById<FrameLayout>(R.id.bottom_menu_outcome).visibility = View.VISIBLE
                                    // アニメーション開始
                                    (fromActivity.findViewById<ImageView>(R.id.nav_outcome_icon_animation).background as AnimationDrawable).start()
                                }
                                PreferenceManager.getDefaultSharedPreferences(applicationContext)
                                    .edit()
                                    .putString("newest_outcome_datetime", lastApproval)
                                    .putBoolean("newest_outcome_viewed", false) // 初期値
                                    .apply()
                            }
                        }

                        // any_flag を SharedPreferences に保存
                        var anyFlagChanged = false
                        // A missing stored value counts as 1. commit() writes the new value
                        // synchronously, before the game icon update below runs.
                        responseData.return_data.any_flag?.let { newAnyFlag ->
                            val currentAnyFlag = sharedPref.getInt("login_any_flag", 1)
                            Log.d("startNewsLooper", "any_flag : $currentAnyFlag : $newAnyFlag")
                            if (currentAnyFlag != newAnyFlag) {
                                PreferenceManager.getDefaultSharedPreferences(applicationContext)
                                    .edit()
                                    .putInt("login_any_flag", newAnyFlag)
                                    .commit()
                                anyFlagChanged = true
                                Log.d("startNewsLooper", "any_flag changed: $currentAnyFlag -> $newAnyFlag")
                            }
                        }

                        // MainActivity の場合のみ、ゲームアイコン設定を更新
                        if (fromActivity is MainActivity) {
                            if (anyFlagChanged) {
                                Log.d("startNewsLooper", "Updating game icon due to any_flag change")
                            }
                            fromActivity.updateGameIconSettings(
                                responseData.return_data.ow_project_url,
                                responseData.return_data.any_flag
                            )
                        }
                    }
                }
                if (!isDestroyed) badgeHandler.postDelayed(badgeRunnable, nav_notification_interval * 1000L)
            }
            override fun onFailure(call: Call<NavNotificationResponse?>, t: Throwable) {
                if (!isDestroyed) badgeHandler.postDelayed(badgeRunnable, 40 * 1000L)
            }
        })
    }

    /**
     * Window flags are set again on every resume from the stored value, because a subclass screen
     * may have been recreated without them. Only a stored false sets the flag; this method never
     * clears it.
     */
    override fun onResume() {
        super.onResume()
        // アカウント単位のスクショ制限中は再適用
        val pref = androidx.preference.PreferenceManager.getDefaultSharedPreferences(applicationContext)
        if (pref.contains("is_screenshots") && !pref.getBoolean("is_screenshots", true)) {
            window.setFlags(
                android.view.WindowManager.LayoutParams.FLAG_SECURE,
                android.view.WindowManager.LayoutParams.FLAG_SECURE
            )
            Log.d("SSLock", "アカウント単位 onResume: スクリーンショット防止 再適用")
        }
    }

    /**
     * The server's is_screenshots value has the opposite sense to FLAG_SECURE: false turns
     * protection on, and true clears it.
     */
    fun applyAccountScreenshotProtection(isScreenshots: Boolean) {
        if (!isScreenshots) {
            window.setFlags(
                android.view.WindowManager.LayoutParams.FLAG_SECURE,
                android.view.WindowManager.LayoutParams.FLAG_SECURE
            )
            Log.d("SSLock", "アカウント単位 スクリーンショット防止 ON")
        } else {
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
            Log.d("SSLock", "アカウント単位 スクリーンショット防止 OFF")
        }
    }

    /**
     * Clears all pending posts, including badgeRunnable. A request already in flight checks
     * isDestroyed before reposting, so the loop stops after it returns.
     */
    override fun onDestroy() {
        super.onDestroy()
        badgeHandler.removeCallbacksAndMessages(null)
        Log.d(this::class.java.name, "badgeHandler destroyed.")
    }

    /**
     * itemName and value are sent as strings even though they arrive as Ints, and is_lock is added
     * only when it is given. extraParams are written last, so an entry keyed "ItemName" or "Value"
     * overwrites the value set above.
     */
    fun gaLogEvent(
        category: String, itemId: Int, itemName: Int,
        value: Int, extraParams: Array<Pair<String, String>> = emptyArray(), isLock: Int ?=null
    ) {
        // FirebaseAnalytics インスタンスを取得
        val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        val bundle = Bundle().apply {
            // 基本的でかつ特殊なパラメータ
            putInt("ItemID", itemId)
            putString("ItemName", itemName.toString())
            putString("Value", value.toString())

            if(isLock !=null) {
                putInt("is_lock", isLock)
            }

            // その他のパラメータを一括で追加
            extraParams.forEach { param ->
                putString(param.first, param.second)
            }
        }

        Log.d("ga clickevent","category : $category / $bundle")

        // イベント送信
        firebaseAnalytics.logEvent(category, bundle)
    }

    /**
     * Empty strings and nulls are left out of the event. memberId is sent under "Value" and
     * viewMemberId under "member_id". The event is logged after a 300 ms delay on a Handler
     * created for this call.
     */
    fun gaLogEventScreenView(
        screenName: String,
        screenClass: String,
        memberId: Int ?= null,
        projectId: Int ?= null,
        messageId: Int ?= null,
        viewMemberId: Int ?= null,
        viewReferrer: String = "",
        popupBannerId: String = "",
        studentCardPrId: String = "",
        isLock: Int ?=null
    ) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        val bundle = Bundle().apply {
            putString("screen_name", screenName)
            putString("screen_class", screenClass)

            memberId?.let { putString("Value", it.toString()) }
            projectId?.let { putString("project_id", it.toString()) }
            messageId?.let{ putString("message_gk_id", it.toString())}
            viewMemberId?.let{ putString("member_id", it.toString())}
            viewReferrer.takeIf{ it != ""}?.let{ putString("referrer", viewReferrer)}
            popupBannerId.takeIf{it != ""}?.let{ putString("popup_banner_id", popupBannerId)}
            studentCardPrId.takeIf{it != ""}?.let{ putString("studentcard_pr_id", studentCardPrId)}

            isLock?.let{
                putInt("is_lock", isLock)
            }
        }

        // A new Handler per call means the removeCallbacksAndMessages inside the runnable clears
        // only this call's queue and never cancels events from other calls.
        val handler = Handler(mainLooper)
        val delay: Long = 300

        val runnable = Runnable {
            // logEvent は直接 bundle を受け取る
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            Log.d("ga viewevent", bundle.toString())

            handler.removeCallbacksAndMessages(null) // これで handler に対する後続の処理をすべて停止
        }
        handler.postDelayed(runnable, delay)
    }

    /**
     * The window settings are applied on every call. A transparent background and a dim amount of
     * 0 leave only the spinner layout visible, without darkening the screen.
     */
    fun showLoading() {
        Log.d("SettingActivity", "showing dialog")
        if (loadingDialog == null) {
            loadingDialog = AlertDialog.Builder(this)
                .setView(R.layout.progress_dialog_layout)
                .setCancelable(false)
                .create()
        }
        // ダイアログの背景を透明にする
        loadingDialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.0f)
        }
        loadingDialog?.show()
    }

    /**
     * Does nothing if showLoading has never built the dialog; pauseGameWebView and both close
     * methods call it.
     */
    fun hideLoading() {
        Log.d("SettingActivity", "closing dialog")
        loadingDialog?.dismiss()
    }



    // ゲストユーザーの案件数制限ダイアログを表示
    fun showGuestUserProjectLimitDialog() {
        // Registration status 0 shows the sign-up dialog, 1 or 2 hands over to
        // showLoginRequiredDialog, and any other value shows nothing.
        if (isGuestDialogShowing) return

        val sharedPref = androidx.preference.PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val registrationStatus = sharedPref.getInt("registration_status", 0)

        if (registrationStatus == 0) {
            isGuestDialogShowing = true
            AlertDialog.Builder(this)
                .setTitle("アカウント登録が必要です")
                .setMessage("本アプリを利用するにはアカウント登録が必要です。")
                .setPositiveButton("登録する") { dialog, which ->
                    // 登録画面へリンク
                    val fromActivity = this
                    // Opens WebViewActivity with the sign-up page passed as the "web_view_url"
                    // extra; this screen stays in place underneath.
                    val intent = Intent(fromActivity.application, WebViewActivity::class.java)
                    intent.putExtra("web_view_url", "https://service.example/member_regist/step1")
                    startActivity(intent)
                }
                .setNegativeButton("閉じる") { dialog, which ->
                    dialog.dismiss()
                }
                .setOnDismissListener { isGuestDialogShowing = false }
                .show()
        } else if (registrationStatus == 1 || registrationStatus == 2) {
            // 登録済みの場合はログインを促す
            showLoginRequiredDialog()
        }
    }

    // ログインが必要ですダイアログ（2重起動防止付き）
    fun showLoginRequiredDialog(onClose: (() -> Unit)? = null) {
        // Cannot be cancelled, so only its two buttons close it, and each close resets
        // isGuestDialogShowing through the dismiss listener. onClose runs only for the close
        // button.
        if (isGuestDialogShowing) return

        isGuestDialogShowing = true
        AlertDialog.Builder(this)
            .setTitle("ログインが必要です")
            .setMessage("本アプリを利用するにはログインが必要です。")
            .setPositiveButton("ログインする") { _, _ ->
                PreferenceManager.getDefaultSharedPreferences(applicationContext)
                    .edit()
                    .putBoolean("is_guest_user", false)
                    .putString("guest_token", null)
                    .apply()
                val intent = Intent(application, LoginActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back
                // from the login screen cannot return to a guest screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
            .setNegativeButton("閉じる") { dialog, _ ->
                dialog.dismiss()
                onClose?.invoke()
            }
            .setOnDismissListener { isGuestDialogShowing = false }
            .setCancelable(false)
            .show()
    }
}
