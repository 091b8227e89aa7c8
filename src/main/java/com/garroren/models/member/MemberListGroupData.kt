/*
 * Groups members by graduation year, and member_detail can be reassigned because it is a var.
 */
package com.garroren.models.member

data class MemberListGroupData (
    val graduation_year: String,
    val graduation_count: Int,
    var member_detail: Array<MemberListV1Data>
)
