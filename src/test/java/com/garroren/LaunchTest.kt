/*
 * Tests what a launch does before and around login. The splash creates the default notification
 * channel and leads to the tutorial. A version check blocks or offers an update, and an offline
 * start waits for the dialog's retry. A stored login, or a maintenance answer, decides which
 * screen opens.
 */
package com.garroren

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class LaunchTest : PhoneTest() {

    @Test
    fun firstStartShowsTheTutorialAfterTheSplash() {
        launch()
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("garroren_default"))
        assertEquals(listOf("LoadingActivity", "PromotionActivity"), phone.started)
    }

    @Test
    fun versionCheckForcesOrOffersTheUpdate() {
        val android = server.appVersions.getValue("android")
        // A minimum version of 9.0.0 forces the update, so going back leaves the loading screen
        // with the dialog shown again.
        android.min_version = "9.0.0"
        launch()
        shows("アップデートのお知らせ")
        phone.back()
        on(LoadingActivity::class.java)
        shows("アップデートのお知らせ")
        phone.close()
        // an optional update: its cancel is remembered for that version
        android.min_version = "1.0.0"
        // Declining stores this version, so the next launch skips the dialog and goes straight on.
        android.current_version = "1.40.0"
        launch()
        phone.dialog("negative")
        assertEquals("1.40.0", prefs.getString("cancel_app_version", null))
        on(PromotionActivity::class.java)
        phone.close()
        launch()
        on(PromotionActivity::class.java)
    }

    @Test
    fun offlineLaunchWaitsForTheNetwork() {
        phone.network(false)
        launch()
        shows("ネットワークに接続できませんでした")
        phone.network(true)
        // The network is back before OK, so the retry goes through.
        phone.dialog("positive")
        phone.pass(500)
        on(PromotionActivity::class.java)
    }

    @Test
    fun storedLoginRoutesTheLaunch() {
        toLogin()
        phone.close()
        launch()
        on(LoginActivity::class.java)
        login("taro@example.com", "taro1234")
        phone.tap("btn_allow_notification")
        phone.permit(true)
        phone.close()
        launch()
        on(MainActivity::class.java)
        // maintenance ends the login; the next login has the mail and password filled in
        server.maintenance.active = true
        phone.close()
        launch()
        shows("メンテナンス中")
        phone.dialog("positive")
        on(LoginActivity::class.java)
        // The token is gone after the maintenance dialog, so the later tap on the login button
        // logs in anew.
        assertNull(prefs.getString("login_token", null))
        shows("taro@example.com")
        server.maintenance.active = false
        phone.tap("loginButon")
        on(MainActivity::class.java)
    }
}
