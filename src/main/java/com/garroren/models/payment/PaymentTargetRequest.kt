/*
 * Holds a token, target member id and two payment strings, all non-null.
 */
package com.garroren.models.payment

data class PaymentTargetRequest(
    val token: String,
    val target_member_id: Int,
    val payment_target: String,
    val payment_type: String
)
