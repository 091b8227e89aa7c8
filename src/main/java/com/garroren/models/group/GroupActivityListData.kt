package com.garroren.models.group

/***********************************************************************************
 *
 *　　グループ活動リスト用データモデル
 *
 ***********************************************************************************/
data class GroupActivityListData (
    val member_icon: String?, //メンバーアイコン
    val name: String?, //メンバー名
    val name_sei: String?, //メンバー名（seiのみ）
    val name_mei: String?, //メンバー名（meiのみ）
    val name_kana: String?, //メンバー名（カナ）
    val name_sei_kana: String?, //メンバー名（カナ・seiのみ）
    val name_mei_kana: String?, //メンバー名（カナ・meiのみ）
    val nickname: String?, //メンバーニックネーム
    val certified_flag: Int?, //メンバー認証フラグ
    val log_prev_type: Int?, //ログ種類
    val log_prev: String?, //ログ文字列
    val project_id: Int?, //承認プロジェクトID
    val log_later: String?, //ログその他
    val date: String?, //投稿日付
    val date_disp: String? //投稿日付(表示用)
)
