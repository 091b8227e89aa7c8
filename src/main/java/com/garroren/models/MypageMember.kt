/*
 * Retrofit call POSTing a MypageRequest as JSON to the member mypage endpoint; the returned Call
 * does nothing until executed or enqueued.
 */
package com.garroren.models

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MypageMember {
    @Headers("Content-Type: application/json")
    @POST("/api/mypage_member")
    fun getData(@Body homeInfo: MypageRequest)
            : Call<MypageResponse>
}
