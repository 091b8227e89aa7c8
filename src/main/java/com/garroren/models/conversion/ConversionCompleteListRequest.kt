package com.garroren.models.conversion

//リクエスト
data class ConversionCompleteListRequest(
        val token: String,
        val member_id: Int,
        //完成品一覧表示数
        val complete_disp_list_num: Int = 0,
        //閲覧済み一覧表示数
        val completed_disp_list_num: Int = 0
)
