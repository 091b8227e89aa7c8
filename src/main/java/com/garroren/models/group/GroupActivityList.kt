/*
 * Retrofit service posting a GroupActivityListRequest as JSON to the group activity endpoint and
 * returning a Call for GroupActivityListResponse.
 */
package com.garroren.models.group

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GroupActivityList {
    @Headers("Content-Type: application/json")
    @POST("/api/group/activity")
    fun getGroupActivityList(
        @Body newsInfo: GroupActivityListRequest
    ): Call<GroupActivityListResponse>
}
