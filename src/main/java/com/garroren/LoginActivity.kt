/*
 * Drives the member and guest sign-in screen. It prefills the form from the default
 * SharedPreferences, fetches an FCM device token in the background, and on a tap sends either the
 * typed credentials or a per-device UUID through Retrofit callbacks. A successful member login
 * writes the account fields to preferences and clears cached screen data. It then picks
 * MainActivity or ProfileActivity from is_add_input and either detours through SMS verification or
 * fetches account info before navigating. The SMS detour resumes in onResume, which re-validates
 * the saved token when a preference flag that this class only reads and clears is set.
 * loadingVisible(false) hides the form before each request, and most non-navigating outcomes call
 * loadingVisible(true) to bring it back.
 */
package com.garroren

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.preference.PreferenceManager

import com.garroren.common.UuidHelper
import com.garroren.models.account.AccountInfo
import com.garroren.models.account.AccountInfoRequest
import com.garroren.models.account.AccountInfoResponse
import com.garroren.models.login.GuestLogin
import com.garroren.models.login.GuestLoginRequest
import com.garroren.models.login.GuestLoginResponse
import com.garroren.models.login.LoginCheckResponse
import com.garroren.models.login.LoginInfo
import com.garroren.models.login.LoginInfoResponse
import com.garroren.models.login.LoginToken
import com.garroren.models.login.MemberLogin
import com.garroren.models.login.MemberLoginCheck
import com.garroren.ui.WebViewActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shares device_token and nextActivity across the asynchronous callbacks below; pref is assigned
 * in onCreate and then read by onStart, onResume, reLoginCheck and navigateAfterLogin.
 */
class LoginActivity : BaseActivity() {

    /**
     * Stays null until the FCM task completes. loginProcess and guestLoginProcess turn null into
     * an empty string, so the later !! in loginCall and guestLoginCall cannot throw, and a tap
     * before the token arrives sends an empty token.
     */
    private var device_token: String? = null
    // Firebase Analytics
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    //local保存に必要
    private lateinit var pref: SharedPreferences

    internal val TAG = "LoginActvity"
    /**
     * Set only after a successful member login. onResume tests it for null, so after the SMS
     * screen the re-check runs only if this same instance still holds the destination chosen from
     * is_add_input.
     */
    internal var nextActivity: Intent? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics

        setContentView(R.layout.activity_login)

        // SharedPreferencesの初期化
        pref = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        // 保存済みの値を表示するのみ
        val mail = pref.getString("login_mail_address", null)
        // Each field is prefilled on its own, so a stored address without a stored password fills
        // only the email box; loginCall writes both keys after a successful member login.
        val pass = pref.getString("login_password", null)
        if (mail != null) {
            // EditText　要素の取得
            val emailEditText = findViewById<TextInputEditText>(R.id.login_mail_input)
            emailEditText.setText(mail)
        }
        if (pass != null) {
            // EditText　要素の取得
            val passwordEditText = findViewById<TextInputEditText>(R.id.login_pass_input)
            passwordEditText.setText(pass)
        }

        //ログインボタンへクリックリスナー
        findViewById<Button>(R.id.loginButon).setOnClickListener {
            //ボタンがクリックされたときに呼び出されます
            loginProcess()
        }

        // The token arrives asynchronously, after the listeners below are set. On failure the
        // warning is logged and device_token stays null, and a null result is ignored the same
        // way, so a login then goes out with an empty token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM Token", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            // Get new FCM registration token
            val token = task.result

            if (token != null) {
                device_token = token
                val msg = token
                Log.d("FCM Token", msg)
                findViewById<TextView>(R.id.push_token).text = token

                // The copy listener is attached only once a token exists, so before that, tapping
                // the token view copies nothing; once attached, it puts the token on the clipboard
                // as plain text and confirms with a short toast.
                findViewById<TextView>(R.id.push_token).setOnClickListener {
                    val clipboardManager =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("16842753", token)
                    clipboardManager.setPrimaryClip(clipData)
                    Toast.makeText(baseContext, "コピーしました。", Toast.LENGTH_SHORT).show()
                }
            }

        }

        //clickListener
        findViewById<TextView>(R.id.pass_forgotten).setOnClickListener {
            // Both links open inside WebViewActivity through startWebView rather than leaving the
            // app.
            startWebView("https://garroren.com/member_login/password_forget")
        }

        findViewById<Button>(R.id.not_signup_button).setOnClickListener {
            startWebView("https://garroren.com/member_regist/step1")
        }

        // The home icon starts a guest login rather than navigating anywhere; it goes through the
        // same online check and token defaulting as the member button.
        findViewById<ImageView>(R.id.home_icon_button).setOnClickListener {
            guestLoginProcess()
        }

        // Status Bar の余白をホームアイコンに適用
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.home_icon_button)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // The cast requires the icon's parent to be a ConstraintLayout. The top margin is
            // replaced with the status-bar height, not added to: an 80 px inset gives an 80 px
            // margin whatever the layout set. Returning the insets unchanged leaves them available
            // to other listeners.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = systemBars.top
            view.layoutParams = params

            insets
        }
    }

    override fun onStart() {
        super.onStart()
        var screenName = this.javaClass.simpleName
        // Logs a screen view under the runtime class's simple name, so a subclass would report its
        // own name.
        gaLogEventScreenView("login", screenName)
        // URLスキーム経由のログイン案内ダイアログ表示フラグ
        val isShowDialog = pref.getBoolean("show_url_scheme_login_alert", false)
        // Each one-shot flag is removed before its handler runs, so it acts once even though
        // onStart runs every time the screen comes back to the foreground.
        if (isShowDialog) {
            // フラグを削除
            pref.edit().remove("show_url_scheme_login_alert").apply()
            showUrlSchemeLoginAlert()
        }

        // SMS認証失敗時のフラグ
        val isShowSMSErrorDialog = pref.getBoolean("login_sms_authentication_failed", false)
        if (isShowSMSErrorDialog) {
            // フラグ削除
            pref.edit().remove("login_sms_authentication_failed").apply()
            // Here the SMS failure flag leads to viewSmsFailedDialogMsg, which removes the saved
            // login_token and login_member_id.
            viewSmsFailedDialogMsg()
        }
    }

    /**
     * The target page travels in the web_view_url extra, and the intent is built from the
     * application context.
     */
    fun startWebView(url: String){
        val intent = Intent(application, WebViewActivity::class.java)
        intent.putExtra("web_view_url", url)
        startActivity(intent)
    }

    /**
     * A press outside the focused EditText's visible rectangle clears focus and hides the
     * keyboard. It then returns false without calling super, so that press never reaches the view
     * under the finger, and hitting a button there takes a second tap. A press inside the field,
     * or with no EditText focused, is dispatched normally. The raw screen coordinates are tested
     * against the rectangle from getGlobalVisibleRect.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if(ev?.action == MotionEvent.ACTION_DOWN){
            // キーボードを閉じるの処理
            val v = currentFocus
            if(v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.getRawX().toInt(), ev.getRawY().toInt())) {
                    v?.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm?.hideSoftInputFromWindow(v.windowToken, 0)
                    return false
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    //ログイン処理
    private fun loginProcess() {
        // When offline, the error dialog's reconnect button calls loginProcess again, so every
        // retry repeats the check and nothing is sent until one passes.
        if (!Utils.isOnline(baseContext)) {
            Utils.getNetworkErrorDialog(this, true)
                .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                    loginProcess()
                }
                .show()
            return
        }

        // device_tokenはnullになっていた場合の処理
        if (device_token == null) {
            // A missing push token becomes an empty string, so the login request is still built
            // and sent without one.
            device_token = ""
            Log.d("token before loginCall", "")
        }
        // Hides the form and shows the loading view. Every loginCall branch that ends without
        // navigating calls loadingVisible(true) to undo this, except the maintenance branch, which
        // does not call it.
        loadingVisible(false)
        loginCall()
    }

    /**
     * The flag describes the form, not the spinner: true shows login_all_layout and calls
     * hideLoading, and false removes the layout with GONE and calls showLoading.
     */
    internal fun loadingVisible(isVisible: Boolean){
        if(isVisible) {
            findViewById<ConstraintLayout>(R.id.login_all_layout).visibility = View.VISIBLE
            hideLoading()
        }else{
            findViewById<ConstraintLayout>(R.id.login_all_layout).visibility = View.GONE
            showLoading()
        }
    }



    // API処理（ログイン）のコルーチン
    private fun loginCall() = GlobalScope.launch(Dispatchers.Main) {
        //ログインのAPIを読み込む
        val service = RequestApi().apiRequestObjectPlane.create(MemberLogin::class.java)

        //ログイン情報を取得
        val mail = findViewById<TextInputEditText>(R.id.login_mail_input).text.toString()
        // The fields are read when the coroutine runs on the main thread, with no trimming or
        // validation, so empty fields reach the server as empty strings.
        val password = findViewById<TextInputEditText>(R.id.login_pass_input).text.toString()
        // The request carries mail, password, device token and this fixed type; device_token is
        // non-null here because loginProcess set it first.
        val type = "android"

        //ログイン通信スタート
        service.login(LoginInfo(mail,password,device_token!!,type))
            .enqueue(object : Callback<LoginInfoResponse> {

                //正当のレスポンスのとき
                override fun onResponse(
                    call: Call<LoginInfoResponse>,
                    response: Response<LoginInfoResponse>
                ) {
                    //レスポンスを変数に
                    val member = response.body()

                    // A null body, as on a non-2xx status, falls to the outer else, which shows
                    // response.message() with the HTTP code.
                    if(member != null) {
                        // API_MAINTENANCE is checked first. Success then requires result OK with
                        // both member_id and is_add_input non-null. OK with either one missing
                        // lands in the error branch, which shows a dialog only when err_message is
                        // present.
                        if(member.result == "API_MAINTENANCE") {
                            Utils.forcedLogoutDialog(this@LoginActivity, member.return_data.err_message, false)
                        }else if( member.result == "OK" && member.return_data.member_id != null
                            && member.return_data.is_add_input != null) {
                            // ----------------------------------------
                            // - 仮会員の場合
                            // - 本登録URLを表示する
                            // ----------------------------------------
                            val is_hontouroku = member.return_data.is_hontouroku ?: run {
                                // A missing is_hontouroku restores the form and leaves with no
                                // message; the return inside run exits onResponse itself.
                                loadingVisible(true)
                                return
                            }
                            //本登録
                            if (is_hontouroku == 0)
                            {
                                // When is_hontouroku is 0, the login stops before any preference
                                // is written, so the previous session's saved data is untouched;
                                // the dialog appears only while the activity is alive.
                                if(!isFinishing && !isDestroyed) {
                                    AlertDialog.Builder(this@LoginActivity)
                                        .setTitle("本登録が未完了です。")
                                        .setMessage("本登録URLから本登録を完了してください。")
                                        .setPositiveButton("OK") {
                                                dialog, which ->
                                            // 処理なし
                                        }.show()
                                }
                                loadingVisible(true)
                                return
                            }

                            //ログインユーザーのデータを端末に保存
                            PreferenceManager.getDefaultSharedPreferences(applicationContext)
                                .edit()
                                .putString("login_token",member.return_data!!.token)
                                .putInt("login_member_id",member.return_data!!.member_id!!)
                                .putString("login_member_name",member.return_data!!.member_name)
                                .putInt("login_is_add_input",member.return_data!!.is_add_input!!)
                                .putString("login_mail_address",mail)
                                .putString("login_password",password)
                                .putInt("login_any_flag",member.return_data!!.any_flag!!)
                                .remove("guest_token")
                                .remove("guest_uuid")
                                .remove("is_guest_user")
                                .remove("registration_status")
                                .remove("home_fragment_response")
                                .remove("home_fragment_datetime")
                                .remove("home_fragment_popup")
                                .remove("home_fragment_is_guest")
                                .remove("home_member_fragment_response")
                                .remove("home_member_fragment_datetime")
                                .remove("home_member_fragment_popup")
                                .remove("member_fragment_activity_response")
                                .remove("member_fragment_activity_datetime")
                                .remove("member_fragment_list_response")
                                .remove("member_fragment_list_datetime")
                                .remove("account_fragment_response")
                                .remove("account_fragment_datetime")
                                .remove("news_fragment_response")
                                .remove("news_fragment_datetime")
                                .remove("task_fragment_response")
                                .remove("task_fragment_datetime")
                                .remove("outcome_fragment_person_response")
                                .remove("outcome_fragment_person_datetime")
                                .remove("outcome_fragment_group_response")
                                .remove("outcome_fragment_group_datetime")
                                .commit()

                            PreferenceManager.getDefaultSharedPreferences(applicationContext)
                                .edit().let {
                                    it?.run {
                                        Log.d("checkSchoolEdit", "loginActivityResponse : " + member.return_data)
                                        // Each of these three values is cast with as Boolean, so
                                        // they must be Booleans at runtime.
                                        if(member.return_data?.is_school_data_input != null) putBoolean("is_school_data_input", member.return_data?.is_school_data_input as Boolean)
                                        if(member.return_data?.is_generic_input != null) putBoolean("is_generic_input", member.return_data?.is_generic_input as Boolean)
                                        if(member.return_data?.is_job_hunt_input != null) putBoolean("is_job_hunt_input", member.return_data?.is_job_hunt_input as Boolean)
                                        if(member.return_data?.generic_input_img != null) putString("generic_input_img", member.return_data?.generic_input_img)
                                        apply()
                                    }
                                }

                            // For example, is_add_input 1 leads to ProfileActivity, while 0, and
                            // any other value such as 2, leads to MainActivity.
                            nextActivity = when(member.return_data.is_add_input){
                                0 -> {
                                    Intent(application, MainActivity::class.java)
                                }
                                1 -> {
                                    Intent(application, ProfileActivity::class.java)
                                }
                                else -> {
                                    Intent(application, MainActivity::class.java)
                                }
                            }

                            // 遷移先のパラメータを引き継ぐ
                            val pageAfterLogin = intent.getStringExtra("page_after_login")
                            // The page_after_login extra that started this screen is forwarded
                            // unchanged, and a missing extra is forwarded as null.
                            nextActivity!!.putExtra("page_after_login", pageAfterLogin)

                            // is_sms_flag true leaves the login unfinished: the session keys stay
                            // saved and nextActivity waits for onResume after the SMS screen.
                            // False or null goes straight to accountInfoGet.
                            if (member.return_data!!.is_sms_flag == true) {
                                openSmsWebView()
                            }else {
                                // IN課所属のフラグを設定処理
                                accountInfoGet(
                                    member.return_data!!.token!!,
                                    member.return_data!!.member_id!!,
                                    nextActivity!!
                                )
                            }
                        } else {
                            //レスポンス異常
                            if (!isFinishing && !isDestroyed) {
                                // Without an err_message no dialog appears, and the form simply
                                // comes back on the next line.
                                member.return_data?.err_message?.let {
                                    Log.d(TAG, "show login failed dialog.")
                                    // エラーメッセージの出力
                                    Utils.getApiErrorDialog(
                                        this@LoginActivity,
                                        it,
                                        null,
                                        true,
                                        resources.getString(R.string.error_message_login_failed)
                                    )
                                        .setPositiveButton(R.string.dialog_button_message_ok) { dialog, which ->

                                        }
                                        .show()
                                }
                            }
                            loadingVisible(true)
                        }
                    } else {
                            //レスポンス異常
                            if (!isFinishing && !isDestroyed) {
                                response.message().also {
                                    // エラーメッセージの出力
                                    Utils.getApiErrorDialog(this@LoginActivity, it, response.code())
                                        .setPositiveButton(R.string.dialog_button_message_ok){dialog, which -> }
                                        .show()
                                }
                            }
                            // The dialog is skipped once the activity is finishing or destroyed,
                            // but the form is restored either way.
                            loadingVisible(true)
                        }
                    }
                override fun onFailure(call: Call<LoginInfoResponse>, t: Throwable) {
                    //通信失敗
                    t.message.also {
                        // A failure whose message is null shows nothing and only restores the
                        // form.
                        if (it != null) {
                            // エラーメッセージの出力
                            Utils.getApiErrorDialog(this@LoginActivity, it)
                                .setPositiveButton(R.string.dialog_button_message_ok){dialog, which -> }
                                .show()
                        }
                    }
                    loadingVisible(true)
                }
        })
    }

    // アカウント情報を取得
    internal fun accountInfoGet(pref_token: String, pref_id: Int, intent: Intent) {
        // API Service objectを取得
        val accountInfoManager = RequestApi().apiRequestObjectPlane.create(AccountInfo::class.java)
        // The response decides only the stored login_group_in string: is_in when the result is OK
        // and group_data is non-null, otherwise is_not_IN. Both callbacks then go on to
        // navigateAfterLogin.
        val accountInfoRequest = AccountInfoRequest(
            pref_token,
            pref_id
        )

        // SharedPreferenceObjectを取得
        val sp = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        // IN課所属フラグ判定
        var is_in = "is_not_IN"
        // is_in is a captured local that onResponse may overwrite. onFailure stores the untouched
        // default is_not_IN, so a network error here never blocks navigation.
        accountInfoManager.getAccountInfo(accountInfoRequest).enqueue(object: Callback<AccountInfoResponse> {
            override fun onResponse(
                call: Call<AccountInfoResponse>,
                accountResponse: Response<AccountInfoResponse>
            ) {
                // API呼び出し中に画面が破棄された場合、処理をスルーする
                if (this@LoginActivity.isFinishing || this@LoginActivity.isDestroyed) {
                    // When the activity is finishing or destroyed, nothing is stored and no
                    // navigation happens, so login_group_in keeps whatever value it had before.
                    return
                }
                var accountResult:AccountInfoResponse? = accountResponse.body()
                if (accountResult != null) {
                    Log.d(javaClass.name, "${accountResult.return_data}")
                    // Only null-ness is checked, so an empty but non-null group_data also counts
                    // as is_in. A null body or any other result keeps is_not_IN.
                    if (accountResult.result == "OK" && accountResult.return_data.group_data != null) {
                        // アカウント情報レスポンスのgroup_dataが空でない場合
                        is_in = "is_in"
                    }
                }
                // sharedPreferenceにIN課所属フラグの値をセット
                sp.putString("login_group_in", is_in).apply()
                navigateAfterLogin(intent)
            }

            override fun onFailure(call: Call<AccountInfoResponse>, t: Throwable) {
                // sharedPreferenceにIN課所属フラグの値をセット
                sp.putString("login_group_in", is_in).apply()
                navigateAfterLogin(intent)
            }
        })
    }

    private fun navigateAfterLogin(intent: Intent) {
        // first_login defaults to false when absent. It is set true before navigating, so the
        // notification tutorial is shown for only the first completed login stored in these
        // preferences.
        if (!pref.getBoolean("first_login", false)) {
            // 初回ログイン時：通知設定チュートリアルへ遷移
            pref.edit().putBoolean("first_login", true).apply()

            val tutorialIntent = Intent(application, TutorialNotificationActivity::class.java)
            // For example, a component class name ending in ProfileActivity contains Profile and
            // gives true, and MainActivity gives false. The page_after_login extra is copied from
            // the destination intent, not from this activity's intent.
            val isProfile = intent.component?.className?.contains("Profile") == true
            tutorialIntent.putExtra("go_to_profile", isProfile)
            // 遷移先のパラメータを引き継ぐ
            val pageAfterLogin = intent.getStringExtra("page_after_login")
            tutorialIntent.putExtra("page_after_login", pageAfterLogin)

            startActivity(tutorialIntent)
        } else {
            // 2回目以降：直接遷移
            startActivity(intent)
        }
        // finish runs on both branches, so back does not return to the login form.
        finish()
    }


    internal fun openSmsWebView(){
        Log.d("webview_check", "showWebView（SMS認証）")
        // the login's loading view ends here: an SMS page closed without a result leaves the form usable
        loadingVisible(true)

        // The non-cancelable dialog leaves OK as the only way on. OK starts
        // WebLoginSmsCheckActivity without finishing this screen, so coming back lands in onResume
        // with nextActivity still set. If the activity is already finishing, no dialog appears and
        // the SMS step is not offered.
        if(!isFinishing && !isDestroyed){
            AlertDialog.Builder(this)
                .setTitle("SMS認証をお願いします")
                .setMessage("本人確認のためSMS認証をお願いしています。\nまずはご登録の電話番号をご確認ください。")
                .setPositiveButton(
                    getString(R.string.dialog_button_message_ok)
                ) { dialog, which ->
                    startActivity(Intent(application, WebLoginSmsCheckActivity::class.java))
                }
                .setCancelable(false)
                .show()
        }
    }

    public override fun onResume() {
        super.onResume()
        Log.d(this@LoginActivity.javaClass.name, "onResume start")
        // Registers this activity with SingletonContext on every resume, not just the first.
        SingletonContext.setCurrentActivity(this)

        val is_sms = pref.getBoolean("login_sms_authentication", false)
        // The flag is cleared on every resume, even when nextActivity is null after the activity
        // was recreated, so each flag triggers at most one re-check and may trigger none.
        pref.edit().remove("login_sms_authentication").apply()

        // sms認証完了のみ、ログインチェックをする
        if (is_sms && nextActivity != null) {
            reLoginCheck()
        }
    }

    private fun reLoginCheck() {
        // When offline, the non-cancelable dialog's only button reruns the whole check.
        if (!Utils.isOnline(baseContext)) {
            Utils.getNetworkErrorDialog(this, false)
                .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                    reLoginCheck()
                }
                .setCancelable(false)
                .show()
            return
        }

        // 端末に保存されているユーザーのデータ取得
        val pref_token = pref.getString("login_token", null)
        // 0 is the default for a missing ID. After an SMS failure, viewSmsFailedDialogMsg has
        // removed both keys, so pref_token is null and the else branch just shows the form.
        val pref_id = pref.getInt("login_member_id", 0)

        Log.d(this@LoginActivity.javaClass.name,"memberId: $pref_id")

        // 以前ログインしたことがあるかで分岐
        if (pref_token != null) {
            // Checks the token that loginCall saved before the SMS detour, rather than sending the
            // credentials again.
            val reLoginService = RequestApi().apiRequestObjectPlane.create(MemberLoginCheck::class.java)

            // ログインチェック（自動）
            reLoginService.loginCheck(LoginToken(pref_token!!)).enqueue(object: Callback<LoginCheckResponse> {

                override fun onResponse(
                    call: Call<LoginCheckResponse>,
                    response: Response<LoginCheckResponse>
                ) {
                    if (this@LoginActivity.isFinishing) return

                    val reLoginResult = response.body()
                    if(reLoginResult != null) {
                        if(reLoginResult.result == "API_MAINTENANCE"){
                            Utils.forcedLogoutDialog(this@LoginActivity, reLoginResult.return_data?.err_message)
                        }else if(reLoginResult.result == "OK" && reLoginResult.return_data?.is_login == true){
                            // A logged-in session with is_sms_flag still true means SMS
                            // verification did not complete: the form returns and the saved token
                            // and member ID are removed. Otherwise the flow continues like a first
                            // login without SMS, reusing pref_token, pref_id and the destination
                            // chosen earlier.
                            if(reLoginResult.return_data?.is_sms_flag == true){
                                // SMSが認証されていない場合
                                loadingVisible(true)
                                viewSmsFailedDialogMsg()
                            }else {
                                // IN課所属のフラグを設定処理
                                accountInfoGet(pref_token, pref_id, nextActivity!!)
                            }
                        } else {
                            // Any other result, including is_login false, restores the form
                            // without a message.
                            loadingVisible(true)
                        }
                    } else {
                        // With a null body, the error dialog's OK reruns reLoginCheck, whereas in
                        // loginCall OK only dismisses.
                        response.message().also {
                            // エラーメッセージの出力
                            Utils.getApiErrorDialog(this@LoginActivity, it, response.code())
                                .setPositiveButton(R.string.dialog_button_message_ok){ dialog, which -> 
                                    reLoginCheck()
                                }
                                .show()
                        }
                    }
                }

                // A failure with a null message shows no dialog, so no retry is offered and the
                // screen stays as it was.
                override fun onFailure(call: Call<LoginCheckResponse>, t: Throwable) {
                    t.message.also {
                        if (it != null) {
                            Utils.getApiErrorDialog(this@LoginActivity, it)
                                .setPositiveButton(R.string.dialog_button_message_ok){ dialog, which ->
                                    reLoginCheck()
                                }
                                .show()
                        }
                    }
                }
            })


        } else {
            // 以前にログインしたことがないため、ログイン画面を表示
            loadingVisible(true)
        }
    }

    /**
     * Removes only login_token and login_member_id, keeping the saved mail and password for the
     * next prefill. Nothing is removed while the activity is finishing or destroyed.
     */
    private fun viewSmsFailedDialogMsg(){
        // login画面でSMSが失敗している場合
        // 保存済みのログイントークンと会員IDを削除
        if(!isFinishing && !isDestroyed){
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
                .edit()
                .remove("login_token")
                .remove("login_member_id")
                .apply()
        }
    }

    //ゲストログイン処理
    private fun guestLoginProcess() {
        // Follows the same order as loginProcess: an offline retry dialog, the empty-token
        // default, hiding the form, then the request.
        if (!Utils.isOnline(baseContext)) {
            Utils.getNetworkErrorDialog(this, true)
                .setPositiveButton(R.string.positive_button_message_reconnect_network) { dialog, which ->
                    guestLoginProcess()
                }
                .show()
            return
        }

        // device_tokenはnullになっていた場合の処理
        if (device_token == null) {
            device_token = ""
            android.util.Log.d("token before guestLoginCall", "")
        }
        loadingVisible(false)
        guestLoginCall()
    }

    // API処理（ゲストログイン）のコルーチン
    private fun guestLoginCall() = GlobalScope.launch(Dispatchers.Main) {
        //ゲストログインのAPIを読み込む
        val service = RequestApi().apiRequestObjectPlane.create(GuestLogin::class.java)

        //端末のUUIDを取得
        val uuid = UuidHelper.getOrCreateUuid(applicationContext)
        // The device is identified by the UUID from UuidHelper rather than by form input,
        // alongside the same fixed type and possibly empty token as a member login.
        val type = "android"

        //ログイン通信スタート
        service.guestLogin(GuestLoginRequest(uuid, device_token!!, type))
            .enqueue(object : Callback<GuestLoginResponse> {

                //正当のレスポンスのとき
                override fun onResponse(
                    call: Call<GuestLoginResponse>,
                    response: Response<GuestLoginResponse>
                ) {
                    //レスポンスを変数に
                    val guestUser = response.body()

                    if(guestUser != null) {
                        // Success requires result OK with both token and guest_uuid non-null;
                        // anything else goes to the error branch.
                        if(guestUser.result == "API_MAINTENANCE") {
                            Utils.forcedLogoutDialog(this@LoginActivity, guestUser.return_data.err_message, false)
                        }else if( guestUser.result == "OK"
                            && guestUser.return_data.token != null
                            && guestUser.return_data.guest_uuid != null) {
                            // 1. ゲストログイン情報をSharedPreferencesに保存
                            PreferenceManager.getDefaultSharedPreferences(applicationContext)
                                .edit()
                                .putString("guest_token",guestUser.return_data.token)
                                .putString("guest_uuid",guestUser.return_data.guest_uuid)
                                .putBoolean("is_guest_user",true)
                                .putInt("registration_status",-1)
                                .putInt("login_any_flag",1)
                                .putBoolean("is_school_data_input",false)
                                .putBoolean("is_generic_input",false)
                                .putBoolean("is_job_hunt_input",false)
                                .remove("home_fragment_response")
                                .remove("home_fragment_datetime")
                                .remove("home_fragment_popup")
                                .remove("home_fragment_is_guest")
                                .remove("home_member_fragment_response")
                                .remove("home_member_fragment_datetime")
                                .remove("home_member_fragment_popup")
                                .commit()

                            // 2. SharedPreferencesの保存確認
                            val savedToken = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                                .getString("guest_token", null)

                            val savedIsGuest = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                                .getBoolean("is_guest_user", false)

                            val savedRegistrationStatus = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                                .getInt("registration_status", 999)

                            // 3. メイン画面に遷移
                            val intent = Intent(application, MainActivity::class.java)
                            // The block above sets registration_status to -1 and login_any_flag to
                            // 1, resets the three profile flags to false and clears only the home
                            // caches, leaving member keys such as login_token as they were. Unlike
                            // a member login, this clears the whole task, so back reaches no
                            // earlier screen, and it skips the account lookup and tutorial.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                            // 遷移先のパラメータを引き継ぐ
                            val pageAfterLogin = this@LoginActivity.intent.getStringExtra("page_after_login")
                            intent.putExtra("page_after_login", pageAfterLogin)

                            startActivity(intent)
                            finish()
                        } else {
                            //レスポンス異常
                            if (!isFinishing && !isDestroyed) {
                                // The dialog uses a fixed guest-specific title, and without an
                                // err_message nothing is shown before the form returns.
                                guestUser.return_data?.err_message?.let {
                                    Utils.getApiErrorDialog(
                                        this@LoginActivity,
                                        it,
                                        null,
                                        true,
                                        "ゲストログインに失敗しました"
                                    )
                                        .setPositiveButton(R.string.dialog_button_message_ok) { dialog, which ->
                                        }
                                        .show()
                                }
                            }
                            loadingVisible(true)
                        }
                    } else {
                        //レスポンス異常
                        if (!isFinishing && !isDestroyed) {
                            response.message().also {
                                // エラーメッセージの出力
                                Utils.getApiErrorDialog(this@LoginActivity, it, response.code())
                                    .setPositiveButton(R.string.dialog_button_message_ok){dialog, which -> }
                                    .show()
                            }
                        }
                        loadingVisible(true)
                    }
                }
                override fun onFailure(call: Call<GuestLoginResponse>, t: Throwable) {
                    //通信失敗
                    t.message.also {
                        // As in loginCall, a failure with a null message shows nothing and only
                        // restores the form.
                        if (it != null) {
                            // エラーメッセージの出力
                            Utils.getApiErrorDialog(this@LoginActivity, it)
                                .setPositiveButton(R.string.dialog_button_message_ok){dialog, which -> }
                                .show()
                        }
                    }
                    loadingVisible(true)
                }
            })
    }

    // アプリ経由でない→会員ログインの必要性
    private fun showUrlSchemeLoginAlert() {
        // Reached from onStart when the one-shot flag was set. The non-cancelable dialog only
        // informs, and OK closes it and leaves the user on this form.
        if (!isFinishing && !isDestroyed) {
            AlertDialog.Builder(this)
                .setTitle("ログインが必要です")
                .setMessage("アプリダウンロード後、会員ログインが必要です")
                .setPositiveButton("OK") { dialog, which ->
                    // 何もしない（既にログイン画面にいる）
                }
                .setCancelable(false)
                .show()
        }
    }
}
