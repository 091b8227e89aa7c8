/*
 * Campaign category that groups GuestProjectData entries with a view level.
 */
package com.garroren.models.login

data class GuestCampaignCategoryListData(
    val campaign_category_id:Int,
    val campaign_category_name:String,
    val view_level:Int,
    val campaign_category_project_list:Array<GuestProjectData>,
)
