package com.garroren.models.conversion

//完了予定のテーブル
data class CompleteProjectList(
    val project_id: Int,
    val project_name: String,
    val category_id: String,
    val to_yyyymmdd: String,
    val to_yyyymmdd_disp: String,
    val project_icon: String,
    val project_price_text: String,
    val view_frame: Int,
    val complete_step_id: Int,
    val complete_status: Int,
    val complete_title: String,
    val complete_detail: String
)
