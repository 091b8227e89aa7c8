/*
 * Pairs a result string with a nullable MemberStudentCardInfo payload as one value.
 */
package com.garroren.models.member

data class MemberStudentCardResponse(
    val result: String,
    val return_data: MemberStudentCardInfo?
)
