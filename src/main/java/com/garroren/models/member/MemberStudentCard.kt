/*
 * Retrofit service that POSTs a MemberStudentCardRequest as JSON to the student card endpoint.
 */
package com.garroren.models.member

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MemberStudentCard {
    /**
     * The returned Call does nothing until the caller executes or enqueues it.
     */
    @POST("/api/member/student_card")
    @Headers("Content-Type: application/json")
    fun sendStudentCard(@Body request: MemberStudentCardRequest): Call<MemberStudentCardResponse>
}
