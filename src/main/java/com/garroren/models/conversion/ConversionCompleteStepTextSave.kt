/*
 * Declares a Retrofit method that posts a save request as a JSON body to the complete-step-text
 * save endpoint.
 */
package com.garroren.models.conversion

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ConversionCompleteStepTextSave {
    /**
     * The returned Call sends nothing until execute or enqueue is invoked on it.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/conversion/complete_step_text_save")
    fun sendCompleteStepText(
        @Body conversionCompleteStepTextSaveRequest: ConversionCompleteStepTextSaveRequest
    ): Call<ConversionCompleteStepTextSaveResponse>
}
