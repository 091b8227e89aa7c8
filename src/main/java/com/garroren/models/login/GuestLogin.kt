/*
 * Retrofit service that posts a GuestLoginRequest as JSON to the guest login endpoint.
 */
package com.garroren.models.login

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
ログインAPIリクエスト
 */
interface GuestLogin {
    @Headers("Content-Type: application/json")
    @POST("/api/guest/login")
    fun guestLogin(@Body guestLoginRequest: GuestLoginRequest): Call<GuestLoginResponse>
}
