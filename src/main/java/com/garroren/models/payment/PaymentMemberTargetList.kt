/*
 * Carries one payment-target project row, pairing raw approval dates and prices with display
 * strings; isGroup is false unless given.
 */
package com.garroren.models.payment

data class PaymentMemberTargetList(
    val project_id: Int,
    val project_title: String,
    val project_icon: String,
    val approval_date: String,
    val approval_date_disp: String,
    val billable_price: Int,
    val billable_price_disp: String,
    val support_price_flag: Int,
    val isGroup: Boolean = false
)
