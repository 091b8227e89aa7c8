/*
 * Declares a Retrofit endpoint that posts a member payment-detail request as JSON and returns a
 * Call for the response.
 */
package com.garroren.models.payment

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PaymentHistoryDetailMember {
    /**
     * The returned Call sends nothing until executed or enqueued, and the leading slash resolves
     * the path from the base URL's host root.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/payment/history/detail/member")
    fun getPaymentHistoryDetailMember(
        @Body request: PaymentHistoryDetailMemberRequest
    ): Call<PaymentHistoryDetailMemberResponse>

}
