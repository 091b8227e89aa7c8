/*
 * Top-level AppVersionCheck response, pairing a result string with a non-null AppVersionCheckData.
 */
package com.garroren.models.other

data class AppVersionCheckResponse(
    val result: String,
    val return_data: AppVersionCheckData
)
