/*
 * Retrofit service that posts a completion report as JSON and returns an unstarted Call for its
 * response.
 */
package com.garroren.models.conversion

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

//完成報告のAPIを叩く
interface ConversionCompleteReport {

    /**
     * The absolute path ignores any path segment in the base URL.
     */
    @Headers("Content-Type: application/json" )
    @POST("/api/conversion/complete_report")
    fun sendComplete(@Body requestBodyCompleteRep: ConversionCompleteReportRequest):
            Call<ConversionCompleteReportResponse>

}
