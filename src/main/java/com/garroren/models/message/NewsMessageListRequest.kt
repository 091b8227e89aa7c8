/*
 * JSON body for the list endpoint; disp_list_num is null unless the caller passes it.
 */
package com.garroren.models.message

data class NewsMessageListRequest (
    val token: String,
    val member_id: Int,
    val disp_list_num: Int? = null
)
