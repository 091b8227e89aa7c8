/*
 * Request body holding a token and the member id as a string.
 */
package com.garroren.models.profile

data class MemberAddInputDataRequest(
    val token: String,
    val member_id: String
)
