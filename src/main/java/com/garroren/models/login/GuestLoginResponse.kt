/*
 * Guest login reply pairing a result string with GuestLoginReturnData, declared non-null.
 */
package com.garroren.models.login

data class GuestLoginResponse (
    val result: String,
    val return_data: GuestLoginReturnData
)
