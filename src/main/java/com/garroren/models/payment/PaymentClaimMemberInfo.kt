/*
 * Wraps the error message that a member claim response may carry.
 */
package com.garroren.models.payment

data class PaymentClaimMemberInfo (
    val err_message: String
)
