/*
 * Retrofit interface that posts a completion-step deletion request as JSON.
 */
package com.garroren.models.conversion

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

//完了ステップIDから完了ステップ情報削除API
interface ConversionDeleteCompleteData {
    /**
     * Nothing is sent until the returned Call is executed or enqueued.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/conversion/del_complete_data")
    fun sendDeleteCompleteData(
        @Body request: ConversionDeleteCompleteDataRequest
    ): Call<ConversionDeleteCompleteDataResponse>
}
