/*
 * Wraps the V1 endpoint's result string with a nullable MemberStudentCardV1Info payload.
 */
package com.garroren.models.member

data class MemberStudentCardV1Response(
    val result: String,
    val return_data: MemberStudentCardV1Info?
)
