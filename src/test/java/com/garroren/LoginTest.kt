/*
 * Tests the login screen. A correct login opens the notification tutorial and stores the token the
 * server knows, the member id, the group state and the password. A wrong password or an unfinished
 * registration shows its error and stores no token. The password and sign-up links open web pages.
 */
package com.garroren

import com.garroren.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LoginTest : PhoneTest() {

    @Test
    fun memberLogsInAndSeesTheNotificationTutorialFirst() {
        toLogin()
        login("taro@example.com", "taro1234")
        on(TutorialNotificationActivity::class.java)
        assertEquals(1001, server.sessions[prefs.getString("login_token", null)]?.memberId)
        assertEquals(1001, prefs.getInt("login_member_id", 0))
        assertEquals("is_in", prefs.getString("login_group_in", null))
        // The password is kept in the preferences as it was typed.
        assertEquals("taro1234", prefs.getString("login_password", null))
    }

    @Test
    fun refusedLoginsStayOnTheLoginScreen() {
        toLogin()
        login("taro@example.com", "wrong")
        shows("ログインに失敗しました")
        shows("メールアドレスまたはパスワードが正しくありません")
        phone.dialog("positive")
        // An account whose registration is not complete is refused with its own message.
        login("kari@example.com", "kari1234")
        shows("本登録が未完了です。")
        phone.dialog("positive")
        on(LoginActivity::class.java)
        assertNull(prefs.getString("login_token", null))
    }

    @Test
    fun passwordAndSignUpLinksOpenTheWebPages() {
        toLogin()
        phone.tap("pass_forgotten")
        on(WebViewActivity::class.java)
        assertEquals("https://garroren.com/member_login/password_forget", phone.current!!.intent.getStringExtra("web_view_url"))
        phone.back()
        phone.tap("not_signup_button")
        assertEquals("https://garroren.com/member_regist/step1", phone.current!!.intent.getStringExtra("web_view_url"))
    }
}
