/*
 * Wraps a result string with a payment-detail payload that may be null.
 */
package com.garroren.models.payment

data class PaymentHistoryDetailMemberResponse(
    val result: String,
    val return_data: PaymentHistoryDetailMemberInfo?
)
