/*
 * Nickname, icon and error message, each of which may be null.
 */
package com.garroren.models.profile

data class MemberAddInputDataInfo(
    val nickname: String?,
    val member_icon: String?,
    val err_message: String?
)
