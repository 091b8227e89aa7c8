/*
 * Holds a token, a member id and a project type together as one immutable value.
 */
package com.garroren.models.project

data class ProjectSearchWhereRequest(
    val token: String,
    val member_id: Int,
    val project_type: Int
)
