/*
 * Request body for the student card check, naming the member by ID alongside a token.
 */
package com.garroren.models.member

data class MemberStudentCardCheckRequest(val token: String, val member_id: Int)
