/*
 * Declares a Retrofit endpoint that POSTs the request as a JSON body; callers must execute or
 * enqueue the returned Call.
 */
package com.garroren.models.project

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ProjectSearchV1 {
    @Headers("Content-Type: application/json")
    @POST("/api/project_search_v1")
    fun getProjectSearchV1(@Body request: ProjectSearchV1Request): Call<ProjectSearchV1Response>
}
