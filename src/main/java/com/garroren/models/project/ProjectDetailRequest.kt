/*
 * Request body for ProjectDetail.getProjectDetail, identifying the caller by token and member_id.
 */
package com.garroren.models.project

data class ProjectDetailRequest (
    val token :String,
    val member_id : Int,
    val project_id : Int,
    val ref :String
)
