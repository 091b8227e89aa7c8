/*
 * Retrofit service that POSTs a MemberStudentCardCheckRequest as JSON and yields a
 * MemberStudentCardCheckResponse.
 */
package com.garroren.models.member

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MemberStudentCardCheck {
    /**
     * Calling this only builds a Call; executing or enqueuing it sends the request.
     */
    @POST("/api/member/student_card_check")
    @Headers("Content-Type: application/json")
    fun getStudentCardCheck(@Body request: MemberStudentCardCheckRequest): Call<MemberStudentCardCheckResponse>

}
