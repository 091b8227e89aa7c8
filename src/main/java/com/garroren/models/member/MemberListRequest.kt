/*
 * List request body where, unlike MemberDetailRequest, disp_list_num is nullable and has no
 * default.
 */
package com.garroren.models.member

data class MemberListRequest (
    val token: String,
    val target_member_id: Int,
    val disp_list_num: Int?
)
