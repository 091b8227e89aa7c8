/*
 * Pairs a result string with return_data, which, unlike the add-input response, may be null.
 */
package com.garroren.models.profile

data class MemberUpdateResponse(
    val result: String,
    val return_data: MemberUpdateInfo?
)
