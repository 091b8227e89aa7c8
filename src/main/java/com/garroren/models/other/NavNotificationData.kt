/*
 * Holds the fields returned in NavNotificationResponse.return_data; apart from
 * nav_notification_interval, every property is nullable.
 */
package com.garroren.models.other

/**
 * nav_notification_interval falls back to 40 only when Kotlin code builds this class without
 * passing it.
 */
data class NavNotificationData(
    val last_approval_date: String?,
    val last_message_send_date: String?,
    val is_school_data_input: Boolean?,
    val any_flag: Int?,
    val nav_notification_interval: Int = 40,
    val is_generic_input: Boolean?,
    val is_job_hunt_input: Boolean?,
    val generic_input_img: String?,
    val ow_project_url: String?,
    val is_screenshots: Boolean?,
    val err_message: String?
)
