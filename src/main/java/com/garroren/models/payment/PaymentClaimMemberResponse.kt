/*
 * Reply to a member claim; return_data may be null, so check it before reading err_message.
 */
package com.garroren.models.payment

data class PaymentClaimMemberResponse(
    val result: String,
    val return_data: PaymentClaimMemberInfo?
    )
