/*
 * Checks that a member who refuses the notification permission after login still reaches
 * ProfileActivity, with the permission left denied.
 */
package com.garroren

import android.Manifest
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test

class TutorialNotificationTest : PhoneTest() {

    @Test
    fun permissionAnswerLeadsToTheFirstProfile() {
        toLogin()
        login("hanako@example.com", "hanako1234")
        phone.tap("btn_allow_notification")
        phone.permit(false)
        on(ProfileActivity::class.java)
        assertEquals(PackageManager.PERMISSION_DENIED, app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS))
    }
}
