/*
 * First-run screen that asks for the notification permission and then moves on. Tapping either the
 * button or the image starts the request. On Android 13 and above, if the permission is missing,
 * the system dialog is shown and onRequestPermissionsResult proceeds whether the user allows or
 * denies; in every other case the screen proceeds at once. goToNext picks ProfileActivity or
 * MainActivity from the go_to_profile extra, forwards page_after_login, and finishes this
 * activity.
 */
package com.garroren

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

class TutorialNotificationActivity : BaseActivity() {

    /**
     * Request code that ties the permission callback to this request; callbacks with any other
     * code are ignored.
     */
    private val NOTIFICATION_PERMISSION_REQUEST = 100

    companion object {
        const val EXTRA_GO_TO_PROFILE = "go_to_profile"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(this.window, true)
        // ダークモード無効化
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        setContentView(R.layout.activity_tutorial_notification)

        // 通知を許可ボタン
        val allowNotification = findViewById<Button>(R.id.btn_allow_notification)
        allowNotification.setOnClickListener {
            requestNotificationPermission()
        }

        // 画像をクリックした時に許可を求める
        val allowNotificationImg = findViewById<ImageView>(R.id.tutorial_notification_image)
        allowNotificationImg.setOnClickListener {
            requestNotificationPermission()
        }
    }

    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 誘導ダイアログを表示して許可を求める
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    NOTIFICATION_PERMISSION_REQUEST
                )
            } else {
                // アラートが出ない
                goToNext()
            }
        } else {
            // Android12 以前では通知権限チェックは不要で次へ進む
            goToNext()
        }
    }

    // アラートを閉じたときのその後
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Grant results are not checked, so a denial also continues to the next screen.
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST) {
            goToNext()
        }
    }

    private fun goToNext() {
        // go_to_profile が true ならプロフィールへ、そうでなければメインへ
        val nextIntent = if (intent.getBooleanExtra(EXTRA_GO_TO_PROFILE, false)) {
            Intent(application, ProfileActivity::class.java)
        } else {
            Intent(application, MainActivity::class.java)
        }
        // ログイン後遷移先を引き継ぐ
        nextIntent.putExtra(
            "page_after_login",
            intent.getStringExtra("page_after_login")
        )
        startActivity(nextIntent)
        // Finishing removes this screen from the back stack, so pressing Back does not return to
        // the tutorial.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Registers this screen in SingletonContext so that code without a reference can reach the
        // activity currently shown.
        SingletonContext.setCurrentActivity(this)
    }
}
