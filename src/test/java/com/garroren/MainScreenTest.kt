package com.garroren

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import com.garroren.models.project.ProjectDetailInfo
import com.garroren.stub.phone.PhoneWebView
import com.garroren.stub.server.State
import com.garroren.ui.TriggerProjectNavigatorActivity
import com.garroren.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadow.api.Shadow

class MainScreenTest : PhoneTest() {

    /** From the first start through the login (and the first login's notification tutorial) to the main screen. */
    private fun toMain(mail: String = "taro@example.com") {
        toLogin()
        login(mail, mail.substringBefore("@") + "1234")
        phone.tap("btn_allow_notification")
        phone.permit(true)
        on(MainActivity::class.java)
    }

    private fun toMainAsGuest() {
        toLogin()
        phone.tap("home_icon_button")
        on(MainActivity::class.java)
    }

    private fun at(destination: String) = assertEquals(phone.describe(), destination, phone.destination())

    private fun shown(id: String) = phone.view(id).isShown

    private fun web(): PhoneWebView = Shadow.extract(phone.view("web_layout") as WebView)

    private fun extra(name: String) = phone.current!!.intent.extras?.get(name)

    @Test
    fun bottomNavigationOpensEachTab() {
        toMain()
        for (tab in listOf("navigation_outcome", "navigation_search", "navigation_member", "navigation_account", "navigation_home_parent")) {
            phone.nav(tab)
            at(tab)
        }
        // home again scrolls home to the top and stays there
        phone.nav("navigation_home_parent")
        at("navigation_home_parent")
    }

    @Test
    fun guestsAreHeldBackAsTheirRegistrationSays() {
        toMainAsGuest()
        assertFalse(shown("task_check_layout"))
        assertFalse(shown("news_view_layout"))
        phone.nav("navigation_outcome")
        shows("アカウント登録が必要です")
        phone.dialog("negative")
        at("navigation_home_parent")
        phone.tap("bottom_menu_game")
        shows("アカウント登録が必要です")
        phone.dialog("negative")
        prefs.edit().putInt("registration_status", 1).commit()
        phone.nav("navigation_member")
        shows("ログインが必要です")
        phone.dialog("positive")
        on(LoginActivity::class.java)
    }

    @Test
    fun headerIconsAndBadgesFollowThePoller() {
        server.settings.nav_notification_interval = 1
        toMain()
        assertTrue(shown("news_badge"))
        assertTrue(shown("bottom_menu_outcome"))
        assertTrue(phone.current!!.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        server.member(1001)!!.is_screenshots = true
        phone.pass(1500)
        assertTrue(phone.current!!.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE == 0)
        phone.tap("task_check_layout")
        at("navigation_task")
        phone.tap("news_view_layout")
        at("navigation_news")
        phone.tap("bottom_menu_outcome")
        at("navigation_outcome")
        assertFalse(shown("bottom_menu_outcome"))
        assertTrue(prefs.getBoolean("newest_outcome_viewed", false))
    }

    @Test
    fun gameButtonOpensTheGameAndBackResumesIt() {
        server.settings.nav_notification_interval = 1
        toMain()
        phone.tap("bottom_menu_game")
        shows("現在ご利用いただけません。")
        phone.dialog("positive")
        server.member(1001)!!.ow_project_url = "https://game.example/play"
        phone.pass(1500)
        phone.tap("bottom_menu_game")
        assertTrue(shown("web_layout"))
        shows("ゲーム")
        assertTrue(web().lastLoadedUrl.startsWith("https://game.example/play"))
        phone.tap("news_view_layout")
        at("navigation_news")
        assertFalse(shown("web_layout"))
        phone.back()
        assertTrue(shown("web_layout"))
    }

}
