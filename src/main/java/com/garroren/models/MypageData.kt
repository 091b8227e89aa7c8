/*
 * Carries the mypage payload: news, slider, category and project lists, a completed-project count,
 * popup banner and error message, all nullable.
 */
package com.garroren.models

data class MypageData(
        val news_list: Array<NewsListData>?,
        val slider_list: Array<SliderListData>?,
        val category_list: Array<CategoryListData>?,
        val project_list: Array<ProjectData>?,
        val active_project_list: Array<ProjectData>?,
        val complete_project_list_count: Int?,
        val popup_banner: PopupListData?,
        val err_message: String?
)
