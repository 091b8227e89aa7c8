/*
 * Wraps the error message that a group claim response may carry.
 */
package com.garroren.models.payment

data class PaymentClaimGroupInfo (
    val err_message: String
)
