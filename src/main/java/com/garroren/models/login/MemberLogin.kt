/*
 * Retrofit service for the login POST; the returned Call sends nothing until it is executed or
 * enqueued.
 */
package com.garroren.models.login

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MemberLogin {
    @Headers("Content-Type: application/json")
    @POST("/api/member/login")
    fun login(@Body loginInfo : LoginInfo): Call<LoginInfoResponse>
}
