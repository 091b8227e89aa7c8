package com.garroren.models.group

/***********************************************************************************
 *
 *　　グループ詳細情報モデル
 *
 ***********************************************************************************/
data class GroupActivityListResponse(
    val result: String, //実行結果
    val return_data: GroupActivityListDetail //詳細データ
)
