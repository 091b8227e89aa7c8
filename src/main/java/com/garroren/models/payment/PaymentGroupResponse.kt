/*
 * Pairs a result string with a non-null PaymentGroupInfo payload.
 */
package com.garroren.models.payment

data class PaymentGroupResponse (
    val result: String,
    val return_data: PaymentGroupInfo
)
