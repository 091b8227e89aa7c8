/*
 * Holds one payment's details: dates, flag, type, achieved total and its project entries.
 */
package com.garroren.models.payment

/**
 * All fields are nullable, and most raw values have a paired _disp string beside them.
 */
data class PaymentHistoryDetailMemberInfo(
    val payment_id: Int?,
    val pay_date: String?,
    val pay_date_disp: String?,
    val pay_flag: Int?,
    val pay_flag_disp: String?,
    val pay_type: String?,
    val billed_date: String?,
    val billed_date_disp: String?,
    val achieve_price_total: Int?,
    val achieve_price_total_disp: String?,
    val payment_project_list: Array<PaymentHistoryDetailMemberProjectList>?,
    val complete_project_list_count: Int?,
    val err_message: String?
)
