/*
 * Holds the payload of a login-check reply; every field is nullable, so callers must handle each
 * flag being null.
 */
package com.garroren.models.login

data class LoginCheckInfo(
        val is_login: Boolean?,
        val is_school_data_input: Boolean?,
        val any_flag: Int?,
        val is_sms_flag: Boolean?,
        val is_generic_input: Boolean?,
        val is_job_hunt_input: Boolean?,
        val generic_input_img: String?,
        val err_message: String?)
