/*
 * Debug screen that downloads an HTML page from one of two fixed sample URLs or from a typed URL,
 * then shows it rendered in a TextView. Each button stores its target in nextUrl and starts a new
 * MyAsyncTask. That task copies the URL when constructed, fetches the page on a background thread
 * through getHtml, and renders the result with HtmlSpanner on the main thread. Any failure to
 * fetch is shown as the text "url failed".
 */
package com.garroren

import android.app.AlertDialog
import android.os.AsyncTask
import android.os.Bundle
import android.text.Spanned
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.sysdata.htmlspanner.HtmlSpanner
import okhttp3.OkHttpClient
import okhttp3.Request

class TestActivity : AppCompatActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private val sample2: String = "http://samples.example/dm_sample_ver.2.html"
    private val sample3: String = "http://samples.example/dm_sample_ver.3.html"

    /**
     * Read when the button's task is created, so each task keeps its own URL.
     */
    private var nextUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ダークモード無効化
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = Firebase.analytics

        // Layoutをセット
        setContentView(R.layout.activity_test)

        // test実行
        val sampleButton2 = findViewById<Button>(R.id.sample_button2)
        sampleButton2.setOnClickListener{
            this.nextUrl = sample2
            MyAsyncTask().execute()
        }

        // test実行
        val sampleButton3 = findViewById<Button>(R.id.sample_button3)
        sampleButton3.setOnClickListener{
            this.nextUrl = sample3
            MyAsyncTask().execute()
        }

        // url実行
        val urlButton = findViewById<Button>(R.id.sample_urlread)
        urlButton.setOnClickListener{
            val textUrl = findViewById<EditText>(R.id.sample_url).text.toString()
            // nextUrl is updated before the emptiness check, so an empty input still overwrites it
            // even though no task starts.
            this.nextUrl = textUrl
            if (textUrl == "") {
                // URLが入力されていない
                AlertDialog.Builder(this)
                    .setTitle("URLを入力してください。")
                    .setPositiveButton("OK") { dialog, which ->
                    }
                    .show()
            } else {
                MyAsyncTask().execute()
            }
        }

    }

    // urlからhtmlを取得
    fun getHtml(): String = getHtml(this.nextUrl)

    /**
     * This is a blocking call that creates a fresh client each time, so it must run off the main
     * thread. An unparsable URL throws from url() and is caught by the task, while an HTTP error
     * status still returns its body text.
     */
    private fun getHtml(url: String): String{
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        val response = client.newCall(request).execute()
        return if(response.body != null) response.body!!.string() else "url failed"
    }

    // 通信時に非同期で実行
    inner class MyAsyncTask : AsyncTask<Void, Void, String>() {
        private val url: String = nextUrl

        override fun doInBackground(vararg params: Void?): String {
            val html = try {
                getHtml(url)
            } catch (e: Exception) {
                "url failed"
            }
            return html
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // 画面にHTMLを表示
            val textView = findViewById<TextView>(R.id.test_text_view)
            // The view's current text color and size serve as the base style for the rendered
            // spans.
            val htmlSpanner = HtmlSpanner(textView.currentTextColor, textView.textSize)
            val spanned: Spanned = htmlSpanner.fromHtml(result)
            textView.text = spanned
        }
    }
}
