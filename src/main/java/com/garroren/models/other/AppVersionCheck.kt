/*
 * Retrofit contract for the app version check endpoint.
 */
package com.garroren.models.other

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AppVersionCheck {

    /**
     * The request is sent only when the returned Call is executed or enqueued.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/app_version_check")
    fun getAppVersionCheck(@Body newsInfo: AppVersionCheckRequest?): Call<AppVersionCheckResponse?>
}
