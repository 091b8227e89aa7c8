/*
 * Body of PaymentClaimMember.sendClaim, naming the member by member_id plus a payment type.
 */
package com.garroren.models.payment

data class PaymentClaimMemberRequest (
    val token: String,
    val member_id: Int,
    val payment_type: String
)
