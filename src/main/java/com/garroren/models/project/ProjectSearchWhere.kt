/*
 * Retrofit service that POSTs a ProjectSearchWhereRequest as JSON to the where_list path.
 */
package com.garroren.models.project

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ProjectSearchWhere {
    /**
     * Nothing is sent until the returned Call is executed or enqueued.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/project_search/where_list")
    fun getProjectSearchWhere(@Body request: ProjectSearchWhereRequest): Call<ProjectSearchWhereResponse>
}
