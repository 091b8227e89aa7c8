/*
 * Holds a token and three required integer ids for one member detail lookup.
 */
package com.garroren.models.conversion

data class ConversionDetailMemberRequest(
    val token: String,
    val target_member_id: Int,
    val cv_id: Int,
    val lock_project_id: Int
)
