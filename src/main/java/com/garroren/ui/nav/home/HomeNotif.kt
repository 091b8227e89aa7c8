/*
 * Pairs a notification id with its message text.
 */
package com.garroren.ui.nav.home

data class HomeNotif(
    val notif_id: Int,
    val notif_message: String
)
