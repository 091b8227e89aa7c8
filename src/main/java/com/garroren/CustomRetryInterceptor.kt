package com.garroren

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * OkHttp interceptor that keeps resending a request until it gets a 2xx or 422 reply. The calling
 * thread blocks while it waits on the dialog.
 */
class CustomRetryInterceptor : Interceptor {
    @Volatile
    private var isDialog = false

    override fun intercept(chain: Interceptor.Chain): Response {
        // The same built request is resent on every attempt.
        val request = chain
            .request()
            .newBuilder()
            .build()

        // retry until a successful response is received
        var response: Response? = null
        // The loop ends only through the return or a rethrow inside it.
        while (response == null || !response.isSuccessful) {
            try {
                response = chain.proceed(request)

                // A 422 is handed back to the caller instead of retried, so validation errors from
                // the server reach the caller's response handling.
                if (response.code in 200..299 || response.code == 422) {
                    return response
                } else {
                    // Any other status is closed (OkHttp 4 refuses to proceed again while it is
                    // open) and turned into an exception so it follows the same dialog-and-retry
                    // path as a network failure.
                    response.close()
                    throw IOException("Unsuccessful response code: ${response.code}")
                }
            } catch (e: Exception) {
                // a call cancelled by its owner is not retried
                if (chain.call().isCanceled()) {
                    throw e
                }
                // need to check which api now sending request!
                val apiUrl = request.url.toString()
                var cardUploadUrl = "/api/member/student_card_v1"
                // Strips the leading slash, giving "api/member/student_card_v1". Appended to a
                // base ending in "/", this yields a single slash. The comparison is an exact
                // string match, so a query string stops it matching.
                cardUploadUrl = cardUploadUrl.dropWhile{it=='/'}

                // server-side timeout
                val isGatewayTimeout = (response?.code ?: 0) == 504

                // 学生証アップロードの場合はタイムアウト時に再試行せず、例外をそのまま投げる
                // the upload's URL on the API server the app is set to (EnvConfigs), not always the service's own
                if (apiUrl == EnvConfigs.apiBaseUrl + cardUploadUrl && (e is SocketTimeoutException || isGatewayTimeout)) {
                    // Rethrowing here skips the dialog and the retry, so the caller sees the
                    // timeout.
                    throw e
                }
                // エラーウィンドウ表示
                val eMessage = e.message?:"No message"
                // Wraps the cause with the URL and body so the crash report shows which call
                // failed.
                val e2 = CustomException("$eMessage. detail - url: ${request.url} / body: ${request.body}", e)

                // ログに詳細なメッセージ(CustomException のメッセージ&ローカライズメッセージ)を出力
                Log.e(
                    "RequestApi.proceed",
                    "${e2.message} / ${e2.localizedMessage}"
                )

                // Crashlytics に例外を送信
                FirebaseCrashlytics.getInstance().recordException(e2)

                // showing dialog message
                showRetryDialog()

                // wait while dialog is disappeared
                while (isDialog) {
                    // Polls every 333 ms until the retry button clears isDialog, then the loop
                    // resends.
                    Thread.sleep(333)
                }
            }
        }
        return response
    }
    class CustomException(message: String, cause: Throwable? = null) : Exception(message, cause)

    private fun showRetryDialog() {
        val currentActivity = SingletonContext.getCurrentActivity()

        if (currentActivity == null || currentActivity.isFinishing) {
            // if background, no need to show the dialog
            Thread.sleep(1000)
            isDialog = false
            return

        } else {
            // Set before posting so that the waiting loop in intercept blocks even before the
            // dialog appears.
            isDialog = true

            // run on the main thread
            Handler(Looper.getMainLooper()).post(Runnable() {
                // Not cancelable, so only the retry button clears isDialog and releases the
                // waiting request.
                val dialog = AlertDialog.Builder(currentActivity)
                    .setTitle("通信エラー")
                    .setMessage("通信エラーが発生しました。電波状況をご確認のうえ、再度ご利用ください。")
                    .setPositiveButton("再試行") { _, _ ->
                        isDialog = false
                    }.setCancelable(false).create()
                if (! currentActivity.isFinishing) { // the activity may have finished in the meantime
                    dialog.show()
                } else {
                    isDialog = false
                }
            })
        }
    }
}
