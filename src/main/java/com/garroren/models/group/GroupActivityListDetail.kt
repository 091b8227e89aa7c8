package com.garroren.models.group

/***********************************************************************************
 *
 *　　グループ活動リスト用データモデル
 *
 ***********************************************************************************/
data class GroupActivityListDetail (
    val group_name: String?, //グループ名
    val certified_flag: Int?, //グループ認証フラグ
    val admin_right: Int?, //グループ管理権限
    val activity_list: Array<GroupActivityListData>?, //グループ詳細情報(活動情報リスト)
    val complete_project_list_count: Int?, //承認プロジェクト合計
    val member_count: Int?, //メンバー合計
    val activity_list_count : Int?, //活動情報合計
    val school_card_flag: Int?, //認証学校フラグ
    val err_message: String? //エラーメッセージ
)
