package com.garroren.models.conversion

/**
 * 添削履歴リスト取得レスポンス　一般会員
 */
data class ConversionListMemberResponse(

        val result: String,
        val return_data: ConversionListMemberInfo

)
