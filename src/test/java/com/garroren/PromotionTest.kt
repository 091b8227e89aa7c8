/*
 * Checks the tutorial: three Next taps reach the last page, which hides Next and Skip, and Start
 * sets first_start and opens the login screen.
 */
package com.garroren

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PromotionTest : PhoneTest() {

    @Test
    fun fourPagesThenStartLeadsToLogin() {
        launch()
        repeat(3) {
            assertTrue(phone.view("tv_skip").isShown)
            phone.tap("btn_next")
        }
        assertFalse(phone.view("btn_next").isShown)
        assertFalse(phone.view("tv_skip").isShown)
        phone.tap("btn_start")
        assertTrue(prefs.getBoolean("first_start", false))
        on(LoginActivity::class.java)
    }
}
