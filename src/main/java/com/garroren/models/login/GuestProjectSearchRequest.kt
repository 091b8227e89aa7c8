/*
 * Holds the guest project search query: the token, project type and sort_type have no defaults,
 * and disp_list_num defaults to 1.
 */
package com.garroren.models.login

/**
 * The five filter fields are var and default to null, so callers can set them after construction.
 */
data class GuestProjectSearchRequest (val token: String,
                                      val project_type: Int,
                                      var free_word : String? = null,
                                      var campaign_category : String? = null,
                                      var category : String? = null,
                                      var save_info : String? = null,
                                      var feature : String? = null,
                                      val sort_type : Int,
                                      val disp_list_num: Int = 1)
