package com.garroren.models.conversion

// 送信データ
data class ConversionCompleteImgUploadRequest(
        val token: String,
        val member_id: String,
        val complete_step_id: String,
        val complete_step: String,
        val image: String?,
        val complete_image_id: String?,
        val del_flag: String?
)
