/*
 * Holds one member's fields from the account response; all are nullable except group_regist_url,
 * which is declared non-null.
 */
package com.garroren.models.account

data class AccountMemberData(
    val member_id: Int?,
    val group_id: Int?,
    val admin_right: Int?,
    val name: String?,
    val name_sei: String?,
    val name_mei: String?,
    val name_kana: String?,
    val name_sei_kana: String?,
    val name_mei_kana: String?,
    val nickname: String?,
    val member_icon: String?,
    val certified_flag: Int?,
    val group_regist_url: String
)
