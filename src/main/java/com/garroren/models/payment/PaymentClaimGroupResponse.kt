/*
 * Reply to a group claim; return_data is nullable, so check it before reading err_message.
 */
package com.garroren.models.payment

data class PaymentClaimGroupResponse(
    val result: String,
    val return_data: PaymentClaimGroupInfo?
    )
