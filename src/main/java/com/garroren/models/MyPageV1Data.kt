/*
 * Carries the v1 mypage payload: news, sliders, campaign and other category lists, project lists
 * and counts, a popup banner, pickups and an error message.
 */
package com.garroren.models

/**
 * Every field is nullable, so callers must handle a null for each section before reading it.
 */
data class MyPageV1Data(
    val news_list: Array<NewsListData>?,
    val slider_list: Array<SliderListData>?,
    val campaign_category_list: Array<CampaignCategoryListData>?,
    val project_list: Array<ProjectData>?,
    val active_project_list: Array<ProjectData>?,
    val complete_project_list_count: Int?,
    val project_list_count: Int?,
    val popup_banner: PopupListData?,
    val pickup_list: Array<PickupListData>?,
    val category_list: Array<CategoryListV1Data>?,
    val other_category_list: Array<OtherCategoryListV1Data>?,
    val cashback_category_list: Array<CategoryListV1Data>?,
    val err_message: String?,
)
