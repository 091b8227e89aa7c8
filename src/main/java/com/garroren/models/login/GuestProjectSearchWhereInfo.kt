/*
 * Payload of the where-list reply, in which every field may be null.
 */
package com.garroren.models.login

/**
 * Since these are arrays, the generated equals and hashCode compare them by reference, not by
 * contents.
 */
data class GuestProjectSearchWhereInfo (val campaign_category_list: Array<GuestSearchCampaignCategoryList>?
                                        , val category_list: Array<GuestSearchCategoryList>?
                                        , val save_info_list: Array<GuestSearchSaveInfoList>?
                                        , val registration_status: Int?
                                        , val err_message: String?)
