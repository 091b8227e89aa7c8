package com.garroren.models.conversion

// 受信用データ
data class ConversionCompleteImgUploadInfo(
        val err_message: String
)
