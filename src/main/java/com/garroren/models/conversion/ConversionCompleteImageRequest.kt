package com.garroren.models.conversion

// 送信データ
data class ConversionCompleteImageRequest(
        val token: String,
        val member_id: Int,
        val project_id: Int,
        val complete_status : Int
)
