/*
 * Runs the startup sequence behind the loading layout: after a short delay it checks the installed
 * version against the server, then sends the user to a guest-upgrade, promotion, main or login
 * screen. onStart calls checkAndRequestPushNotificationPermission, and every branch there
 * continues to startApp. startApp captures and clears a stored SMS flag, sleeps INTERVAL ms on a
 * worker thread and posts beforeVersionCheck to the main thread. When no update dialog stops the
 * flow, handlePostSplash picks the route from the launching intent's data and stored preferences,
 * and verifies a saved login token with the server. The steps share the default SharedPreferences
 * through pref, which startApp must assign before any later step reads it.
 */
package com.garroren

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.preference.PreferenceManager
import com.garroren.models.login.LoginCheckResponse
import com.garroren.models.login.LoginToken
import com.garroren.models.login.MemberLoginCheck
import com.garroren.models.other.AppVersionCheck
import com.garroren.models.other.AppVersionCheckRequest
import com.garroren.models.other.AppVersionCheckResponse
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadingActivity : BaseActivity() {

    /**
     * Assigned only in startApp; beforeVersionCheck, handlePostSplash and startActivityWithIntent
     * read it, so calling them before startApp would throw UninitializedPropertyAccessException.
     */
    private lateinit var pref: SharedPreferences
    /**
     * Snapshot of "login_sms_authentication" taken before startApp removes the key; the login
     * check consults it only when the server reports is_sms_flag true.
     */
    private var smsAuthenticationPending = false
    /**
     * Holds the version-update or SMS dialog so onStart can tell that one is still on screen and
     * skip restarting the sequence.
     */
    private var showingDialog: AlertDialog? = null
    /**
     * Splash delay in milliseconds: 500 becomes Thread.sleep(500L) in startApp.
     */
    private val INTERVAL = 500

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity is started; the callback ignores the granted result and continues to startApp.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // 許可ダイアログの選択内容は無視して、アプリ本体は起動する
            startApp()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = Firebase.analytics

        // Forces light mode for the app regardless of the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        setContentView(R.layout.activity_loading)

        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26, hence the version check; creating a
            // channel with an id that already exists does not reset the settings the user gave it.
            val channelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW
                )
            )
        }
    }

    /**
     * Replacing the stored intent lets handlePostSplash and startActivityWithIntent read the
     * newest deep-link data instead of the data from the first launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        Log.d(this.javaClass.name, "onStart start")

        // onStart runs again whenever the user returns, for example from the browser opened by the
        // update button; while a dialog is still up this prevents a second version check from
        // starting.
        if (showingDialog?.isShowing == true) {
            Log.d(this.javaClass.name, "onStart showingDialog is showing.")
            return
        }

        // プッシュ通知の設定を確認し、アプリ本体の起動に進む
        checkAndRequestPushNotificationPermission()
    }

    private fun checkAndRequestPushNotificationPermission() {
        // Below API 33 there is no runtime POST_NOTIFICATIONS permission. None of the four
        // branches prompts the user; each one only logs and moves on to startApp.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Android 13未満の場合、プッシュ通知の設定処理は行わず、アプリ本体の起動に進みます。
            startApp()
            return
        }

        // 許可済みなら何もせずアプリ起動に進む
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            == PermissionChecker.PERMISSION_GRANTED
        ) {
            Log.d(
                this.javaClass.name,
                "checkAndRequestPushNotificationPermission Granted."
            )
            startApp()
            return
        }

        // 許可が必要である理由をユーザーに説明すべきか
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            // ダイアログは表示せず、アプリ本体の起動に進みます。
            Log.d(
                this.javaClass.name,
                "checkAndRequestPushNotificationPermission Rationale."
            )
            startApp()
            return
        }

        // 未許可でも許可ダイアログは表示せず、アプリ本体の起動に進む
        Log.d(
            this.javaClass.name,
            "checkAndRequestPushNotificationPermission startLaunch."
        )
        startApp()
    }

    override fun onResume() {
        super.onResume()
        Log.d(this.javaClass.name, "onResume start")
        SingletonContext.setCurrentActivity(this)
    }

    private fun startApp() {
        // Fetched again on each start; the remaining steps run later on the main thread and reuse
        // this reference.
        pref = PreferenceManager.getDefaultSharedPreferences(this@LoadingActivity.applicationContext)

        // SMS認証
        smsAuthenticationPending = pref.getBoolean("login_sms_authentication", false)
        if (pref.getBoolean("login_sms_authentication", false)) {
            // The flag is read and then cleared at every start, so the check in the login
            // response below uses the value saved for this start.
            pref.edit().remove("login_sms_authentication").apply()
        }

        // Bound to the main looper so beforeVersionCheck, which shows dialogs and starts
        // activities, runs on the UI thread rather than the worker thread.
        val handler = Handler(Looper.getMainLooper())

        // The worker only holds the splash for INTERVAL ms. An interrupt just ends the wait early,
        // and the version check is posted either way.
        val thread = Thread {
            // スプラッシュ表示（遅延処理）
            try {
                Thread.sleep(INTERVAL.toLong())
            } catch (e: InterruptedException) {
            }
            handler.post {
                // バージョンチェック＋他の画面へ遷移
                beforeVersionCheck()
            }
        }
        thread.start()
    }

    /**
     * Each retry path (reconnect button, error dialog close or cancel) calls this method again, so
     * the loop lasts until a version result is handled.
     */
    private fun beforeVersionCheck() {
        // Offline: the dialog cannot be cancelled, and its only button calls this method again, so
        // the user stays here until Utils.isOnline reports true.
        if (!Utils.isOnline(baseContext)) {
            // ネットワーク状態確認
            Utils.getNetworkErrorDialog(this@LoadingActivity, false).setPositiveButton(
                R.string.positive_button_message_reconnect_network
            ) { _, _ ->
                // リトライ
                beforeVersionCheck()
            }.setCancelable(false).show()
            return
        }

        // アプリバージョンを取得し、最新版かチェック
        val appVersion =
            this@LoadingActivity.applicationContext.packageManager.getPackageInfo(
                application.packageName,
                0
            ).versionName
        // バージョンアップ通知で閉じるを選択したパッケージバージョン
        val cancelAppVersion = pref.getString("cancel_app_version", null)
        // Only used in the log line below.
        val debug = if (BuildConfig.DEBUG) "true" else "false"

        Log.d(
            this::class.java.name, ":: appVersion : " + appVersion +
                    " :: cancelAppVersion : " + cancelAppVersion + " : BuildConfig.DEBUG = " + debug
        )

        // AppVersionCheck: デフォルトのダイアログ
        val dialog = AlertDialog
            .Builder(this@LoadingActivity)
            .setTitle(R.string.dialog_version_update_title)
            .setMessage(R.string.dialog_version_update_message)

        // アプリバージョンをチェック
        RequestApi()
            .apiRequestObjectPlane
            .create(AppVersionCheck::class.java)
            .getAppVersionCheck(AppVersionCheckRequest(os_type = "Android", install_version = appVersion ?: ""))
            .enqueue(object : Callback<AppVersionCheckResponse?> {

                // The update dialog is only built here, because the buttons it gets depend on the
                // flags in the response.
                override fun onResponse(
                    call: Call<AppVersionCheckResponse?>,
                    response: Response<AppVersionCheckResponse?>
                ) {
                    // Responses can arrive after the activity has started finishing; the guard
                    // keeps dialogs and navigation from being started for a closing activity.
                    if (!isFinishing) {
                        // Logged only once a response arrives, not when the request fails.
                        gaLogEventScreenView(
                            "loading",
                            this@LoadingActivity.javaClass.simpleName
                        )

                        // Retrofit leaves the body null for non-2xx responses or an empty body;
                        // closing or cancelling the error dialog repeats the version check.
                        if (response.body() == null) {
                            //通信不能の場合、レスポンスボディの取得に失敗
                            Utils.getApiErrorDialog(
                                this@LoadingActivity,
                                response.message(),
                                response.code()
                            ).setNegativeButton(
                                R.string.error_dialog_close_message
                            ) { _, _ -> beforeVersionCheck() }
                                .setOnCancelListener { beforeVersionCheck() }.show()
                            return
                        }

                        // バージョンチェック通信成功時の処理
                        val appVersionCheckResponse: AppVersionCheckResponse = response.body()!!
                        val result = appVersionCheckResponse.result

                        if (result == "OK") {
                            // レスポンス -> [ 成功時 ] -> return_data
                            // 現在のバージョン情報を取得
                            val returnData = appVersionCheckResponse.return_data
                            // Trace: force_update_flag 1 gives a non-cancelable dialog with only
                            // an update button. Tapping it opens returnData.url and the dialog
                            // dismisses itself, so returning to the app reruns onStart and the
                            // check, and the dialog appears again.
                            when (returnData!!.force_update_flag!!) {
                                1 -> {
                                    // 強制アップデート
                                    dialog
                                        .setPositiveButton(R.string.dialog_button_message_update) { _, _ ->
                                            // 遷移先URL(returnData.getUrl())
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse(returnData.url)
                                                )
                                            )
                                        }.setCancelable(false)
                                    // Kept in showingDialog so that onStart can see it is visible.
                                    showingDialog = dialog.create()
                                    showingDialog?.show()
                                }
                                else -> {
                                    // Example: force_update_flag 0 and update_flag 0 goes straight
                                    // to handlePostSplash with no dialog.
                                    if (returnData.update_flag!! != 1) {
                                        // アップデート不要
                                        handlePostSplash()
                                        return
                                    }
                                    // Example: the user dismissed the optional update when
                                    // current_version was "2.3.0", so that string is stored. The
                                    // dialog stays hidden while the server still reports "2.3.0"
                                    // and returns once it reports "2.4.0".
                                    if (cancelAppVersion != null) {
                                        // 今後(次回)表示しない場合の判定
                                        if (cancelAppVersion == returnData.current_version) {
                                            handlePostSplash()
                                            return
                                        }
                                    }
                                    // 任意アップデート
                                    dialog
                                        .setPositiveButton(R.string.dialog_button_message_update) { _, _ ->
                                            // 遷移先URL(returnData.getUrl())
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse(returnData.url)
                                                )
                                            )
                                        }
                                        .setNegativeButton(R.string.dialog_button_message_cancel) { _, _ ->
                                            // アプリ内のSharedPreferencesにバージョンを登録
                                            pref.edit()
                                                .putString(
                                                    "cancel_app_version",
                                                    returnData.current_version
                                                )
                                                .apply()
                                            // 後の処理へ移行
                                            handlePostSplash()
                                            return@setNegativeButton
                                        }
                                        .setCancelable(false)
                                    // Unlike the forced case, the cancel button stores
                                    // current_version and continues into handlePostSplash.
                                    showingDialog = dialog.create()
                                    showingDialog?.show()
                                }
                            }
                        } else {
                            // レスポンス -> [ 失敗時 ] -> return_data
                            val apiErrorMessage = appVersionCheckResponse.return_data.err_message
                            // A non-OK result with an error message shows the message; closing or
                            // cancelling the dialog repeats the version check.
                            if (apiErrorMessage != null) {
                                Utils.getApiErrorDialog(
                                    this@LoadingActivity,
                                    apiErrorMessage
                                )
                                    .setNegativeButton(
                                        R.string.error_dialog_close_message
                                    ) { _, _ -> beforeVersionCheck() }
                                    .setOnCancelListener { beforeVersionCheck() }.show()
                                return
                            }
                        }
                    }
                }

                // Called on transport or conversion failures. t.message may be null, so toString
                // gives the dialog some text; dismissing the dialog retries the check.
                override fun onFailure(call: Call<AppVersionCheckResponse?>, t: Throwable) {
                    if (!isFinishing) {
                        val apiErrorMessage = t.message ?: t.toString()
                        Utils.getApiErrorDialog(
                            this@LoadingActivity,
                            apiErrorMessage
                        ).setNegativeButton(
                            R.string.error_dialog_close_message
                        ) { _, _ -> beforeVersionCheck() }
                            .setOnCancelListener { beforeVersionCheck() }.show()
                    }
                }
            })
    }

    /**
     * The og_cd deep link is checked first, before the network check, first-start promotion and
     * session checks, so such a link opens GuestUpgradeActivity even on a first launch.
     */
    private fun handlePostSplash() {
        Log.d(
            this.javaClass.name, ":: scheme : " + this.intent.scheme + " :: intent.action : " + this.intent.action +
                    " :: intent.data : " + this.intent.dataString
        )

        val data = this.intent.data

        // Example: data "...?og_cd=abc" gives "abc" and the upgrade branch runs; "og_cd=" gives
        // "", so the flow falls through to the normal routing.
        val ogCd = data?.getQueryParameter("og_cd")
        if (!ogCd.isNullOrEmpty()) {
            // og_cd 付きのURLで来た場合は、ここで一般会員登録アクティビティを立ち上げる
            val guestUpgradeIntent = Intent(
                this@LoadingActivity.application,
                GuestUpgradeActivity::class.java
            )
            // Passes the whole URI on, not just og_cd, so the upgrade screen can read every
            // parameter of the link.
            guestUpgradeIntent.data = this.intent.data
            startActivity(guestUpgradeIntent)
            finish()
            return
        }

        // ネットワーク状態確認
        val isOnline = Utils.isOnline(this.baseContext)
        // Offline here lets the user either retry this method or give up and go to login; closing
        // or cancelling the dialog also goes to login.
        if (!isOnline) {
            Utils.getNetworkErrorDialog(this@LoadingActivity, false).setPositiveButton(
                R.string.positive_button_message_reconnect_network
            ) { _, _ -> handlePostSplash() }
                .setNegativeButton(R.string.error_dialog_close_message) { _, _ ->
                    moveLoginActivity()
                }
                .setOnCancelListener { moveLoginActivity() }.show()
            return
        }

        // 初回起動時はプロモーション画面を表示する
        if (!pref.getBoolean("first_start", false)) {
            // Shown while "first_start" is false or missing. This class only reads that key.
            val promotionIntent =
                Intent(this@LoadingActivity.application, PromotionActivity::class.java)
            this.startActivity(promotionIntent)
            this.finish()
            return
        }

        // Stored session state; memberId defaults to 0 and only appears in the log line. Token
        // values are logged only as present or absent.
        val isGuestUser = pref.getBoolean("is_guest_user", false)
        val guestToken = pref.getString("guest_token", null)
        val token = pref.getString("login_token", null)
        val memberId = pref.getInt("login_member_id", 0)
        val groupIn = pref.getString("login_group_in", null)
        Log.d(
            this.javaClass.name, "isGuestUser: " + isGuestUser +
                    ", guestToken: " + (guestToken != null) + ", memberId: " + memberId + ", token: " + (token != null)
        )

        // startActivityWithIntent already finishes this activity, so the guest goes to
        // MainActivity with any deep-link data applied.
        if (isGuestUser && guestToken != null) {
            // ゲストユーザーの場合
            startActivityWithIntent(MainActivity::class.java)
            this.finish()
            return
        } else if (isGuestUser && guestToken == null) {
            // ゲストユーザーだがguestTokenがない場合は、isGuestUserを削除してログイン画面へ
            pref.edit().remove("is_guest_user").apply()
            // A deep link that arrives without a usable session is flagged in preferences before
            // going to login.
            if (this.intent.data != null) {
                // URLスキームで来た場合は、ログインアクティビティに渡す
                pref.edit().putBoolean("show_url_scheme_login_alert", true)
                    .apply()
            }
            moveLoginActivity()
            return
        }

        // 保存されていないってことはログイン未実行
        if (token == null || groupIn == null) {
            // A missing token or group both count as not logged in; groupIn is only checked for
            // null and is not sent to the server.
            if (this.intent.data != null) {
                // URLスキームで来た場合は、ログインアクティビティに渡す
                pref.edit().putBoolean("show_url_scheme_login_alert", true)
                    .apply()
            }
            moveLoginActivity()
            return
        }

        // Only the saved token is sent to the server to check that the session is still valid.
        val loginCheck =
            RequestApi().apiRequestObjectPlane.create(MemberLoginCheck::class.java)
        loginCheck.loginCheck(loginInfo = LoginToken(token = token))
            .enqueue(object : Callback<LoginCheckResponse> {
                override fun onResponse(
                    call: Call<LoginCheckResponse>,
                    response: Response<LoginCheckResponse>
                ) {
                    // Same guard as in the version check, so a closing activity neither navigates
                    // nor shows dialogs.
                    if (!isFinishing) {
                        // An empty body goes to login instead of retrying, unlike the version
                        // check.
                        if (response.body() == null) {
                            //通信不能の場合、レスポンスボディの取得に失敗
                            Utils.getApiErrorDialog(
                                this@LoadingActivity,
                                response.message(),
                                response.code()
                            )
                                .setNegativeButton(
                                    R.string.error_dialog_close_message
                                ) { _, _ -> moveLoginActivity() }
                                .setOnCancelListener { moveLoginActivity() }.show()
                            return
                        }

                        val loginCheckResponse: LoginCheckResponse = response.body()!!
                        // During maintenance the input flags below are not saved and no navigation
                        // happens here; Utils.forcedLogoutDialog handles the message.
                        if (loginCheckResponse.result == "API_MAINTENANCE") {
                            Utils.forcedLogoutDialog(
                                this@LoadingActivity,
                                loginCheckResponse.return_data?.err_message
                            )
                            return
                        } else {

                            // ログインチェック結果の入力フラグを保存
                            val prefEditor =
                                PreferenceManager.getDefaultSharedPreferences(this@LoadingActivity.applicationContext)
                                    .edit()

                            // Each flag is written only when the server sends it, so a missing
                            // field keeps the previously stored value. The flags are saved for
                            // every result except API_MAINTENANCE, including failed logins.
                            loginCheckResponse.return_data?.is_school_data_input?.let {
                                prefEditor.putBoolean("is_school_data_input", it)
                            }
                            loginCheckResponse.return_data?.is_generic_input?.let {
                                prefEditor.putBoolean("is_generic_input", it)
                            }
                            loginCheckResponse.return_data?.is_job_hunt_input?.let {
                                prefEditor.putBoolean("is_job_hunt_input", it)
                            }
                            loginCheckResponse.return_data?.generic_input_img?.let {
                                prefEditor.putString("generic_input_img", it)
                            }
                            prefEditor.apply()

                            // is_login must be exactly true; null or false falls through to the
                            // login screen, as does any result other than "OK".
                            if (loginCheckResponse.result == "OK"
                                && (loginCheckResponse.return_data != null)
                                && (loginCheckResponse.return_data.is_login == true)
                            ) {

                                // SMS認証
                                if (loginCheckResponse.return_data.is_sms_flag == true) {
                                    // Trace: "login_sms_authentication" was true at startApp, so
                                    // smsAuthenticationPending is true, yet the server still
                                    // reports is_sms_flag true. The run is treated as failed SMS
                                    // authentication: the failed flag is set and the user is sent
                                    // to login.
                                    if (smsAuthenticationPending) {
                                        PreferenceManager
                                            .getDefaultSharedPreferences(this@LoadingActivity.applicationContext)
                                            .edit()
                                            .remove("login_sms_authentication")
                                            .putBoolean("login_sms_authentication_failed", true)
                                            .apply()
                                        startActivityWithIntent(LoginActivity::class.java)
                                        finish()
                                        return
                                    }

                                    // SMS未認証の場合、SMS認証画面へ誘導する
                                    showingDialog = AlertDialog
                                        .Builder(this@LoadingActivity)
                                        .setTitle("SMS認証をお願いします")
                                        .setMessage("${"本人確認のためSMS認証をお願いしています。"}\n${"まずはご登録の電話番号をご確認ください。"}")
                                        .setPositiveButton(
                                            getString(R.string.dialog_button_message_ok),
                                            DialogInterface.OnClickListener { _, _ ->
                                                startActivity(
                                                    Intent(
                                                        this@LoadingActivity.application,
                                                        WebLoginSmsCheckActivity::class.java
                                                    )
                                                )
                                            }
                                        )
                                        .setCancelable(false).create()
                                    // OK opens WebLoginSmsCheckActivity without finishing this
                                    // one, and the dialog dismisses on click; returning here
                                    // reruns onStart and repeats the whole check.
                                    showingDialog?.show()
                                    return
                                }

                                // SMS未認証ではない場合、正常ログイン
                                PreferenceManager
                                    .getDefaultSharedPreferences(this@LoadingActivity.applicationContext)
                                    .edit()
                                    .putInt(
                                        "login_any_flag",
                                        loginCheckResponse.return_data.any_flag!!
                                    )
                                    .apply()
                                // Normal login: login_any_flag is stored first, then MainActivity
                                // opens with any deep-link data applied.
                                startActivityWithIntent(MainActivity::class.java)
                                finish()
                                return
                            } else {
                                // ログイン画面へ
                                startActivityWithIntent(LoginActivity::class.java)
                                // Redundant with the finish inside startActivityWithIntent, which
                                // already closes this activity.
                                finish()
                                return
                            }
                        }
                    }
                }

                // A failed login check sends the user to login instead of retrying.
                override fun onFailure(call: Call<LoginCheckResponse>, t: Throwable) {
                    if (!isFinishing) {
                        val apiErrorMessage = t.message ?: t.toString()
                        Utils.getApiErrorDialog(
                            this@LoadingActivity,
                            apiErrorMessage
                        )
                            .setNegativeButton(
                                R.string.error_dialog_close_message
                            ) { _, _ ->
                                moveLoginActivity()
                            }
                            .setOnCancelListener { moveLoginActivity() }.show()
                    }
                }
            })
    }

    /**
     * Goes through startActivityWithIntent, so this activity also finishes and any deep-link data
     * is forwarded.
     */
    private fun moveLoginActivity() {
        startActivityWithIntent(LoginActivity::class.java)
    }

    /**
     * Every navigation in this class except the guest-upgrade and promotion paths comes through
     * here. It builds an explicit intent from the application context, hands any launching URI to
     * UrlSchemeConverter together with pref, then finishes this activity.
     */
    private fun startActivityWithIntent(classObj: Class<*>) {
        val intent = Intent(this@LoadingActivity.application, classObj)
        if (this.intent.data != null) {
            val uri = this.intent.data
            Log.d(
                this.javaClass.name,
                "host : " + uri?.host + " :: pathSegments : " + uri?.pathSegments.toString()
            )
            // this.intent.data is read again after the null check, so the smart cast does not hold
            // and uri is checked separately.
            if (uri != null) {
                UrlSchemeConverter.urlSchemeIntentSet(uri, intent, pref)
            }
        }
        this@LoadingActivity.startActivity(intent)
        this@LoadingActivity.finish()
    }
}
