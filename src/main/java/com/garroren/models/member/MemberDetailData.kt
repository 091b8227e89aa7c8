/*
 * Holds a member's identifiers, admin-right and certified integers, nickname, icon, and several
 * name variants, including kana readings.
 */
package com.garroren.models.member

data class MemberDetailData (
    val member_id: Int,
    val group_id: Int,
    val admin_right: Int,
    val name: String,
    val name_sei: String,
    val name_mei: String,
    val name_kana: String,
    val name_sei_kana: String,
    val name_mei_kana: String,
    val nickname: String,
    val member_icon: String,
    val certified_flag: Int
)
