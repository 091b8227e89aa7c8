/*
 * Holds nullable option arrays for building search conditions, plus an error message.
 */
package com.garroren.models.project

data class ProjectSearchWhereInfo(
    val campaign_category_list : Array<SearchCampaignCategoyList>?,
    val category_list : Array<SearchCategoyList>?,
    val save_info_list : Array<SearchSaleInfoList>?,
    val err_message: String?
    )
