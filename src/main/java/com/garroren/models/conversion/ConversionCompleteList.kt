/*
 * Retrofit service that posts the list request as JSON; the returned Call runs only once executed
 * or enqueued.
 */
package com.garroren.models.conversion

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

//完成済み・閲覧済み完成品一覧のAPIを叩く
interface ConversionCompleteList {

    /**
     * A leading slash resolves from the base URL's host root.
     */
    @Headers("Content-Type: application/json" )
    @POST("/api/conversion/complete_list")
    fun getCompleteList(@Body requestBodyCompleteList: ConversionCompleteListRequest):
            Call<ConversionCompleteListResponse>

}
