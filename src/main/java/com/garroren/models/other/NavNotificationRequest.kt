/*
 * Request body for NavNotification, pairing a token string with an integer member_id.
 */
package com.garroren.models.other

data class NavNotificationRequest(
    val token: String,
    val member_id: Int
)
