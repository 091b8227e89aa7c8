/*
 * Retrofit service declaring one JSON POST to the activity_cv endpoint; the returned Call sends
 * nothing until executed or enqueued.
 */
package com.garroren.models.group

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GroupActivityCv {
    @Headers("Content-Type: application/json")
    @POST("/api/group/activity_cv")
    fun getGroupActivityCvList(
        @Body newsInfo: GroupActivityCvRequest
    ): Call<GroupActivityCvResponse>
}
