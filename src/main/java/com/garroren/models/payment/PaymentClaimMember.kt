/*
 * Retrofit service that POSTs a member payment claim as JSON and returns an unexecuted Call for
 * the reply.
 */
package com.garroren.models.payment

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PaymentClaimMember {
    @Headers("Content-Type: application/json")
    @POST("/api/payment/claim/member")
    fun sendClaim(@Body request: PaymentClaimMemberRequest): Call<PaymentClaimMemberResponse>
}
