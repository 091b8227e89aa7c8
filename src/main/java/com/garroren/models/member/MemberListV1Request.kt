/*
 * Request body for the member list call; disp_list_num may be null.
 */
package com.garroren.models.member

data class MemberListV1Request(val token: String, val target_member_id: Int, val disp_list_num: Int?)
