package com.garroren.models.group

/***********************************************************************************
 *
 *　　グループ活動情報リスト
 *
 ***********************************************************************************/
data class GroupActivityListRequest(
    val token: String, //トークン
    val target_member_id: Int, //対象グループID
    val disp_list_num: Int? //リスト表示数

)
