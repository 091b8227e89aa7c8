/*
 * Request body for activity_cv: token, target member id and an optional list size.
 */
package com.garroren.models.group

data class GroupActivityCvRequest (
    val token: String,
    val target_member_id: Int,
    val disp_list_num: Int?
)
