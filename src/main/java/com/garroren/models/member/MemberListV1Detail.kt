/*
 * Payload of a member list response; every field is nullable, so readers must handle absent
 * values.
 */
package com.garroren.models.member

data class MemberListV1Detail(
    val admin_right: Int?,
    val member_count: Int?,
    val certified_flag: Int?,
    val member_list: Array<MemberListGroupData>?,
    val complete_project_list_count: Int?,
    val school_card_flag : Int?,
    val err_message: String?
)
