/*
 * Declares a Retrofit endpoint that posts a JSON member-payment request and returns a call
 * yielding its response.
 */
package com.garroren.models.payment

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PaymentMember {
    @Headers("Content-Type: application/json")
    @POST("/api/payment/member")
    fun getPaymentMember(@Body request: PaymentMemberRequest?): Call<PaymentMemberResponse?>?
}
