/*
 * Category grouping GuestProjectData entries under an id and name.
 */
package com.garroren.models.login

data class GuestCategoryListV1Data(
    val category_id:Int,
    val category_name:String,
    val category_project_list:Array<GuestProjectData>,
)
