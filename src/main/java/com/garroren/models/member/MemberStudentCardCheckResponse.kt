/*
 * Pairs the check's result string with its MemberStudentCardCheckInfo payload.
 */
package com.garroren.models.member

data class MemberStudentCardCheckResponse(val result: String, val return_data: MemberStudentCardCheckInfo)
