/*
 * Holds one payment's details: paired raw and display-ready values for dates, flag and total, plus
 * the projects billed under it.
 */
package com.garroren.models.payment

/**
 * Every field is nullable, so callers must handle any value being absent.
 */
data class PaymentHistoryDetailGroupInfo(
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
    val payment_project_list: Array<PaymentHistoryDetailGroupProjectList>?,
    val complete_project_list_count: Int?,
    val err_message: String?,
)
