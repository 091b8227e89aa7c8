/*
 * Payload of a search reply; every field is nullable, so callers must null-check each list, count
 * and message.
 */
package com.garroren.models.project

data class ProjectSearchInfo(
    val category_list : Array<ProjectSearchCategory>?,
    val project_list : Array<ProjectSearchResult>?,
    val project_list_count : Int?,
    val sort_view_flag : Int?,
    val err_message : String?
)
