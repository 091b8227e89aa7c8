/*
 * Describes one project billed within a payment, as listed in PaymentHistoryDetailMemberInfo's
 * project array.
 */
package com.garroren.models.payment

/**
 * All fields are nullable.
 */
data class PaymentHistoryDetailMemberProjectList(
    val project_id: Int?,
    val project_title: String?,
    val project_icon: String?,
    val approval_date: String?,
    val approval_date_disp: String?,
    val billable_price: Int?,
    val billable_price_disp: String?,
    val support_price_flag: Int?
)
