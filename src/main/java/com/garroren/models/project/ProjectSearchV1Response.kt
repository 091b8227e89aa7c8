/*
 * Top-level search reply: a result string plus the non-null return_data payload.
 */
package com.garroren.models.project

data class ProjectSearchV1Response (
    val result: String,
    val return_data: ProjectSearchV1Info
)
