/*
 * Retrofit service that POSTs a PaymentGroupRequest as JSON and returns a Call yielding a
 * PaymentGroupResponse.
 */
package com.garroren.models.payment

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

// 課金情報取得API
interface PaymentGroup {
    @Headers("Content-Type: application/json")
    @POST("/api/payment/group")
    fun getPaymentGroup(@Body request: PaymentGroupRequest): Call<PaymentGroupResponse>
}
