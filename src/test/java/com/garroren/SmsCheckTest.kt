package com.garroren

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SmsCheckTest : PhoneTest() {

    @Test
    fun passedSmsCheckCompletesTheLogin() {
        toLogin()
        login("sms@example.com", "sms12345")
        shows("SMS認証をお願いします")
        phone.dialog("positive")
        on(WebLoginSmsCheckActivity::class.java)
        // the member confirms the phone number on the service's page, which then goes to re_edit_tel
        server.verifySms(1005)
        phone.page("https://garroren.com/member/re_edit_tel")
        on(TutorialNotificationActivity::class.java)
    }

    @Test
    fun closingTheSmsPageGivesTheLoginFormBack() {
        toLogin()
        login("sms@example.com", "sms12345")
        phone.dialog("positive")
        phone.tap("go_back_arrow")
        on(LoginActivity::class.java)
        assertTrue(phone.view("login_all_layout").isShown)
    }

    @Test
    fun unpassedSmsCheckIsAskedAgain() {
        toLogin()
        login("sms@example.com", "sms12345")
        phone.dialog("positive")
        phone.page("https://garroren.com/member/re_edit_tel")
        on(LoginActivity::class.java)
        assertNull(prefs.getString("login_token", null))
        // a logged-in member whom the service asks for the check at launch
        login("taro@example.com", "taro1234")
        phone.tap("btn_allow_notification")
        phone.permit(true)
        server.member(1001)!!.is_sms_flag = true
        phone.close()
        launch()
        phone.dialog("positive")
        phone.page("https://garroren.com/member/re_edit_tel")
        phone.pass(1000)
        // still unpassed: the login ends, as it does from the login screen
        on(LoginActivity::class.java)
        assertNull(prefs.getString("login_token", null))
        phone.tap("loginButon")
        shows("SMS認証をお願いします")
        phone.dialog("positive")
        server.verifySms(1001)
        phone.page("https://garroren.com/member/re_edit_tel")
        phone.pass(1000)
        on(MainActivity::class.java)
    }
}
