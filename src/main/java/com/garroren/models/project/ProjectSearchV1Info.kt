/*
 * Holds the return_data payload of a project search reply: result arrays, their count, display
 * hints, image strings and an error message.
 */
package com.garroren.models.project

data class ProjectSearchV1Info (
    val category_list : Array<SearchCategoryListData>?,
    val project_list : Array<ProjectSearchResult>?,
    val project_list_count: Int?,
    val sort_view_flag: Int?,
    val where_list: String?,
    val campaign_category_img: String?,
    val result_img: String?,
    val err_message : String?
)
