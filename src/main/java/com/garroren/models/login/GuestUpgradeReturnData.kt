/*
 * Upgrade payload in which every field is nullable, so callers must handle any value being absent,
 * including token, member_id and err_message.
 */
package com.garroren.models.login

data class GuestUpgradeReturnData(
    val token: String?,
    val member_id: Int?,
    val member_name: String?,
    val is_add_input: Int?,
    val is_hontouroku: Int?,
    val is_school_data_input: Boolean?,
    val any_flag: Int?,
    val is_sms_flag: Boolean?,
    val is_generic_input: Boolean?,
    val is_job_hunt_input: Boolean?,
    val generic_input_img: String?,
    val err_message: String?
)
