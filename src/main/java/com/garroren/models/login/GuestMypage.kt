/*
 * Retrofit service that posts a GuestMypageRequest as JSON to the guest mypage endpoint.
 */
package com.garroren.models.login

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * マイページAPIリクエスト
 */
interface GuestMypage {
    @Headers("Content-Type: application/json")
    @POST("/api/guest/mypage")
    fun guestMypage(@Body guestMypageRequest: GuestMypageRequest): Call<GuestMypageResponse>
}
