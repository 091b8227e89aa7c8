/*
 * Pairs a result string with an optional guest my-page payload.
 */
package com.garroren.models.login

data class GuestMypageResponse(
    val result: String,
    val return_data: GuestMypageData?
)
