/*
 * One project in a group's target list; its date and price each come raw and as display text, all
 * non-null.
 */
package com.garroren.models.payment

data class PaymentGroupTargetList(
    val project_id: Int,
    val project_title: String,
    val project_icon: String,
    val approval_date: String,
    val approval_date_disp: String,
    val billable_price: Int,
    val billable_price_disp: String
)
