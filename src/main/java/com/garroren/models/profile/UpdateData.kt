/*
 * Fields to change: nickname is required, while member_icon may be null.
 */
package com.garroren.models.profile

data class UpdateData(
    val nickname: String,
    val member_icon: String?
)
