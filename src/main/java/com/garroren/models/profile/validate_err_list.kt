/*
 * Per-field validation messages; data class equality compares these arrays by identity, not
 * contents.
 */
package com.garroren.models.profile

data class validate_err_list(
    val nickname: Array<String>?,
    val member_icon: Array<String>?
){
}
