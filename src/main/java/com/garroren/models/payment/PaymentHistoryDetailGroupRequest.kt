/*
 * Request body naming the session token, the member to query and the payment to detail.
 */
package com.garroren.models.payment

data class PaymentHistoryDetailGroupRequest(
    val token: String,
    val target_member_id: Int,
    val payment_id: Int,
)
