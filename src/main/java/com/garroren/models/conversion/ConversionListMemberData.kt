package com.garroren.models.conversion

/**
 * 添削履歴データクラス　（一般）
 */
data class ConversionListMemberData(
    val cv_id: Int,                                            // 添削履歴ID
    val project_id: Int,                                    // プロジェクトID
    val project_icon: String,                             // 画像（制作物のトップ画像）
    val project_title: String,                             // タイトル
    val project_member_price: Int,                        // ポイント
    val project_member_price_disp: String,                // ポイント（表示用）
    val approval_flag: Int,                                // 添削承認ステータス
    val complete_flag: Int,                                // 添削完了ステータス
    val sket_flag: Boolean,                                // スケッターとして参加
    val res_sket_nickname: String,                        // スケッターニックネーム
    val approval_status: Int,                            // 添削ステータス
    val last_complete_date: String,                        // 最新完了日
    val last_complete_date_disp: String,                // 最新完了日（表示用）
    val exclamation_flag: Boolean,                        // ！マークの有無
    val project_support_price: Int,                        // 寄付ポイント
    val project_support_price_disp: String,                // 寄付ポイント（表示用）
    val is_lock_flag: Int                                // ロックフラグ
)
