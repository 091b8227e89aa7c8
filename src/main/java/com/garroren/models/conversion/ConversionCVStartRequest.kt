package com.garroren.models.conversion

/**
 * 送信用データクラス
 */
data class ConversionCVStartRequest(
        val token: String,
        val member_id: Int,
        val project_id: Int
)
