/*
 * Retrofit endpoint that POSTs a request body and returns a Call, which runs only once executed or
 * enqueued.
 */
package com.garroren.models.conversion

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

//CV開始を送信するAPI
interface ConversionCVStart {
    /**
     * Tells the server the body is sent as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/conversion/cv_start")
    fun sendCVStart(@Body request: ConversionCVStartRequest): Call<ConversionCVStartResponse>
}
