package com.garroren.models.conversion

//リターンデータ
data class ConversionCompleteReportInfo(
        //完成フラグ(成功の場合のみ)
        val is_last_completeed_flag: Boolean?,
        //完成品画像URL(成功の場合のみ)
        val result_upload: String?,
        //エラーメッセージ(失敗の場合のみ)
        val err_message: String?
)
