/*
 * One campaign category entry in the where list, holding an ID and an image string.
 */
package com.garroren.models.login

data class GuestSearchCampaignCategoryList (val campaign_category_id : Int, val campaign_category_img: String)
