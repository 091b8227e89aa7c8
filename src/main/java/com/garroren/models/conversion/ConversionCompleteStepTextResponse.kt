/*
 * Holds a result string and optional return data, which may be null.
 */
package com.garroren.models.conversion

data class ConversionCompleteStepTextResponse(
    val result:String,
    val return_data:ConversionCompleteStepTextInfo?
)
