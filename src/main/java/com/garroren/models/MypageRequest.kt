/*
 * Request body sent to both mypage endpoints, carrying a token, member id and display list count.
 */
package com.garroren.models

data class MypageRequest(
        val token: String,
        val member_id: Int,
        val disp_list_num: Int
)
