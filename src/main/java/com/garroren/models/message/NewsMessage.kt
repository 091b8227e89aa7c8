/*
 * Retrofit endpoint that posts a list request as JSON to /api/message and returns the wrapped
 * message list.
 */
package com.garroren.models.message

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** ニュースのメッセージ */
interface NewsMessage {

    /**
     * The returned Call sends nothing until it is executed or enqueued.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/message")
    fun getNewsMessageList(@Body newsInfo: NewsMessageListRequest): Call<NewsMessageListResponse>
}
