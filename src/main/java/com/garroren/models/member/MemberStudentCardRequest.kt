/*
 * Bundles a token, member id, card type and student card value into one immutable request.
 */
package com.garroren.models.member

data class MemberStudentCardRequest(
    val token: String,
    val member_id: Int,
    val card_type: String,
    val student_card: String
)
