/*
 * Retrofit endpoint that posts a MemberUpdateRequest with a JSON content type; the returned Call
 * must be run to send it.
 */
package com.garroren.models.profile

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MemberUpdate {
    @POST("/api/member/update")
    @Headers("Content-Type: application/json")
    fun send(@Body data: MemberUpdateRequest): Call<MemberUpdateResponse>
}
