/*
 * Retrofit interface that POSTs a nullable MypageRequest as JSON to the group endpoint and returns
 * a MyPageV1Response call.
 */
package com.garroren.models

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MyPageGroupV1 {

    @Headers("Content-Type: application/json")

    // API v1
    @POST("/api/mypage_group_v1")
    fun getMyPageV1Data(@Body homeInfo: MypageRequest?): Call<MyPageV1Response>


}
