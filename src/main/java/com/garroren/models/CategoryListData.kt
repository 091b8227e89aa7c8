/*
 * Holds one category with its view level and its projects.
 */
package com.garroren.models

data class CategoryListData(
    val category_id: Int,
    val category_name: String,
    val view_level: Int,
    val category_project_list: Array<ProjectData>
)
