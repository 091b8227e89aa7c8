/*
 * Request body with a token, target member id and list count defaulting to 0.
 */
package com.garroren.models.member

data class MemberDetailRequest(
    val token: String,
    val target_member_id: Int,
    val disp_list_num: Int = 0
)
