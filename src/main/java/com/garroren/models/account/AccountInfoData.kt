/*
 * Bundles member and group data, a count and an error message, all nullable.
 */
package com.garroren.models.account

data class AccountInfoData (
        val member_data: AccountMemberData?,
        val group_data: AccountGroupData?,
        val complete_project_list_count: Int?,
        val err_message: String?
)
