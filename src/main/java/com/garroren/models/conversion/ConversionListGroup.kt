/*
 * Retrofit interface declaring one POST endpoint that takes a ConversionListGroupRequest as body.
 */
package com.garroren.models.conversion

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ConversionListGroup {
    /**
     * The Call sends nothing until it is executed or enqueued.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/conversion/list/group")

    fun getListGroup(@Body request: ConversionListGroupRequest):
            Call<ConversionListGroupResponse>
}
