/*
 * Data record that holds only one error message string, which cannot be null.
 */
package com.garroren.models.member

data class MemberStudentCardInfo(val err_message: String)
