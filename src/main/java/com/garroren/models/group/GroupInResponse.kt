package com.garroren.models.group

/**
グループ参加レスポンス
 */
data class GroupInResponse(
    val result: String,
    val return_data: GroupInDetail?
)
