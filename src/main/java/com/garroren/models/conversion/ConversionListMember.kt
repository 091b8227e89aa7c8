/*
 * Retrofit service: getListMember posts a ConversionListMemberRequest as JSON to
 * /api/conversion/list/member and returns an unexecuted Call.
 */
package com.garroren.models.conversion

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ConversionListMember {

    @Headers("Content-Type: application/json")
    @POST("/api/conversion/list/member")
    fun getListMember(@Body request: ConversionListMemberRequest): Call<ConversionListMemberResponse>
}
