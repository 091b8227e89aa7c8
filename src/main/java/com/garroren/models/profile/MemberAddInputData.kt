/*
 * Retrofit endpoint that posts a MemberAddInputDataRequest with a JSON content type; nothing is
 * sent until the returned Call is executed or enqueued.
 */
package com.garroren.models.profile

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MemberAddInputData {
    @POST("/api/member/add_input_data")
    @Headers("Content-Type: application/json")
    fun send(@Body data: MemberAddInputDataRequest): Call<MemberAddInputDataResponse>
}
