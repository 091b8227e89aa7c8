/*
 * One member row of a list response, where every field may be null.
 */
package com.garroren.models.member

data class MemberListData (
    val member_id: Int?,
    val admin_right: Int?,
    val name: String?,
    val name_sei: String?,
    val name_mei: String?,
    val nickname: String?,
    val member_icon: String?,
    val certified_flag:  Int?
)
