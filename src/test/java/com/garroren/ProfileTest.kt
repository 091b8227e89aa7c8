/*
 * Takes hanako from her first login into the profile screen and checks what registering a profile
 * stores on the server and shows on screen. Every test calls toProfile first, because the fields
 * only exist once the tutorial, login and notification steps are past. Registration goes through a
 * positive dialog. After it, each test checks either the member record on the server or the error
 * text under each field.
 */
package com.garroren

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test

class ProfileTest : PhoneTest() {

    /** hanako's first login: tutorial pages, login, notification tutorial, then the first profile. */
    private fun toProfile() {
        // The order matters: the skip leaves the tutorial, the login leads to the notification
        // tutorial, and permit(true) answers the permission prompt that the allow button raises.
        toLogin()
        login("hanako@example.com", "hanako1234")
        phone.tap("btn_allow_notification")
        phone.permit(true)
        on(ProfileActivity::class.java)
    }

    @Test
    fun firstProfileRegistersNicknameAndGalleryIcon() {
        toProfile()
        // the default nickname is not put into the field
        assertEquals("", phone.view("profileNicknameInput").let { (it as android.widget.EditText).text.toString() })
        // The first tap raises the gallery permission prompt. Only the second tap, after
        // permit(true), opens the picker that pick answers.
        phone.tap("profileImageUploadButton")
        phone.permit(true)
        phone.tap("profileImageUploadButton")
        phone.pick(photo())
        phone.type("profileNicknameInput", "はなちゃん")
        phone.tap("profileRegisterButton")
        phone.dialog("positive")
        on(MainActivity::class.java)
        assertEquals("はなちゃん", server.member(1002)!!.nickname)
        assertNotNull(server.memberIcons[1002])
    }

    @Test
    fun validationErrorsShowUnderTheirFields() {
        // A 10-byte limit is smaller than the 40×30 PNG from photo(), so the image error must
        // appear; the expected message reads 0MB for this limit.
        server.settings.icon_max_bytes = 10
        toProfile()
        phone.tap("profileImageUploadButton")
        phone.permit(true)
        phone.tap("profileImageUploadButton")
        phone.pick(photo(), camera = true)
        // 21 characters, one over the 20-character limit in the expected message.
        phone.type("profileNicknameInput", "あ".repeat(21))
        phone.tap("profileRegisterButton")
        phone.dialog("positive")
        on(ProfileActivity::class.java)
        assertEquals("ニックネームは20文字以内で入力してください", errorUnder("profileNicknameInputErrMsg"))
        assertEquals("画像のサイズは0MB以内にしてください", errorUnder("profileImageUploadErrMsg"))
    }

    @Test
    fun nicknameErrorAloneOpensNoDialog() {
        toProfile()
        phone.type("profileNicknameInput", "あ".repeat(21))
        phone.tap("profileRegisterButton")
        phone.dialog("positive")
        assertEquals("ニックネームは20文字以内で入力してください", errorUnder("profileNicknameInputErrMsg"))
        assertFalse(phone.describe(), phone.texts().contains("エラー"))
    }

    @Test
    fun emptyNicknameSendsTheServersDefault() {
        toProfile()
        // The server's default nickname matches the app's string, so an empty field is expected to
        // register exactly that value.
        assertEquals(server.settings.default_nickname, app.getString(R.string.profile_default_nickname))
        phone.tap("profileRegisterButton")
        phone.dialog("positive")
        on(MainActivity::class.java)
        assertEquals(server.settings.default_nickname, server.member(1002)!!.nickname)
    }

    /**
     * This returns null when the error view is not VISIBLE, so comparing it with a message fails
     * both for the wrong text and for a hidden error.
     */
    private fun errorUnder(id: String): String? =
        (phone.view(id) as android.widget.TextView).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
}
