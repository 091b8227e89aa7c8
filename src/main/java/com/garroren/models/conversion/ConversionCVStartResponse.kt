package com.garroren.models.conversion

/**
 * 受信用データクラス
 */
data class ConversionCVStartResponse(
        val result:      String,
        val return_data: CVStartInfo?
)
