/*
 * Retrofit interface that POSTs a nullable MypageRequest as JSON to the unversioned mypage
 * endpoint, returning MypageResponse.
 */
package com.garroren.models

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface Mypage {
    @Headers("Content-Type: application/json")
    @POST("/api/mypage")
    fun getData(@Body homeInfo: MypageRequest?): Call<MypageResponse>
}
