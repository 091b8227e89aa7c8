/*
 * Group join request payload; confirm_flag is 0 unless the caller sets it.
 */
package com.garroren.models.group

data class GroupInRequest(
    val token: String,
    val member_id: String,
    val in_code: String,
    val confirm_flag:Int = 0
)
