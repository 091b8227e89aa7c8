package com.garroren.models.conversion

//リターンデータ
data class ConversionCompleteStepTextInfo(
        val complete_text_data: Array<CompleteStepTextData>?,
        val err_message: String?
)
