/*
 * Has the same four fields as MemberStudentCardRequest, typed separately for the V1 endpoint body.
 */
package com.garroren.models.member

data class MemberStudentCardV1Request(
    val token: String,
    val member_id: Int,
    val card_type: String,
    val student_card: String
)
