/*
 * A member's payment summary: billable amount, target and history arrays with their own counts,
 * some flags, and an error message.
 */
package com.garroren.models.payment

/**
 * Every field is nullable except is_claim_sms_check, which defaults to 0 when omitted.
 */
data class PaymentMemberInfo(
    val nickname: String?,
    val billable_price: Int?,
    val billable_price_disp: String?,
    val target_list: Array<PaymentMemberTargetList>?,
    val payment_history_list: Array<PaymentMemberHistoryList>?,
    val complete_project_list_count: Int?,
    val payment_history_list_count: Int?,
    val target_list_count: Int?,
    val is_claim_sms_check: Int = 0,
    val any_flag: Int?,
    val is_lock_support_price_alert: String?,
    val err_message: String?,
)
