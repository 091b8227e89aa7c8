/*
 * Wraps a result string with a non-null MemberListDetail payload.
 */
package com.garroren.models.member

data class MemberListResponse (
    val result: String,
    val return_data: MemberListDetail
)
