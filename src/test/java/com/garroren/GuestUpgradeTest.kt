/*
 * Tests the guest-upgrade link. A guest whose UUID the server has registered as member 1006 is
 * logged in as that member by a link carrying that UUID. A different UUID, or another link path,
 * shows an error and ends on the login screen.
 */
package com.garroren

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class GuestUpgradeTest : PhoneTest() {

    /** A guest who then registered on the web (what the service's sign-up page does) as member 1006. */
    private fun registeredGuest(): String {
        toLogin()
        phone.tap("home_icon_button")
        val uuid = prefs.getString("guest_uuid", null)!!
        server.registerGuest(uuid, 1006)
        return uuid
    }

    @Test
    fun upgradeLinkLogsTheGuestInAsTheMember() {
        val uuid = registeredGuest()
        launch("garroren://guest-upgrade?og_cd=$uuid")
        on(ProfileActivity::class.java)
        assertEquals(1006, prefs.getInt("login_member_id", 0))
        assertEquals(1006, server.sessions[prefs.getString("login_token", null)]?.memberId)
        // The guest login is replaced by the member one, not kept beside it.
        assertFalse(prefs.contains("guest_token"))
        assertEquals("is_not_IN", prefs.getString("login_group_in", null))
    }

    @Test
    fun wrongLinksEndOnTheLoginScreen() {
        registeredGuest()
        // Any UUID other than the registered guest's.
        launch("garroren://guest-upgrade?og_cd=6f1c2b3a-0000-4000-8000-000000009999")
        shows("UUIDが一致しません")
        phone.dialog("positive")
        on(LoginActivity::class.java)
        launch("garroren://project?og_cd=x")
        shows("不正なURLです")
        phone.dialog("positive")
        on(LoginActivity::class.java)
    }
}
