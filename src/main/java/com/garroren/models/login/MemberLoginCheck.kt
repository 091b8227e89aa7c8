/*
 * Retrofit service that posts a LoginToken as JSON to the login-check endpoint and yields a
 * LoginCheckResponse.
 */
package com.garroren.models.login

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MemberLoginCheck {
    @Headers("Content-Type: application/json")
    @POST("/api/member/login_check")
    fun loginCheck(@Body loginInfo: LoginToken): Call<LoginCheckResponse>
}
