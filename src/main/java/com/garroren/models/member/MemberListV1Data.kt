/*
 * Immutable record of one member's list entry, with property names kept in snake_case as they
 * stand.
 */
package com.garroren.models.member

data class MemberListV1Data(
    val member_id: Int,
    val admin_right: Int,
    val name: String,
    val name_sei: String,
    val name_mei: String,
    val nickname: String,
    val member_icon: String,
    val certified_flag: Int,
    val graduation_year: String
)
