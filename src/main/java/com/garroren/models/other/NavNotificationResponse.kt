/*
 * Top-level NavNotification response: a result string plus a non-null NavNotificationData payload.
 */
package com.garroren.models.other

data class NavNotificationResponse(
    val result: String,
    val return_data: NavNotificationData
)
