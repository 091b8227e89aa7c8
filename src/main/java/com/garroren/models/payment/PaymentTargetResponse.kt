/*
 * Pairs a result string with a PaymentTargetInfo payload that cannot be null.
 */
package com.garroren.models.payment

data class PaymentTargetResponse(
    val result: String,
    val return_data: PaymentTargetInfo
)
