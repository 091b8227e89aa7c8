/*
 * JSON body that gives the token, the member and the completion step id to delete.
 */
package com.garroren.models.conversion

data class ConversionDeleteCompleteDataRequest(
    val token: String,
    val member_id: Int,
    val complete_step_id: Int
)
