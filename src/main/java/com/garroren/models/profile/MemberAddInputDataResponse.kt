/*
 * Pairs a result string with a MemberAddInputDataInfo payload that cannot be null.
 */
package com.garroren.models.profile

data class MemberAddInputDataResponse(
    val result: String,
    val return_data: MemberAddInputDataInfo
)
