/*
 * Groups what a guest project search returns: category and project lists with a count, display
 * images, flags, registration status and an error message.
 */
package com.garroren.models.login

import com.garroren.models.project.ProjectSearchResult

/**
 * Every field is nullable with no default, so each must be passed explicitly.
 */
data class GuestProjectSearchInfo(
    // 一覧表示するカテゴリー、プロジェクトの数と内容

    val category_list: Array<GuestSearchCategoryListData>?,   // カテゴリの一覧

    val project_list: Array<ProjectSearchResult>?,    // プロジェクトの一覧

    val project_list_count: Int?,  // プロジェクトの数

    val sort_view_flag: Int?,
    val where_list: String?,
    val campaign_category_img: String?,
    val result_img: String?,
    val registration_status: Int?, // 登録状況
    val err_message: String? // エラーメッセージ
)
