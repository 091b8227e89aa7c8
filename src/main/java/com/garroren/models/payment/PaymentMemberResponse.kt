/*
 * Wraps a result string with the member payment data in return_data.
 */
package com.garroren.models.payment

data class PaymentMemberResponse(val result: String, val return_data: PaymentMemberInfo)
