/*
 * Receives Firebase Cloud Messaging pushes and shows each one as a system notification. Where
 * tapping it leads depends on the pushed url and on the login state kept in the default shared
 * preferences. Messages arrive either through handleIntent, which reads the title, body and url
 * from the intent extras, or through onMessageReceived for messages that carry a notification
 * part, and both paths end in sendNotification. sendNotification builds the notification and asks
 * determinePendingIntent for its tap action. That action opens a browser, the login screen, a
 * guest prompt, a web view, a project detail screen or a navigation-graph destination, and every
 * getActivity call uses the flags field.
 */
package com.garroren.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import androidx.preference.PreferenceManager
import com.garroren.LoginActivity
import com.garroren.MainActivity
import com.garroren.ProjectDetailActivity
import com.garroren.R
import com.garroren.UrlSchemeConverter
import com.garroren.ui.WebViewActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.net.MalformedURLException
import java.net.URLDecoder

/**
 * firebaseを使ったプッシュ通知クラス
 */
class FirebaseNotificationService : FirebaseMessagingService() {

    /**
     * @param remoteMessage，RemoteMessageオブジェクトのプッシュ通知データ
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // データペイロードを出力
        Log.d(TAG, "Message data payload: " + remoteMessage.data + " / " + remoteMessage.notification);
        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // Only messages with a notification part are logged and shown; the url comes from the
            // data map, so a message with no "url" key passes null on.
            Log.d(TAG,
                "Message Notification Title: ${it.title} Body: ${it.body}")
        }
        // sendNotification()を呼び出す
        remoteMessage.notification?.let { sendNotification(it.title, it.body, remoteMessage.data["url"]) }

    }

    /**
     * super.handleIntent is called only when the extras hold neither a title nor a body, so other
     * messages are not passed on to onMessageReceived by the base class. For those, the title,
     * body and url are read straight from the raw intent extras instead.
     */
    override fun handleIntent(intent: Intent) {

        //getExtrasがなければ何もしない
        if (intent.extras == null) {
            // With no extras there is nothing to read, so neither a notification nor the base
            // class handling happens.
            return
        }
        // These keys hold the notification title and body inside the raw extras; either may be
        // missing, giving null.
        val text: String? = intent.extras!!.getString("gcm.notification.body")
        val title: String? = intent.extras!!.getString("gcm.notification.title")
        val url: String? = intent.extras!!.getString("url")
        Log.d("Push_URL", "URL => " + url)

        // When the title and body extras are both absent, the intent is left to the base class.
        if (title == null && text == null) {
            super.handleIntent(intent)
            return
        }
        // Either title or body may still be null here, and a null url is allowed because
        // determinePendingIntent routes it to the home screen or the login screen.
        sendNotification(title, text ,url)
    }

    /**
     * onNewToken
     * @param newToken
     */
    override fun onNewToken(newToken: String) {
        // Only the refresh event is logged; the token value is not logged or stored here.
        Log.i("FCM Token", "token refreshed")
    }

    /**
     * 通知を表示するための関数
     * @param title 通知に表示するタイトル
     * @param body  通知に表示する本文
     * @param url   通知の送信先URL
     */
    private fun sendNotification(title: String?, body: String?, url: String?) {
        // The channel id is needed both by the builder and by the channel created below, so both
        // read the same resource.
        val channelId = getString(R.string.default_notification_channel_id)
        val channelName = getString(R.string.default_notification_channel_name)

        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.mascot_normal)
                .setColor(Color.parseColor("#00ABA9"))
                .setContentTitle(title)
                .setContentText(body)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL) // LED、音、バイブレーションをすべて利用するよう設定
                .setPriority(NotificationCompat.PRIORITY_MAX) // 優先度をMAXに設定
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(determinePendingIntent(url))

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android 8.0; creating a channel whose id already
        // exists makes no second channel, so this can run on every notification.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, channelName, importance)
            mChannel.description = "description"
            mChannel.setShowBadge(true)
            // Android8.0以上において、ロック画面に通知が表示されるようにする場合
            mChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(mChannel)
        }
        // Because the id is always 0, each new notification replaces the one currently shown
        // instead of stacking beside it.
        val notificationId = 0
        notificationManager.notify(notificationId, notificationBuilder.build());

    }

    /**
     * 渡されたURLに基づいて、適切なPendingIntentを決定
     * @param url 遷移先のURL
     * @return PendingIntent
     */
    private fun determinePendingIntent(
        url: String?
    ): PendingIntent {

        // http(s)のURLは外部アプリで開く
        if(url != null) {
            Log.d(this.javaClass.name, "check url $url")
            // matches() must cover the whole string, so the url has to start with the scheme and
            // have at least one more character; a custom-scheme url falls through to the login
            // checks below.
            if(("http://.+".toRegex().matches(url))||("https://.+".toRegex().matches(url))) {
                Log.d(this.javaClass.name, "set intent $url")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                return PendingIntent.getActivity(this, 0, intent, flags)
            }
        }
        // ログイン状態を確認
        val pref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val loginToken = pref.getString("login_token", null)
        val loginMemberId = pref.getInt("login_member_id", 0)
        val guestUser = pref.getString("guest_token", null)
        val isGuestUser =pref.getBoolean("is_guest_user", false)

        // && binds tighter than ||, so this reads as (token present and member id above 0) or
        // (guest token present and guest flag set).
        return if (loginToken != null && loginMemberId > 0||guestUser != null&&isGuestUser ) {
            // ログイン済みの場合の処理
            if (isGuestUser ) {
                //guestユーザーの場合の処理
                PendingIntent.getActivity(this, 0,
                    Intent(this, MainActivity::class.java)
                        .putExtra("showGuestUserDialog", true)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                    flags)
            } else {
                // NavDeepLinkBuilder(スタックを引き継ぐ)を実行し、PendingIntentを返却
                val args = Bundle()
                Log.d(this.javaClass.name, "uri = $url")
                // url がnullの場合の処理
                if (url == null) {
                    // With no url, a logged-in member lands on the home destination of the
                    // navigation graph.
                    getDefaultPending(args)
                } else {
                    // urlがnullでない場合の処理
                    if (url.startsWith("garroren://webview")) {
                        // クエリ文字列から "url" パラメータの値を取得
                        var targetUrl: String? = null
                        val queryIndex = url.indexOf("?url=")
                        if (queryIndex != -1) {
                            val encodedUrl = url.substring(queryIndex + 5)
                            targetUrl = encodedUrl
                            try {
                                // If decoding throws, targetUrl keeps the still-encoded text
                                // assigned just above.
                                targetUrl = URLDecoder.decode(encodedUrl, "UTF-8")
                            } catch (e: Exception) {
                            }
                        }
                        Log.d("webview_url_test", "push webview scheme: $url")
                        Log.d("webview_url_test", "push targetUrl: $targetUrl")
                        // targetUrl が null でないことを確認
                        if (!targetUrl.isNullOrEmpty()) {
                            return PendingIntent.getActivity(this, 0,
                                Intent(this, WebViewActivity::class.java)
                                    .putExtra("web_view_url", targetUrl)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                                flags)
                        }
                    }

                    val intent = Intent(this, ProjectDetailActivity::class.java)
                    try {
                        val uri = Uri.parse(url)
                        // A url without a "ref" parameter stores an empty referrer string, not
                        // null, in both the intent and args.
                        val referrerString = uri.getQueryParameter("ref") ?: ""
                        Log.d("getQueryParameter", "ref = $uri")
                        intent.putExtra("urlscheme_referrer_string", referrerString)

                        // urlSchemeのReferrerStringの値をbundleに格納
                        args.putString("urlscheme_referrer_string", referrerString)
                    } catch (e: MalformedURLException) {
                    }

                    // The same intent and args are handed over, so whatever the converter puts in
                    // them goes with the PendingIntent chosen below.
                    val result = UrlSchemeConverter.handleUrlScheme(url, intent, args, pref)
                    if (result.action == UrlSchemeConverter.ACTION_START_ACTIVITY) {
                        // Any other action value is treated as a navigation-graph destination
                        // given by navigateId.
                        return PendingIntent.getActivity(this, 0, intent, flags)
                    } else {
                        return getNavDeepLinkBuilder(result.navigateId, args)
                    }
                }
            }
        } else {
            // 未ログインの場合の処理、例えばログインページへの遷移
            PendingIntent.getActivity(this, 0,
            Intent(this, LoginActivity::class.java)
            .putExtra("page_after_login", url)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), flags)
        }
    }

    /**
     * @return PendingIntent
     */
    private fun getDefaultPending(args: Bundle): PendingIntent {
        // 既存の処理: ホーム画面にnavigate
        args.putString("urlscheme_referrer_target", "mp")
        // The segment is stored as an empty string so the key is present, with no value.
        args.putString("urlscheme_referrer_segment", "")
        Log.d(this.javaClass.name, "mp : $args")
        return getNavDeepLinkBuilder(R.id.navigation_home_parent, args)
    }


    /**
     * @param targetId navigateId
     * @param args ProjectDetailActivityの際に必要なurlSchemeReferrerString, urlSchemeTargetSegmentが格納されているArguments
     * @return PendingIntent  NavDeepLinkBuilderで作成
     */
    private fun getNavDeepLinkBuilder(targetId: Int, args: Bundle): PendingIntent {
        // The PendingIntent opens MainActivity at targetId within mobile_navigation, with a back
        // stack built from the graph, and args delivered as the destination's arguments.
        return NavDeepLinkBuilder(this)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.mobile_navigation) // グラフIDを設定
            .setDestination(targetId) // Fragment指定
            .setArguments(args)
            .createPendingIntent()
    }

    /**
     * From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added there.
     * Each call also uses request code 0, so FLAG_UPDATE_CURRENT lets a later notification replace
     * the extras of an earlier PendingIntent for a matching intent.
     */
    private var flags: Int = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    companion object {
        /**
         * Tag used by onMessageReceived's logging.
         */
        private var TAG = "FirebaseMessagingService"
    }
}
