package com.garroren.models.conversion

/**
 * 添削履歴リスト取得リクエスト　一般会員
 */
data class ConversionListMemberRequest (

        val token: String,
        val member_id: Int, // 投稿者のメンバーID
        val disp_list_num : Int? // リスト取得数
)
