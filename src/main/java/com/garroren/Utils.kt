package com.garroren

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import java.io.ByteArrayOutputStream
import java.net.URLEncoder

/**
 * Helpers shared by the screens: network state, the common error dialogs, web views, links,
 * deadline colours and image encoding.
 */
object Utils {

    /**
     * True when the active network can reach the internet.
     */
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * The dialog shown when there is no network; the caller adds its buttons and shows it.
     */
    fun getNetworkErrorDialog(activity: Activity, enableCancel: Boolean): AlertDialog.Builder {
        return AlertDialog.Builder(activity)
            .setTitle(R.string.error_message_api_failed)
            .setMessage(R.string.error_message_network_denied)
            .setCancelable(enableCancel)
    }

    /**
     * The dialog shown when an API call fails. A 500 answer gets its own title and message; else the
     * given title, or the common one.
     */
    fun getApiErrorDialog(
        activity: Activity,
        errorMessage: String,
        errorHttpCode: Int? = null,
        enableCancel: Boolean = false,
        errorTitle: String? = null,
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(activity).setCancelable(enableCancel)
        return if (errorHttpCode == 500) {
            builder.setTitle(R.string.error_message_api_500).setMessage(R.string.error_message_api_500_body)
        } else {
            builder.setTitle(errorTitle ?: activity.getString(R.string.error_message_api_failed)).setMessage(errorMessage)
        }
    }

    /**
     * Shown when the API answers API_MAINTENANCE: the login ends and OK goes back to the login screen
     * (the login screen itself passes moveToLogin false and stays).
     */
    fun forcedLogoutDialog(activity: Activity, errMessage: String?, moveToLogin: Boolean = true) {
        if (activity.isFinishing) {
            return
        }
        PreferenceManager.getDefaultSharedPreferences(activity.applicationContext).edit()
            .remove("login_token")
            .remove("login_member_id")
            .apply()
        AlertDialog.Builder(activity)
            .setTitle(R.string.error_message_api_failed)
            .setMessage(errMessage ?: "")
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_button_message_ok) { _, _ ->
                if (!moveToLogin) return@setPositiveButton
                val intent = Intent(activity.application, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
                activity.finish()
            }
            .show()
    }

    /**
     * Logs the stored input flags (school data, generic, job hunting) of the member for the calling screen;
     * onLoad is false when a tap, not a screen load, asks.
     */
    fun checkSchoolEdit(activity: Activity, from: String, onLoad: Boolean = true) {
        val pref = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
        Log.d(this.javaClass.name, "checkSchoolEdit $from (on load $onLoad): school ${pref.getBoolean("is_school_data_input", true)}" +
                " generic ${pref.getBoolean("is_generic_input", true)} job_hunt ${pref.getBoolean("is_job_hunt_input", true)}")
    }

    /**
     * Turns on JavaScript and storage, hands page events to ActivateWebViewClient and file choosers to
     * the activity (request code 9), then loads the url: posted with the login when a token is given,
     * else with the given headers.
     */
    fun activateWebView(
        webView: WebView,
        url: String,
        requireObject: Any?,
        javaScriptEnabled: Boolean,
        token: String,
        memberId: Int,
        baseActivity: BaseActivity? = null,
        lineToken: String = "",
        headers: Map<String, String> = emptyMap(),
    ) {
        webView.settings.javaScriptEnabled = javaScriptEnabled
        webView.settings.domStorageEnabled = true
        webView.webViewClient = ActivateWebViewClient(requireObject, webView, url, baseActivity)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                view: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val activity = baseActivity ?: return false
                activity.filePathCallback?.onReceiveValue(null)
                activity.filePathCallback = filePathCallback
                val intent = fileChooserParams?.createIntent() ?: return false
                return try {
                    activity.startActivityForResult(intent, Constants.requestCode_webviewFileChooser)
                    true
                } catch (e: ActivityNotFoundException) {
                    activity.filePathCallback = null
                    false
                }
            }
        }
        if (token.isEmpty()) {
            webView.loadUrl(url, headers)
        } else {
            var postData = "token=" + URLEncoder.encode(token, "UTF-8") + "&member_id=" + memberId
            if (lineToken.isNotEmpty()) {
                postData += "&line_token=" + URLEncoder.encode(lineToken, "UTF-8")
            }
            webView.postUrl(url, postData.toByteArray())
        }
    }

    /**
     * The referrer of a link counts only when it was made for this screen: its target is the domain
     * and its segment the expectedSegment. Else it is empty.
     */
    fun checkReferrer(refferString: String, refferTarget: String, domain: String, segment: String, expectedSegment: String): String {
        return if (refferTarget == domain && segment == expectedSegment) refferString else ""
    }

    fun setLimitRedColor(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.limit_date_red))
    }

    fun setDoneBlackColor(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.limit_date_normal))
    }

    /**
     * Shows the days left; a deadline counted in hours is within 24 hours and shown in red.
     */
    fun setLimitTextAndColor(textView: TextView, limitText: String?) {
        textView.text = limitText
        if (limitText != null && limitText.contains("時間")) {
            setLimitRedColor(textView)
        } else {
            setDoneBlackColor(textView)
        }
    }

    fun isNotificationPermissionGranted(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Link type 2 (notification banners) opens the app's notification settings. Other types are left
     * to the caller: false.
     */
    fun handleLinkByType(context: Context, url: String?, linkType: Int?): Boolean {
        if (linkType != 2) {
            return false
        }
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    /**
     * The image as a JPEG in base64, at the upload quality.
     */
    fun encodeToBase64(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, Constants.maxJpegQuaulityProjectDetail, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Scales the image down so that its longer side is at most maxUploadImagePixels; smaller images stay.
     */
    fun resizeBitmap(bitmap: Bitmap): Bitmap {
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= Constants.maxUploadImagePixels) {
            return bitmap
        }
        val scale = Constants.maxUploadImagePixels.toFloat() / longer
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }

    /**
     * Opens the outcome tab of the main screen, from the main screen itself or from another activity.
     */
    fun forcedMoveToOutcome(activity: Activity) {
        val intent = Intent(activity.application, MainActivity::class.java)
        intent.putExtra("home_start_flag", 1)
        intent.putExtra("start_navigation", R.id.navigation_outcome)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Opens the main screen at home, closing what stood above it.
     */
    fun moveToHome(activity: Activity) {
        val intent = Intent(activity.application, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
        activity.finish()
    }
}
