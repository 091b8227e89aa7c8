package com.garroren.models.conversion

/**
 * Each raw value sits beside a _disp string for display. Only member_last_complete_date may be
 * null, while its _disp counterpart is declared non-null.
 */
data class ConversionDetailGroupData(
    val member_id: Int,                //会員ID
    val member_icon: String,           //ユーザイメージ
    val member_name: String,           //ユーザ名
    val member_nickname: String,       //ユーザ表示
    val certified_flag: Int,           //区分
    val cv_id: Int,                    //CV ID
    val approval_flag: Int,            //承認フラグ
    val complete_flag: Int,            //参加工程
    val approval_status: Int,          //承認ステータス
    val member_last_complete_date: String?,       //最終案件完了日
    val member_last_complete_date_disp: String,   //最終案件完了日
    val group_project_price: Int,      //案件報酬
    val group_project_price_disp: String,         //案件報酬
    val sket_flag: Boolean,            //スケット
    val sket_name: String,             //スケット名
    val graduation_year: String,       //卒業予定年
    val exclamation_flag: Boolean,     //最新受契約フラグ
)
