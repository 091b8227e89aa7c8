/*
 * An optional error message plus optional per-field validation messages.
 */
package com.garroren.models.profile

data class MemberUpdateInfo(
    val err_message: String?,
    val validate_err_list: validate_err_list?
)
