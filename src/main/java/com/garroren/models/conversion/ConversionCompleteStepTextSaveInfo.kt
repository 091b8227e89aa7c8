/*
 * Holds up to ten optional arrays of nullable strings, one per complete-step text input, plus an
 * optional error message.
 */
package com.garroren.models.conversion

/**
 * Every input array defaults to null, so only err_message must be given at construction; as
 * arrays, the generated equals and hashCode compare them by identity, not content.
 */
data class ConversionCompleteStepTextSaveInfo(
        var complete_step_text_input_1: Array<String?>? = null,
        var complete_step_text_input_2: Array<String?>? = null,
        var complete_step_text_input_3: Array<String?>? = null,
        var complete_step_text_input_4: Array<String?>? = null,
        var complete_step_text_input_5: Array<String?>? = null,
        var complete_step_text_input_6: Array<String?>? = null,
        var complete_step_text_input_7: Array<String?>? = null,
        var complete_step_text_input_8: Array<String?>? = null,
        var complete_step_text_input_9: Array<String?>? = null,
        var complete_step_text_input_10: Array<String?>? = null,
        val err_message:String?
)
