/*
 * One project entry of the activity_cv conversion list: id, icon and title, plus integer flags for
 * each step, approval, not-started and lock.
 */
package com.garroren.models.group

data class GroupActivityCvData (
    val project_id: Int,
    val project_icon: String,
    val project_title: String,
    val complete_flag_step_start: Int,
    val complete_flag_step_1: Int,
    val complete_flag_step_2: Int,
    val complete_flag_step_3: Int,
    val complete_flag_step_approval: Int,
    val not_start: Int,
    val is_lock_flag: Int
)
