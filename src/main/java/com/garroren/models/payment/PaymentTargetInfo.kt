/*
 * Holds a payment target's bank details, Int amounts with String counterparts, flags and an array
 * of PaymentTargetProjectList entries.
 */
package com.garroren.models.payment

/**
 * Every property is nullable, and because target_list is an Array, the generated equals and
 * hashCode compare it by reference, not by contents.
 */
data class PaymentTargetInfo (
    val target_name: String?,
    val email_address: String?,
    val bank_name: String?,
    val bank_branch: String?,
    val bank_type: String?,
    val bank_num: String?,
    val bank_account: String?,
    val payment_schedule_date: String?,
    val billable_price: Int?,
    val billable_price_disp: String?,
    val transfer_fee: Int?,
    val transfer_fee_disp: String?,
    val billable_price_deducting: Int?,
    val billable_price_deducting_disp: String?,
    val target_list: Array<PaymentTargetProjectList>?,
    val complete_project_list_count: Int?,
    val  admin_right: Int?,
    val  certified_flag: Int?,
    val  is_lock_support_price_alert: String?,
    val  err_message: String?,
    val  billable_pay_detail: String?,
    val  bank_auto_pay_alert: String?,
    val  bank_auto_pay_alert_type: Int?
)
