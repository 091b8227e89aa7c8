/*
 * Pairs a campaign category id with its image string; both are non-null.
 */
package com.garroren.models.project

data class SearchCampaignCategoyList(
    val campaign_category_id: String,
    val campaign_category_img: String
)
