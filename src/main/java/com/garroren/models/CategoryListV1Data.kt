/*
 * Holds one category and its projects, without a view level.
 */
package com.garroren.models

data class CategoryListV1Data(
    val category_id: Int,
    val category_name: String,
    val category_project_list: Array<ProjectData>
)
