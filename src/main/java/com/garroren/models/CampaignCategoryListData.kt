/*
 * Holds one campaign category with its display level and projects.
 */
package com.garroren.models

data class CampaignCategoryListData(
    val campaign_category_id: Int,
    val campaign_category_name: String,
    val view_level: Int,
    val campaign_category_project_list: Array<ProjectData>
)
