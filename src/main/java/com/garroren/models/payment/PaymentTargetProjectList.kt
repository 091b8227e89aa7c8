/*
 * Describes one project entry inside PaymentTargetInfo.target_list; unlike the parent, every
 * property here is non-null.
 */
package com.garroren.models.payment

data class PaymentTargetProjectList (
    val project_id: Int,
    val project_title: String,
    val project_icon: String,
    val approval_date: String,
    val approval_date_disp: String,
    val  billable_price: Int,
    val billable_price_disp: String)
