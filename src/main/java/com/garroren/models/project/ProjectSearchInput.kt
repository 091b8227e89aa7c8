/*
 * Search criteria holding the same four filters as ProjectSearchRequest, without token or
 * member_id.
 */
package com.garroren.models.project

data class ProjectSearchInput (
        val freeWord :String,
        val category: String,
        val projectType: Int,
        val sortType: Int
    )
