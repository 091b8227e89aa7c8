/*
 * One payment history entry, pairing raw values (dates, flag, total) with display-ready _disp
 * strings.
 */
package com.garroren.models.payment

data class PaymentMemberHistoryList(
    val payment_id: Int,
    val pay_date: String?,
    val pay_date_disp: String,
    val pay_flag: Int,
    val pay_flag_disp: String,
    val pay_type: String,
    val billed_date: String,
    val billed_date_disp: String,
    val achieve_price_total: Int,
    val achieve_price_total_disp: String,
)
