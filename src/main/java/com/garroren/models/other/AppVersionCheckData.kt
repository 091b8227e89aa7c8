/*
 * Carries the version check fields returned inside AppVersionCheckResponse.return_data.
 */
package com.garroren.models.other

/**
 * Every property except nav_notification_interval, which defaults to 40, is nullable and has no
 * default.
 */
data class AppVersionCheckData(
    val update_flag: Int?,
    val force_update_flag: Int?,
    val url: String?,
    val current_version: String?,
    val nav_notification_interval: Int = 40,
    val err_message: String?
)
