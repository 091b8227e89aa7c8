/*
 * Declares a Retrofit endpoint that posts a guest project search request as JSON.
 */
package com.garroren.models.login

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * ゲスト用 プロジェクトを検索する
 */
interface GuestProjectSearch {

    /**
     * Nothing is sent until the returned Call is executed or enqueued.
     */
    @POST("/api/guest/project_search")
    @Headers("Content-Type: application/json")
    fun getGuestProjectSearch(
        @Body request: GuestProjectSearchRequest
    ): Call<GuestProjectSearchResponse>
}
