/*
 * Deletion response; return_data is nullable, so callers must handle it being absent.
 */
package com.garroren.models.conversion

data class ConversionDeleteCompleteDataResponse(
    val result: String,
    val return_data: DeleteCompleteDataInfo?
)
