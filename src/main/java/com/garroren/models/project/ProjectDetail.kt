/*
 * Retrofit interface that POSTs a ProjectDetailRequest as a JSON body and returns a Call yielding
 * ProjectDetailResponse.
 */
package com.garroren.models.project

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ProjectDetail {
    @Headers("Content-Type: application/json")
    @POST("/api/project_detail")
    fun getProjectDetail(
        @Body request: ProjectDetailRequest
    ): Call<ProjectDetailResponse>
}
