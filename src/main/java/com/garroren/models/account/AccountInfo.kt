/*
 * Defines a Retrofit call posting an AccountInfoRequest; callers must execute or enqueue the
 * returned Call.
 */
package com.garroren.models.account

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AccountInfo {
    @Headers("Content-Type: application/json")
    @POST("/api/account")
    fun getAccountInfo(@Body accountInfo: AccountInfoRequest): Call<AccountInfoResponse>
}
