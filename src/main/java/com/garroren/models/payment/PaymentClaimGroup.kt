/*
 * Retrofit service that POSTs a group payment claim as JSON and returns an unexecuted Call for the
 * reply.
 */
package com.garroren.models.payment

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PaymentClaimGroup {
    @Headers("Content-Type: application/json")
    @POST("/api/payment/claim/group")
    fun sendClaim(@Body request: PaymentClaimGroupRequest): Call<PaymentClaimGroupResponse>
}
