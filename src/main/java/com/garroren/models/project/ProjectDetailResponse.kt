/*
 * Reply to the detail call: a result string plus the ProjectDetailInfo payload.
 */
package com.garroren.models.project

data class ProjectDetailResponse(
    val result: String,
    val return_data: ProjectDetailInfo
)
