/*
 * Snake-case request body that pairs the caller's token and member_id with search criteria.
 */
package com.garroren.models.project

data class ProjectSearchV1Request (
    val token: String,
    val member_id: Int,
    val project_type: Int,
    var free_word: String?,
    var campaign_category: String?,
    var category: String?,
    var save_info: String?,
    var feature: String?,
    val sort_type: Int,
    val disp_list_num: Int = 1
)
