/*
 * Pairs a result string with a ProjectSearchWhereInfo value; neither may be null.
 */
package com.garroren.models.project

data class ProjectSearchWhereResponse(
    val result: String,
    val return_data: ProjectSearchWhereInfo
)
