/*
 * Declares a Retrofit endpoint that posts a JSON request body and returns a deferred call yielding
 * the payment target response.
 */
package com.garroren.models.payment

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PaymentTarget {
    /**
     * 請求対象支出情報一覧の取得
     */
    @Headers("Content-Type: application/json")
    @POST("/api/payment/target")
    fun getPaymentTarget(@Body request: PaymentTargetRequest): Call<PaymentTargetResponse>
}
