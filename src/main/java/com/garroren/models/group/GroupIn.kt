package com.garroren.models.group

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/***********************************************************************************
 *
 * グループ詳細情報参加インターフェース
 *
 ***********************************************************************************/
interface GroupIn {

    /*********************************************
     *
     * API:グループ参加
     *
     *********************************************/
    @Headers("Content-Type: application/json")
    @POST("/api/group/in")
    fun getGroupIn(@Body newsInfo: GroupInRequest): Call<GroupInResponse>
}
