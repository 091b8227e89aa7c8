/*
 * Retrofit interface whose getMemberList posts a MemberListRequest as JSON to /api/member/list.
 */
package com.garroren.models.member

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/*
    メンバー一覧
 */
interface MemberList {
    /**
     * The returned Call sends nothing until it is executed or enqueued.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/member/list")

    fun getMemberList(@Body newsInfo: MemberListRequest): Call<MemberListResponse>
}
