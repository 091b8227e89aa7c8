/*
 * Request body that carries a member's token and ids, plus up to ten optional text inputs for one
 * completion step.
 */
package com.garroren.models.conversion

/**
 * All ten inputs default to null and are mutable, so callers can fill only the slots they need
 * after construction.
 */
data class ConversionCompleteStepTextSaveRequest(
    val token: String,
    val member_id: Int,
    val complete_step_id: Int,
    val complete_step: Int,
    var complete_step_text_input_1: String? = null,
    var complete_step_text_input_2: String? = null,
    var complete_step_text_input_3: String? = null,
    var complete_step_text_input_4: String? = null,
    var complete_step_text_input_5: String? = null,
    var complete_step_text_input_6: String? = null,
    var complete_step_text_input_7: String? = null,
    var complete_step_text_input_8: String? = null,
    var complete_step_text_input_9: String? = null,
    var complete_step_text_input_10: String? =null
)
