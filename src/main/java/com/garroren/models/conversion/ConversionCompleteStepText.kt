/*
 * Retrofit service that posts the step-text request as JSON and returns an unstarted Call for its
 * response.
 */
package com.garroren.models.conversion

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

//完成工程テキストのAPIを叩く。
interface ConversionCompleteStepText {

    /**
     * A leading slash resolves from the base URL's host root.
     */
    @Headers("Content-Type: application/json" )
    @POST("/api/conversion/complete_step_text")
    fun getCompleteStepText(@Body requestBodyCompleteSText: ConversionCompleteStepTextRequest):
            Call<ConversionCompleteStepTextResponse>
}
