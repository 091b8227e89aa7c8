/*
 * Request body with a token, the member id as a string, and UpdateData.
 */
package com.garroren.models.profile

data class MemberUpdateRequest(
    val token: String,
    val member_id: String,
    val update_data: UpdateData
)
