package com.garroren.models.conversion

//リクエスト
data class ConversionCompleteReportRequest(
        val token: String,
        val member_id: Int,
        val complete_step_id: Int,

        //報告完成済の工程　（completeedTextDataの中のstepと一致する）
        val complete_step: Int
)
