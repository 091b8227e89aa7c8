/*
 * Retrofit service whose single call posts a PaymentHistoryDetailGroupRequest and returns an
 * unexecuted Call for the response.
 */
package com.garroren.models.payment

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PaymentHistoryDetailGroup {

    @Headers("Content-Type: application/json")
    @POST("/api/payment/history/detail/group")
    fun getPaymentHistoryDetailGroup(@Body payment_history: PaymentHistoryDetailGroupRequest): Call<PaymentHistoryDetailGroupResponse>
}
