/*
 * Payload of a member list response: counts, flags, an optional member array and an error message.
 */
package com.garroren.models.member

data class MemberListDetail (
    val admin_right: Int?,
    val member_count: Int?,
    val certified_flag: Int?,
    val member_list: Array<MemberListData>?,
    val complete_project_list_count: Int?,
    val school_card_flag: Int?,
    val err_message: String?
)
