/*
 * Response wrapper that pairs a result string with the upgrade payload in return_data.
 */
package com.garroren.models.login

data class GuestUpgradeResponse(
    val result: String,
    val return_data: GuestUpgradeReturnData
)
