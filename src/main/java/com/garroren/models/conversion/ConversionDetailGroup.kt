/*
 * Retrofit interface that posts a group-detail request as JSON and returns a Call for the group
 * detail response.
 */
package com.garroren.models.conversion

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

//グループ詳細取得API
interface ConversionDetailGroup {
    @Headers("Content-Type: application/json")
    @POST("/api/conversion/detail/group")
    fun getDetailGroup(
        @Body request: ConversionDetailGroupRequest
    ): Call<ConversionDetailGroupResponse>
}
