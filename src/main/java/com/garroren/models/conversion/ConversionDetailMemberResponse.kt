/*
 * Pairs a non-null result string with one member detail record, whose fields may be null.
 */
package com.garroren.models.conversion

data class ConversionDetailMemberResponse (
    val result: String,
    val return_data: ConversionDetailMemberInfo
)
