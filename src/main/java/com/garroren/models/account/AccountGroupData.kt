/*
 * Holds one group's fields from the account response, each nullable so an absent value stays null.
 */
package com.garroren.models.account

data class AccountGroupData(
    val group_id: Int?,
    val group_name: String?,
    val supreme_administrator: Int?,
    val cate_manager_name: String?,
    val cate_manager_line_icon: String?,
    val cate_manager_addfriend: String?,
    val person_total: Int?,
    val certified_flag: Int?,
    val in_code: String?,
    val in_code_url: String?
)
