package com.garroren

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import com.garroren.ui.WebViewActivity
import com.garroren.ui.nav.account.AccountFragment
import com.garroren.ui.nav.demand.DemandConfirmFragment
import com.garroren.ui.nav.member.MemberFragment
import com.garroren.ui.nav.outcome.OutcomeDemandStudentCardUploadFragment
import com.garroren.ui.nav.outcome.WebSmsCheckFragment
import com.garroren.ui.project.ProjectDetailCarryOutImageUploadFragment

/**
 * requireObject is the screen that owns the WebView and is only ever inspected with `is` checks;
 * firstUrl is compared only in the telephone-edit branch of onPageStarted; baseActivity is
 * consulted only for payment-result paths, independently of requireObject, so it can be a
 * DemandActivity while the host is a Fragment.
 */
class ActivateWebViewClient(private val requireObject: Any?, private val webView: WebView,
                            private val firstUrl: String?,
                            private val baseActivity: BaseActivity?) : WebViewClient() {
    /**
     * Credentials are supplied only when the build flag apiDigestEnable is true and a handler
     * exists; they are the same for every host and realm. Otherwise nothing is called on the
     * handler and super is not invoked either.
     */
    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        // HTTP認証を自動的に受け入れる
        if (BuildConfig.apiDigestEnable && handler != null) {
            handler.proceed("YOUR_AUTH_USER", "YOUR_AUTH_PASSWORD")
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Log.d(this.javaClass.name, "activateWebView onPageStarted $url")
        // Every branch below matches on the address suffix, so a null address has nothing to
        // compare and returns at once.
        if (url == null) {
            return
        }
        val host = requireObject
        val baseActivity = this.baseActivity
        // Branches are tested with endsWith in this order and only the first match runs, so an
        // address that carries a query string or #fragment after the path matches none of them.
        // For example, a path ending in /re_mypage?x=1 falls through every branch and does nothing
        // here.
        if (url.endsWith("/member_regist/re_regist_finish") ||
            url.endsWith("/app_project/dashboard")) {
            // From a Fragment, LoginActivity is started and the hosting Activity is finished, so
            // Back cannot return to the finished web flow.
            if (host is Fragment) {
                //通常のログインのような動き
                val intent = Intent(host.requireActivity().application, LoginActivity::class.java)
                host.startActivity(intent)
                host.requireActivity().finish()
            } else if (host is Activity) {
                // The LoginActivity case must be tested before the generic Activity fallback,
                // otherwise it would restart LoginActivity on top of itself instead of just hiding
                // the inline browser.
                if (host is LoginActivity) {
                    //LoginActivity上のWebViewを閉じる
                    host.findViewById<ConstraintLayout>(R.id.web_browse_layout).visibility =
                            View.GONE
                    // The plain client is installed before about:blank is loaded, so the blank
                    // page's onPageFinished is not handled by this class and its about:blank
                    // cleanup does not run for this path.
                    webView.webViewClient = WebViewClient()
                    webView.loadUrl("about:blank")
                    webView.visibility = View.GONE
                } else if (host is WebViewActivity) {
                    host.finish()
                } else {
                    // Any other Activity host is replaced by a fresh LoginActivity, started from
                    // the application context, and then finished.
                    host.startActivity(
                        Intent(
                            host.application,
                            LoginActivity::class.java
                        )
                    )
                    host.finish()
                }
            }
        } else if (url.endsWith("/re_mypage")) {
            if (host is Fragment) {
                // The NavController lookup uses nav_host_fragment, which only MainActivity's
                // layout is known to provide here, so other Activities take the new-Activity path
                // instead.
                if (host.requireActivity() is MainActivity) {
                    //呼んでくる側がMainActivityのclass
                    val navController = host.requireActivity().findNavController(R.id.nav_host_fragment)
                    navController.navigate(R.id.navigation_home_parent)
                } else {
                    //どこから来てるか不明ならMainActivityにいく
                    val intent = Intent(host.requireActivity().application, MainActivity::class.java)
                    host.startActivity(intent)
                    host.requireActivity().finish()
                }
            } else if (host is Activity) {
                if (host is MainActivity) {
                    //ホームに行くべき
                    val navController = host.findNavController(R.id.nav_host_fragment)
                    navController.navigate(R.id.navigation_home_parent)
                } else if (host is LoginActivity) {
                    //LoginActivity上のWebViewを閉じる
                    host.findViewById<ConstraintLayout>(R.id.web_browse_layout).visibility =
                            View.GONE
                    // Same teardown as the login branch above: client detached first, then blanked
                    // and hidden, so no further callbacks reach this class.
                    webView.webViewClient = WebViewClient()
                    webView.loadUrl("about:blank")
                    webView.visibility = View.GONE
                } else if (host is WebViewActivity) {
                    host.finish()
                } else {
                    host.startActivity(
                        Intent(
                            host.application,
                            MainActivity::class.java
                        )
                    )
                    host.finish()
                }
            }
        } else if (url.endsWith("/member/re_graduation_year")) {
            // re_graduation_yearに飛んできた際の処理
            val activity = if (host is Fragment) {
                // The owning Activity is needed both for the application-context preferences and
                // for Utils.moveToHome.
                host.requireActivity()
            } else {
                host as Activity
            }
            
            // 学校編集のSharedPreferencesフラグをリセット
            Log.d("WebViewClient", "Clearing school edit preferences for generic_input_thankyou")
            // The three input flags live in the default SharedPreferences file, and all are set
            // false in one editor batch. apply() commits to memory at once and to disk in the
            // background, so later reads in the same process already see false.
            val prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
            prefs.edit().apply {
                putBoolean("is_school_data_input", false)
                putBoolean("is_generic_input", false)
                putBoolean("is_job_hunt_input", false)
                apply()
            }
            Log.d("WebViewClient", "School edit preferences cleared successfully")
            
            // Navigation happens after the flags are cleared, so the home screen is reached with
            // no input mode still marked as active.
            Utils.moveToHome(activity)
        } else if (url.endsWith(".com/sms_check/re_claim_sms_success")) {
            // The SMS result paths are acted on only when the host is WebSmsCheckFragment; any
            // other host sees these addresses and nothing happens. Success passes true and failure
            // passes false to setResultAndFinish.
            if (host is WebSmsCheckFragment) {
                // SMS認証成功時の処理
                host.setResultAndFinish(true)
            }
        } else if (url.endsWith(".com/sms_check/re_claim_sms_failed")) {
            if (host is WebSmsCheckFragment) {
                // SMS認証失敗時の処理
                host.setResultAndFinish(false)
            }
        } else if (url.endsWith(".com/member/re_edit_tel") || url.endsWith(".com/member#edit2")) {
            // Finishing with a result here happens only when the WebView was first opened on the
            // alert variant of the telephone-edit page and the host is WebLoginSmsCheckActivity;
            // other entry points keep the WebView open after the edit completes.
            if (firstUrl == "https://portal.example/member/edit_tel?type=alert" && host is WebLoginSmsCheckActivity) {
                // 認証アラート画面から編集するWebView表示された際はボタンを押して戻ってられるようにする
                host.setResultAndFinish(true)
            }
        } else if (url.endsWith("/group_regist/re_account")) {
            // The account path mirrors the my-page branch but targets navigation_account. When
            // MainActivity must be started, the destination travels in extras instead of a direct
            // navigate call.
            if (host is Fragment) {
                if (host.requireActivity() is MainActivity) {
                    //呼んでくる側がMainActivityならアカウント画面に遷移
                    val navController = host.requireActivity().findNavController(R.id.nav_host_fragment)
                    navController.navigate(R.id.navigation_account)
                } else {
                    //どこから来てるか不明ならMainActivityにいく
                    val intent = Intent(host.requireActivity().application, MainActivity::class.java)
                    // home_start_flag set to 1 together with start_navigation tells the newly
                    // started MainActivity which destination to open; how they are read is up to
                    // MainActivity.
                    intent.putExtra("home_start_flag", 1)
                    intent.putExtra("start_navigation", R.id.navigation_account)
                    host.startActivity(intent)
                    host.requireActivity().finish()
                }
            } else if (host is Activity) {
                // No LoginActivity or WebViewActivity special case exists here, so every non-Main
                // Activity, WebViewActivity included, is replaced by MainActivity.
                if (host is MainActivity) {
                    //アカウント画面に遷移
                    val navController = host.findNavController(R.id.nav_host_fragment)
                    navController.navigate(R.id.navigation_account)
                } else {
                    val intent = Intent(host.application, MainActivity::class.java)
                    intent.putExtra("home_start_flag", 1)
                    intent.putExtra("start_navigation", R.id.navigation_account)
                    host.startActivity(intent)
                    host.finish()
                }
            }
        } else if (url.endsWith("portal.example/")) {
            // The suffix used here is a host name followed by a slash, so only the bare site root
            // matches, not deeper paths. The check is on baseActivity rather than host, so it
            // fires whatever screen embeds the WebView inside DemandActivity.
            Log.d(this.javaClass.name, "activateWebView onPageStarted endsWith finish $url $host $baseActivity")
            if (baseActivity is DemandActivity) {
                //アウトカムのLINEPAYから帰ってきた際の処理
                baseActivity.onLinePayResultBack(true)
            }
        }
    }

    /**
     * Logs each history update and otherwise keeps the default behaviour.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        Log.d(this.javaClass.name, "activateWebView doUpdateVisitedHistory $url")
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        // Unlike onPageStarted, this fires for every resource the page requests, such as scripts,
        // images and XHR calls, so a suffix can match a background request and not only a
        // top-level navigation.
        Log.d(this.javaClass.name, "activateWebView onLoadResource $url $requireObject")
        if (url != null) {
            // The payment error path sends DemandActivity back to the outcome screen through
            // Utils.forcedMoveToOutcome, while the finish path reports success; both act only when
            // baseActivity is a DemandActivity.
            if (url.endsWith("/claim_line_pay/re_error")) {
                //Payで失敗した時点で入ってくる
                Log.d(this.javaClass.name, "activateWebView onLoadResource endsWith error $url $requireObject $baseActivity")
                if (baseActivity is DemandActivity) {
                    //アウトカムのLINEPAYから帰ってきた際の処理
                    Utils.forcedMoveToOutcome(baseActivity)
                }
            } else if (url.endsWith("/claim_line_pay/re_finish")) {
                //Payが完了した時点で入ってくる
                Log.d(this.javaClass.name, "activateWebView onLoadResource endsWith finish $url $requireObject $baseActivity")
                // onPageStarted also reports success for the site-root address, so a single
                // payment can call onLinePayResultBack(true) more than once if both addresses are
                // loaded.
                if (baseActivity is DemandActivity) {
                    //アウトカムのLINEPAYから帰ってきた際の処理
                    baseActivity.onLinePayResultBack(true)
                }
            } else if (url.endsWith(".com/member/re_edit_tel")) {
                // Here the telephone-edit path finishes WebLoginSmsCheckActivity without the
                // firstUrl check that onPageStarted applies, so a resource request ending with
                // this path is enough.
                if (requireObject is WebLoginSmsCheckActivity) {
                    requireObject.setResultAndFinish(true)
                }
            }
        }
        // super is called after the checks on every address, null included.
        super.onLoadResource(view, url)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Only logs each request; returning super's result lets the WebView fetch everything
        // normally.
        Log.d(this.javaClass.name, "activateWebView shouldInterceptRequest ${request?.url}")
        return super.shouldInterceptRequest(view, request)
    }

    // API通信が終了・画面遷移した際の処理
    override fun onPageFinished(view: WebView?, url: String?) {
        Log.d(this.javaClass.name, "activateWebView onPageFinished $url")
        // These four suffixes already caused navigation or teardown in onPageStarted, so the title
        // refresh and about:blank handling are skipped for them. The graduation-year and SMS paths
        // are not listed and still reach the code below. A null address passes through this check.
        if (url != null) {
            // onPageStartedで遷移済みのURLは処理しない
            if (url.endsWith("/member_regist/re_regist_finish") ||
                url.endsWith("/re_mypage") ||
                url.endsWith("/group_regist/re_account") ||
                url.endsWith("/app_project/dashboard")) {
                return
            }
        }
        //タイトルヘッダーを更新する
        val host = requireObject
        // Every finished page refreshes the header when the host is a BaseFragment, and this runs
        // before the about:blank check, so it happens for ordinary pages too.
        if (host is BaseFragment) {
            host.changeTitleHeader()
        }
        if (url == "about:blank") {
            if (host is AccountFragment) {
                //アカウント編集
                host.setServiceLogoVisible(false)
                host.setTitleTextVisible(true, null)
                host.setBackArrowVisible(false)
            } else if (host is MemberFragment) {
                //会員情報編集
                host.setServiceLogoVisible(false)
                host.setTitleTextVisible(true, null)
                host.setBackArrowVisible(false)
            } else if (host is OutcomeDemandStudentCardUploadFragment) {
                //会員証アップロード
                host.setServiceLogoVisible(false)
                host.setTitleTextVisible(true, null)

                // The upload fragment's Activity is cast straight to MainActivity to reset its
                // back button to the default handler.
                val mainActivity = host.requireActivity() as MainActivity
                mainActivity.setBackAllowOnClickDefault()
            } else if (host is DemandConfirmFragment) {
                //アウトカム申請
                host.setServiceLogoVisible(false)
                host.setTitleTextVisible(true, null)

                //アウトカムホームに戻る
                val demandActivity = host.requireActivity() as DemandActivity
                // Back in DemandActivity is set to finish the Activity, returning to the outcome
                // home, and the bottom menu is shown again.
                demandActivity.setBackAllowListenerFinish()

                //ボトムメニューを表示する
                demandActivity.changeBottomMenuVisible(true)

                //ステータス更新を行う
                val demandFragment =
                    demandActivity.supportFragmentManager.findFragmentById(R.id.demand_fragment)
                // The fragment currently in the demand_fragment container is looked up separately
                // and reloaded only if it is a DemandConfirmFragment; this can be a different
                // instance from host.
                if (demandFragment is DemandConfirmFragment) {
                    demandFragment.reloadLayout()
                }
            } else if (host is ProjectDetailCarryOutImageUploadFragment) {
                //実施画像アップロード
                host.setServiceLogoVisible(false)
                // This screen passes an explicit title view id, product_detail_fragment_title,
                // instead of null, so the title is shown in that view.
                host.setTitleTextVisible(true, null, com.garroren.R.id.product_detail_fragment_title)

                host.setBackArrowOnClickListner()
            } else if (host is LoginActivity) {
                //LoginActivity上のWebViewを閉じる
                host.findViewById<WebView>(R.id.web_layout).visibility = View.GONE
            } else if (host is MainActivity) {
                //アウトカム画面に強制遷移
                Utils.forcedMoveToOutcome(host)
            } else if (host is ProjectDetailActivity) {
                // ProjectDetailActivity and DemandActivity hosts are both sent to the outcome
                // screen the same way as MainActivity.
                Utils.forcedMoveToOutcome(host)
            } else if (host is DemandActivity) {
                Utils.forcedMoveToOutcome(host)
            }
            // After any host-specific restore, or with no matching host, the client is detached
            // and the WebView hidden, so later loads in this WebView are no longer handled here.
            webView.webViewClient = WebViewClient()
            webView.visibility = View.GONE
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives a null string, which fails the startsWith test, so the method
        // returns false and the WebView handles the load.
        val scheme = request?.url?.toString()
        
        // garroren:// スキームの処理
        if (scheme?.startsWith("garroren://") == true) {
            Log.d("Utils", "garroren:// scheme detected: $scheme")
            
            // garroren://webview_close スキームの処理
            if (scheme.startsWith("garroren://webview_close")) {
                Log.d("Utils", "garroren://webview_close detected")
                
                // WebView閉じる処理
                when (val obj = requireObject) {
                    is Fragment -> {
                        // FragmentからWebViewを閉じる場合は、Activityを取得して戻る
                        obj.requireActivity().onBackPressed()
                    }
                    is WebViewActivity -> {
                        // WebViewActivityの場合は、WebView履歴をクリアしてからActivityを終了
                        Log.d("Utils", "Clearing WebView history and closing WebViewActivity")
                        // History is cleared before the Activity finishes, so nothing in the
                        // WebView's back stack can be returned to before it closes.
                        view?.clearHistory()
                        obj.finish()
                    }
                    is MainActivity -> {
                        // MainActivityの場合は、ゲーム用WebViewを閉じる
                        Log.d("Utils", "Closing game WebView and returning to previous screen")
                        // WebViewの履歴をクリアしてからWebViewを非表示にする
                        view?.clearHistory()
                        // Blanking, hiding and closeGameWebView all run while this client is still
                        // attached, so the blank page's onPageFinished can reach the about:blank
                        // branch above, where a MainActivity host is sent on to the outcome
                        // screen.
                        view?.loadUrl("about:blank")
                        view?.visibility = View.GONE
                        obj.closeGameWebView()
                    }
                    is Activity -> {
                        // その他のActivityの場合は、WebView履歴をクリアしてからActivityを終了
                        Log.d("Utils", "Clearing WebView history and closing Activity")
                        view?.clearHistory()
                        obj.finish()
                    }
                }
                
                // A requireObject that is neither a Fragment nor an Activity does nothing, but the
                // URL is still consumed.
                return true // 通常のURL処理をスキップ
            }
            
            // garroren://open/browser スキームの処理
            if (scheme.startsWith("garroren://open/browser")) {
                Log.d("Utils", "garroren://open/browser detected")
                
                // URLを取得
                val uri = Uri.parse(scheme)
                // getQueryParameter decodes the value and stops at the first unencoded &. For
                // example, ?url=a%2Fb&c=d yields "a/b", so any & inside the target must be
                // percent-encoded.
                val targetUrl = uri.getQueryParameter("url")
                
                // A missing or empty url parameter is only logged; the scheme is still consumed.
                if (targetUrl != null && targetUrl.isNotEmpty()) {
                    Log.d("Utils", "Opening external browser with URL: $targetUrl")

                    // requireObjectに応じて適切なコンテキストを取得
                    val activity = when (val obj = requireObject) {
                        is Fragment -> obj.requireActivity()
                        is Activity -> obj
                        else -> null
                    }
                    
                    // ブラウザでURLを開く（WebView履歴はクリアしない）
                    if (activity != null) {
                        // ACTION_VIEW lets the system choose the handling app. A failure, such as
                        // no app able to open the address, is caught and logged, and the WebView
                        // history is left as it was.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl))
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            Log.e("Utils", "Failed to open external browser: ${e.message}")
                        }
                    }
                } else {
                    Log.e("Utils", "No URL parameter found in open/browser scheme")
                }
                
                return true // 通常のURL処理をスキップ
            }
            
            // garroren://webview スキームの処理
            if (scheme.startsWith("garroren://webview")) {
                Log.d("Utils", "garroren://webview detected")
                
                // ?url= の後の部分を取得
                val urlParamIndex = scheme.indexOf("?url=")
                val targetUrl = if (urlParamIndex != -1) {
                    // ?url= の後の文字列を取得
                    val urlStartIndex = urlParamIndex + "?url=".length
                    val substring = scheme.substring(urlStartIndex)
                    try {
                        java.net.URLDecoder.decode(substring, "UTF-8")
                    } catch (e: Exception) {
                        // デコードに失敗した場合はそのまま返す
                        substring
                    }
                } else {
                    null
                }
                Log.d("webview_url_test","scheme: $scheme")
                Log.d("webview_url_test","targetUrl: $targetUrl")
                
                if (targetUrl != null && targetUrl.isNotEmpty()) {
                    // WebViewActivityでURLを開く
                    val context = when (val obj = requireObject) {
                        is Fragment -> obj.requireActivity()
                        is Activity -> obj
                        else -> null
                    }
                    
                    if (context != null) {
                        try {
                            // The decoded address is handed to WebViewActivity in the web_view_url
                            // extra; starting it does not close the current screen.
                            val intent = Intent(context, WebViewActivity::class.java).apply {
                                putExtra("web_view_url", targetUrl)
                            }
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            Log.e("Utils", "Failed to open WebView: ${e.message}")
                        }
                    }
                } else {
                    Log.e("Utils", "No URL parameter found in webview scheme")
                }
                
                return true // 通常のURL処理をスキップ
            }
            
            // garroren://ov/ でアウトカムタブを開く処理
            if (scheme.startsWith("garroren://ov/")) {
                // History is cleared here before the guest check, unlike the sm, iv and pr
                // handlers, so a guest user's WebView history is still cleared even though the
                // link is then ignored.
                Log.d("Utils", "garroren://ov/ detected, navigating to outcome screen")
                
                // WebView履歴をクリア
                view?.clearHistory()
                
                // requireObjectに応じて適切な処理
                val activityObj = when (val obj = requireObject) {
                    is Fragment -> {
                        obj.requireActivity()
                    }
                    is Activity -> obj
                    else -> null
                }
                
                if (activityObj != null) {
                    val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activityObj.applicationContext)
                    val isGuestUser = preferences.getBoolean("is_guest_user", false)
                    
                    // Guest users get the link consumed with no navigation; the flag is read from
                    // the default SharedPreferences and defaults to false when absent.
                    if (isGuestUser) {
                        Log.d("Utils", "Guest user, ignoring ov scheme")
                        return true
                    }
                    
                    when (activityObj) {
                        is MainActivity -> {
                            // MainActivityの場合は、ボトムナビゲーションとNavHostFragmentでアウトカム画面に遷移
                            val navHostFragment = activityObj.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
                            val navController = navHostFragment?.navController
                            
                            if (navController != null) {
                                // スキームからタブを選択
                                val bundle = Bundle()
                                
                                // Only an exact match selects a tab: ov/001 gives outcome_tab 0
                                // and ov/002 gives 1. Any other value, such as ov/003 or ov/001
                                // with a query, leaves the bundle empty, and the outcome screen
                                // opens without that argument.
                                when (scheme) {
                                    "garroren://ov/001" -> {
                                        bundle.putInt("outcome_tab", 0)
                                    }
                                    "garroren://ov/002" -> {
                                        bundle.putInt("outcome_tab", 1)
                                    }
                                }
                                // The game WebView is closed before navigating, and the bottom
                                // navigation is then set to the outcome item so its selection
                                // matches the new destination. If no NavHostFragment is found,
                                // nothing happens but the link is still consumed.
                                activityObj.closeGameWebView(false)
                                navController.navigate(R.id.navigation_outcome, bundle)
                                
                                // ボトムナビゲーションの選択状態をアウトカムに変更
                                activityObj.setBottomNavSelectedItemWithoutListener(R.id.navigation_outcome)
                            }
                        }
                        else -> {
                            // MainActivity以外の場合は、MainActivityを起動してアウトカム画面に遷移
                            Utils.forcedMoveToOutcome(activityObj)
                        }
                    }
                }
                
                return true // 通常のURL処理をスキップ
            }
            
            // garroren://sm/001/ の後の数字を抽出して、それに対応するプロジェクトをProjectDetailActivityで開く
            val pattern = Regex("garroren://sm/001/\\d+")
            if (pattern.matches(scheme)) {
                Log.d("Utils", "garroren://sm/001/ detected, navigating to project detail")
                
                val activityObj = when (val obj = requireObject) {
                    is Fragment -> obj.requireActivity()
                    is Activity -> obj
                    else -> null
                }
                
                if (activityObj != null) {
                    // ゲストユーザーのチェック
                    val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activityObj.applicationContext)
                    val isGuestUser = preferences.getBoolean("is_guest_user", false)
                    if (isGuestUser) {
                        Log.d("Utils", "Guest user, ignoring sm/001 scheme")
                        return true
                    }
                    
                    // WebViewの履歴をクリア
                    view?.clearHistory()
                    
                    // 数字部分を抽出
                    val projectIdStr = scheme.replace("garroren://sm/001/", "")
                    // Removing the prefix leaves only the digits the regex guaranteed, for example
                    // "42" becomes project id 42.
                    val projectId = projectIdStr.toInt()
                    val intent = Intent(activityObj, ProjectDetailActivity::class.java).apply {
                        putExtra("project_id", projectId)
                    }
                    // From MainActivity the game WebView is closed first; the current Activity is
                    // never finished, so ProjectDetailActivity opens on top of it.
                    if (activityObj is MainActivity) {
                        activityObj.closeGameWebView(false)
                    }
                    activityObj.startActivity(intent)
                }
                
                return true // 通常のURL処理をスキップ
            }
            
            // garroren://sm/004/ の後の数字を抽出して、それに対応するプロジェクトの「詳細」をProjectDetailActivityで開く
            val pattern004 = Regex("garroren://sm/004/\\d+")
            // Same flow as sm/001, but the intent also carries start_fragment "detail" so
            // ProjectDetailActivity can open on its detail section.
            if (pattern004.matches(scheme)) {
                Log.d("Utils", "garroren://sm/004/ detected, navigating to project detail step")
                
                val activityObj = when (val obj = requireObject) {
                    is Fragment -> obj.requireActivity()
                    is Activity -> obj
                    else -> null
                }
                
                if (activityObj != null) {
                    // ゲストユーザーのチェック
                    val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activityObj.applicationContext)
                    val isGuestUser = preferences.getBoolean("is_guest_user", false)
                    if (isGuestUser) {
                        Log.d("Utils", "Guest user, ignoring sm/004 scheme")
                        return true
                    }
                    
                    // WebViewの履歴をクリア
                    view?.clearHistory()
                    
                    // プロジェクトIDを抽出
                    val projectIdStr = scheme.replace("garroren://sm/004/", "")
                    val projectId = projectIdStr.toInt()
                    
                    // ProjectDetailActivityを開く（詳細タブを開くフラグを設定）
                    val intent = Intent(activityObj, ProjectDetailActivity::class.java).apply {
                        putExtra("project_id", projectId)
                        putExtra("start_fragment", "detail")
                    }
                    if (activityObj is MainActivity) {
                        activityObj.closeGameWebView(false)
                    }
                    activityObj.startActivity(intent)
                }
                
                return true // 通常のURL処理をスキップ
            }
            
            // garroren://iv/001 の場合、アウトカムの申請画面を開く
            if (scheme.startsWith("garroren://iv/001")) {
                Log.d("Utils", "garroren://iv/001 detected, navigating to outcome demand")
                
                // requireObjectの型を確認
                val requireObjectType = requireObject!!.javaClass.simpleName
                // Logs only the host's class name for diagnosis; it does not affect which branch
                // is taken.
                Log.d("Utils", "requireObject type: $requireObjectType")
                
                // requireObjectに応じて適切なコンテキストを取得
                val activityObj = when (val obj = requireObject) {
                    is Fragment -> obj.requireActivity()
                    is Activity -> obj
                    else -> null
                }
                
                val activityName = activityObj?.javaClass?.simpleName
                val isMainActivity = activityObj is MainActivity
                Log.d("Utils", "activityObj: $activityName, is MainActivity: $isMainActivity")
                
                if (activityObj != null) {
                    // ゲストユーザーのチェック
                    val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activityObj.applicationContext)
                    val isGuestUser = preferences.getBoolean("is_guest_user", false)
                    if (isGuestUser) {
                        Log.d("Utils", "Guest user, ignoring iv/001 scheme")
                        return true
                    }
                    
                    // WebViewの履歴をクリア
                    view?.clearHistory()
                    
                    // Inside MainActivity the demand screen is reached through its NavController
                    // and the bottom navigation shows the outcome tab. Any other Activity starts
                    // MainActivity and finishes itself.
                    when (activityObj) {
                        is MainActivity -> {
                            // MainActivityの場合は、ボトムナビゲーションとNavHostFragmentでアウトカム申請画面に遷移
                            Log.d("Utils", "MainActivity detected, using NavController")
                            val navHostFragment = activityObj.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
                            val navController = navHostFragment?.navController
                            
                            if (navController != null) {
                                activityObj.closeGameWebView(false)
                                navController.navigate(R.id.navigation_outcome_demand)
                                
                                // ボトムナビゲーションの選択状態をアウトカムに変更
                                activityObj.setBottomNavSelectedItemWithoutListener(R.id.navigation_outcome)
                            }
                        }
                        else -> {
                            // MainActivity以外の場合は、MainActivityを起動してアウトカム申請画面に遷移
                            Log.d("Utils", "Starting MainActivity with iv/001 scheme from ${activityObj.javaClass.simpleName}")
                            val intent = Intent(activityObj, MainActivity::class.java).apply {
                                // The literal iv/001 string is passed as page_after_login for
                                // MainActivity to act on. CLEAR_TOP with SINGLE_TOP reuses an
                                // existing MainActivity in the task, delivering the intent to it
                                // and removing the Activities above it.
                                putExtra("page_after_login", "garroren://iv/001")
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            }
                            activityObj.startActivity(intent)
                            activityObj.finish()
                        }
                    }
                } else {
                    Log.d("Utils", "activityObj is null!")
                }
                
                return true // 通常のURL処理をスキップ
            }
            
            // garroren://pr/006 の場合、アウトカムの申請後の会員証画像アップロード画面を開く
            if (scheme.startsWith("garroren://pr/006")) {
                Log.d("Utils", "garroren://pr/006 detected, navigating to student card upload")
                
                // requireObjectに応じて適切なコンテキストを取得
                val activityObj = when (val obj = requireObject) {
                    is Fragment -> obj.requireActivity()
                    is Activity -> obj
                    else -> null
                }
                
                if (activityObj != null) {
                    // ゲストユーザーのチェック
                    val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activityObj.applicationContext)
                    val isGuestUser = preferences.getBoolean("is_guest_user", false)
                    if (isGuestUser) {
                        Log.d("Utils", "Guest user, ignoring pr/006 scheme")
                        return true
                    }
                    
                    // WebViewの履歴をクリア
                    view?.clearHistory()
                    
                    when (activityObj) {
                        is MainActivity -> {
                            // MainActivityの場合は、ボトムナビゲーションとNavHostFragmentで会員証アップロード画面に遷移
                            val navHostFragment = activityObj.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
                            val navController = navHostFragment?.navController
                            
                            if (navController != null) {
                                activityObj.closeGameWebView(false)
                                navController.navigate(R.id.navigation_outcome_demand_student_card_upload)
                                
                                // ボトムナビゲーションの選択状態をアウトカムに変更
                                activityObj.setBottomNavSelectedItemWithoutListener(R.id.navigation_outcome)
                            }
                        }
                        else -> {
                            // MainActivity以外の場合は、MainActivityを起動して会員証アップロード画面に遷移
                            Log.d("Utils", "Starting MainActivity with pr/006 scheme from ${activityObj.javaClass.simpleName}")
                            val intent = Intent(activityObj, MainActivity::class.java).apply {
                                // Unlike iv/001, the whole incoming string is forwarded, so any
                                // suffix after pr/006 reaches MainActivity unchanged.
                                putExtra("page_after_login", scheme)
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            }
                            activityObj.startActivity(intent)
                            activityObj.finish()
                        }
                    }
                }
                
                // As in the other handlers, a host that resolves to no Activity only consumes the
                // link.
                return true // 通常のURL処理をスキップ
            }
            
            // その他の garroren:// スキームは無視（エラーページを表示させない）
            Log.d("Utils", "Unknown garroren:// scheme: $scheme, intercepting to prevent error")
            return true
        }
        
        return false // それ以外はWebViewで処理
    }
}
