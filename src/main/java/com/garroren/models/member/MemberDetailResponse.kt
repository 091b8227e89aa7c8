/*
 * Response wrapper pairing a result string with a non-null MemberDetailInfo payload.
 */
package com.garroren.models.member

data class MemberDetailResponse (
    val result: String,
    val return_data: MemberDetailInfo
)
