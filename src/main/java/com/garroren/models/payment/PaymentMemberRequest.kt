/*
 * Sends a token and member id; both list-size fields default to null.
 */
package com.garroren.models.payment

data class PaymentMemberRequest (
        val token: String,
        val member_id: Int,
        val target_disp_list_num: Int? = null,
        val payment_target_disp_list_num: Int? = null,
)
