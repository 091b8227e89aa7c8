/*
 * Holds the guest my-page payload, and every field is nullable so an absent entry reads as null.
 * The list fields are arrays, so the generated equals and hashCode compare them by reference, not
 * by contents.
 */
package com.garroren.models.login

data class GuestMypageData(
    val news_list: Array<GuestNewsListData>?,
    val slider_list: Array<GuestSliderListData>?,
    val campaign_category_list: Array<GuestCampaignCategoryListData>?,
    val project_list: Array<GuestProjectData>?,
    val active_project_list: Array<GuestProjectData>?,
    val complete_project_list_count: Int?,
    val project_list_count: Int?,
    val popup_banner: GuestPopupListData?,
    val pickup_list: Array<GuestPickupListData>?,
    val category_list: Array<GuestCategoryListV1Data>?,
    val other_category_list: Array<GuestOtherCategoryListV1Data>?,
    val cashback_category_list: Array<GuestCategoryListV1Data>?,
    val registration_status: Int?,
    val err_message: String?
)
