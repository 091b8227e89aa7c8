/*
 * Holds one payment group's billable price, target and payment-history arrays with their counts,
 * status flags and an error message.
 */
package com.garroren.models.payment

data class PaymentGroupInfo(
    val group_name: String?,
    val billable_price: Int?,
    val billable_price_disp: String?,
    val target_list: Array<PaymentGroupTargetList>?,
    val payment_history_list: Array<PaymentGroupHistoryList>?,
    val complete_project_list_count: Int?,
    val payment_history_list_count: Int?,
    val target_list_count: Int?,
    val school_card_flag: Int?,
    val certified_flag: Int?,
    val admin_right: Int = 0,
    val is_claim_sms_check: Int = 0,
    val err_message: String?
)
