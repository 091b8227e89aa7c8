/*
 * Declares a Retrofit call that posts a GuestProjectSearchWhereRequest as JSON and yields a
 * GuestProjectSearchWhereResponse.
 */
package com.garroren.models.login

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GuestProjectSearchWhere {
    /**
     * The returned Call sends nothing until it is executed or enqueued.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/guest/project_search/where_list")
    fun getGuestProjectSearchWhere(@Body request: GuestProjectSearchWhereRequest): Call<GuestProjectSearchWhereResponse>
}
