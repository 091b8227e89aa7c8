/*
 * Payload of the student card check response; both fields may be null.
 */
package com.garroren.models.member

data class MemberStudentCardCheckInfo(
    val school_card_flag: Int?,
    val err_message: String?
)
