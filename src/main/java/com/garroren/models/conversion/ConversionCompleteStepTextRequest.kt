/*
 * Groups a token, a member id and two complete-step ids into one data class.
 */
package com.garroren.models.conversion

data class ConversionCompleteStepTextRequest(
        val token:String,
        val member_id:Int,
        val complete_step_id:Int,
        val complete_step:Int
)
