/*
 * Body sent by GuestLogin.guestLogin to identify the device and its OS.
 */
package com.garroren.models.login

data class GuestLoginRequest(
    val uuid: String,
    val device_token: String,
    val os_type: String
)
