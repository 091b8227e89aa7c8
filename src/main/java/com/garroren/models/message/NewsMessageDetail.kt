/*
 * Retrofit endpoint that posts a token and one message_id as JSON and returns that message's
 * details.
 */
package com.garroren.models.message

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** 個別のニュースのメッセージ */
interface NewsMessageDetail {
    
    /**
     * The returned Call sends nothing until it is executed or enqueued.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/message/detail")
    fun getNewsMessageDetail(@Body newsInfo: NewsMessageDetailRequest): Call<NewsMessageDetailResponse>
}
