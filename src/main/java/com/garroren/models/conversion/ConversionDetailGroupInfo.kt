/*
 * Carries one project's conversion details for a group: the project's identity, billable and
 * unconfirmed amounts each paired with a separate display string, up to three completion titles
 * with details, completion step and lock flags, and the members' CV list with its count. Every
 * property is nullable, so any value may be absent.
 */
package com.garroren.models.conversion

/**
 * The generated equals and hashCode compare member_cv_list by array reference, not element by
 * element, so two instances holding equal but separate arrays are unequal.
 */
data class ConversionDetailGroupInfo(
    // 案件ID
    val project_id: Int?,
    // 案件アイコン
    val project_icon: String?,
    // 案件タイトル
    val project_title: String?,
    // 精算可能金額
    val billable_price: Int?,
    // 精算可能金額
    val billable_price_disp: String?,
    // 未確定報酬額
    val unconfirmed_price: Int?,
    // 未確定報酬額
    val unconfirmed_price_disp: String?,
    // 直近の完了日
    val last_complete_date: String?,
    // 直近の完了日
    val last_complete_date_disp: String?,
    val complete_1_title: String?,
    val complete_1_detail: String?,
    val complete_2_title: String?,
    val complete_2_detail: String?,
    val complete_3_title: String?,
    val complete_3_detail: String?,
    // 　完了処理開始
    val complete_flag_step_start: Int?,
    val complete_flag_step_1: Int?,
    val complete_flag_step_2: Int?,
    val complete_flag_step_3: Int?,
    val complete_flag_step_approval: Int?,
    val complete_flag_step_not_approval: Int?,
    val complete_lock: Int?,
    val complete_unlock: Int?,
    // cv開始日
    val cv_start_date: String?,
    // 　メンバーのCVリスト
    val member_cv_list: Array<ConversionDetailGroupData>?,
    // 　完了した案件数
    val complete_project_list_count: Int?,
    // 　メンバーのCVリスト件数
    val member_cv_list_count: Int?,
    val admin_right: Int?,
    val school_card_flag: Int?,
    val is_lock_flag: Int?,
    // おすすめの案件
    val is_recommend: Boolean?,
    val not_start:Int?,
    // エラー
    val err_message: String?) {
}
