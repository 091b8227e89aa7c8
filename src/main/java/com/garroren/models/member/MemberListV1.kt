/*
 * Retrofit interface posting a MemberListV1Request as JSON to /api/member/list_v1, returning a
 * Call for MemberListV1Response.
 */
package com.garroren.models.member

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/*
    メンバー一覧
 */
interface MemberListV1 {
    @Headers("Content-Type: application/json")
    @POST("/api/member/list_v1")

    fun getMemberList(@Body newsInfo: MemberListV1Request): Call<MemberListV1Response>
}
