/*
 * Retrofit service that POSTs a GuestUpgradeRequest as a JSON body to /api/guest/upgrade and
 * yields a Call of GuestUpgradeResponse, which must be executed or enqueued.
 */
package com.garroren.models.login

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface GuestUpgrade {
    @POST("/api/guest/upgrade")
    @Headers("Content-Type: application/json")
    fun upgradeGuest(
        @Body request: GuestUpgradeRequest
    ): Call<GuestUpgradeResponse>
}
