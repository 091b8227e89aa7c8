/*
 * Declares a Retrofit endpoint that posts the request body with a JSON content type; the returned
 * Call runs only when executed or enqueued.
 */
package com.garroren.models.member

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MemberDetail {
    @Headers(
        "Content-Type: application/json"
    )
    @POST("/api/member/detail")
    fun getMemberDetail(@Body requestParam: MemberDetailRequest): Call<MemberDetailResponse>
}
