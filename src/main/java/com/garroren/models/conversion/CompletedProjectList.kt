package com.garroren.models.conversion

//完了した予定のテーブル
data class CompletedProjectList(
    val project_id: Int,
    val project_name: String,
    val category_id: String,
    val to_yyyymmdd: String,
    val to_yyyymmdd_disp: String,
    val project_icon: String,
    val project_price_text: String,
    val view_frame: Int
)
