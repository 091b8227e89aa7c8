/*
 * Pairs a result string with a ConversionDetailGroupInfo payload.
 */
package com.garroren.models.conversion

data class ConversionDetailGroupResponse(
    val result: String,                         //結果の有無
    val return_data: ConversionDetailGroupInfo  //結果取得
)
