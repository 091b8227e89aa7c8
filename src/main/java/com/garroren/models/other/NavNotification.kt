/*
 * Retrofit contract that posts a NavNotificationRequest as JSON to the nav notification endpoint.
 */
package com.garroren.models.other

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface NavNotification {

    /**
     * As with AppVersionCheck, nothing is sent until the returned Call is executed or enqueued.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/nav_notification")
    fun getNavNotification(@Body newsInfo: NavNotificationRequest?): Call<NavNotificationResponse?>
}
