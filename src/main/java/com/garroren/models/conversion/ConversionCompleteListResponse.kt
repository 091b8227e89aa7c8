package com.garroren.models.conversion

//リスポンス
data class ConversionCompleteListResponse(
        //文字列(成功の場合はsuccess,失敗の場合はfailure)
        val result: String,
        val return_data: ConversionCompleteListInfo
)
