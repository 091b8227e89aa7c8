/*
 * Carries one member's conversion detail, with member and project display fields, three titled and
 * dated completion steps, approval and lock values, and an error message.
 */
package com.garroren.models.conversion

/**
 * Every one of the twenty-two properties is nullable with no default, so callers must null-check
 * each value they read.
 */
data class ConversionDetailMemberInfo (
    val member_icon: String?,
    val member_name: String?,
    val member_nickname: String?,
    val certified_flag: Int?,
    val project_name: String?,
    val project_icon: String?,
    val complete_step_start_date: String?,
    val complete_step_1_title: String?,
    val complete_step_1_date:String?,
    val complete_step_2_title:String?,
    val complete_step_2_date:String?,
    val complete_step_3_title:String?,
    val complete_step_3_date:String?,
    val approval_flag:Int?,
    val approval_comment:String?,
    val approval_date:String?,
    val complete_project_list_count:Int?,
    val exclamation_flag:Boolean?,
    val unlock_date:String?,
    val unlock_comp_date:String?,
    val is_lock_flag:Int?,
    val err_message: String?
)
