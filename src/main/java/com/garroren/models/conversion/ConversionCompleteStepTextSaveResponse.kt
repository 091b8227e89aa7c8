/*
 * Response to a step text save: a result string and optional returned info.
 */
package com.garroren.models.conversion

data class ConversionCompleteStepTextSaveResponse(
    val result: String,
    val return_data: ConversionCompleteStepTextSaveInfo?,
)
