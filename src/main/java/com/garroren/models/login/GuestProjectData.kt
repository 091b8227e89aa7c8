/*
 * Holds one project entry shown to guests as immutable values. Only project_id is required to be
 * non-null, and the last eight fields have no defaults, so callers must pass them even when null.
 */
package com.garroren.models.login

/**
 * Because category_id and project_tag are arrays, the generated equals and hashCode compare them
 * by reference, not by contents.
 */
data class GuestProjectData (
    // 表示するプロジェクトのID
    val project_id : Int,
    // 表示するプロジェクトの名前
    val project_name: String? = null,
    // カテゴリーID
    val category_id: Array<Int>? = null,
    // カテゴリーの名前
    val cate_ad_title: String? = null,
    // 有効期限
    val to_yyyymmdd: String? = null,
    // 表示用の有効期限
    val to_yyyymmdd_disp: String? = null,
    // 24時間以内かどうか
    val in_24_hours: Boolean? = null,
    // プロジェクトのアイコン画像
    val project_icon: String? = null,
    // プロジェクトの報酬金の表示テキスト
    val project_price_text: String? = null,
    // フレーム表示
    val view_frame: Int? = null,
    // ペア案件の種別
    val pair_type: Int? = null,
    // プロジェクトの状態
    val project_status: Int?,
    // 有効期限を表示するか
    val is_to_yyyymmdd: Int?,
    // プロジェクトの報酬金を表示するか
    val is_project_price_text: Int?,
    // ページの種別
    val page_type: Int?,
    // プロジェクトのタグ
    val project_tag: Array<String>?,
    // 新着フラグ
    val new_flag: Boolean?,
    // 完了フラグ(プロジェクトが完了しているか)
    val completed_flag: Boolean?,
    // プロジェクトのロックフラグ
    val is_lock_flag: Int?
)
