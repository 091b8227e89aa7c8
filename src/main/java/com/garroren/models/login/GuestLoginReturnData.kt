/*
 * Login return payload whose token, guest_uuid and err_message may each be null.
 */
package com.garroren.models.login

data class GuestLoginReturnData (
    val token: String?,
    val guest_uuid: String?,
    val err_message: String?
)
