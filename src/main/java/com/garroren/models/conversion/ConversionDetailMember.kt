/*
 * Retrofit interface that posts a member-detail request as JSON.
 */
package com.garroren.models.conversion

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/***
 * コンバージョン詳細 メンバー詳細
 */
interface ConversionDetailMember {
    /**
     * Nothing is sent until the returned Call is executed or enqueued.
     */
    @Headers("Content-Type: application/json")
    //コンバージョン詳細 メンバー詳細
    @POST("/api/conversion/detail/member")
    fun getDetailMember(
        @Body request: ConversionDetailMemberRequest
    ): Call<ConversionDetailMemberResponse>
}
