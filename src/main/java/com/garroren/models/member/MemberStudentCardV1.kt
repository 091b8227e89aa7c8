/*
 * Retrofit posts a MemberStudentCardV1Request as a JSON body to /api/member/student_card_v1; the
 * returned Call sends nothing until it is executed or enqueued.
 */
package com.garroren.models.member

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MemberStudentCardV1 {
    @Headers("Content-Type: application/json")
    @POST("/api/member/student_card_v1")
    fun sendStudentCardV1(
        @Body request: MemberStudentCardV1Request
    ): Call<MemberStudentCardV1Response>
}
