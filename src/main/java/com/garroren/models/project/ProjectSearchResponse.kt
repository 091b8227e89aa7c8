/*
 * Reply to the search call: a result string plus the ProjectSearchInfo payload.
 */
package com.garroren.models.project

data class ProjectSearchResponse(
    val result: String,
    val return_data: ProjectSearchInfo
)
