/*
 * Holds one conversion record: integer price and status flags, with ready-made display strings
 * beside the raw price and completion date.
 */
package com.garroren.models.member

data class MemberConversionData (
    val cv_id: Int,
    val project_icon: String,
    val project_title: String,
    val project_group_price: Int,
    val project_group_price_disp: String,
    val approval_flag: Int,
    val complete_flag: Int,
    val approval_status: Int,
    val last_complete_date: String,
    val last_complete_date_disp: String
)
