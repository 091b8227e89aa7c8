/*
 * Converts a guest my-page response into the shared MyPageV1Response shape by copying fields one
 * to one. The public entry point copies the result string and passes return_data through private
 * extension functions, one for each nested guest type. Lists keep null as null and convert each
 * element in order. A single project converter serves every project list.
 */
package com.garroren.models.login

import com.garroren.models.CampaignCategoryListData
import com.garroren.models.CategoryListV1Data
import com.garroren.models.MyPageV1Data
import com.garroren.models.MyPageV1Response
import com.garroren.models.NewsListData
import com.garroren.models.OtherCategoryListV1Data
import com.garroren.models.PickupListData
import com.garroren.models.PopupListData
import com.garroren.models.ProjectData
import com.garroren.models.SliderListData

/**
 * Has no fields, so each call depends only on its argument.
 */
object GuestMypageMapper {

    /**
     * The result string passes through unchanged. A null return_data gives a null payload rather
     * than an empty one, so callers must still check it.
     */
    fun toMyPageV1Response(guestResponse: GuestMypageResponse): MyPageV1Response {
        return MyPageV1Response(
            result = guestResponse.result,
            return_data = guestResponse.return_data?.toMyPageV1Data()
        )
    }

    /**
     * Each nullable list goes through ?.map and then ?.toTypedArray, so null stays null and an
     * empty array stays empty. For example, three news items become three NewsListData in the same
     * order. The counts and err_message are copied as they are. category_list and
     * cashback_category_list share one converter, so both yield CategoryListV1Data.
     */
    private fun GuestMypageData.toMyPageV1Data(): MyPageV1Data {
        return MyPageV1Data(
            news_list = news_list?.map { it.toNewsListData() }?.toTypedArray(),
            slider_list = slider_list?.map { it.toSliderListData() }?.toTypedArray(),
            campaign_category_list = campaign_category_list?.map { it.toCampaignCategoryListData() }
                ?.toTypedArray(),
            project_list = project_list?.map { it.toProjectData() }?.toTypedArray(),
            active_project_list = active_project_list?.map { it.toProjectData() }?.toTypedArray(),
            complete_project_list_count = complete_project_list_count,
            project_list_count = project_list_count,
            popup_banner = popup_banner?.toPopupListData(),
            pickup_list = pickup_list?.map { it.toPickupListData() }?.toTypedArray(),
            category_list = category_list?.map { it.toCategoryListV1Data() }?.toTypedArray(),
            other_category_list = other_category_list?.map { it.toOtherCategoryListV1Data() }
                ?.toTypedArray(),
            cashback_category_list = cashback_category_list?.map { it.toCategoryListV1Data() }
                ?.toTypedArray(),

            err_message = err_message
        )
    }

    private fun GuestNewsListData.toNewsListData(): NewsListData {
        return NewsListData(
            news_id = news_id,
            link = link,
            news_title = news_title,
            view_level = view_level
        )
    }

    private fun GuestSliderListData.toSliderListData(): SliderListData {
        return SliderListData(
            slider_id = slider_id,
            link = link,
            slider_image = slider_image,
            view_level = view_level,
            link_type = link_type
        )
    }

    /**
     * Passes nineteen fields by name without reformatting, so to_yyyymmdd and its display variant
     * keep whatever form arrived. Top-level, active, campaign category and category project lists
     * all use this converter.
     */
    private fun GuestProjectData.toProjectData(): ProjectData {
        return ProjectData(
            project_id = project_id,
            project_name = project_name,
            category_id = category_id,
            cate_ad_title = cate_ad_title,
            to_yyyymmdd = to_yyyymmdd,
            to_yyyymmdd_disp = to_yyyymmdd_disp,
            in_24_hours = in_24_hours,
            project_icon = project_icon,
            project_price_text = project_price_text,
            view_frame = view_frame,
            pair_type = pair_type,
            project_status = project_status,
            is_to_yyyymmdd = is_to_yyyymmdd,
            is_project_price_text = is_project_price_text,
            page_type = page_type,
            project_tag = project_tag,
            new_flag = new_flag,
            completed_flag = completed_flag,
            is_lock_flag = is_lock_flag
        )
    }

    /**
     * Unlike the top-level lists, the nested project list is mapped without a safe call, so it
     * must be non-null here. Each entry goes through toProjectData in order.
     */
    private fun GuestCampaignCategoryListData.toCampaignCategoryListData(): CampaignCategoryListData {
        return CampaignCategoryListData(
            campaign_category_id = campaign_category_id,
            campaign_category_name = campaign_category_name,
            view_level = view_level,
            campaign_category_project_list = campaign_category_project_list.map { it.toProjectData() }
                .toTypedArray()
        )
    }

    private fun GuestPopupListData.toPopupListData(): PopupListData {
        return PopupListData(
            popup_image = popup_image,
            popup_link = popup_link,
            popup_id = popup_id,
            link_type = link_type
        )
    }

    private fun GuestPickupListData.toPickupListData(): PickupListData {
        return PickupListData(
            pickup_id = pickup_id,
            pickup_name = pickup_name,
            pickup_img = pickup_img,
            pickup_url = pickup_url
        )
    }

    /**
     * Every project in category_project_list is converted in order with no null check, as in the
     * campaign category converter.
     */
    private fun GuestCategoryListV1Data.toCategoryListV1Data(): CategoryListV1Data {
        return CategoryListV1Data(
            category_id = category_id,
            category_name = category_name,
            category_project_list = category_project_list.map { it.toProjectData() }.toTypedArray()
        )
    }

    /**
     * Only the id and name are passed, so no project conversion happens here.
     */
    private fun GuestOtherCategoryListV1Data.toOtherCategoryListV1Data(): OtherCategoryListV1Data {
        return OtherCategoryListV1Data(
            category_id = category_id,
            category_name = category_name
        )
    }
}
