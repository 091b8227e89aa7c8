/*
 * Declares a Retrofit POST that sends a ConversionCompleteImageRequest as JSON and returns an
 * unexecuted Call.
 */
package com.garroren.models.conversion

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ConversionCompleteImage {

    /**
     * The leading slash resolves the path against the host root.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/conversion/complete_image")
    fun getCompleteImage(
            @Body request: ConversionCompleteImageRequest
    ): Call<ConversionCompleteImageResponse>
}
