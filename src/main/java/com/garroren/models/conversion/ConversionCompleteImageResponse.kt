/*
 * Received wrapper; return_data is nullable, so callers must check it.
 */
package com.garroren.models.conversion

data class ConversionCompleteImageResponse(
        val result: String,
        val return_data: ConversionCompleteImageInfo?
)
