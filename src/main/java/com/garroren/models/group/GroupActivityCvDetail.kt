/*
 * Payload of the activity_cv reply: group details, the project conversion list with its counts,
 * and err_message; every field is nullable, so callers check each.
 */
package com.garroren.models.group

data class GroupActivityCvDetail (
    val group_name: String?,
    val certified_flag: Int?,
    val conversion_list: Array<GroupActivityCvData>?,
    val complete_project_list_count: Int?,
    val conversion_list_count: Int?,
    val school_card_flag: Int?,
    val member_count: Int?,
    val admin_right: Int?,
    val err_message: String?
)
