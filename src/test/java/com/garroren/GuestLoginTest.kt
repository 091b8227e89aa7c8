/*
 * Checks that a guest reaches the main screen without an account, with the stored guest UUID
 * matching the server session of the stored guest token, and that a relaunch returns there.
 */
package com.garroren

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GuestLoginTest : PhoneTest() {

    @Test
    fun guestEntersWithoutAccountAndStaysOnRelaunch() {
        toLogin()
        assertTrue(phone.view("home_icon_button").height > 0)
        phone.tap("home_icon_button")
        on(MainActivity::class.java)
        assertTrue(prefs.getBoolean("is_guest_user", false))
        val uuid = prefs.getString("guest_uuid", null)
        assertEquals(uuid, server.sessions[prefs.getString("guest_token", null)]?.guestUuid)
        phone.close()
        launch()
        on(MainActivity::class.java)
    }
}
