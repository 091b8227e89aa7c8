/*
 * Combines the member profile with the conversion summary; both counts and the error message may
 * be null.
 */
package com.garroren.models.member

data class MemberDetailInfo (
    val member_data: MemberDetailData,
    val conversion_data: MemberConversionInfo,
    val complete_project_list_count: Int?,
    val conversion_list_count: Int?,
    val err_message: String?
)
