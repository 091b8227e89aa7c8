/*
 * Presents a four-page image tutorial in a ViewPager2 that moves only by buttons, then hands over
 * to the login screen. The adapter shows one drawable per page. updateButtons runs once for page 0
 * and then from the page-change callback, switching between Next plus Skip and a single Start
 * button on the last page. Start and Skip both go through goToLogin, which records the first-start
 * flag, opens LoginActivity and finishes this screen.
 */
package com.garroren

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class PromotionActivity : BaseActivity() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var viewPager: ViewPager2
    private lateinit var btnNext: Button
    private lateinit var btnStart: Button
    private lateinit var tvSkip: TextView

    // 🔹 ページごとの画像リソース
    private val tutorialImages = listOf(
        R.drawable.tutorial_01,
        R.drawable.tutorial_02,
        R.drawable.tutorial_03_2,
        R.drawable.tutorial_04
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ステータスバーとナビゲーションバーの色をテーマから取得するための設定
        WindowCompat.setDecorFitsSystemWindows(window, true)
        //ダークモードを無視する
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        firebaseAnalytics = Firebase.analytics

        setContentView(R.layout.activity_promotion)

        viewPager = findViewById(R.id.tutorial_view_pager)
        btnNext = findViewById(R.id.btn_next)
        btnStart = findViewById(R.id.btn_start)
        tvSkip = findViewById(R.id.tv_skip)

        // アダプタ設定
        viewPager.adapter = TutorialAdapter(tutorialImages)

        viewPager.isUserInputEnabled = false // 左右スワイプでの切り替えを無効にする

        // 初期状態
        updateButtons(0)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateButtons(position)
            }
        })

        // 次へボタン
        btnNext.setOnClickListener {
            // Stops at the last index: with four pages, a click on index 3 computes 4 and leaves
            // the page unchanged, though Next is hidden there anyway.
            val next = viewPager.currentItem + 1
            if (next < tutorialImages.size) {
                viewPager.currentItem = next
            }
        }

        // 開始ボタン・スキップ
        btnStart.setOnClickListener { goToLogin() }
        tvSkip.setOnClickListener { goToLogin() }
    }

    // 🔁 ボタンの表示切り替え
    private fun updateButtons(position: Int) {
        val lastIndex = tutorialImages.size - 1
        // With four images lastIndex is 3, so only page 3 shows Start and hides Next and Skip.
        if (position == lastIndex) {
            btnNext.visibility = View.GONE
            btnStart.visibility = View.VISIBLE
            tvSkip.visibility = View.GONE
        } else {
            btnNext.visibility = View.VISIBLE
            btnStart.visibility = View.GONE
            tvSkip.visibility = View.VISIBLE
        }
    }

    private fun goToLogin() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Stores first_start as true before leaving, and apply writes it asynchronously.
        prefs.edit()
            .putBoolean("first_start", true)
            .apply()

        val intent = Intent(application, LoginActivity::class.java)
        startActivity(intent)
        // Finishes so this tutorial is not left on the back stack under the login screen.
        finish()
    }

    override fun onStart() {
        super.onStart()

        // Google Analytics用のログイベント&スクリーンビュー(画面遷移)イベントID・スクリーン名(クラス名)
        gaLogEventScreenView("introduction",javaClass.simpleName)

        // Sends an Adjust event each time the activity starts, so returning to this screen records
        // it again.
        Adjust.trackEvent(
            AdjustEvent("f3j10x")
        )
    }

    override fun onResume() {
        super.onResume()
        SingletonContext.setCurrentActivity(this)
    }

    // 🔸 ViewPager2用のAdapter
    inner class TutorialAdapter(private val images: List<Int>) :
        RecyclerView.Adapter<TutorialAdapter.TutorialViewHolder>() {

        inner class TutorialViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imageView: ImageView = view.findViewById(R.id.tutorial_page_image)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tutorial_page, parent, false)
            return TutorialViewHolder(view)
        }

        override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
            // Each page binds the drawable at the same index in images.
            holder.imageView.setImageResource(images[position])
        }

        override fun getItemCount(): Int = images.size
    }
}
