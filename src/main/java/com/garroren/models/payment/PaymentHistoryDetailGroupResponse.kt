/*
 * Wraps the server reply: a result string and payment details that may be null.
 */
package com.garroren.models.payment

data class PaymentHistoryDetailGroupResponse(
    val result: String,
    val return_data: PaymentHistoryDetailGroupInfo?,
)
