/*
 * Body of PaymentClaimGroup.sendClaim: a token, the target member id and a payment type.
 */
package com.garroren.models.payment

data class PaymentClaimGroupRequest (
    val token: String,
    val target_member_id: Int,
    val payment_type: String
)
