/*
 * Wraps a result string with a non-null ConversionListGroupInfo in return_data.
 */
package com.garroren.models.conversion

data class ConversionListGroupResponse(val result: String,
                                       val return_data: ConversionListGroupInfo)
