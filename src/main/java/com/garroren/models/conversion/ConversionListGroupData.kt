/*
 * Holds one project's row for a grouped conversion list, with no logic beyond what a data class
 * generates; each amount comes as an Int plus a display String, and nothing here keeps the pair
 * consistent.
 */
package com.garroren.models.conversion

/**
 * Flags are plain Ints, so any value is accepted; equals and copy cover every field.
 */
data class ConversionListGroupData (
    val project_id: Int,
    //完了日
    val last_complete_date: String,
    //アイコン
    val project_icon: String,
    val project_title: String,
    //報酬額
    val project_group_price: Int,
    //報酬額（表示用）
    val project_group_price_disp: String,
    //未着工フラグ
    val not_start: Int,
    //完了フラグ（開始），完了フラグ（1），完了フラグ（2），完了フラグ（3），
    // 完了フラグ(承認後)
    val complete_flag_step_start: Int,
    val complete_flag_step_1: Int,
    val complete_flag_step_2: Int,
    val complete_flag_step_3: Int,
    val complete_flag_step_approval: Int,
    //請求可能額
    val billable_price: Int,
    //請求可能額（表示用）
    val billable_price_disp: String,
    //未定額
    val undecided_price: Int,
    //未定額（表示用）
    val undecided_price_disp: String,
    //ロックフラグ
    val is_lock_flag: Int
)
