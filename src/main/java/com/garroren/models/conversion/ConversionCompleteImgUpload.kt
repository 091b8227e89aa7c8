/*
 * Declares a Retrofit POST that sends a ConversionCompleteImgUploadRequest as JSON; nothing is
 * sent until the Call is executed or enqueued.
 */
package com.garroren.models.conversion

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ConversionCompleteImgUpload {

    @Headers("Content-Type: application/json")
    @POST("/api/conversion/complete_img_upload")
    fun sendImg(
            @Body request: ConversionCompleteImgUploadRequest
    ): Call<ConversionCompleteImgUploadResponse>
}
