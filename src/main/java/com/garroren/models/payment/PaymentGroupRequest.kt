/*
 * Request for a member's payment group; both list-count fields default to null.
 */
package com.garroren.models.payment

data class PaymentGroupRequest(
    val token: String,
    val target_member_id: Int,
    val target_disp_list_num: Int? = null,
    val payment_target_disp_list_num: Int? = null,
)
