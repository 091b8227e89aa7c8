/*
 * Holds the V1 reply's check flag and count, pr_ values and an error message, all nullable.
 */
package com.garroren.models.member

data class MemberStudentCardV1Info(
    val check_result_flag: Int?,
    val check_result_count: Int?,
    val pr_id: String?,
    val pr_text: String?,
    val pr_img: String?,
    val pr_button: String?,
    val pr_link: String?,
    val err_message: String?
)
