/*
 * Carries the token, member id and payment id for one payment-detail lookup.
 */
package com.garroren.models.payment

data class PaymentHistoryDetailMemberRequest (
    val token:String,
    val member_id:Int,
    val payment_id: Int
)
