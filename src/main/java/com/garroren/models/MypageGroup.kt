/*
 * Retrofit call that POSTs a MypageRequest as JSON to the group mypage endpoint, yielding an
 * unexecuted Call of MypageResponse.
 */
package com.garroren.models

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MypageGroup {
    @Headers("Content-Type: application/json")
    @POST("/api/mypage_group")
    fun getData(@Body homeInfo: MypageRequest)
            : Call<MypageResponse>
}
