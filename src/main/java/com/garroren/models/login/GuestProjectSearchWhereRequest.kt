/*
 * Request body for the where-list call, holding a token and a project type.
 */
package com.garroren.models.login

data class GuestProjectSearchWhereRequest (val token: String, val project_type: Int)
